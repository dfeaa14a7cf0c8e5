/*
 * Decodes a resistor's colour bands into a resistance readout, and hosts a banner ad and an
 * interstitial ad. A chip group picks three to six bands. updateBandLayout shows the matching
 * rows, refills the parallel label and colour lists through setupBandSpinners, resets each used
 * index to zero and recomputes the result. Each dropdown click stores its position in an index
 * field, tints that band's button and calls displayResult, which maps the indexes through fixed
 * value tables, scales the value by a kilo, mega or giga prefix and writes the text. The banner
 * loads after the first layout pass and follows the view lifecycle; the interstitial reloads after
 * each dismissal or failure.
 */
package e.sk.unitconverter.ui.fragments.tools

import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.chip.ChipGroup
import app.base.ViewBindingFragment
import app.binding.FilterBarBinding
import app.core.ConsentManager
import app.dialog.hide
import app.dialog.initToolbarWithHomeUp
import app.dialog.invisible
import app.dialog.show
import org.koin.android.ext.android.inject
import res.ArrayResources
import app.resources.ColorRes
import app.resources.ExtraResourceIds
import app.resources.Layout
import res.R
import app.resources.StringResources
import app.units.AppConstants
import app.units.AppLogger
import app.units.FormatUtils
import app.units.PreferenceStore

/**
 * Arguments are read in onCreate, which runs before onViewCreated, so toolTitle is already set
 * when setupViews builds the toolbar.
 */
class ToolResistorCodeFragment : ViewBindingFragment<FilterBarBinding>() {

    /**
     * Both injected stores are used only as inputs to ad gating: loadBannerAd and
     * FormatUtils.canShowAds.
     */
    private val adsHelper: PreferenceStore by inject()
    private val settingsStore: ConsentManager by inject()
    private lateinit var sharedPref: SharedPreferences
    /**
     * Holds the last loaded interstitial; it is null while loading, after a failed load and after
     * dismissal, so the null-safe show call does nothing in those states.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Created in setupViews; the lifecycle hooks check isInitialized before touching it.
     */
    private lateinit var mAdView : AdView
    private var adContainerReady = false
    private var toolTitle: String = ""
    private var modeArg: Int = -1

    /**
     * These defaults are overwritten from shared preferences in setupViews before any result is
     * shown.
     */
    private var prefDecimals: Int = 1
    private var prefUnit: Int = 0
    private var prefNotation: Int = 0

    /**
     * The label lists and the colour lists below are parallel: a dropdown position indexes the
     * labels, the colours and the matching value table, so the resource arrays must keep the same
     * order and length as those tables.
     */
    private val band1Labels: ArrayList<String> by lazy { ArrayList() }
    private val band2Labels: ArrayList<String> by lazy { ArrayList() }
    private val band3Labels: ArrayList<String> by lazy { ArrayList() }
    private val band4Labels: ArrayList<String> by lazy { ArrayList() }
    /**
     * Backs the fifth dropdown, which shows tolerance names in five- and six-band modes despite
     * the field name.
     */
    private val multiplierLabels: ArrayList<String> by lazy { ArrayList() }
    /**
     * Backs the sixth dropdown, which shows temperature-coefficient names and is used only in
     * six-band mode.
     */
    private val toleranceLabels: ArrayList<String> by lazy { ArrayList() }
    /**
     * The position equals the digit, so position 7 yields 7.
     */
    private val digitValues: ArrayList<Int> by lazy { arrayListOf(0,1,2,3,4,5,6,7,8,9) }
    /**
     * Positions 0 to 9 hold the powers of ten from 1 to 1e9; positions 10 and 11 give the
     * fractional multipliers 0.1 and 0.01.
     */
    private val multiplierValues: ArrayList<Double> by lazy { arrayListOf(1.0,10.0,100.0,1000.0,10000.0, 100000.0, 1e6, 1e7, 1e8,1e9, 0.1, 0.01) }
    /**
     * Tolerance values indexed by dropdown position; the number is passed straight into the result
     * format string.
     */
    private val toleranceValues: ArrayList<Double> by lazy { arrayListOf(1.0, 2.0, 0.05, 0.02, 0.5, 0.25, 0.1, 0.01, 5.0, 10.0) }
    /**
     * Twelve entries whose last three are 0; a zero makes displayResult fall back to the format
     * without a temperature coefficient.
     */
    private val tempCoefficients: ArrayList<Int> by lazy { arrayListOf(250, 100, 50, 15, 25, 20, 10, 5, 1, 0, 0, 0) }
    private val band1Colors: ArrayList<Int> by lazy { ArrayList() }
    private val band2Colors: ArrayList<Int> by lazy { ArrayList() }
    private val band3Colors: ArrayList<Int> by lazy { ArrayList() }
    private val band4Colors: ArrayList<Int> by lazy { ArrayList() }
    private val multiplierColors: ArrayList<Int> by lazy { ArrayList() }
    private val toleranceColors: ArrayList<Int> by lazy { ArrayList() }

    /**
     * Current position of each dropdown. In five- and six-band modes multiplierIndex holds the
     * tolerance choice and toleranceIndex holds the temperature-coefficient choice.
     */
    private var band1Index: Int = 0
    private var band2Index: Int = 0
    private var band3Index: Int = 0
    private var band4Index: Int = 0
    private var multiplierIndex: Int = 0
    private var toleranceIndex: Int = 0

    override fun inflateBinding(): FilterBarBinding {
        return FilterBarBinding.inflate(layoutInflater)
    }

    /**
     * Builds the readout from the current indexes for the given chip id. Band modes differ only in
     * which indexes feed the digits, multiplier, tolerance and temperature coefficient.
     */
    private fun displayResult(pos: Int) {
        try {
            val result: Double
            val tolerance: Double
            val tempCo: Int

            // Three bands: two digits and a multiplier, with no tolerance band.
            if (pos == R.id.three_bands) {
                val digit1 = digitValues[band1Index]
                val digit2 = digitValues[band2Index]
                val multiplier = multiplierValues[band3Index]
                // The digits are concatenated, not added: digits 4 and 7 give "47", so multiplier
                // 1000.0 yields 47000.0; digits 0 and 5 give "05", which parses as 5.
                val resultValue = "$digit1$digit2".toInt() * multiplier
                result = resultValue
                // A fixed 20.0 is reported because the three-band layout has no tolerance
                // dropdown.
                tolerance = 20.0
                tempCo = 0
            } else if (pos == R.id.four_bands) {
                val digit1 = digitValues[band1Index]
                val digit2 = digitValues[band2Index]
                val multiplier = multiplierValues[band3Index]
                tolerance = toleranceValues[band4Index]
                result = "$digit1$digit2".toInt() * multiplier
                tempCo = 0
            } else if (pos == R.id.five_bands) {
                val digit1 = digitValues[band1Index]
                val digit2 = digitValues[band2Index]
                val digit3 = digitValues[band3Index]
                val multiplier = multiplierValues[band4Index]
                // The fifth dropdown is filled with tolerance names in this mode, so its position
                // indexes toleranceValues.
                tolerance = toleranceValues[multiplierIndex]
                val resultValue = "$digit1$digit2$digit3".toInt() * multiplier
                result = resultValue
                tempCo = 0
            } else if (pos == R.id.six_bands) {
                val digit1 = digitValues[band1Index]
                val digit2 = digitValues[band2Index]
                val digit3 = digitValues[band3Index]
                val multiplier = multiplierValues[band4Index]
                tolerance = toleranceValues[multiplierIndex]
                tempCo = tempCoefficients[toleranceIndex]
                val resultValue = "$digit1$digit2$digit3".toInt() * multiplier
                result = resultValue
            } else {
                result = 0.0
                tolerance = 0.0
                tempCo = 0
            }

            val resWithoutPrefix = result
            var prefix = ""

            // Pick the unit prefix from the number of integer digits
            val finalValue: Double = if (result.toInt().toString().length > 9) {
                prefix = getString(StringResources.prefixGiga)
                result / 1e9
            } else if (result.toInt().toString().length > 6) {
                prefix = getString(StringResources.prefixMega)
                result / 1e6
            } else if (result.toInt().toString().length > 3) {
                prefix = getString(StringResources.prefixKilo)
                result / 1e3
            } else {
                prefix = getString(StringResources.prefixNone)
                resWithoutPrefix
            }
            // FormatUtils.convertUnits turns the scaled value into text using the unit, decimals
            // and notation preferences read in setupViews.
            val resFinal = FormatUtils.convertUnits(finalValue.toDouble(),prefUnit,prefDecimals,prefNotation)

            // A coefficient of 0, which also covers every mode other than six bands, selects the
            // shorter format string without the coefficient argument.
            val format = if (tempCo > 0) {
                String.format(getString(StringResources.resultWithTempCoFormat), resFinal, prefix, tolerance, tempCo)
            } else {
                String.format(getString(StringResources.resistorResultFormat), resFinal, prefix, tolerance)
            }
            binding.secondText.text = format

        } catch (exception: Exception) {
            // On any exception the previous text stays on screen; the error is only logged.
            AppLogger.logError("ToolRes", exception)
        }
    }

    /**
     * Needed because setupBandSpinners appends with addAll; without clearing, each band switch
     * would repeat entries and shift the colour lookups.
     */
    private fun clearLists() {
        band1Labels.clear()
        band2Labels.clear()
        band3Labels.clear()
        band4Labels.clear()
        multiplierLabels.clear()
        toleranceLabels.clear()
        band1Colors.clear()
        band2Colors.clear()
        band3Colors.clear()
        band4Colors.clear()
        multiplierColors.clear()
        toleranceColors.clear()
    }

    /**
     * setupViews checks the first chip before setupChipGroupListener registers its listener, so
     * the initial layout is built by a direct call rather than by the listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupChipGroupListener()
        loadInterstitialAd()
    }

    /**
     * Converts the ad container's width to density-independent units for an anchored adaptive
     * banner. On API 30 and above the activity's display gives real metrics; older versions use
     * the deprecated default display.
     */
    private fun getAdSize(): AdSize {
        val display: Display?
        val outMetrics = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display = activity?.display
            display?.getRealMetrics(outMetrics)
        } else {
            @Suppress("DEPRECATION")
            display = activity?.windowManager?.defaultDisplay
            @Suppress("DEPRECATION")
            display?.getMetrics(outMetrics)
        }
        val density = outMetrics.density
        var adWidthPixels = binding.includedRow.adContainerIncBanner.width.toFloat()
        // Before the container is measured its width is 0, so the full screen width is used
        // instead.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // For example, 1080 pixels at density 2.625 gives an ad width of 411.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(),adWidth)
    }

    /**
     * Starts an interstitial load. Both the dismissal callback and the failure callback clear the
     * slot and call this method again, so a load is started again after each dismissal or failure.
     */
    private fun loadInterstitialAd() {
        // Callbacks can arrive after the fragment is detached, where requireContext would throw,
        // so the load is skipped.
        if (!isAdded) return
        val adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(requireContext(), adUnitId, adRequest,object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    // The ad may be shown as soon as it loads, if the shared counter has already
                    // reached its threshold.
                    maybeShowInterstitialAd()
                    interstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                interstitialAd = null
                                loadInterstitialAd()
                            }
                        })
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                    loadInterstitialAd()
                }
            })
    }

    /**
     * Sets up the toolbar, reads display preferences, lays out the default three-band mode and
     * attaches the banner view, whose load is deferred until the first layout pass.
     */
    private fun setupViews() {
        val activity = requireActivity() as AppCompatActivity
        val toolbar = binding.includedDetail.toolbar
        val toolbarTitle = binding.includedDetail.toolbarTitle
        initToolbarWithHomeUp(activity, toolbar, toolbarTitle, toolTitle, ColorRes.toolbarColor)
        sharedPref = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // Unit and notation are stored as strings and parsed with toInt, so each stored value must
        // be an integer string; prefDecimals is stored as an int with a resource default.
        sharedPref.getString(getString(StringResources.keyPrefUnit), "0")?.let { prefUnit = it.toInt() }
        prefDecimals = sharedPref.getInt(getString(StringResources.keyPrefDecimals), resources.getInteger(
            ExtraResourceIds.defaultDecimals))
        sharedPref.getString(getString(StringResources.keyPrefNotation), "0")?.let { prefNotation = it.toInt() }


        // Checking this chip fires no listener yet, so updateBandLayout is called explicitly to
        // fill the dropdowns and show the first result.
        binding.chipGroup.check(R.id.three_bands)
        updateBandLayout(R.id.three_bands)

        run {
            // Each view setup counts toward the shared threshold that maybeShowInterstitialAd
            // compares against.
            AppConstants.currentSelection += 1
        }
        // A new AdView is created and added to each new view's container and is destroyed in
        // onDestroyView.
        mAdView = AdView(requireContext())
        val adContainer = binding.includedRow.adContainerIncBanner
        adContainer.addView(mAdView)
        // Global layout callbacks fire on every layout pass, so this listener removes itself on
        // its first call. The flag limits the banner to a single load per view, made once the
        // container has been laid out and has a width.
        adContainerReady = false
        adContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    adContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (!adContainerReady) {
                        adContainerReady = true
                        loadBannerAd(
                            mAdView,
                            getAdSize(),
                            binding.includedRow.adContainerIncBanner,
                            adsHelper,
                            settingsStore
                        )
                    }
                }
            })
    }

    /**
     * The banner is paused before the fragment pauses and resumed after it resumes; the
     * isInitialized guards cover calls made before setupViews has run.
     */
    override fun onPause() {
        if (::mAdView.isInitialized) mAdView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (::mAdView.isInitialized) mAdView.resume()
    }

    /**
     * Destroys the banner together with the view hierarchy that contains it.
     */
    override fun onDestroyView() {
        if (::mAdView.isInitialized) mAdView.destroy()
        super.onDestroyView()
    }

    /**
     * Shows or hides the band rows for the chosen mode, refills the dropdowns and recomputes. Each
     * mode resets exactly the indexes its displayResult branch reads, so no stale position from an
     * earlier mode is used.
     */
    private fun updateBandLayout(bandOption: Int) {
        // Must run first, since setupBandSpinners only appends to the lists.
        clearLists()

        when (bandOption) {
            R.id.three_bands -> {
                binding.fourthLayout.hide()
                binding.fifthLayout.hide()
                binding.sixthLayout.hide()
                binding.fourthButton.invisible()
                binding.fifthButton.invisible()
                binding.sixthButton.invisible()

                setupBandSpinners(
                    band1Strings = resources.getStringArray(ArrayResources.digitBandNames),
                    band2Strings = resources.getStringArray(ArrayResources.digitBandNames),
                    band3Strings = resources.getStringArray(ArrayResources.multiplierBandNames),
                    band4Strings = null,
                    multiplierStrings = null,
                    toleranceStrings = null,
                    band1ColorIds = resources.getIntArray(ArrayResources.digitBandColors),
                    band2ColorIds = resources.getIntArray(ArrayResources.digitBandColors),
                    band3ColorIds = resources.getIntArray(ArrayResources.multiplierBandColors),
                    band4ColorIds = null,
                    multiplierColorIds = null,
                    toleranceColorIds = null
                )
            }

            R.id.four_bands -> {
                binding.fourthLayout.show()
                binding.fifthLayout.hide()
                binding.sixthLayout.hide()
                binding.fourthButton.show()
                binding.fifthButton.invisible()
                binding.sixthButton.invisible()

                setupBandSpinners(
                    band1Strings = resources.getStringArray(ArrayResources.digitBandNames),
                    band2Strings = resources.getStringArray(ArrayResources.digitBandNames),
                    band3Strings = resources.getStringArray(ArrayResources.multiplierBandNames),
                    band4Strings = resources.getStringArray(ArrayResources.toleranceBandNames),
                    multiplierStrings = null,
                    toleranceStrings = null,
                    band1ColorIds = resources.getIntArray(ArrayResources.digitBandColors),
                    band2ColorIds = resources.getIntArray(ArrayResources.digitBandColors),
                    band3ColorIds = resources.getIntArray(ArrayResources.multiplierBandColors),
                    band4ColorIds = resources.getIntArray(ArrayResources.toleranceBandColors),
                    multiplierColorIds = null,
                    toleranceColorIds = null
                )
            }

            R.id.five_bands -> {
                binding.fourthLayout.show()
                binding.fifthLayout.show()
                binding.sixthLayout.hide()
                binding.fourthButton.show()
                binding.fifthButton.show()
                binding.sixthButton.invisible()
                binding.firstButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(),
                    ColorRes.firstBandColor)))

                setupBandSpinners(
                    band1Strings = resources.getStringArray(ArrayResources.digitBandNames),
                    band2Strings = resources.getStringArray(ArrayResources.digitBandNames),
                    band3Strings = resources.getStringArray(ArrayResources.digitBandNames),
                    band4Strings = resources.getStringArray(ArrayResources.multiplierBandNames),
                    multiplierStrings = resources.getStringArray(ArrayResources.toleranceBandNames),
                    toleranceStrings = null,
                    band1ColorIds = resources.getIntArray(ArrayResources.digitBandColors),
                    band2ColorIds = resources.getIntArray(ArrayResources.digitBandColors),
                    band3ColorIds = resources.getIntArray(ArrayResources.digitBandColors),
                    band4ColorIds = resources.getIntArray(ArrayResources.multiplierBandColors),
                    multiplierColorIds = resources.getIntArray(ArrayResources.toleranceBandColors),
                    toleranceColorIds = null
                )
            }

            R.id.six_bands -> {
                binding.fourthLayout.show()
                binding.fifthLayout.show()
                binding.sixthLayout.show()
                binding.fourthButton.show()
                binding.fifthButton.show()
                binding.sixthButton.show()

                setupBandSpinners(
                    band1Strings = resources.getStringArray(ArrayResources.digitBandNames),
                    band2Strings = resources.getStringArray(ArrayResources.digitBandNames),
                    band3Strings = resources.getStringArray(ArrayResources.digitBandNames),
                    band4Strings = resources.getStringArray(ArrayResources.multiplierBandNames),
                    multiplierStrings = resources.getStringArray(ArrayResources.toleranceBandNames),
                    toleranceStrings = resources.getStringArray(ArrayResources.tempCoBandNames),
                    band1ColorIds = resources.getIntArray(ArrayResources.digitBandColors),
                    band2ColorIds = resources.getIntArray(ArrayResources.digitBandColors),
                    band3ColorIds = resources.getIntArray(ArrayResources.digitBandColors),
                    band4ColorIds = resources.getIntArray(ArrayResources.multiplierBandColors),
                    multiplierColorIds = resources.getIntArray(ArrayResources.toleranceBandColors),
                    toleranceColorIds = resources.getIntArray(ArrayResources.tempCoBandColors)
                )
            }
        }
        // The chip id is read from the group again rather than using bandOption; the two match
        // when this is reached through the listener.
        displayResult(binding.chipGroup.checkedChipId)
    }


    /**
     * For each non-null label array, it fills the label and colour lists, resets the index to 0,
     * shows the first label, tints the button with the first colour, and attaches an adapter and a
     * click handler. Null arrays leave that dropdown untouched.
     */
    private fun setupBandSpinners(
        band1Strings: Array<String>?,
        band2Strings: Array<String>?,
        band3Strings: Array<String>?,
        band4Strings: Array<String>?,
        multiplierStrings: Array<String>?,
        toleranceStrings: Array<String>?,
        band1ColorIds: IntArray?,
        band2ColorIds: IntArray?,
        band3ColorIds: IntArray?,
        band4ColorIds: IntArray?,
        multiplierColorIds: IntArray?,
        toleranceColorIds: IntArray?
    ) {
        // One try block covers all six bands, so an exception in one band skips every band after
        // it in the same call.
        try {
            band1Strings?.let {
                band1Labels.addAll(it)
                // Every call in updateBandLayout passes a colour array together with its label
                // array; without colours, the tint lookup on the next lines would throw and be
                // logged.
                band1ColorIds?.let { ids -> band1Colors.addAll(ids.toList()) }
                // The dropdown text, the tint and the index are all set to position 0, so the
                // first computed result matches what the user sees.
                band1Index = 0
                binding.firstDropdown.setText(band1Labels[band1Index])
                binding.firstButton.setBackgroundTintList(ColorStateList.valueOf(band1Colors[band1Index]))
                // The adapter wraps the label list itself, so clearLists empties what earlier
                // adapters display.
                val adapter = ArrayAdapter(requireContext(), Layout.dropdownItem, band1Labels)
                adapter.setDropDownViewResource(Layout.dropdownPopupItem)
                binding.firstDropdown.setAdapter(adapter)
                binding.firstDropdown.setOnItemClickListener(AdapterView.OnItemClickListener { parent, view, position, id ->
                    onBand1Selected(parent, view, position, id)
                })
            }
            band2Strings?.let {
                band2Labels.addAll(it)
                band2ColorIds?.let { ids -> band2Colors.addAll(ids.toList()) }
                band2Index = 0
                binding.secondDropdown.setText(band2Labels[band2Index])
                binding.secondButton.setBackgroundTintList(ColorStateList.valueOf(band2Colors[band2Index]))
                val adapter = ArrayAdapter(requireContext(), Layout.dropdownItem, band2Labels)
                adapter.setDropDownViewResource(Layout.dropdownPopupItem)
                binding.secondDropdown.setAdapter(adapter)
                binding.secondDropdown.setOnItemClickListener(AdapterView.OnItemClickListener { parent, view, position, id ->
                    onBand2Selected(parent, view, position, id)
                })
            }
            band3Strings?.let {
                band3Labels.addAll(it)
                band3ColorIds?.let { ids -> band3Colors.addAll(ids.toList()) }
                band3Index = 0
                binding.thirdDropdown.setText(band3Labels[band3Index])
                binding.thirdButton.setBackgroundTintList(ColorStateList.valueOf(band3Colors[band3Index]))
                val adapter = ArrayAdapter(requireContext(), Layout.dropdownItem, band3Labels)
                adapter.setDropDownViewResource(Layout.dropdownPopupItem)
                binding.thirdDropdown.setAdapter(adapter)
                binding.thirdDropdown.setOnItemClickListener(AdapterView.OnItemClickListener { parent, view, position, id ->
                    onBand3Selected(parent, view, position, id)
                })
            }
            band4Strings?.let {
                band4Labels.addAll(it)
                band4ColorIds?.let { ids -> band4Colors.addAll(ids.toList()) }
                band4Index = 0
                binding.fourthDropdown.setText(band4Labels[band4Index])
                binding.fourthButton.setBackgroundTintList(ColorStateList.valueOf(band4Colors[band4Index]))
                val adapter = ArrayAdapter(requireContext(), Layout.dropdownItem, band4Labels)
                adapter.setDropDownViewResource(Layout.dropdownPopupItem)
                binding.fourthDropdown.setAdapter(adapter)
                binding.fourthDropdown.setOnItemClickListener(AdapterView.OnItemClickListener { parent, view, position, id ->
                    onBand4Selected(parent, view, position, id)
                })
            }
            multiplierStrings?.let {
                multiplierLabels.addAll(it)
                multiplierColorIds?.let { ids -> multiplierColors.addAll(ids.toList()) }
                multiplierIndex = 0
                binding.fifthDropdown.setText(multiplierLabels[multiplierIndex])
                binding.fifthButton.setBackgroundTintList(ColorStateList.valueOf(multiplierColors[multiplierIndex]))
                val adapter = ArrayAdapter(requireContext(), Layout.dropdownItem, multiplierLabels)
                adapter.setDropDownViewResource(Layout.dropdownPopupItem)
                binding.fifthDropdown.setAdapter(adapter)
                binding.fifthDropdown.setOnItemClickListener(AdapterView.OnItemClickListener { parent, view, position, id ->
                    onMultiplierSelected(parent, view, position, id)
                })
            }
            toleranceStrings?.let {
                toleranceLabels.addAll(it)
                toleranceColorIds?.let { ids -> toleranceColors.addAll(ids.toList()) }
                toleranceIndex = 0
                binding.sixthDropdown.setText(toleranceLabels[toleranceIndex])
                binding.sixthButton.setBackgroundTintList(ColorStateList.valueOf(toleranceColors[toleranceIndex]))
                val adapter = ArrayAdapter(requireContext(), Layout.dropdownItem, toleranceLabels)
                adapter.setDropDownViewResource(Layout.dropdownPopupItem)
                binding.sixthDropdown.setAdapter(adapter)
                binding.sixthDropdown.setOnItemClickListener(AdapterView.OnItemClickListener { parent, view, position, id ->
                    onToleranceSelected(parent, view, position, id)
                })
            }
        } catch (exception: Exception) {
            AppLogger.logError("ToolResi", exception)
        }
    }

    /**
     * Each selection handler follows the same pattern: store the clicked position, tint the
     * matching button from the parallel colour list, then recompute with the currently checked
     * chip.
     */
    private fun onBand2Selected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        band2Index = position
        binding.secondButton.setBackgroundTintList(ColorStateList.valueOf(band2Colors[band2Index]))
        displayResult(binding.chipGroup.checkedChipId)
    }

    private fun onBand3Selected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        band3Index = position
        binding.thirdButton.setBackgroundTintList(ColorStateList.valueOf(band3Colors[band3Index]))
        displayResult(binding.chipGroup.checkedChipId)
    }

    private fun onBand4Selected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        band4Index = position
        binding.fourthButton.setBackgroundTintList(ColorStateList.valueOf(band4Colors[band4Index]))
        displayResult(binding.chipGroup.checkedChipId)
    }

    private fun onMultiplierSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        multiplierIndex = position
        binding.fifthButton.setBackgroundTintList(ColorStateList.valueOf(multiplierColors[multiplierIndex]))
        displayResult(binding.chipGroup.checkedChipId)
    }

    private fun onToleranceSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        toleranceIndex = position
        binding.sixthButton.setBackgroundTintList(ColorStateList.valueOf(toleranceColors[toleranceIndex]))
        displayResult(binding.chipGroup.checkedChipId)
    }

    private fun onBand1Selected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        band1Index = position
        binding.firstButton.setBackgroundTintList(ColorStateList.valueOf(band1Colors[band1Index]))
        displayResult(binding.chipGroup.checkedChipId)
    }

    /**
     * Registered after setupViews so that the initial programmatic check does not cause a second
     * layout pass.
     */
    private fun setupChipGroupListener() {
        binding.chipGroup.setOnCheckedStateChangeListener { group, checkedIds ->
            onBandCountChanged(group, checkedIds)
        }
    }

    /**
     * Only the group's checked chip is used; checkedIds is ignored.
     */
    private fun onBandCountChanged(group: ChipGroup, checkedIds: List<Int>) {
        updateBandLayout(group.checkedChipId)
    }

    // Shows the interstitial once the visit counter reaches its threshold, then resets it
    fun maybeShowInterstitialAd() {
        // The ad is shown only when the counter has reached the threshold and ads are allowed.
        // Resetting to 0 before showing starts the next cycle.
        if (AppConstants.currentSelection >= AppConstants.precisionDigits && FormatUtils.canShowAds(adsHelper,settingsStore)) {
            // Without a host activity no ad can be shown, and the counter is left unchanged.
            val host = activity ?: return
            run {
                AppConstants.currentSelection = 0
            }
            // If no ad is loaded yet, nothing is shown, but the counter has already been reset to
            // 0.
            interstitialAd?.show(host)
        }
    }

    /**
     * Both argument keys come from string resources. When arguments are absent, modeArg stays -1
     * and toolTitle stays empty.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            modeArg = bundle.getInt(getString(StringResources.argKeyMode))
            toolTitle = bundle.getString(getString(StringResources.argKeyTitle)) ?: ""
        }
    }
}
