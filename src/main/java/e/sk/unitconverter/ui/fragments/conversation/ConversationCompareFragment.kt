/*
 * Converts a number between two units of one category, listing that category's units twice as
 * radio buttons and writing the result into secondInput. onCreate reads the category and title
 * from the arguments. onViewCreated then sets up the toolbar, preferences and banner, loads an
 * interstitial, builds the buttons with a default pair and converts once, and only then attaches
 * the listeners. The buttons and handlers share models, fromSelectedId and toSelectedId. The
 * interstitial only shows once the shared AppConstants.currentSelection counter has reached
 * selectionIndex.
 */
package e.sk.unitconverter.ui.fragments.conversation

import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.preference.PreferenceManager
import app.base.ViewBindingFragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import app.core.ConsentManager
import app.binding.RadioFormBinding
import dimens.Dimens
import e.sk.unitconverter.model.ConversationListModel
import app.dialog.initToolbarWithHomeUp
import org.koin.android.ext.android.inject
import app.resources.ColorRes
import app.resources.ConversionDrawable
import resource.DrawableResources
import app.resources.ExtraResourceIds
import app.resources.StringResources
import app.units.AppConstants
import app.units.AppLogger
import app.units.FormatUtils
import app.units.PreferenceStore
import app.units.UnitDispatcher

class ConversationCompareFragment : ViewBindingFragment<RadioFormBinding>() {

    /**
     * Toolbar title from the arguments; it stays empty when the argument is absent.
     */
    private var title: String = ""

    /**
     * Stays -1 until onCreate reads the arguments; it picks both the unit names and the conversion
     * in UnitDispatcher.
     */
    private var categoryId: Int = -1

    private val converterConfig: ConsentManager by inject()

    private val adManager: PreferenceStore by inject()

    /**
     * Holds one entry per unit, whose id equals the unit's index and its button's tag, so the
     * handlers can confirm that a checked tag names a known unit.
     */
    private val models = ArrayList<ConversationListModel>()

    /**
     * Indexes into the unit list for the source and target unit, set to 0 and 1 by
     * populateUnitOptions.
     */
    private var fromSelectedId = -1
    private var toSelectedId = -1

    private lateinit var sharedPref: SharedPreferences
    /**
     * Read from preferences in setupViews and passed unchanged to convertByCategory.
     */
    private var decimalLimit = 1
    private var roundOffIndex = 0
    private var unitIndexStore = 0
    /**
     * Holds the loaded interstitial until it is dismissed, and null while none is loaded.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Reset in setupViews so that each new view loads its own banner once.
     */
    private var bannerLoadedOnce = false
    /**
     * Created in setupViews, which must have run before onDestroyView destroys it.
     */
    private lateinit var mAdView: AdView

    override fun inflateBinding(): RadioFormBinding =
        RadioFormBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // When arguments exist but lack the key, Bundle.getInt returns 0 rather than -1.
            categoryId = it.getInt(getString(StringResources.categoryIdKey))
            title = it.getString(getString(StringResources.titleKey)) ?: ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews must come first, since the conversion in populateUnitOptions uses the
        // preference values it reads.
        setupViews()
        loadInterstitialAd()
        populateUnitOptions()
        // Listeners are attached after the default buttons are checked, so those checks do not
        // reach the handlers.
        setupRadioListeners()
    }

    override fun onDestroyView() {
        mAdView.destroy()
        super.onDestroyView()
    }

    private fun setupViews() {
        val activity = requireActivity() as AppCompatActivity
        val toolbar = binding.secondarySection.toolbar
        val toolbarTitle = binding.secondarySection.toolbarTitle

        activity.initToolbarWithHomeUp(
            toolbar, toolbarTitle, title,
            ColorRes.toolbarTint
        )
        sharedPref = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // The unit index is stored as a string, and a blank value is turned into "0" before
        // parsing.
        sharedPref.getString(getString(StringResources.unitIndexKey), "0")?.let {
            unitIndexStore = it.ifBlank { "0" }.toInt()
        }
        // The decimal limit is stored as an int, with an integer resource as its default.
        decimalLimit = sharedPref.getInt(
            getString(StringResources.decimalLimitKey),
            resources.getInteger(ExtraResourceIds.defaultDecimalLimit)
        )
        sharedPref.getString(getString(StringResources.roundOffKey), "0")?.let {
            roundOffIndex = it.toInt()
        }
        mAdView = AdView(requireContext())
        bannerLoadedOnce = false
        binding.headerSection.adContainerIncBanner.addView(mAdView)
        // The global layout listener fires on every layout pass, so the flag below keeps the
        // banner to a single load per view.
        binding.headerSection.adContainerIncBanner.viewTreeObserver.addOnGlobalLayoutListener {
            if (!bannerLoadedOnce) { // the banner is loaded only once
                bannerLoadedOnce = true
                loadBannerAd(mAdView, getAdaptiveBannerSize(), binding.headerSection.adContainerIncBanner, adManager, converterConfig)
            }
        }

        // Counts how often this screen has been opened. The interstitial shows once the count
        // has reached selectionIndex, then the count restarts at 0.
        AppConstants.currentSelection += 1
    }
    /**
     * Converts the container width from pixels to dp for the adaptive banner, for example 1080 px
     * at density 2.625 gives 411 dp after truncation.
     */
    private fun getAdaptiveBannerSize(): AdSize {
        val displayMetrics = DisplayMetrics()
        // API 30 and above use the activity's display and real metrics, while older versions use
        // the deprecated default display and getMetrics.
        val display: Display? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.display
        } else {
            @Suppress("DEPRECATION")
            activity?.windowManager?.defaultDisplay
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display?.getRealMetrics(displayMetrics)
        } else {
            @Suppress("DEPRECATION")
            display?.getMetrics(displayMetrics)
        }

        val density = displayMetrics.density
        var adWidthPixels = binding.headerSection.adContainerIncBanner.width.toFloat()
        // Before layout the container width is 0, so the full screen width is used instead.
        if (adWidthPixels == 0f) {
            adWidthPixels = displayMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
    }

    private fun loadInterstitialAd() {
        // The load callback runs later, so a detached fragment starts no load, and a failed load
        // starts a new one at once through the same guard.
        if (!isAdded) return
        InterstitialAd.load(
            requireContext(),
            "YOUR_INTERSTITIAL_AD_UNIT_ID",
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                    loadInterstitialAd()
                }

                // The ad is stored and offered at once, and showInterstitialAd decides whether it
                // actually appears.
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    showInterstitialAd()
                    interstitialAd?.fullScreenContentCallback = AdDismissCallback(this@ConversationCompareFragment)
                }
            }
        )
    }

    /**
     * Shows only when attached, the counter has reached selectionIndex and FormatUtils.canShowAds
     * allows it, resetting the counter first; with selectionIndex 3, the third opening shows the
     * ad and the count returns to 0.
     */
    fun showInterstitialAd() {
        if (isAdded && AppConstants.currentSelection >= AppConstants.selectionIndex &&
            FormatUtils.canShowAds(adManager, converterConfig)
        ) {
            AppConstants.currentSelection = 0
            interstitialAd?.show(requireActivity())
        }
    }

    /**
     * Rebuilds both groups from scratch, giving each button an id and tag equal to its unit index,
     * so a checkedId maps straight back to a unit.
     */
    private fun populateUnitOptions() {
        models.clear()
        val unitTitles = UnitDispatcher.getUnitNames(requireContext(), categoryId)

        binding.firstRadioGroup.removeAllViews()
        binding.secondRadioGroup.removeAllViews()

        unitTitles.forEachIndexed { index, unit ->
            models.add(ConversationListModel(index, unit, "0.0"))

            val firstGroupButton = AppCompatRadioButton(requireContext()).apply {
                tag = index
                id = index
                text = unit
                setButtonDrawable(ContextCompat.getDrawable(requireContext(), DrawableResources.radioButtonSelector))
                typeface = ResourcesCompat.getFont(requireContext(), ConversionDrawable.appFont)
                setPadding(resources.getDimensionPixelSize(Dimens.radioPaddingStart), 0, 0, 0)
            }

            val secondGroupButton = AppCompatRadioButton(requireContext()).apply {
                tag = index
                id = index
                text = unit
                setButtonDrawable(ContextCompat.getDrawable(requireContext(), DrawableResources.radioButtonSelector))
                typeface = ResourcesCompat.getFont(requireContext(), ConversionDrawable.appFont)
                setPadding(resources.getDimensionPixelSize(Dimens.radioPaddingStart), 0, 0, 0)
            }

            binding.firstRadioGroup.addView(firstGroupButton)
            binding.secondRadioGroup.addView(secondGroupButton)
        }

        (binding.firstRadioGroup.getChildAt(1) as AppCompatRadioButton).isChecked = true
        (binding.secondRadioGroup.getChildAt(0) as AppCompatRadioButton).isChecked = true

        // These match the buttons just checked, since the first group drives the target unit and
        // the second the source unit.
        toSelectedId = 1
        fromSelectedId = 0

        // Converts the current input from unit 0 to unit 1 so the result field starts filled.
        updateConversion(
            fromSelectedId,
            toSelectedId,
            binding.firstInput.text.toString().toDouble()
        )
    }

    /**
     * The first group feeds onToUnitSelected and the second feeds onFromUnitSelected.
     */
    private fun setupRadioListeners() {
        binding.firstRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            onToUnitSelected(group,checkedId)
        }

        binding.secondRadioGroup.setOnCheckedChangeListener { group, checkedId ->
           onFromUnitSelected(group,checkedId)
        }
    }
    /**
     * Looks up the checked button, parses its tag, confirms it in models and reconverts; tapping
     * the third button sets toSelectedId to 2, and non-numeric input leaves the result untouched.
     */
    private fun onToUnitSelected(group: RadioGroup?,checkedId: Int){
        val selectedButton = group?.findViewById<AppCompatRadioButton>(checkedId)
        if (selectedButton != null && selectedButton.tag.toString().isNotEmpty()) {
            val index = selectedButton.tag.toString().toInt()
            models.find { it.id == index }?.let {
                toSelectedId = it.id
                binding.firstInput.text.toString().toDoubleOrNull()?.let { value ->
                    updateConversion(fromSelectedId, toSelectedId, value)
                }
            }
        }
    }
    /**
     * Mirrors onToUnitSelected but updates fromSelectedId, keeping the current target unit.
     */
    private fun onFromUnitSelected(group: RadioGroup?,checkedId: Int){
        val selectedButton = group?.findViewById<AppCompatRadioButton>(checkedId)
        if (selectedButton != null && selectedButton.tag.toString().isNotEmpty()) {
            val index = selectedButton.tag.toString().toInt()
            models.find { it.id == index }?.let {
                fromSelectedId = it.id

                binding.firstInput.text.toString().toDoubleOrNull()?.let { value ->
                    updateConversion(fromSelectedId, toSelectedId, value)
                }
            }
        }
    }

    /**
     * Passes the category, both indexes, the value and the three preference values to
     * UnitDispatcher, then shows the returned string.
     */
    private fun updateConversion(fromId: Int, toId: Int, value: Double) {
        try {
            // Any exception is logged and leaves the second input unchanged.
            val result = UnitDispatcher.convertByCategory(categoryId,fromId,toId,value,unitIndexStore,decimalLimit,roundOffIndex)
            binding.secondInput.setText(result)
        } catch (e: Exception) {
            AppLogger.error("ConversationAct", "Error: $e")
        }
    }

    /**
     * After dismissal it drops the used ad and starts a new load, so an ad is ready when the
     * counter next reaches its threshold.
     */
    private class AdDismissCallback(private val fragment: ConversationCompareFragment) : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            fragment.interstitialAd = null
            fragment.loadInterstitialAd()
        }
    }

}
