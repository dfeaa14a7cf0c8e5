/*
 * Reads a capacitor code. Five dropdowns, filled from string and color array resources, pick two
 * code digits, a multiplier, a tolerance and a voltage. Every pick recolors its divider and
 * recomputes the result text. onCreate takes the title from the arguments before onViewCreated
 * builds the toolbar, reads number-format settings from the default shared preferences, fills the
 * dropdowns and shows a first result. The same view setup bumps a shared selection counter, adds
 * an adaptive banner after layout and starts an interstitial load whose callback runs
 * showInterstitialIfNeeded.
 */
package e.sk.unitconverter.ui.fragments.tools

import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import app.base.ViewBindingFragment
import app.binding.ConverterFormBinding
import app.core.ConsentManager
import app.dialog.initToolbarWithHomeUp
import app.resources.ArrayResources
import app.resources.ColorRes
import app.resources.ExtraResourceIds
import app.resources.StringResources
import app.units.AppConstants
import app.units.AppLogger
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

class ToolCapacitorCodeFragment : ViewBindingFragment<ConverterFormBinding>() {
    private var selectedIndex: Int = -1
    private var title: String = ""
    /**
     * Number-format settings read in setupViews and passed unchanged to FormatUtils.formatValue
     * for every result.
     */
    private var decimalPlaces = 0
    private var formatStyle = 1
    private var precisionMode = 0

    private lateinit var sharedPref: SharedPreferences
    private val preferenceStore: PreferenceStore by inject()
    private val consentManager: ConsentManager by inject()
    private var interstitialAd: InterstitialAd? = null
    /**
     * Makes the layout listener request the banner on the first layout pass only; the listener
     * itself stays registered.
     */
    private var bannerLoaded = false
    private lateinit var adView: AdView

    /**
     * These lists belong to the fragment, not the view, so clearLists empties them before each
     * refill; otherwise a recreated view would append duplicates.
     */
    private val typeNames = ArrayList<String>()
    private val unitNames = ArrayList<String>()
    private val toNames = ArrayList<String>()
    private val valueNames = ArrayList<String>()
    private val fromNames = ArrayList<String>()

    /**
     * Holds 0 to 9, so digits[i] equals i and the first two dropdown positions serve directly as
     * the code digits.
     */
    private val digits by lazy { arrayListOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9) }
    /**
     * Indexed by toIndex and has 11 entries; a higher position throws inside updateResult, which
     * logs the error.
     */
    private val multipliers by lazy { arrayListOf(1.0, 10.0, 100.0, 1000.0, 10000.0, 100000.0, 1000000.0, 0.01, 0.1, 0.1, 0.01) }
    /**
     * Indexed by valueIndex (10 entries); the text is printed as it stands.
     */
    private val tolerances by lazy { arrayListOf("±20%", "±1%", "±2%", "±3%", "±4%", "±5%", "+80%-20%", "±10%", "±5%", "±10%") }
    /**
     * Indexed by fromIndex (4 entries).
     */
    private val voltages by lazy { arrayListOf(100, 250, 400, 630) }

    /**
     * Current dropdown positions; each is set to 0 when its dropdown is filled and changed only by
     * that dropdown's click listener.
     */
    private var typeIndex = 0; private var unitIndex = 0; private var toIndex = 0
    private var valueIndex = 0; private var fromIndex = 0

    /**
     * Divider colors kept parallel to the matching name list, position for position.
     */
    private val typeColors = ArrayList<Int>()
    private val unitColors = ArrayList<Int>()
    private val toColors = ArrayList<Int>()
    private val valueColors = ArrayList<Int>()
    private val fromColors = ArrayList<Int>()

    override fun inflateBinding(): ConverterFormBinding = ConverterFormBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        // setupViews must run first: it fills the dropdowns and bumps the counter that
        // showInterstitialIfNeeded compares once an interstitial arrives.
        loadInterstitialAd()
    }

    private fun setupViews() {
        val toolbar = binding.footer.toolbar
        val toolbarTitle = binding.footer.toolbarTitle
        val activity = requireActivity() as AppCompatActivity
        activity.initToolbarWithHomeUp(toolbar, toolbarTitle, title, ColorRes.toolbarTextColor)

        sharedPref = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // Precision and format are stored as strings and parsed to Int, while the decimalKey
        // setting is an Int whose default comes from an integer resource.
        sharedPref.getString(getString(StringResources.precisionKey), "0")?.let { decimalPlaces = it.toInt() }
        formatStyle = sharedPref.getInt(getString(StringResources.decimalKey), resources.getInteger(ExtraResourceIds.resId2131427398))
        sharedPref.getString(getString(StringResources.formatKey), "0")?.let { precisionMode = it.toInt() }

        loadSpinnerData()
        // Counts view creations across the app; showInterstitialIfNeeded puts it back to 0 once
        // the threshold is met.
        AppConstants.currentSelection = AppConstants.currentSelection + 1

        adView = AdView(requireContext())
        binding.header.adContainerIncBanner.addView(adView)
        // The container width is unknown until layout, so the banner size is computed inside the
        // global layout listener.
        binding.header.adContainerIncBanner.viewTreeObserver.addOnGlobalLayoutListener {
            if (bannerLoaded) return@addOnGlobalLayoutListener
            bannerLoaded = true
            loadBannerAd(adView, getAdSize(), binding.header.adContainerIncBanner, preferenceStore, consentManager)
        }
    }

    /**
     * Converts the container width from pixels to density-independent units for an anchored
     * adaptive banner. If the container has no width yet, the display width is used instead. For
     * example, 1080 pixels at density 2.75 gives 392.
     */
    private fun getAdSize(): AdSize {
        // On API 30 and above the activity's display and its real metrics are used; older versions
        // go through the window manager's default display.
        val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) activity?.display else activity?.windowManager?.defaultDisplay
        val outMetrics = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) display?.getRealMetrics(outMetrics) else display?.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = binding.header.adContainerIncBanner.width.toFloat()
        if (adWidthPixels == 0f) adWidthPixels = outMetrics.widthPixels.toFloat()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), (adWidthPixels / density).toInt())
    }

    private fun loadInterstitialAd() {
        // Stops once the fragment is detached, which also ends the reload chain started by the
        // callbacks below.
        if (!isAdded) return
        InterstitialAd.load(requireContext(), "ca-app-pub-0000000000000000/0000000000", AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            // A failed load clears the ad and requests a new one at once.
            override fun onAdFailedToLoad(error: LoadAdError) { interstitialAd = null; loadInterstitialAd() }
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
                // The show check runs right after loading; the dismiss callback then clears the
                // used ad and loads the next one.
                showInterstitialIfNeeded()
                interstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() { override fun onAdDismissedFullScreenContent() { interstitialAd = null; loadInterstitialAd() } })
            }
        })
    }

    /**
     * The ad shows once the counter has reached the threshold and
     * NumberFormatter.shouldShowAds returns true. The counter then restarts at 0, even when no ad
     * has loaded yet and nothing is shown.
     */
    fun showInterstitialIfNeeded() {
        if (AppConstants.currentSelection >= AppConstants.precisionDigits && FormatUtils.shouldShowAds(preferenceStore, consentManager)) {
            AppConstants.currentSelection = 0
            activity?.let { interstitialAd?.show(it) }
        }
    }

    private fun loadSpinnerData() {
        clearLists()
        // The first two dropdowns both read nameArray1 and colorArray1, so they offer the same
        // labels and colors.
        val typeArray = resources.getStringArray(ArrayResources.nameArray1)
        val unitArray = resources.getStringArray(ArrayResources.nameArray1)
        val toArray = resources.getStringArray(ArrayResources.nameArray2)
        val valueArray = resources.getStringArray(ArrayResources.nameArray3)
        val fromArray = resources.getStringArray(ArrayResources.nameArray4)
        val typeColorArray = resources.getIntArray(ArrayResources.colorArray1)
        val unitColorArray = resources.getIntArray(ArrayResources.colorArray1)
        val toColorArray = resources.getIntArray(ArrayResources.colorArray2)
        val valueColorArray = resources.getIntArray(ArrayResources.colorArray3)
        val fromColorArray = resources.getIntArray(ArrayResources.colorArray4)
        populateSpinners(typeArray, unitArray, toArray, valueArray, fromArray, typeColorArray, unitColorArray, toColorArray, valueColorArray, fromColorArray)
        // Fills the result right away so the default positions show a value before any pick.
        updateResult()
    }

    private fun populateSpinners(
        typeArray: Array<String>?, unitArray: Array<String>?, toArray: Array<String>?,
        valueArray: Array<String>?, fromArray: Array<String>?, typeColorArray: IntArray?,
        unitColorArray: IntArray?, toColorArray: IntArray?, valueColorArray: IntArray?, fromColorArray: IntArray?
    ) {
        // Each present array is appended, its first entry shown with its color, an adapter
        // attached and a click listener set that stores the position, recolors the divider and
        // recomputes. An exception in any block, for example from an empty array or a null color
        // array leaving its color list empty, is logged and skips every block after it.
        try {
            if (typeArray != null) {
                typeNames.addAll(typeArray); typeColorArray?.let { typeColors.addAll(it.toList()) }; typeIndex = 0
                binding.typeInput.setText(typeNames[typeIndex]); binding.divider1.setBackgroundColor(typeColors[typeIndex])
                android.widget.ArrayAdapter(requireContext(), app.resources.Layout.spinnerItem, typeNames).also { it.setDropDownViewResource(app.resources.Layout.spinnerDropdownItem); binding.typeInput.setAdapter(it) }
                binding.typeInput.setOnItemClickListener { _, _, pos, _ -> typeIndex = pos; binding.divider1.setBackgroundColor(typeColors[typeIndex]); updateResult() }
            }
            if (unitArray != null) {
                unitNames.addAll(unitArray); unitColorArray?.let { unitColors.addAll(it.toList()) }; unitIndex = 0
                binding.unitInput.setText(unitNames[unitIndex]); binding.divider2.setBackgroundColor(unitColors[unitIndex])
                android.widget.ArrayAdapter(requireContext(), app.resources.Layout.spinnerItem, unitNames).also { it.setDropDownViewResource(app.resources.Layout.spinnerDropdownItem); binding.unitInput.setAdapter(it) }
                binding.unitInput.setOnItemClickListener { _, _, pos, _ -> unitIndex = pos; binding.divider2.setBackgroundColor(unitColors[unitIndex]); updateResult() }
            }
            if (toArray != null) {
                toNames.addAll(toArray); toColorArray?.let { toColors.addAll(it.toList()) }; toIndex = 0
                binding.toInput.setText(toNames[toIndex]); binding.divider6.setBackgroundColor(toColors[toIndex])
                android.widget.ArrayAdapter(requireContext(), app.resources.Layout.spinnerItem, toNames).also { it.setDropDownViewResource(app.resources.Layout.spinnerDropdownItem); binding.toInput.setAdapter(it) }
                binding.toInput.setOnItemClickListener { _, _, pos, _ -> toIndex = pos; binding.divider6.setBackgroundColor(toColors[toIndex]); updateResult() }
            }
            if (valueArray != null) {
                valueNames.addAll(valueArray); valueColorArray?.let { valueColors.addAll(it.toList()) }; valueIndex = 0
                binding.valueInput.setText(valueNames[valueIndex]); binding.divider7.setBackgroundColor(valueColors[valueIndex])
                android.widget.ArrayAdapter(requireContext(), app.resources.Layout.spinnerItem, valueNames).also { it.setDropDownViewResource(app.resources.Layout.spinnerDropdownItem); binding.valueInput.setAdapter(it) }
                binding.valueInput.setOnItemClickListener { _, _, pos, _ -> valueIndex = pos; binding.divider7.setBackgroundColor(valueColors[valueIndex]); updateResult() }
            }
            if (fromArray != null) {
                fromNames.addAll(fromArray); fromColorArray?.let { fromColors.addAll(it.toList()) }; fromIndex = 0
                binding.fromInput.setText(fromNames[fromIndex]); binding.divider5.setBackgroundColor(fromColors[fromIndex])
                android.widget.ArrayAdapter(requireContext(), app.resources.Layout.spinnerItem, fromNames).also { it.setDropDownViewResource(app.resources.Layout.spinnerDropdownItem); binding.fromInput.setAdapter(it) }
                binding.fromInput.setOnItemClickListener { _, _, pos, _ -> fromIndex = pos; binding.divider5.setBackgroundColor(fromColors[fromIndex]); updateResult() }
            }
        } catch (e: Exception) {
            AppLogger.logException("ToolCapa", e)
        }
    }

    /**
     * Builds the result from the five current positions; an index or format error is logged and
     * leaves the previous text in place.
     */
    private fun updateResult() {
        try {
            // The two code digits form the base number, scaled by the selected multiplier
            var value = (""+digits[typeIndex]+""+digits[unitIndex]).toInt() * multipliers[toIndex]
            val tolerance = tolerances[valueIndex]
            val voltage = voltages[fromIndex]
            val prefix: String
            // The prefix follows the digit count of the integer part. Digits 4 and 7 with
            // multiplier 1000.0 give 47000.0, which has five digits, so the value becomes 47.0
            // with prefixKilo. Multiplier 0.01 gives 0.47; its integer part 0 has one digit, so
            // prefixNone applies.
            if (value.toInt().toString().length > 9) {
                value /= 100000000
                prefix = getString(StringResources.prefixMega)
            } else if (value.toInt().toString().length > 6) {
                value /= 1000000
                prefix = getString(StringResources.prefixMega)
            } else if (value.toInt().toString().length > 3) {
                value /= 1000
                prefix = getString(StringResources.prefixKilo)
            } else {
                prefix = getString(StringResources.prefixNone)
            }
            // The result format receives the formatted number, the prefix, the tolerance text and
            // the voltage, in that order.
            binding.resultText.text = String.format(getString(StringResources.resultFormat), FormatUtils.formatValue(value, decimalPlaces, formatStyle, precisionMode), prefix, tolerance, voltage)
        } catch (e: Exception) {
            AppLogger.logException("ToolCapa", e)
        }
    }

    private fun setupListeners() {}

    /**
     * Empties every name and color list so populateSpinners always appends into empty lists.
     */
    private fun clearLists() {
        typeNames.clear(); unitNames.clear(); toNames.clear(); valueNames.clear(); fromNames.clear(); typeColors.clear(); unitColors.clear(); toColors.clear(); valueColors.clear(); fromColors.clear()
    }

    /**
     * Runs before onViewCreated, so title is set before setupViews hands it to the toolbar. A
     * missing title string becomes empty.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { selectedIndex = it.getInt(getString(StringResources.toolIdKey)); title = it.getString(getString(StringResources.toolTitleKey)) ?: "" }
    }
}
