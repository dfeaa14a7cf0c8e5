/*
 * Shows one maths calculator, picked by a kind read from the arguments. onViewCreated sets up the
 * toolbar and banner, then setupForm inflates that kind's panel and fills fields and hints in the
 * order calculate reads them. For geometry, showShape swaps fields whenever another shape is
 * picked. Dropdown choices are kept in operation and shape. On Calculate the field texts become
 * values, which each kind reads by index; the result lines are joined and shown. A shared counter
 * in AppConstants goes up on each open, and an interstitial loaded here is shown only when that
 * counter has reached AppConstants.precisionDigits.
 */
package e.sk.unitconverter.ui.fragments.maths

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import app.base.ViewBindingFragment
import app.binding.FlipperBinding
import app.binding.InputPairBinding3
import app.binding.MathsCalculatorBinding
import app.binding.PrimeFormBinding
import app.binding.QuadInputBinding
import app.binding.SingleFieldFormBinding
import app.binding.SixFieldBinding
import app.binding.ThreeFieldBinding
import app.core.ConsentManager
import app.dialog.initToolbarWithHomeUp
import app.dialog.showToast
import app.resources.ColorRes
import app.resources.Layout
import app.resources.StringResources
import app.units.AppConstants
import app.units.AppLogger
import app.units.FormatUtils
import app.units.MathFormulas
import app.units.PreferenceStore
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.launch
import resources.ArrayResources

/**
 * One maths calculator, chosen by the id argument (a MathFormulas kind): the form of that kind is
 * inflated into the form container, Calculate runs its formulas and the result is shown below.
 */
class MathsCalculatorFragment : ViewBindingFragment<MathsCalculatorBinding>(), View.OnClickListener {

    /**
     * -1 when no id is passed. It matches no kind, so no panel is added and Calculate shows an
     * empty result.
     */
    private var kind = -1
    private var title = ""

    /** The last result shown; cleared with the inputs. */
    var savedValue: Any? = null

    /** The single number of the factorial, divisors, Fibonacci and prime forms. */
    var firstBinding: SingleFieldFormBinding? = null
    var secondBinding: PrimeFormBinding? = null
    private var threeFieldPanel: ThreeFieldBinding? = null
    private var quadPanel: QuadInputBinding? = null
    private var sixFieldPanel: SixFieldBinding? = null
    private var pairPanel: InputPairBinding3? = null
    private var geometryPanel: FlipperBinding? = null

    /** Position chosen in the operation dropdown (fractions, polynomials, progressions). */
    private var operation = 0
    /**
     * Position in shapes, read by geometry to pick the formula.
     */
    private var shape = 0

    /**
     * Every list below is created on first use through supplied. fields[i] is read into values[i]
     * and gets hints[i] as its hint.
     */
    private val fields: ArrayList<TextInputEditText> by supplied(ArrayListSupplier)
    private val values: ArrayList<Double> by supplied(ArrayListSupplier)
    private val kindHints: ArrayList<String> by supplied(ArrayListSupplier)
    private val hints: ArrayList<String> by supplied(ArrayListSupplier)
    private val operations: ArrayList<String> by supplied(ArrayListSupplier)
    private val shapes: ArrayList<String> by supplied(ArrayListSupplier)
    private val shapeHints: ArrayList<String> by supplied(ArrayListSupplier)
    private val firstCoefficients: ArrayList<String> by supplied(ArrayListSupplier)
    private val secondCoefficients: ArrayList<String> by supplied(ArrayListSupplier)
    private val resultLines: ArrayList<String> by supplied(ArrayListSupplier)

    private val preferenceStore: PreferenceStore by lazy(PreferenceStoreSupplier(this, null, null))
    /**
     * Resolved from Koin on first access through ConsentManagerSupplier.
     */
    private val consentManager: ConsentManager by lazy(ConsentManagerSupplier(this, null, null))

    private lateinit var mAdView: AdView
    private var interstitialAd: InterstitialAd? = null
    /**
     * The global layout listener fires on every layout pass; this flag sets up and loads the
     * banner only once.
     */
    private var adLoaded = false

    @Suppress("UNCHECKED_CAST")
    private fun <T> supplied(supplier: () -> ArrayList<Object>) = lazy { supplier() as ArrayList<T> }

    override fun inflateBinding() = MathsCalculatorBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The argument keys are string resources, so senders must use the same strings.
            kind = it.getInt(getString(StringResources.idLabel), -1)
            title = it.getString(getString(StringResources.nameLabel)).orEmpty()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbarWithHomeUp(requireActivity(), binding.footerSection.toolbar,
            binding.footerSection.toolbarTitle, title, ColorRes.toolbarBackground)
        mAdView = AdView(requireContext())
        binding.headerSection.adContainerIncBanner.addView(mAdView)
        binding.headerSection.adContainerIncBanner.viewTreeObserver.addOnGlobalLayoutListener {
            if (!adLoaded) {
                adLoaded = true
                // When ads are not allowed, the AdView stays in the container without a size or
                // unit and loads nothing.
                if (FormatUtils.isAdAllowed(preferenceStore, consentManager)) {
                    mAdView.setAdSize(AdSize.BANNER)
                    // The ad size and unit id must be set before loadAd.
                    mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000")
                    mAdView.loadAd(AdRequest.Builder().build())
                }
            }
        }
        // Counts opens across fragments; the interstitial callback compares it and resets it.
        AppConstants.currentSelection += 1
        setupForm()
        binding.calculateButton.setOnClickListener(this)
        binding.clearButton.setOnClickListener(this)
        loadInterstitialAd()
    }

    /** Inflates the form of the kind into the container and collects its inputs in order. */
    private fun setupForm() {
        val m = MathFormulas.INSTANCE
        kindHints.addAll(resources.getStringArray(ArrayResources.mathsInputHints))
        // Each kind's hints are one array entry, at index kind - 1, split on ';': an entry "a;b;c"
        // gives three hints. The range check leaves hints empty for an unknown kind.
        if (kind in 1..kindHints.size) hints.addAll(kindHints[kind - 1].split(';'))
        val form = binding.formContainer
        when (kind) {
            m.kindOne, m.kindTwo, m.kindFourteen -> {
                val panel = ThreeFieldBinding.bind(layoutInflater.inflate(Layout.mathsThreeField, form, false))
                threeFieldPanel = panel
                fields.addAll(listOf(panel.inputOne, panel.inputTwo, panel.inputThree))
                // The progression formulas take whole numbers.
                if (kind == m.kindFourteen) fields.forEach { it.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED }
            }
            m.kindThree, m.kindFive -> {
                val panel = QuadInputBinding.bind(layoutInflater.inflate(Layout.mathsQuadInput, form, false))
                quadPanel = panel
                fields.addAll(listOf(panel.inputOne, panel.inputTwo, panel.inputThree, panel.inputFour))
            }
            m.kindFour -> {
                val panel = SixFieldBinding.bind(layoutInflater.inflate(Layout.mathsSixField, form, false))
                sixFieldPanel = panel
                fields.addAll(listOf(panel.inputOne, panel.inputTwo, panel.inputThree,
                    panel.inputFour, panel.inputFive, panel.inputSix))
            }
            m.kindSix, m.kindTen, m.kindFifteen -> {
                val panel = InputPairBinding3.bind(layoutInflater.inflate(Layout.mathsInputPair, form, false))
                pairPanel = panel
                fields.addAll(listOf(panel.editText1, panel.editText2))
            }
            m.kindSeven, m.kindEight, m.kindNine -> {
                firstBinding = SingleFieldFormBinding.bind(layoutInflater.inflate(Layout.mathsSingleField, form, false))
                fields.add(firstBinding!!.input)
            }
            m.kindThirteen -> {
                // The prime form contains a single-field section, so firstBinding points at that
                // section and its input is the only field.
                secondBinding = PrimeFormBinding.bind(layoutInflater.inflate(Layout.mathsPrimeForm, form, false))
                firstBinding = secondBinding!!.topSection
                fields.add(firstBinding!!.input)
            }
            // Its fields are filled by showShape(0) below, not here.
            m.kindSixteen -> {
                val panel = FlipperBinding.bind(layoutInflater.inflate(Layout.mathsFlipper, form, false))
                geometryPanel = panel
                shapes.addAll(resources.getStringArray(ArrayResources.mathsGeometryShapes))
                shapeHints.addAll(resources.getStringArray(ArrayResources.mathsGeometryHints))
                panel.input.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, shapes))
                panel.input.setOnItemClickListener { _, _, position, _ -> showShape(position) }
                // false stops the dropdown filtering its list down to the item just set.
                panel.input.setText(shapes[0], false)
                showShape(0)
            }
        }
        // Only the panel of the current kind is bound. For the prime kind both bindings are set,
        // and the elvis picks the whole prime form over its top section.
        val panelRoot = listOfNotNull(threeFieldPanel?.root, quadPanel?.root, sixFieldPanel?.root,
            pairPanel?.root, secondBinding?.root ?: firstBinding?.root, geometryPanel?.root).firstOrNull()
        panelRoot?.let { form.addView(it) }
        // Geometry hints were already applied by showShape.
        if (kind != m.kindSixteen) applyHints()

        val operationItems = when (kind) {
            m.kindFive -> ArrayResources.mathsFractionOperations
            m.kindSix -> ArrayResources.mathsPolynomialOperations
            m.kindFourteen -> ArrayResources.mathsProgressionTypes
            else -> 0
        }
        // 0 marks a kind without operations; only the fraction, polynomial and progression kinds
        // get the dropdown.
        if (operationItems == 0) {
            binding.operationLayout.visibility = View.GONE
        } else {
            operations.addAll(resources.getStringArray(operationItems))
            binding.operationDropdown.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, operations))
            // Showing the first item matches operation's default of 0.
            binding.operationDropdown.setText(operations[0], false)
            // Only the position is kept: 0 means add for polynomials and arithmetic for
            // progressions.
            binding.operationDropdown.setOnItemClickListener { _, _, position, _ -> operation = position }
        }
    }

    /**
     * A geometry shape takes one, two or three numbers: the flipper shows the footer (one), the
     * header (two) or the body (three) section, and those inputs become the form's fields.
     */
    private fun showShape(position: Int) {
        // Does nothing unless the geometry panel was inflated.
        val panel = geometryPanel ?: return
        shape = position
        hints.clear()
        // The number of hints decides the layout. "r" shows child 2 with one field, "a;b" child 0
        // with two, and three or more show child 1; the child indexes don't follow the field
        // counts.
        hints.addAll(shapeHints[position].split(';'))
        // Cleared so that calculate reads only the inputs now showing; inputs of other layouts
        // keep their text but are no longer read.
        fields.clear()
        when (hints.size) {
            1 -> {
                panel.flipper.displayedChild = 2
                fields.add(panel.footerBinding.textField)
            }
            2 -> {
                panel.flipper.displayedChild = 0
                fields.addAll(listOf(panel.headerBinding.firstEditText, panel.headerBinding.secondEditText))
            }
            else -> {
                panel.flipper.displayedChild = 1
                fields.addAll(listOf(panel.bodyBinding.firstEditText, panel.bodyBinding.secondEditText,
                    panel.bodyBinding.thirdEditText))
            }
        }
        applyHints()
    }

    private fun applyHints() {
        // Extra hints are ignored, and a field without one gets a null hint.
        fields.forEachIndexed { i, field -> field.hint = hints.getOrNull(i) }
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.clearButton -> clearInputs()
            binding.calculateButton -> try {
                calculate()
            } catch (exception: Exception) {
                AppLogger.logException("MathsCalculator", exception)
            }
        }
    }

    private fun calculate() {
        if (fields.any { it.text.isNullOrEmpty() }) {
            requireContext().showToast(getString(StringResources.mathsEmptyFields))
            return
        }
        val m = MathFormulas.INSTANCE
        val ctx = requireContext()
        // The prime kind runs in lifecycleScope, skips values and shows its result when the
        // coroutine finishes.
        if (kind == m.kindThirteen) {
            // Both prime formulas read the same number.
            lifecycleScope.launch { showResult(parseFirstInput() + "\n\n" + parseSecondInput()) }
            return
        }
        values.clear()
        // The polynomial inputs are coefficient lists, not single numbers, so they are read below
        // instead.
        if (kind != m.kindSix) fields.forEach { values.add(it.text.toString().toDouble()) }
        val v = values
        // toInt truncates toward zero: 3.9 gives 3 and -2.5 gives -2.
        val n = values.map { it.toInt() }
        resultLines.clear()
        when (kind) {
            m.kindOne -> resultLines.add(m.percentOf(v[0], v[1], v[2]))
            m.kindTwo -> resultLines.add(m.solveQuadratic(ctx, v[0], v[1], v[2]))
            m.kindThree -> resultLines.add(m.solveCubic(ctx, v[0], v[1], v[2], v[3]))
            m.kindFour -> resultLines.add(m.solveLinearSystem(ctx, v[0], v[1], v[2], v[3], v[4], v[5]))
            m.kindFive -> resultLines.add(m.complexOperation(n[0], n[1], n[2], n[3], operation))
            m.kindSix -> {
                firstCoefficients.clear()
                secondCoefficients.clear()
                // Splits on runs of spaces, commas or semicolons, so "1, 2 3" gives 1, 2 and 3.
                // The trim keeps a leading blank from turning into an empty item.
                firstCoefficients.addAll(fields[0].text.toString().trim().split(Regex("[\\s,;]+")))
                secondCoefficients.addAll(fields[1].text.toString().trim().split(Regex("[\\s,;]+")))
                val result = if (operation == 0) m.addPolynomials(firstCoefficients, secondCoefficients)
                else m.multiplyPolynomials(firstCoefficients, secondCoefficients)
                resultLines.add(m.polynomialToString(result))
            }
            m.kindSeven -> resultLines.add(m.factorialResult(ctx, n[0]))
            m.kindEight -> resultLines.add(m.divisors(ctx, v[0]))
            m.kindNine -> resultLines.add(m.fibonacciSequence(ctx, n[0]))
            m.kindTen -> {
                resultLines.add(m.greatestCommonDivisor(ctx, n[0], n[1]))
                resultLines.add(m.leastCommonMultiple(ctx, n[0], n[1]))
            }
            m.kindFourteen -> {
                // The sequence takes all three values as whole numbers, but the sum takes the
                // first two as doubles. With 2.5, 1 and 4, the sequence gets 2, 1, 4 and the sum
                // gets 2.5, 1.0, 4.
                val sequence = if (operation == 0) m.arithmeticSequence(n[0], n[1], n[2])
                else m.geometricSequence(n[0], n[1], n[2])
                val sum = if (operation == 0) m.arithmeticSeriesSum(v[0], v[1], n[2])
                else m.geometricSum(v[0], v[1], n[2])
                resultLines.add(getString(StringResources.mathsSequenceLabel) + sequence.trim())
                resultLines.add(getString(StringResources.mathsSumLabel) + sum)
            }
            // orEmpty turns a null result into an empty line.
            m.kindFifteen -> resultLines.add(m.permutationsAndCombinations(ctx, n[0], n[1]).orEmpty())
            m.kindSixteen -> resultLines.add(geometry(v))
        }
        // The GCD and LCM kind and the progression kind each add two lines; the others add one.
        showResult(resultLines.joinToString("\n"))
    }

    /** The formula of the shape chosen, in the order of maths_geometry_shapes. */
    private fun geometry(v: List<Double>): String {
        val m = MathFormulas.INSTANCE
        // v holds as many values as showShape gave fields, which is the number of hints for the
        // shape.
        return when (shape) {
            0 -> m.circleArea(v[0])
            1 -> m.circleCircumference(v[0])
            2 -> m.square(v[0])
            3 -> m.squarePerimeter(v[0])
            4 -> m.product(v[0], v[1])
            5 -> m.triangleArea(v[0], v[1])
            6 -> m.sumOfThree(v[0], v[1], v[2])
            7 -> m.rightTrianglePerimeter(v[0], v[1])
            8 -> m.cubeSurfaceArea(v[0])
            9 -> m.cylinderSurfaceArea(v[0], v[1])
            10 -> m.boxSurfaceArea(v[0], v[1], v[2])
            11 -> m.sphereSurfaceArea(v[0])
            12 -> m.coneVolume(v[0], v[1])
            13 -> m.boxVolume(v[0], v[1], v[2])
            14 -> m.cylinderVolume(v[0], v[1])
            else -> m.sphereVolume(v[0])
        }
    }

    private fun showResult(result: String) {
        // Kept as the string just shown, so it is non-null until clearInputs runs.
        savedValue = result
        binding.resultText.text = result
    }

    fun clearInputs() {
        // Clears only the fields now in use; for geometry, inputs of other layouts keep their
        // text.
        fields.forEach { it.setText("") }
        savedValue = null
        binding.resultText.text = null
    }

    private fun loadInterstitialAd() {
        // Loaded once per view creation; onViewCreated starts the load.
        InterstitialAd.load(requireContext(), "ca-app-pub-0000000000000000/0000000000",
            AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    ad.fullScreenContentCallback = ClearInputsTask(this@MathsCalculatorFragment)
                    // isAdded guards against a load that finishes after the fragment is detached,
                    // where requireActivity would throw. Resetting the counter to 0 means the next
                    // show needs that many new opens.
                    if (isAdded && AppConstants.currentSelection >= AppConstants.precisionDigits &&
                        FormatUtils.shouldShowAds(preferenceStore, consentManager)) {
                        AppConstants.currentSelection = 0
                        ad.show(requireActivity())
                    }
                }
            })
    }

    override fun onPause() {
        // Keeps the banner's pause and resume in step with the fragment.
        mAdView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mAdView.resume()
    }

    override fun onDestroy() {
        // onDestroy can run without onViewCreated having set mAdView, so the lateinit is checked
        // first.
        if (::mAdView.isInitialized) mAdView.destroy()
        super.onDestroy()
    }
}
