/*
 * Hosts many finance calculators on one screen and picks one of them from the calculator type
 * passed in the fragment arguments. onCreate reads that type and the title. setupViews then
 * inflates the single ViewStub for that type and keeps its binding in the matching panel field.
 * When a button is pressed, calculate and clearInputs branch on the same type, and these three
 * places must stay in step. calculate reads and parses that panel's fields and passes the numbers
 * to a FinanceCalculator companion describe function. The returned text is shown in a dialog. A
 * banner ad and an interstitial ad run beside this, sharing a screen counter kept in
 * AppConstants.currentSelection.
 */
package e.sk.unitconverter.ui.fragments.finance

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.slider.Slider
import app.base.ViewBindingFragment
import app.binding.*
import app.dialog.initToolbarWithHomeUp
import app.dialog.setOnClickAction
import app.dialog.showTextDialog
import app.dialog.showToast
import res.ColorResources
import app.resources.Layout
import app.resources.ResourceIds
import app.resources.StringResources
import app.units.AppConstants
import app.units.AppLogger
import app.units.FinanceCalculator
import app.units.FormatUtils
import app.units.PreferenceStore
import app.core.ConsentManager
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.koin.android.ext.android.inject

/**
 * Registers itself as the click listener for the calculate and clear buttons, so onClick tells the
 * two apart by view id.
 */
class FinanceCalculatorFragment : ViewBindingFragment<StubContainerBinding>(),
    View.OnClickListener {

    /**
     * Filled from the arguments in onCreate, with an empty string when the argument is missing.
     * setupViews passes it to the toolbar.
     */
    private var title = ""
    /**
     * Holds -1 until onCreate reads the argument. It is compared with the FinanceCalculator mode
     * constants in setupViews, calculate and clearInputs, so one value selects the same branch in
     * all three.
     */
    private var calculatorType = -1
    /**
     * Holds the position of the second dropdown in modeFive. It is sent to the calculator as it
     * is: 0 simple interest, then monthly, quarterly, half-yearly and yearly compounding.
     */
    private var compoundIndex = 0
    /**
     * Position in the first modeFive dropdown. It follows the order of termItems: 0 days, 1
     * months, 2 years. calculate uses it to turn the third input into years.
     */
    private var periodIndex = 0
    /**
     * Position in the modeFifteen dropdown. calculate and clearInputs read sectionTwo for 0,
     * sectionThree for 1 and sectionOne for 2.
     */
    private var selectedIndex = 0
    /**
     * Set only by applyDate when the start field is picked. It keeps the raw picker selection and
     * is passed to describeAnnualizedReturn in modeTen.
     */
    private var startDateMillis: Long = 0
    /**
     * Set only by applyDate when the end field is picked, and passed to describeAnnualizedReturn
     * together with startDateMillis.
     */
    private var endDateMillis: Long = 0

    /**
     * Each panel field is assigned only inside the inflate listener of its own stub, so for a
     * given calculatorType only its panel is non-null. modeTwo and modeThree share loanPanel, and
     * modeTwelve and modeThirteen share taxPanel. The other methods dereference the panel with !!
     * and rely on the matching setupViews branch having run.
     */
    private var basicPanel: TextPairBinding2? = null
    private var roiPanel: InputQuintBinding? = null
    private var returnPanel: ThreeFieldFormBinding? = null
    private var growthPanel: ThreeFieldFormBinding2? = null
    private var annuityPanel: TwoFieldFormBinding2? = null
    private var ratioPanel: TwoFieldBinding? = null
    private var loanPanel: FormWithSliderBinding? = null
    private var feePanel: TwoFieldFormBinding? = null
    private var taxPanel: InputTripleBinding? = null
    private var compoundPanel: TwoDropdownFormBinding? = null
    private var depositPanel: TripleInputBinding3? = null
    private var ratePanel: TripleInputBinding2? = null
    private var paymentPanel: FormTripleBinding? = null
    private var dateRangePanel: QuadInputBinding2? = null
    private var schedulePanel: FormBinding? = null
    private var multiPanel: DropdownFormBinding2? = null

    /**
     * Created in setupViews. The lifecycle overrides below call it to resume, pause and destroy
     * the banner.
     */
    private lateinit var mAdView: AdView
    /**
     * Holds a loaded interstitial until it is shown. It is cleared on a load failure and again
     * once the ad has shown full screen.
     */
    private var mInterstitialAd: InterstitialAd? = null

    /**
     * These three lists start empty and are filled in setupViews before the adapters are built
     * over them. The order in which items are added sets the positions the dropdown listeners
     * store.
     */
    private val termItems: kotlin.collections.ArrayList<String> by lazy { arrayListOf() }
    private val compoundItems: kotlin.collections.ArrayList<String> by lazy { arrayListOf() }
    private val periodItems: kotlin.collections.ArrayList<String> by lazy { arrayListOf() }

    /**
     * The global layout listener can fire on every layout pass. This flag limits the banner
     * request to the first pass.
     */
    private var adLoaded = false
    /**
     * Injected through Koin and passed both to loadBannerAd and to FormatUtils.shouldShowAd.
     */
    private val adConfig: PreferenceStore by inject()
    private val adRepository: ConsentManager by inject()

    // ================================================================
    // Lifecycle
    // ================================================================

    override fun inflateBinding() = StubContainerBinding.inflate(layoutInflater)

    /**
     * The binding exists by this point, so the views are built first. The interstitial load then
     * runs asynchronously.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        loadInterstitialAd()
    }

    /**
     * onCreate runs before onViewCreated, so calculatorType and title are already set when
     * setupViews branches on them. The argument keys are string resources. Bundle.getInt returns 0
     * when the key is absent but a bundle is present.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val type = it.getInt(getString(StringResources.argCalculatorType))
            calculatorType = type

            title = it.getString(getString(StringResources.argTitle)) ?: ""
        }
    }

    /**
     * The banner is destroyed before the fragment's own teardown.
     */
    override fun onDestroy() {
        mAdView.destroy()
        super.onDestroy()
    }

    /**
     * The banner resumes after the fragment has resumed.
     */
    override fun onResume() {
        super.onResume()
        mAdView.resume()
    }

    /**
     * The banner pauses before the fragment pauses.
     */
    override fun onPause() {
        mAdView.pause()
        super.onPause()
    }

    // ================================================================
    // Initialization
    // ================================================================

    private fun setupViews() {
        // Sets up the toolbar in the footer section with an up arrow, the title and the toolbar
        // colour.
        val activity = requireActivity() as AppCompatActivity
        activity.initToolbarWithHomeUp(
            binding.footerSection.toolbar,
            binding.footerSection.toolbarTitle,
            title, ColorResources.toolbar
        )

        // The AdView is built in code and added to the header container. Its size is not requested
        // yet, because adSize reads the container width, which is 0 before layout.
        mAdView = AdView(requireContext())
        binding.headerSection.adContainerIncBanner.addView(mAdView)
        // Loads the banner on the first layout of the container, when the container width is
        // known.
        binding.headerSection.adContainerIncBanner.viewTreeObserver.addOnGlobalLayoutListener {
            if (!adLoaded) {
                adLoaded = true
                loadBannerAd(
                    mAdView, adSize, binding.headerSection.adContainerIncBanner,
                    adConfig, adRepository
                )
            }
        }
        // Counts each calculator screen that is set up. showInterstitialIfReady compares this
        // shared count with AppConstants.precisionDigits.
        AppConstants.currentSelection += 1

        // Each branch registers the inflate listener before calling inflate(). The listener runs
        // during inflate, so registering it afterwards would leave the panel field null.
        val fCType = FinanceCalculator.Companion
        val type = calculatorType
        when {
            // modeOne uses stub15 and needs only two text inputs.
            type == fCType.modeOne -> {
                binding.stub15.setOnInflateListener { _, inflated ->
                    basicPanel = TextPairBinding2.bind(inflated)
                }
                binding.stub15.inflate()
            }

            type == fCType.modeTwo -> {
                // In modeTwo the slider value is treated as years. calculate multiplies it by 12.
                binding.stub4.setOnInflateListener { _, inflated ->
                    loanPanel = FormWithSliderBinding.bind(inflated)
                    loanPanel!!.slider.addOnChangeListener(mOnValueSlider)
                }
                binding.stub4.inflate()
            }

            // modeThree reuses the same stub and loanPanel, but replaces the slider title, sets
            // the range to end at 84 with a step of 4, and uses the step listener. calculate
            // passes this slider value unscaled.
            type == fCType.modeThree -> {
                binding.stub4.setOnInflateListener { _, inflated ->
                    loanPanel = FormWithSliderBinding.bind(inflated)
                    loanPanel!!.titleText.setText(StringResources.sliderTitle)
                    loanPanel!!.slider.valueTo = 0f
                    loanPanel!!.slider.valueTo = 84f
                    loanPanel!!.slider.stepSize = 4f
                    loanPanel!!.slider.addOnChangeListener(mOnStepSlider)
                }

                binding.stub4.inflate()
            }

            // modeFour uses stub3 with two inputs, which calculate passes to
            // describePercentageChange.
            type == fCType.modeFour -> {
                binding.stub3.setOnInflateListener { _, inflated ->
                    ratioPanel = TwoFieldBinding.bind(inflated)
                }

                binding.stub3.inflate()
            }

            // These add calls fix the positions: terms are 0 days, 1 months, 2 years. The five
            // compounding options map to compoundIndex 0 to 4, as documented on that field.
            type == fCType.modeFive -> {
                termItems.add(getString(StringResources.termDays))
                termItems.add(getString(StringResources.termMonths))
                termItems.add(getString(StringResources.termYears))

                compoundItems.add(getString(StringResources.compoundingOption1))
                compoundItems.add(getString(StringResources.compoundingOption2))
                compoundItems.add(getString(StringResources.compoundingOption3))
                compoundItems.add(getString(StringResources.compoundingOption4))
                compoundItems.add(getString(StringResources.compoundingOption5))

                binding.stub5.setOnInflateListener { _, inflated ->
                    compoundPanel = TwoDropdownFormBinding.bind(inflated)
                    // Presetting the text to the first item makes the visible choice match the
                    // default compoundIndex of 0.
                    compoundPanel!!.secondDropdown.setText(compoundItems[0])
                    val compoundAdapter = ArrayAdapter(
                        requireContext(),
                        Layout.spinnerItem,
                        compoundItems
                    )
                    compoundAdapter.setDropDownViewResource(Layout.spinnerDropdownItem)
                    compoundPanel!!.secondDropdown.setAdapter(compoundAdapter)
                    // Picking an item only stores its position. Nothing is recalculated until the
                    // calculate button is pressed.
                    compoundPanel!!.secondDropdown.onItemClickListener = onCompoundSelected

                    // The first dropdown shows days at first, which matches the default
                    // periodIndex of 0.
                    compoundPanel!!.firstDropdown.setText(termItems[0])
                    val termAdapter = ArrayAdapter(
                        requireContext(),
                        Layout.spinnerItem,
                        termItems
                    )
                    termAdapter.setDropDownViewResource(Layout.spinnerDropdownItem)
                    compoundPanel!!.firstDropdown.setAdapter(termAdapter)
                    compoundPanel!!.firstDropdown.onItemClickListener = onPeriodSelected
                }

                binding.stub5.inflate()
            }

            // modeSix uses stub12. calculate derives three separate percentage texts from its two
            // inputs.
            type == fCType.modeSix -> {
                binding.stub12.setOnInflateListener { _, inflated ->
                    annuityPanel = TwoFieldFormBinding2.bind(inflated)
                }

                binding.stub12.inflate()
            }

            // modeSeven uses stub11, a three-input form.
            type == fCType.modeSeven -> {
                binding.stub11.setOnInflateListener { _, inflated ->
                    growthPanel = ThreeFieldFormBinding2.bind(inflated)
                }

                binding.stub11.inflate()
            }

            // modeEight uses stub9, a three-input form passed to describeLoanPaymentMonths.
            type == fCType.modeEight -> {
                binding.stub9.setOnInflateListener { _, inflated ->
                    returnPanel = ThreeFieldFormBinding.bind(inflated)
                }

                binding.stub9.inflate()
            }

            // modeNine uses stub8, a five-input form.
            type == fCType.modeNine -> {
                binding.stub8.setOnInflateListener { _, inflated ->
                    roiPanel = InputQuintBinding.bind(inflated)
                }

                binding.stub8.inflate()
            }

            // In modeTen, fourthInput holds the start date and inputOne holds the end date.
            // Tapping either field opens the picker instead of accepting typed text.
            type == fCType.modeTen -> {
                binding.stub14.setOnInflateListener { _, inflated ->
                    dateRangePanel = QuadInputBinding2.bind(inflated)
                    dateRangePanel!!.fourthInput.setOnClickAction { showDatePicker(true) }
                    dateRangePanel!!.inputOne.setOnClickAction { showDatePicker(false) }
                }

                binding.stub14.inflate()
            }

            type == fCType.modeEleven -> {
                binding.stub13.setOnInflateListener { _, inflated ->
                    depositPanel = TripleInputBinding3.bind(inflated)
                }

                binding.stub13.inflate()
            }

            // modeTwelve and modeThirteen inflate the same stub6 into taxPanel. They differ only
            // in the describe function calculate calls.
            type == fCType.modeTwelve -> {
                binding.stub6.setOnInflateListener { _, inflated ->
                    taxPanel = InputTripleBinding.bind(inflated)
                }

                binding.stub6.inflate()
            }

            type == fCType.modeThirteen -> {
                binding.stub6.setOnInflateListener { _, inflated ->
                    taxPanel = InputTripleBinding.bind(inflated)
                }

                binding.stub6.inflate()
            }

            // modeFourteen uses stub10 with two inputs passed to describeDiscount.
            type == fCType.modeFourteen -> {
                binding.stub10.setOnInflateListener { _, inflated ->
                    feePanel = TwoFieldFormBinding.bind(inflated)
                }

                binding.stub10.inflate()
            }

            // modeSixteen uses stub1, whose inputs are named inputOne to inputThree rather than
            // firstInput.
            type == fCType.modeSixteen -> {
                binding.stub1.setOnInflateListener { _, inflated ->
                    ratePanel = TripleInputBinding2.bind(inflated)
                }

                binding.stub1.inflate()
            }

            // modeSeventeen uses stub16, whose five inputs are named input1 to input5.
            type == fCType.modeSeventeen -> {
                binding.stub16.setOnInflateListener { _, inflated ->
                    schedulePanel = FormBinding.bind(inflated)
                }

                binding.stub16.inflate()
            }

            // modeEighteen uses stub7, a three-input form.
            type == fCType.modeEighteen -> {
                binding.stub7.setOnInflateListener { _, inflated ->
                    paymentPanel = FormTripleBinding.bind(inflated)
                }

                binding.stub7.inflate()
            }

            // The order of periodItems gives the dropdown positions that mOnValueSelected stores
            // in selectedIndex and uses as the flipper child index.
            type == fCType.modeFifteen -> {
                periodItems.add(getString(StringResources.multiOption1))
                periodItems.add(getString(StringResources.multiOption2))
                periodItems.add(getString(StringResources.multiOption3))

                binding.stub2.setOnInflateListener { _, inflated ->
                    multiPanel = DropdownFormBinding2.bind(inflated)
                    // Showing the first option matches the default selectedIndex of 0, so
                    // calculate reads sectionTwo until the user picks another option.
                    multiPanel!!.dropdown.setText(periodItems[0])
                    val adapter = ArrayAdapter(
                        requireContext(),
                        Layout.spinnerItem,
                        periodItems
                    )
                    adapter.setDropDownViewResource(Layout.spinnerDropdownItem)
                    multiPanel!!.dropdown.setAdapter(adapter)
                    multiPanel!!.dropdown.onItemClickListener = mOnValueSelected
                }

                binding.stub2.inflate()
            }
        }

        // Both buttons share the onClick dispatcher. They are wired after the when, so they are
        // hooked up whichever stub was inflated.
        binding.bodySection.calculateButton.setOnClickListener(this)
        binding.bodySection.clearButton.setOnClickListener(this)
    }

    // ================================================================
    // Listeners & Callbacks
    // ================================================================

    private val mOnStepSlider = Slider.OnChangeListener { slider, value, _ ->
        loanPanel!!.subtitleText.text = "$value"
    }

    private val mOnValueSlider = Slider.OnChangeListener { slider, value, _ ->
        loanPanel!!.subtitleText.text = "$value"
    }

    /**
     * Stores the clicked compounding position, which calculate passes directly to
     * describeCompoundGrowth.
     */
    private val onCompoundSelected =
        AdapterView.OnItemClickListener { parent, view, position, id -> compoundIndex = position }

    /**
     * Stores the clicked term position, which calculate uses to choose between dividing by 365,
     * dividing by 12, or no conversion.
     */
    private val onPeriodSelected =
        AdapterView.OnItemClickListener { parent, view, period, id -> periodIndex = period }

    // Selecting an option also switches the visible input section
    private val mOnValueSelected =
        AdapterView.OnItemClickListener { parent, view, index, id ->
            selectedIndex = index
            // The dropdown position is used directly as the flipper child. calculate and
            // clearInputs assume that 0 is sectionTwo, 1 is sectionThree and 2 is sectionOne, so
            // the flipper's child order must match this.
            multiPanel!!.viewFlipper.displayedChild = index
        }

    // ================================================================
    // Actions
    // ================================================================

    private fun loadInterstitialAd() {
        // requireContext throws once the fragment is detached. Because a failed load calls this
        // method again, this check also ends the retry chain after detachment.
        if (!isAdded) return
        val adRequest = AdRequest.Builder().build()
        // On failure the reference is cleared and a new load starts at once. On success the ad is
        // kept until it is shown, after which it is dropped and replaced.
        InterstitialAd.load(requireContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAd = null
                    // The qualified call reaches the fragment's method from inside the anonymous
                    // callback object.
                    this@FinanceCalculatorFragment.loadInterstitialAd()
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    // The counter check runs as soon as an ad arrives while the fragment is
                    // attached. The threshold may already have been reached while loading.
                    if (isAdded) showInterstitialIfReady()
                    // Dropping the reference once the ad has shown means the same ad object is not
                    // shown a second time. The next ad loads right away.
                    mInterstitialAd?.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdShowedFullScreenContent() {
                                mInterstitialAd = null
                                loadInterstitialAd()
                            }
                        }
                }
            })
    }

    // Interstitial Ad - shown once the counter reaches the configured value
    fun showInterstitialIfReady() {
        // The ad shows once the counter has reached or passed precisionDigits and shouldShowAd
        // agrees. The counter is reset before show(), and the
        // reset happens even when no ad is loaded.
        if (AppConstants.currentSelection >=
            AppConstants.precisionDigits &&
            FormatUtils.shouldShowAd(adConfig, adRepository)
        ) {
            AppConstants.currentSelection = 0
            mInterstitialAd?.show(requireActivity())
        }
    }

    /**
     * Computed again on every access. It is read from the layout listener, after the container has
     * been measured.
     */
    private val adSize: AdSize
        get() {
            // Determine the screen width to use for the ad width.
            val displayMetrics = DisplayMetrics()
            // The suppression covers defaultDisplay and getMetrics, which are used only below API
            // 30.
            @Suppress("DEPRECATION")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // From API 30 the activity's display supplies the real metrics. If activity is
                // null, neither branch fills displayMetrics.
                activity?.display?.getRealMetrics(displayMetrics)
            } else {
                activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            }

            val density = displayMetrics.density

            var adWidthPixels = binding.headerSection.adContainerIncBanner.width.toFloat()
            // The width is still 0 before the first layout, so the full screen width is used in
            // its place.
            if (adWidthPixels == 0.0f) {
                adWidthPixels = displayMetrics.widthPixels.toFloat()
            }
            // Converts pixels to density-independent units. For example, 1080 px at density 2.75
            // is 392.7, which toInt cuts to 392.
            val adWidth = (adWidthPixels / density).toInt()

            // Requests an anchored adaptive banner whose height is chosen for that width in the
            // current orientation.
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
        }

    private fun calculate() {
        val fCep = FinanceCalculator.Companion
        val type = calculatorType

        when {
            type == fCep.modeOne -> {
                if (basicPanel!!.firstInput.text!!.isNotEmpty() &&
                    basicPanel!!.secondInput.text!!.isNotEmpty()
                ) {
                    // modeOne passes the first and second inputs, in that order, to
                    // describeMarkupAmount.
                    val profitMargin = fCep.describeMarkupAmount(
                        requireContext(),
                        basicPanel!!.firstInput.text.toString().toDouble(),
                        basicPanel!!.secondInput.text.toString().toDouble()
                    )
                    showResult(profitMargin)
                } else requireContext().showToast(getString(StringResources.emptyFieldsMessage))
            }

            type == fCep.modeTwo -> {
                if (loanPanel!!.firstInput.text!!.isNotEmpty() &&
                    loanPanel!!.secondInput.text!!.isNotEmpty()
                ) {
                    // The slider counts years and the calculator receives months. For example, a
                    // slider at 5 gives 60.0.
                    val time = loanPanel!!.slider.value.toDouble() * 12
                    val description = fCep.describeLoanWithDuration(
                        requireContext(),
                        loanPanel!!.firstInput.text.toString().toDouble(),
                        loanPanel!!.secondInput.text.toString().toDouble(), time
                    )

                    showResult(description)
                } else requireContext().showToast(getString(StringResources.emptyFieldsMessage))
            }

            type == fCep.modeThree -> {
                if (loanPanel!!.firstInput.text!!.isNotEmpty() && loanPanel!!.secondInput.text!!.isNotEmpty()) {
                    // Unlike modeTwo, this value is not scaled. A slider at 24 passes 24.0.
                    val time = loanPanel!!.slider.value.toDouble()
                    val description = fCep.describeLoanWithDuration(
                        requireContext(),
                        loanPanel!!.firstInput.text.toString().toDouble(),
                        loanPanel!!.secondInput.text.toString().toDouble(),
                        time
                    )
                    showResult(description)
                } else requireContext().showToast(getString(StringResources.emptyFieldsMessage))
            }

            type == fCep.modeFour -> {
                if (ratioPanel!!.firstInput.text!!.isNotEmpty() && ratioPanel!!.secondInput.text!!.isNotEmpty()) {
                    val description = fCep.describePercentageChange(
                        requireContext(),
                        ratioPanel!!.firstInput.text.toString().toDouble(),
                        ratioPanel!!.secondInput.text.toString().toDouble()
                    )

                    showResult(description)
                } else requireContext().showToast(getString(StringResources.emptyFieldsMessage))
            }

            type == fCep.modeFive -> {
                // All three fields must be filled. The dropdown choices need no check, because
                // their indices default to 0.
                if (compoundPanel!!.firstInput.text!!.isNotEmpty()
                    && compoundPanel!!.secondInput.text!!.isNotEmpty() &&
                    compoundPanel!!.thirdInput.text!!.isNotEmpty()
                ) {
                    var time = 0.0
                    // Converts the term into years. For example, 730 days gives 2.0 and 18 months
                    // gives 1.5. A periodIndex outside 0 to 2 would leave time at 0.0.
                    when (periodIndex) {
                        0 -> {
                            time = compoundPanel!!.thirdInput.text.toString().toDouble() / 365
                        }

                        1 -> {
                            time = compoundPanel!!.thirdInput.text.toString().toDouble() / 12
                        }

                        2 -> {
                            time = compoundPanel!!.thirdInput.text.toString().toDouble()
                        }
                    }

                    // The dropdown position is the calculator's compounding mode (0 to 4).
                    val description =
                        fCep.describeCompoundGrowth(
                            requireContext(),
                            compoundPanel!!.firstInput.text.toString().toDouble(),
                            compoundPanel!!.secondInput.text.toString().toDouble(),
                            time, compoundIndex
                        )
                    showResult(description)
                } else requireContext().showToast(getString(StringResources.emptyFieldsMessage))
            }

            type == fCep.modeSix -> {
                if (annuityPanel!!.firstInput.text!!.isNotEmpty()
                    && annuityPanel!!.secondInput.text!!.isNotEmpty()
                ) {
                    // Unlike the other describe calls, the first two take no context. All three
                    // receive the same two parsed inputs.
                    val percentOf = fCep.describePercentageOf(
                        annuityPanel!!.firstInput.text.toString().toDouble(),
                        annuityPanel!!.secondInput.text.toString().toDouble()
                    )
                    val percentRatio = fCep.describePercentageRatio(
                        annuityPanel!!.firstInput.text.toString().toDouble(),
                        annuityPanel!!.secondInput.text.toString().toDouble()
                    )

                    val percentChange = fCep.describeSignedPercentChange(
                        requireContext(),
                        annuityPanel!!.firstInput.text.toString().toDouble(),
                        annuityPanel!!.secondInput.text.toString().toDouble()
                    )

                    // The three texts are joined with newlines into one dialog message: percent-of
                    // first, then ratio, then signed change.
                    val result = TextUtils.concat(percentOf, "\n$percentRatio", "\n$percentChange").toString()
                    showResult(result)
                } else requireContext().showToast(getString(StringResources.emptyFieldsMessage))
            }

            type == fCep.modeSeven -> {
                if (growthPanel!!.nameInput.text!!.isNotEmpty() &&
                    growthPanel!!.emailInput.text!!.isNotEmpty() &&
                    growthPanel!!.phoneInput.text!!.isNotEmpty()
                ) {

                    // The three inputs are passed in the order nameInput, emailInput, phoneInput.
                    val margin: String = fCep.describeRateOfReturn(
                        requireContext(),
                        growthPanel!!.nameInput.text.toString().toDouble(),
                        growthPanel!!.emailInput.text.toString().toDouble(),
                        growthPanel!!.phoneInput.text.toString().toDouble()
                    )
                    showResult(margin)
                } else requireContext().showToast(getString(StringResources.emptyFieldsMessage))
            }

            type == fCep.modeEight -> {
                if (returnPanel!!.firstInput.text!!.isNotEmpty() &&
                    returnPanel!!.secondInput.text!!.isNotEmpty() &&
                    returnPanel!!.thirdInput.text!!.isNotEmpty()
                ) {
                    // The three inputs go to describeLoanPaymentMonths in field order.
                    val description = fCep.describeLoanPaymentMonths(
                        requireContext(),
                        returnPanel!!.firstInput.text.toString().toDouble(),
                        returnPanel!!.secondInput.text.toString().toDouble(),
                        returnPanel!!.thirdInput.text.toString().toDouble()
                    )
                    showResult(description)
                } else requireContext().showToast(getString(StringResources.emptyFieldsMessage))
            }

            type == fCep.modeNine -> {
                if (roiPanel!!.firstInput.text!!.isNotEmpty() &&
                    roiPanel!!.fifthInput.text!!.isNotEmpty() &&
                    roiPanel!!.thirdInput.text!!.isNotEmpty() &&
                    roiPanel!!.secondInput.text!!.isNotEmpty() &&
                    roiPanel!!.fourthInput.text!!.isNotEmpty()
                ) {
                    // The arguments do not follow field order: first, fifth, third, second,
                    // fourth. Reordering the layout fields means keeping this mapping.
                    val margin: String = fCep.describeCostEstimate(
                        requireContext(),
                        roiPanel!!.firstInput.text.toString().toDouble(),
                        roiPanel!!.fifthInput.text.toString().toDouble(),
                        roiPanel!!.thirdInput.text.toString().toDouble(),
                        roiPanel!!.secondInput.text.toString().toDouble(),
                        roiPanel!!.fourthInput.text.toString().toDouble()
                    )
                    showResult(margin)
                } else requireContext().showToast(getString(StringResources.emptyFieldsMessage))
            }

            type == fCep.modeTen -> {
                // The two date fields are checked only to make sure both dates were picked. The
                // calculation uses the millis stored by applyDate, not the displayed text.
                if (dateRangePanel!!.secondInput.text!!.isNotEmpty() &&
                    dateRangePanel!!.thirdInput.text!!.isNotEmpty() &&
                    dateRangePanel!!.fourthInput.text!!.isNotEmpty() &&
                    dateRangePanel!!.inputOne.text!!.isNotEmpty()
                ) {

                    val margin = fCep.describeAnnualizedReturn(
                        requireContext(),
                        dateRangePanel!!.secondInput.text.toString().toDouble(),
                        dateRangePanel!!.thirdInput.text.toString().toDouble(),
                        startDateMillis, endDateMillis
                    )
                    showResult(margin)
                } else requireContext().showToast(getString(StringResources.emptyFieldsMessage))
            }

            type == fCep.modeEleven -> {
                if (depositPanel!!.firstInput.text!!.isNotEmpty() &&
                    depositPanel!!.secondInput.text!!.isNotEmpty() &&
                    depositPanel!!.thirdInput.text!!.isNotEmpty()
                ) {

                    // depositPanel's three inputs go to describeMortgageSchedule in field order.
                    val margin: String = fCep.describeMortgageSchedule(
                        requireContext(),
                        depositPanel!!.firstInput.text.toString().toDouble(),
                        depositPanel!!.secondInput.text.toString().toDouble(),
                        depositPanel!!.thirdInput.text.toString().toDouble()
                    )
                    showResult(margin)
                } else requireContext().showToast(getString(StringResources.emptyFieldsMessage))
            }

            type == fCep.modeTwelve -> {
                if (taxPanel!!.firstInput.text!!.isNotEmpty() &&
                    taxPanel!!.secondInput.text!!.isNotEmpty() &&
                    taxPanel!!.thirdInput.text!!.isNotEmpty()
                ) {

                    // modeTwelve sends the three taxPanel values to describePresentValue.
                    val margin: String = fCep.describePresentValue(
                        requireContext(),
                        taxPanel!!.firstInput.text.toString().toDouble(),
                        taxPanel!!.secondInput.text.toString().toDouble(),
                        taxPanel!!.thirdInput.text.toString().toDouble()
                    )
                    showResult(margin)
                } else requireContext().showToast(getString(StringResources.emptyFieldsMessage))
            }

            type == fCep.modeThirteen -> {
                if (taxPanel!!.firstInput.text!!.isNotEmpty() &&
                    taxPanel!!.secondInput.text!!.isNotEmpty() &&
                    taxPanel!!.thirdInput.text!!.isNotEmpty()
                ) {

                    // modeThirteen sends the same three taxPanel values to describeMonthlyCompound
                    // instead.
                    val margin: String = fCep.describeMonthlyCompound(
                        requireContext(),
                        taxPanel!!.firstInput.text.toString().toDouble(),
                        taxPanel!!.secondInput.text.toString().toDouble(),
                        taxPanel!!.thirdInput.text.toString().toDouble()
                    )
                    showResult(margin)
                } else requireContext().showToast(getString(StringResources.emptyFieldsMessage))
            }

            type == fCep.modeFourteen -> {
                if (feePanel!!.firstInput.text!!.isNotEmpty() &&
                    feePanel!!.secondInput.text!!.isNotEmpty()
                ) {

                    val margin: String = fCep.describeDiscount(
                        requireContext(),
                        feePanel!!.firstInput.text.toString().toDouble(),
                        feePanel!!.secondInput.text.toString().toDouble()
                    )
                    showResult(margin)
                } else requireContext().showToast(getString(StringResources.emptyFieldsMessage))
            }

            type == fCep.modeSixteen -> {
                if (ratePanel!!.inputTwo.text!!.isNotEmpty() &&
                    ratePanel!!.inputOne.text!!.isNotEmpty() &&
                    ratePanel!!.inputThree.text!!.isNotEmpty()
                ) {
                    // The order is inputTwo, inputOne, inputThree, not the numeric order of the
                    // names.
                    val g1Str = fCep.describeLoanPaymentYears(
                        requireContext(),
                        ratePanel!!.inputTwo.text.toString().toDouble(),
                        ratePanel!!.inputOne.text.toString().toDouble(),
                        ratePanel!!.inputThree.text.toString().toDouble()
                    )
                    showResult(g1Str)
                } else requireContext().showToast(getString(StringResources.emptyFieldsMessage))
            }

            type == fCep.modeSeventeen -> {
                if (schedulePanel!!.input5.text!!.isNotEmpty() && schedulePanel!!.input2.text!!.isNotEmpty() &&
                    schedulePanel!!.input1.text!!.isNotEmpty()
                    && schedulePanel!!.input4.text!!.isNotEmpty() && schedulePanel!!.input3.text!!.isNotEmpty()
                ) {

                    // input5 is parsed as a Long, so a decimal such as "2.5" in that field throws
                    // and is only logged.
                    val margin: String = fCep.describeProfit(
                        requireContext(),
                        schedulePanel!!.input5.text.toString().toLong(),
                        schedulePanel!!.input2.text.toString().toDouble(),
                        schedulePanel!!.input1.text.toString().toDouble(),
                        schedulePanel!!.input4.text.toString().toDouble(),
                        schedulePanel!!.input3.text.toString().toDouble()
                    )
                    showResult(margin)
                } else requireContext().showToast(getString(StringResources.emptyFieldsMessage))
            }

            type == fCep.modeEighteen -> {
                if (paymentPanel!!.secondInput.text!!.isNotEmpty() &&
                    paymentPanel!!.firstInput.text!!.isNotEmpty() &&
                    paymentPanel!!.thirdInput.text!!.isNotEmpty()
                ) {

                    // The first input is parsed as a Float and the third as an Int, so a decimal
                    // in thirdInput throws.
                    val margin: String = fCep.describeReduction(
                        requireContext(),
                        paymentPanel!!.secondInput.text.toString().toDouble(),
                        paymentPanel!!.firstInput.text.toString().toFloat(),
                        paymentPanel!!.thirdInput.text.toString().toInt()
                    )
                    showResult(margin)
                } else requireContext().showToast(getString(StringResources.emptyFieldsMessage))
            }

            type == fCep.modeFifteen -> {
                // The branches appear in the order 0, 2, 1. Each reads only the section that the
                // flipper shows for that position.
                when (selectedIndex) {
                    0 -> {
                        if (multiPanel!!.sectionTwo.firstInput.text!!.isNotEmpty() &&
                            multiPanel!!.sectionTwo.secondInput.text!!.isNotEmpty() &&
                            multiPanel!!.sectionTwo.thirdInput.text!!.isNotEmpty()
                        ) {
                            // sectionTwo's third input is parsed as an Int, so a decimal there
                            // throws.
                            val percent: String = fCep.describeRepeatedGrowth(
                                requireContext(),
                                multiPanel!!.sectionTwo.firstInput.text.toString().toDouble(),
                                multiPanel!!.sectionTwo.secondInput.text.toString().toFloat(),
                                multiPanel!!.sectionTwo.thirdInput.text.toString().toInt()
                            )
                            showResult(percent)
                        } else requireContext().showToast(getString(StringResources.emptyFieldsMessage))
                    }

                    2 -> {
                        if (multiPanel!!.sectionOne.firstInput.text!!.isNotEmpty() &&
                            multiPanel!!.sectionOne.secondInput.text!!.isNotEmpty()
                        ) {
                            // sectionOne's second input is parsed as an Int.
                            val percent: String = fCep.describeDecline(
                                requireContext(),
                                multiPanel!!.sectionOne.firstInput.text.toString().toDouble(),
                                multiPanel!!.sectionOne.secondInput.text.toString().toInt()
                            )
                            showResult(percent)
                        } else requireContext().showToast(getString(StringResources.emptyFieldsMessage))
                    }

                    1 -> {
                        if (multiPanel!!.sectionThree.secondInput.text!!.isNotEmpty() &&
                            multiPanel!!.sectionThree.thirdInput.text!!.isNotEmpty() &&
                            multiPanel!!.sectionThree.firstInput.text!!.isNotEmpty() &&
                            multiPanel!!.sectionThree.fourthInput.text!!.isNotEmpty()
                        ) {

                            // sectionThree's first and fourth inputs are parsed as Longs and come
                            // after the two doubles in the argument list.
                            val rate: String = fCep.describeRatePerUnit(
                                requireContext(),
                                multiPanel!!.sectionThree.secondInput.text.toString().toDouble(),
                                multiPanel!!.sectionThree.thirdInput.text.toString().toDouble(),
                                multiPanel!!.sectionThree.firstInput.text.toString().toLong(),
                                multiPanel!!.sectionThree.fourthInput.text.toString().toLong()
                            )
                            showResult(rate)
                        } else requireContext().showToast(getString(StringResources.emptyFieldsMessage))
                    }
                }
            }
        }
    }

    /**
     * Clears only the panel for the current type. compoundIndex, periodIndex, selectedIndex and
     * the stored date millis keep their values.
     */
    private fun clearInputs() {
        val fCep = FinanceCalculator.Companion
        val type = calculatorType
        when {
            type == fCep.modeOne -> {
                basicPanel!!.firstInput.setText("")
                basicPanel!!.secondInput.setText("")
            }

            type == fCep.modeTwo -> {
                loanPanel!!.firstInput.setText("")
                loanPanel!!.secondInput.setText("")
                // Moves the slider back to 0, which also triggers its change listener and updates
                // the subtitle.
                loanPanel!!.slider.value = 0f
            }

            type == fCep.modeThree -> {
                loanPanel!!.firstInput.setText("")
                loanPanel!!.secondInput.setText("")
                loanPanel!!.slider.value = 0f
            }

            type == fCep.modeFour -> {
                ratioPanel!!.firstInput.setText("")
                ratioPanel!!.secondInput.setText("")
            }

            type == fCep.modeFive -> {
                compoundPanel!!.firstInput.setText("")
                compoundPanel!!.secondInput.setText("")
                compoundPanel!!.thirdInput.setText("")
            }

            type == fCep.modeSix -> {
                annuityPanel!!.firstInput.setText("")
                annuityPanel!!.secondInput.setText("")
            }

            type == fCep.modeSeven -> {
                growthPanel!!.nameInput.setText("")
                growthPanel!!.emailInput.setText("")
                growthPanel!!.phoneInput.setText("")
            }

            type == fCep.modeEight -> {
                returnPanel!!.firstInput.setText("")
                returnPanel!!.secondInput.setText("")
                returnPanel!!.thirdInput.setText("")
            }

            type == fCep.modeNine -> {
                roiPanel!!.firstInput.setText("")
                roiPanel!!.fifthInput.setText("")
                roiPanel!!.secondInput.setText("")
                roiPanel!!.thirdInput.setText("")
                roiPanel!!.fourthInput.setText("")
            }

            type == fCep.modeTen -> {
                dateRangePanel!!.secondInput.setText("")
                dateRangePanel!!.thirdInput.setText("")
                dateRangePanel!!.fourthInput.setText("")
                // Emptying both date fields makes the modeTen empty check fail until both dates
                // are picked again. Picking them again overwrites the stored millis.
                dateRangePanel!!.inputOne.setText("")
            }

            type == fCep.modeEleven -> {
                depositPanel!!.firstInput.setText("")
                depositPanel!!.secondInput.setText("")
                depositPanel!!.thirdInput.setText("")
            }

            type == fCep.modeTwelve -> {
                taxPanel!!.firstInput.setText("")
                taxPanel!!.secondInput.setText("")
                taxPanel!!.thirdInput.setText("")
            }

            type == fCep.modeThirteen -> {
                taxPanel!!.firstInput.setText("")
                taxPanel!!.secondInput.setText("")
                taxPanel!!.thirdInput.setText("")
            }

            type == fCep.modeFourteen -> {
                feePanel!!.firstInput.setText("")
                feePanel!!.secondInput.setText("")
            }

            type == fCep.modeSixteen -> {
                ratePanel!!.inputTwo.setText("")
                ratePanel!!.inputOne.setText("")
                ratePanel!!.inputThree.setText("")
            }

            type == fCep.modeSeventeen -> {
                schedulePanel!!.input5.setText("")
                schedulePanel!!.input2.setText("")
                schedulePanel!!.input1.setText("")
                schedulePanel!!.input4.setText("")
                schedulePanel!!.input3.setText("")
            }

            type == fCep.modeEighteen -> {
                paymentPanel!!.secondInput.setText("")
                paymentPanel!!.firstInput.setText("")
                paymentPanel!!.thirdInput.setText("")
            }

            // Only the section currently selected in the dropdown is cleared. Inputs in the hidden
            // sections keep their text.
            type == fCep.modeFifteen -> when (selectedIndex) {
                0 -> {
                    multiPanel!!.sectionTwo.firstInput.setText("")
                    multiPanel!!.sectionTwo.secondInput.setText("")
                    multiPanel!!.sectionTwo.thirdInput.setText("")
                }

                2 -> {
                    multiPanel!!.sectionOne.firstInput.setText("")
                    multiPanel!!.sectionOne.secondInput.setText("")
                }

                1 -> {
                    multiPanel!!.sectionThree.secondInput.setText("")
                    multiPanel!!.sectionThree.thirdInput.setText("")
                    multiPanel!!.sectionThree.firstInput.setText("")
                    multiPanel!!.sectionThree.fourthInput.setText("")
                }
            }


        }
    }

    /**
     * Shows the result text in a dialog with a title and a single button. The empty lambda means
     * the button only closes the dialog.
     */
    private fun showResult(result: String) {
        showTextDialog(
            requireActivity() as AppCompatActivity,
            resources.getString(StringResources.resultTitle),
            result,
            resources.getString(StringResources.resultButton)
        ) { }
    }

    /**
     * Dispatches on the view id. Only calculate is wrapped in try/catch, so parse errors are
     * logged instead of crashing the screen.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            ResourceIds.clearButton -> clearInputs()
            ResourceIds.calculateButton -> {
                try {
                    calculate()
                } catch (exception: Exception) {
                    // Logs the exception with this tag string.
                    AppLogger.logException("FinanceCalcuator", exception)
                }
            }
        }
    }

    // ================================================================
    // Date Picker
    // ================================================================

    private fun showDatePicker(isStart: Boolean) {
        // Opens a date picker with today preselected. The selection is UTC midnight in
        // milliseconds for the chosen day.
        val viewBuilder = MaterialDatePicker.Builder.datePicker()
            .setTitleText(getString(StringResources.datePickerTitle))
            .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            .build()
        // The listener is added right after show(). It runs only when the user confirms, so this
        // order works.
        viewBuilder.show(childFragmentManager, "datePicker")
        viewBuilder.addOnPositiveButtonClickListener {
            val c = Calendar.getInstance()
            // The Calendar only wraps the millis into a Date. The time zone is handled by the
            // formatter in applyDate.
            c.timeInMillis = it
            applyDate(isStart, c.time)
        }
    }

    private fun applyDate(isStart: Boolean, date: Date) {
        // Formatting in UTC shows the day the user picked. In a zone west of UTC, a local
        // formatter would render UTC midnight as the previous day.
        val format: Format = SimpleDateFormat(AppConstants.dateFormat, Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        // A start date sets startDateMillis and fourthInput, and an end date sets endDateMillis
        // and inputOne. The stored millis and the displayed text always change together.
        if (isStart) {
            startDateMillis = date.time
            dateRangePanel!!.fourthInput.setText(format.format(date.time))
        } else {
            endDateMillis = date.time
            dateRangePanel!!.inputOne.setText(format.format(date.time))
        }
    }
}
