/*
 * Computes a body mass index from a weight and a height the user types, then shows the value and a
 * category in a dialog, while also hosting a banner ad and an interstitial ad. onCreate reads the
 * title and tool type from the arguments. onViewCreated then builds the toolbar, banner and unit
 * dropdowns, starts the interstitial load and wires the buttons. On calculate, both inputs are
 * parsed, converted to kilograms and metres by the selected units, and weight is divided by height
 * squared. The interstitial is gated by a counter held in AppConstants.
 */
package e.sk.unitconverter.ui.fragments.tools

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import app.base.ViewBindingFragment
import app.binding.ConverterFormBinding2
import app.core.ConsentManager
import app.dialog.hide
import app.dialog.initToolbarWithHomeUp
import app.dialog.setOnClickAction
import app.dialog.show
import app.dialog.showTextDialog
import app.dialog.showToast
import app.resources.R
import app.units.AppConstants
import app.units.FormatUtils
import app.units.PreferenceStore
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import org.koin.android.ext.android.inject

class ToolBMIFragment : ViewBindingFragment<ConverterFormBinding2>() {
    /**
     * Index of the chosen weight unit in weightUnits: 0 is kilograms and 1 is pounds; readBmi
     * converts by it.
     */
    private var weightUnit = 0
    /**
     * Index of the chosen height unit in heightUnits: 0 is metres, 1 is centimetres and 2 is feet;
     * with feet, the second input field is read as inches.
     */
    private var heightUnit = 0
    private val weightUnits :ArrayList<String> by lazy {ArrayList<String>()}
    private val heightUnits :ArrayList<String> by lazy {ArrayList<String>()}
    /**
     * Assigned in setupViews; onPause, onResume and onDestroyView use it, so they depend on
     * onViewCreated having run first.
     */
    private lateinit var mAdView: AdView
    private var interstitialAd: InterstitialAd? = null
    private var title:String ="";private var toolType:Int = -1
    private val adSettings: PreferenceStore by inject()
    private val appPrefs: ConsentManager by inject()
    /**
     * The global layout listener stays registered and fires on every layout pass, so this flag
     * limits the banner request to the first pass, when the container has a width.
     */
    private var adLoaded = false

    override fun inflateBinding() = ConverterFormBinding2.inflate(layoutInflater)
    /**
     * Arguments are read before the view exists, so the title is ready for the toolbar in
     * setupViews; a missing title becomes empty, and without arguments toolType stays -1.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            toolType = args.getInt(getString(R.string.key_tool_type))
            title = args.getString(getString(R.string.key_title)) ?: ""
        }
    }
    override fun onDestroyView() {
        mAdView.destroy()
        super.onDestroyView()
    }

    override fun onPause() {
        mAdView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mAdView.resume()
    }

    /**
     * setupViews must run first, because it creates mAdView and fills the unit lists that the
     * buttons and dropdowns rely on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        loadInterstitialAd()
        setupButtons()
    }

    /**
     * Returns a banner size sized to the container width in dp; for example, 1080 px at density
     * 2.75 gives 392 dp.
     */
    private fun getAdSize(): AdSize {
        val displayMetrics = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.display?.also { display ->
                display.getRealMetrics(displayMetrics)
            }
        } else {
            //Old one
            val windowManager = activity?.windowManager
            windowManager?.defaultDisplay?.also { display ->
                display.getMetrics(displayMetrics)
            }
        }
        val density = displayMetrics.density
        // Before layout the container width is 0, so the width of the whole display is used
        // instead.
        var adWidthPixels = binding.headerSection.adContainerIncBanner.width.toFloat()
        if (adWidthPixels == 0f)
            adWidthPixels = displayMetrics.widthPixels.toFloat()
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
    }
    private fun setupViews() {
        val activity = requireActivity() as AppCompatActivity
        initToolbarWithHomeUp(
            activity,
            binding.footerSection.toolbar,
            binding.footerSection.toolbarTitle,
            title,
            R.color.toolbar_title
        )
        mAdView = AdView(requireContext())
        binding.headerSection.adContainerIncBanner.addView(mAdView)
        binding.headerSection.adContainerIncBanner.viewTreeObserver.addOnGlobalLayoutListener {
            if (!adLoaded) {
                adLoaded = true
                loadBannerAd(mAdView, getAdSize(), binding.headerSection.adContainerIncBanner, adSettings, appPrefs)
            }
        }

        // Counts screen openings for the interstitial ad
        AppConstants.currentSelection += 1
        // The order of these additions defines the indices that weightUnit, heightUnit and readBmi
        // compare against.
        weightUnits.add(getString(R.string.item_kg))
        weightUnits.add(getString(R.string.item_lb))
        heightUnits.add(getString(R.string.item_metre))
        heightUnits.add(getString(R.string.item_centimetre))
        heightUnits.add(getString(R.string.item_ft))

        // Setup spinner weightUnits
        binding.toUnitDropdown.setText(weightUnits[0])
        val weightAdapter =
            ArrayAdapter(requireContext(), R.layout.spinner_item, weightUnits)
        weightAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        binding.toUnitDropdown.setAdapter(weightAdapter)
        // The adapter is built from the same list, so position equals the weightUnits index.
        binding.toUnitDropdown.setOnItemClickListener { parent, view, position, id ->
            weightUnit = position
        }

        binding.fromUnitDropdown.setText(heightUnits[0])
        val heightAdapter =
            ArrayAdapter(requireContext(), R.layout.spinner_item, heightUnits)
        heightAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        binding.fromUnitDropdown.setAdapter(heightAdapter)
        binding.fromUnitDropdown.setOnItemClickListener { parent, view, position, id ->
            heightUnit = position
            // Position 2 is feet: the height field is relabelled and the inches field is shown;
            // other units hide it. The field is cleared on every switch, so a number typed in the
            // old unit is not read in the new one.
            if (position == 2) {
                binding.amountInput.setText("")
                binding.amountLayout.setHint(getString(R.string.item_ft))
                show(binding.resultLayout)
            } else {
                binding.amountInput.setText("")
                binding.amountLayout.setHint(getString(R.string.hint_height))
                hide(binding.resultLayout)
            }
        }
    }
    private fun setupButtons() {
        binding.summarySection.clearButton.setOnClickAction {
            binding.rateInput.setText("")
            binding.amountInput.setText("")
        }
        // Text that does not parse counts as 0, so empty or invalid input goes to the toast. For
        // example, 70 kg and 1.75 m give 70 / 3.0625 ≈ 22.86, shown with the normal category.
        binding.summarySection.calculateButton.setOnClickAction {
            if (hasPositiveValue(binding.rateInput) && hasPositiveValue(
                    binding.amountInput
                )
            ) {
                val result: Double = readBmi()
                val message = TextUtils.concat(
                    String.format(getString(R.string.text_bmi), result.toString()),
                    "\n${getBmiCategory(result)}"
                )
                showDialog(message.toString())
            } else showToast(
                requireContext(),
                getString(R.string.message_valid_amount_weight_height)
            )
        }

    }
    /**
     * A failed load immediately requests again through the callback; the isAdded check ends that
     * loop once the fragment is detached.
     */
    private fun loadInterstitialAd() {
        if (!isAdded) return
        val adI = AdRequest.Builder().build()
        InterstitialAd.load(
            requireContext(),
            "ca-app-pub-0000000000000000/0000000000",
            adI,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    interstitialAd = null
                    // Try to reload
                    loadInterstitialAd()
                }

                // The new ad is offered right away, so a screen that has just pushed the counter
                // past the threshold can show it as soon as it arrives.
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    showAdIfNeeded()
                    // Once shown, the reference is dropped and a fresh ad is requested, so each
                    // loaded ad object is shown at most once.
                    interstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                        override fun onAdShowedFullScreenContent() {
                            interstitialAd = null
                            // Reload for next time
                            loadInterstitialAd()
                        }
                    })
                }
            })
    }

    fun showAdIfNeeded() {
        // The interstitial is shown once the counter has reached
        // AppConstants.precisionDigits. The counter is reset only when ads are allowed.
        if (!isAdded) return
        if (AppConstants.currentSelection >= AppConstants.precisionDigits) {
            if(FormatUtils.shouldShowAds(adSettings,appPrefs)){
                // The counter is reset before the null-safe show, so if no ad has loaded yet the
                // count still restarts without anything being shown.
                AppConstants.currentSelection = 0
                interstitialAd?.show(requireActivity())
            }

        }
    }
    /**
     * The empty lambda is the OK action: the dialog only displays the result.
     */
    private fun showDialog(message: String) {
        showTextDialog(
            requireActivity() as AppCompatActivity,
            resources.getString(
                R.string.text_result
            ),
            message,
            resources.getString(R.string.text_ok)
        ) {}
    }
    /**
     * Used for both weight and height; zero, negative and unparseable input all fail.
     */
    private fun hasPositiveValue(input: AppCompatEditText): Boolean {
        return this.parseDecimal(input) > 0.0
    }
    /**
     * Example: 154 lb becomes 69.916 kg, and 5 ft 9 in becomes (60 + 9) × 0.0254 = 1.7526 m,
     * giving 69.916 / 3.0716 ≈ 22.76.
     */
    private fun readBmi(): Double {
        var weight: Double = parseDecimal(binding.rateInput)
        var height: Double = parseDecimal(binding.amountInput)
        // Convert the weight to kilograms and the height to metres
        when (weightUnit) {
            0 -> {}
            1 -> weight *= 0.454
            else -> weight = 0.0
        }
        when (heightUnit) {
            0 -> {}
            // Centimetres to metres: 175 becomes 1.75.
            1 -> height *= 0.01
            // Feet are turned into inches, the inches field is added, and the total is scaled by
            // 0.0254 metres per inch; the feet value is parsed again from the same field.
            2 -> height =
                (parseDecimal(binding.amountInput) * 12 + parseDecimal(binding.resultInput)) * 0.0254

            else -> height = 0.0
        }
        return computeBmi(height, weight)
    }
    /**
     * "1,75" reads as 1.75. Empty text, letters, or a string with two separators such as "1,234.5"
     * (which becomes "1.234.5") fall into the catch and give 0.0.
     */
    private fun parseDecimal(input: AppCompatEditText): Double {
        // A comma is accepted as decimal separator
        val value: String = input.text.toString().replace(',', '.')
        return try {
            value.toDouble()
        } catch (e: Exception) {
            0.0
        }
    }
    /**
     * Height comes first and must already be in metres and weight in kilograms; readBmi does that
     * conversion.
     */
    private fun computeBmi(height: Double, weight: Double): Double {
        return weight / Math.pow(height, 2.0)
    }

    /**
     * Each band includes its lower bound and excludes its upper one: 18.5 is normal, 25.0 is
     * overweight, and 60 or more falls to the last category.
     */
    private fun getBmiCategory(bmi: Double): String {
        return when {
            bmi < 15.0 -> getString(R.string.severe_thinness)
            bmi < 16.0 -> getString(R.string.moderate_thinness)
            bmi < 18.5 -> getString(R.string.mild_thinness)
            bmi < 25.0 -> getString(R.string.normal)
            bmi < 30.0 -> getString(R.string.overweight)
            bmi < 35.0 -> getString(R.string.obese_1)
            bmi < 40.0 -> getString(R.string.obese_2)
            bmi < 45.0 -> getString(R.string.obese_3)
            bmi < 50.0 -> getString(R.string.obese_4)
            bmi < 60.0 -> getString(R.string.obese_5)
            else -> getString(R.string.obese_6)
        }
    }

}
