/*
 * Calculates a trip's fuel cost and fuel needed from three numeric fields and three unit
 * dropdowns, and shows the result in a dialog, with a banner and an interstitial ad around the
 * form. onCreate reads the title from the arguments, and onViewCreated then builds the toolbar,
 * banner and buttons, fills the dropdowns and starts loading the interstitial. Each dropdown
 * writes its chosen position into a unit field, and calculateResult reads those fields to decide
 * which inputs to rescale. The interstitial is shown only when the shared counter in AppConstants,
 * which this screen raises once per view setup, has reached its threshold.
 */
package e.sk.unitconverter.ui.fragments.tools

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import app.base.ViewBindingFragment
import app.binding.FormFieldsBinding
import app.core.ConsentManager
import app.dialog.initToolbarWithHomeUp
import app.dialog.showTextDialog
import app.dialog.showToastInternal
import app.resources.ColorRes
import app.resources.Layout
import app.resources.ResourceIds
import app.resources.StringResources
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

class ToolFuelCostingFragment : ViewBindingFragment<FormFieldsBinding>(), View.OnClickListener {
    override fun inflateBinding(): FormFieldsBinding {
        return FormFieldsBinding.inflate(layoutInflater)
    }

    /**
     * Each unit field holds the position picked in its dropdown; 0 is the first item and leaves
     * the input unscaled, and 1 applies that field's factor in calculateResult.
     */
    private var distanceUnit = 0
    private var volumeUnit = 0
    private var efficiencyUnit = 0
    /**
     * Keeps the repeating global layout callback from requesting the banner more than once per
     * setupViews.
     */
    private var bannerLoaded = false
    /**
     * Assigned in setupViews, which runs from onViewCreated, so the lifecycle calls below that use
     * it expect the view to have been created first.
     */
    private lateinit var mAdView: AdView
    private var interstitialAd: InterstitialAd? = null
    private val adManager: PreferenceStore by inject()
    private val adConfig: ConsentManager by inject()
    private var unitTitle = ""
    private var selectedPosition = -1
    private val distanceItems: ArrayList<String> by lazy {
        ArrayList()
    }
    private val volumeItems: ArrayList<String> by lazy {
        ArrayList()
    }
    private val efficiencyItems: ArrayList<String> by lazy {
        ArrayList()
    }

    /**
     * A missing title falls back to an empty string; a missing position reads as 0 under
     * Bundle.getInt.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            selectedPosition = it.getInt(getString(StringResources.selectedPositionKey))
            unitTitle = it.getString(getString(StringResources.unitTitleKey)) ?: ""
        }
    }

    override fun onPause() {
        mAdView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mAdView.resume()
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            ResourceIds.calculateButton -> {
                calculateResult()
            }

            ResourceIds.clearButton -> {
                clearInputs()
            }
        }
    }

    override fun onDestroy() {
        mAdView.destroy()
        super.onDestroy()
    }

    /**
     * The calculation runs only when all three fields parse as doubles after trimming, and any
     * blank or non-numeric field shows a toast instead.
     */
    private fun calculateResult() {
        if (binding.inputThree.text.toString().trim().toDoubleOrNull() != null &&
            binding.inputOne.text.toString().trim().toDoubleOrNull() != null &&
            binding.inputTwo.text.toString().trim().toDoubleOrNull() != null
        ) {

            // inputThree feeds distance, inputOne feeds fuelEconomy and inputTwo feeds fuelPrice,
            // so the field numbering does not follow the order of use.
            var distance = binding.inputThree.text.toString().trim().toDouble()
            var fuelEconomy = binding.inputOne.text.toString().trim().toDouble()
            var fuelPrice = binding.inputTwo.text.toString().trim().toDouble()
            val result: Double
            val cost: Double
            // Each unit flag scales a different input: distanceUnit scales distance, volumeUnit
            // scales fuelEconomy and efficiencyUnit scales fuelPrice, so 100 with distanceUnit 1
            // becomes 160.9344.
            if (distanceUnit == 1) {
                distance *= 1.609344
            }
            if (volumeUnit == 1) {
                fuelEconomy *= 0.425144
            }
            if (efficiencyUnit == 1) {
                fuelPrice *= 0.264172
            }
            // Example: distance 100, economy 20 and price 2 give cost = 100 / 20 * 2 = 10.00, and
            // result = 10 / 2 = 5.00, which is distance over economy. Under Double arithmetic, an
            // economy of 0 makes cost infinite, and a price of 0 makes result 0/0, which is NaN.
            cost = distance / fuelEconomy * fuelPrice
            result = cost / fuelPrice
            val tripCostLabel = resources.getString(StringResources.resultHeader)
            val fuelNeededLabel = resources.getString(StringResources.costPerUnitLabel)
            val defaultSuffix = resources.getString(StringResources.suffixDefault)
            val alternateSuffix = resources.getString(StringResources.suffixAlternate)

            var fuelNeededText = ""

            // The suffix follows efficiencyUnit, the dropdown that scales the price, and not the
            // volume dropdown.
            if (efficiencyUnit == 0)
                fuelNeededText = TextUtils.concat(fuelNeededLabel + "\n" + String.format("%.2f", result) + defaultSuffix).toString()
            else
                fuelNeededText = TextUtils.concat(fuelNeededLabel + "\n" + String.format("%.2f", result) + alternateSuffix).toString()

            showResultDialog(TextUtils.concat(tripCostLabel + "\n" + String.format("%.2f", cost) + "\n" + fuelNeededText).toString())

        } else
            requireContext().showToastInternal(getString(StringResources.fillAllFields))
    }

    /**
     * Only the text is cleared; the three unit selections keep their current values.
     */
    private fun clearInputs() {
        binding.inputThree.setText("")
        binding.inputOne.setText("")
        binding.inputTwo.setText("")
    }

    /**
     * From API R on, the activity's display gives the real metrics, and older versions fall back
     * to the deprecated default display.
     */
    @Suppress("DEPRECATION")
    private fun getAdSize(): AdSize {
        val display: Display?
        val outMetrics = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display = activity?.display
            display?.getRealMetrics(outMetrics)
        } else {
            display = activity?.windowManager?.defaultDisplay
            display?.getMetrics(outMetrics)
        }

        val density = outMetrics.density
        val containerWidth = binding.includedLabel.adContainer.width.toFloat()
        // Before layout the container width is 0, so the full screen width is used instead.
        // Example: 1080 px at density 2.625 gives a 411 dp banner width.
        val adWidthPixels =
            if (containerWidth == 0f) {
                outMetrics.widthPixels.toFloat()
            } else {
                containerWidth
            }
        val calculatedWidth = (adWidthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), calculatedWidth)
    }

    /**
     * Returns without doing anything once the fragment is detached, because requireContext would
     * throw otherwise.
     */
    private fun loadInterstitialAd() {
        if (!isAdded) return
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(requireContext(), "ca-app-pub-0000000000000000/0000000000", adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
                // The ad is offered for display as soon as it loads, and showInterstitialIfReady
                // decides whether it actually appears.
                showInterstitialIfReady()
                interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    // Clearing the reference and loading again means a dismissed ad is never shown
                    // twice, and a fresh one is prepared for the next time.
                    override fun onAdDismissedFullScreenContent() {
                        interstitialAd = null
                        loadInterstitialAd()

                        // Don't forget to set the ad reference to null so you
                        // don't show the ad a second time.

                    }
                }
            }

            // A failed load asks for a new ad at once, with no delay and no retry limit.
            override fun onAdFailedToLoad(adError: LoadAdError) {
                interstitialAd = null
                loadInterstitialAd()
            }
        })
    }

    private fun setupViews() {

        // Initialize toolbar
        val toolbar = binding.includedAction.toolbar
        val toolbarTitleView = binding.includedAction.toolbarTitle
        initToolbarWithHomeUp(
            requireActivity() as AppCompatActivity,
            toolbar,
            toolbarTitleView,
            unitTitle,
            ColorRes.toolbarColor
        )

        // Initialize and load banner ad
        if (::mAdView.isInitialized) mAdView.destroy()
        bannerLoaded = false
        mAdView = AdView(requireContext())
        binding.includedLabel.adContainer.addView(mAdView)
        val vto = binding.includedLabel.adContainer.viewTreeObserver
        // The listener stays registered, so it fires on every layout pass. Loading waits for the
        // first pass, so that getAdSize can read the laid-out container width.
        vto.addOnGlobalLayoutListener {
            if (!bannerLoaded) {
                bannerLoaded = true
                loadBannerAd(mAdView, getAdSize(), binding.includedLabel.adContainer, adManager, adConfig)
            }

        }


        binding.includedButtons.calculateButton.setOnClickListener(this)
        binding.includedButtons.clearButton.setOnClickListener(this)
        // Raises the shared counter that showInterstitialIfReady checks, once per creation of this
        // view.
        AppConstants.currentSelection++
    }

    private fun setupSpinners() {
        // The lists live as long as the fragment, which can outlast its view, so they are cleared
        // to keep items from doubling when the view is rebuilt.
        distanceItems.clear()
        distanceItems.add(getString(StringResources.distanceFirst))
        distanceItems.add(getString(StringResources.distanceSecond))
        // Shows the first item to match the unit field's starting value of 0.
        binding.dropdownThree.setText(distanceItems[0])
        val distanceAdapter = ArrayAdapter(
            requireContext(),
            Layout.spinnerItem,
            distanceItems
        )
        distanceAdapter.setDropDownViewResource(Layout.spinnerDropdownItem)
        binding.dropdownThree.setAdapter(distanceAdapter)
        binding.dropdownThree.setOnItemClickListener { _, _, position, _ ->

            distanceUnit = position

        }
        volumeItems.clear()
        volumeItems.add(getString(StringResources.liters))
        volumeItems.add(getString(StringResources.gallons))
        binding.dropdownOne.setText(volumeItems[0])
        val volumeAdapter = ArrayAdapter(
            requireContext(),
            Layout.spinnerItem,
            volumeItems
        )
        volumeAdapter.setDropDownViewResource(Layout.spinnerDropdownItem)
        binding.dropdownOne.setAdapter(volumeAdapter)
        binding.dropdownOne.setOnItemClickListener { _, _, position, _ ->
            volumeUnit = position

        }
        efficiencyItems.clear()
        efficiencyItems.add(getString(StringResources.efficiencyFirst))
        efficiencyItems.add(getString(StringResources.efficiencySecond))
        binding.dropdownTwo.setText(efficiencyItems[0])
        val efficiencyAdapter = ArrayAdapter(
            requireContext(),
            Layout.spinnerItem,
            efficiencyItems
        )
        efficiencyAdapter.setDropDownViewResource(Layout.spinnerDropdownItem)
        binding.dropdownTwo.setAdapter(efficiencyAdapter)
        binding.dropdownTwo.setOnItemClickListener { _, _, position, _ ->
            efficiencyUnit = position

        }
    }

    /**
     * The OK callback is empty, so the dialog only shows the message.
     */
    private fun showResultDialog(message: String) {
        showTextDialog(
            requireActivity() as AppCompatActivity,
            resources.getString(StringResources.dialogTitle),
            message,
            resources.getString(StringResources.okLabel)
        ) {

        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupSpinners()
        // Both the banner and the interstitial are set up here, after setupViews has created
        // mAdView and raised the counter.
        loadInterstitialAd()
    }

    fun showInterstitialIfReady() {
        // Shows once the shared counter has reached precisionDigits and FormatUtils allows it. The
        // reset to 0 restarts the count.
        if (AppConstants.currentSelection >= AppConstants.precisionDigits &&
            FormatUtils.shouldShowInterstitial(adManager, adConfig)
        ) {
            AppConstants.currentSelection = 0
            activity?.let { interstitialAd?.show(it) }
        }
    }
}
