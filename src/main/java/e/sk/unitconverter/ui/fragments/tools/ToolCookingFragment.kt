/*
 * Shows six reference tables of cooking units, filled from UnitTables, with a toolbar, an adaptive
 * banner and an interstitial ad. onViewCreated sets up the toolbar and banner, fills the tables
 * and starts loading the interstitial, in that order. The banner is loaded once, on the first
 * layout pass, with a width measured from its container. The interstitial is shown when the open
 * counter, which is shared by all tool screens, reaches its threshold; it is then reloaded after
 * each dismissal or failure.
 */
package e.sk.unitconverter.ui.fragments.tools

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import app.base.ViewBindingFragment
import app.binding.SixTablesBinding
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import app.core.ConsentManager
import app.dialog.initToolbarWithHomeUp
import org.koin.android.ext.android.inject
import app.resources.ColorRes
import app.resources.StringResources
import app.units.AppConstants
import app.units.FormatUtils
import app.units.PreferenceStore
import units.UnitTables

class ToolCookingFragment : ViewBindingFragment<SixTablesBinding>() {

    private var toolId: Int = -1
    private var title: String = ""

    private val settings: PreferenceStore by inject()
    private val compassData: ConsentManager by inject()

    /**
     * Created in onViewCreated, which runs before onResume, so the pause, resume and destroy calls
     * find it initialized.
     */
    private lateinit var mAdView: AdView
    private var interstitialAd: InterstitialAd? = null
    private var layoutDone = false


    override fun inflateBinding() = SixTablesBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            toolId = it.getInt(getString(StringResources.keyToolId))
            title = it.getString(getString(StringResources.keyToolTitle)) ?: ""

        }
    }

    /**
     * Gives the container width in dp, or the display width when the container is not measured
     * yet; for example, 720 px at density 2.0 gives 360 dp.
     */
    private fun computeAdSize(): AdSize {
        val metrics = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.display?.getRealMetrics(metrics)
        } else {
            @Suppress("DEPRECATION")
            activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        }
        val density = metrics.density
        val adWidthPixels = binding.headerLayout.adContainerIncBanner.width.takeIf { it > 0 } ?: metrics.widthPixels
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
    }

    override fun onPause() {
        mAdView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mAdView.resume()
    }

    override fun onDestroy() {
        mAdView.destroy()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar and banner are set up first, so the open counter is incremented before any
        // interstitial load can check it.
        setupToolbarAndAds()
        setupLegacyTables()
        loadInterstitial()
    }

    private fun loadInterstitial() {
        // Once the fragment is detached, this stops the reload loop started by the callbacks
        // below.
        if (!isAdded) return
        val adRequest = com.google.android.gms.ads.AdRequest.Builder().build()
        InterstitialAd.load(
            requireContext(),
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad

                    // showInterstitialIfReady uses requireActivity, which throws when the fragment
                    // is detached, so it is only called while the fragment is added.
                    if (isAdded) showInterstitialIfReady()

                    interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            interstitialAd = null
                            // Each dismissed ad is replaced by a fresh load for the next time the
                            // threshold is reached.
                            loadInterstitial()
                        }
                    }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                    // A failed load is retried immediately.
                    loadInterstitial()
                }
            }
        )
    }

    fun showInterstitialIfReady() {
        // The counter is shared across tool screens; an ad is due from precisionDigits
        // opens on, with ads allowed.
        if (AppConstants.currentSelection >= AppConstants.precisionDigits
            && FormatUtils.shouldShowAds(settings, compassData)
        ) {
            // The reset comes before the show, so the count starts over even if no ad has loaded
            // yet.
            AppConstants.currentSelection = 0
            interstitialAd?.show(requireActivity())
        }
    }

    private fun setupToolbarAndAds() {
        initToolbarWithHomeUp(
            requireActivity() as androidx.appcompat.app.AppCompatActivity,
            binding.footerLayout.toolbar,
            binding.footerLayout.toolbarTitle,
            title, ColorRes.toolbarColor
        )

        // When the view is recreated on the same fragment instance, the previous AdView is
        // released before the new one replaces it.
        if (::mAdView.isInitialized) mAdView.destroy()
        mAdView = AdView(requireContext())
        // Clearing the flag lets the new AdView get its own banner load on the next layout.
        layoutDone = false
        binding.headerLayout.adContainerIncBanner.addView(mAdView)
        // The listener fires on every layout pass; loadBanner's flag limits it to one load per
        // AdView.
        binding.headerLayout.adContainerIncBanner.viewTreeObserver.addOnGlobalLayoutListener {
            loadBanner()
        }
        // Counts screen opens towards the next interstitial
        AppConstants.currentSelection++
    }

    private fun loadBanner(){
        if (!layoutDone) {
            layoutDone = true
            loadBannerAd(mAdView, computeAdSize(),binding.headerLayout.adContainerIncBanner, settings, compassData)
        }
    }

    /**
     * The first four tables share the same unit labels, each paired with its own value set, while
     * the pan-size and oven-temperature tables use their own labels.
     */
    private fun setupLegacyTables() {
        FormatUtils.styleTable(requireContext(), binding.firstTable, UnitTables.unitLabels(requireContext()), UnitTables.dryValues())
        FormatUtils.styleTable(requireContext(), binding.secondTable, UnitTables.unitLabels(requireContext()), UnitTables.liquidValues())
        FormatUtils.styleTable(requireContext(), binding.thirdTable, UnitTables.unitLabels(requireContext()), UnitTables.usToMetricValues())
        FormatUtils.styleTable(requireContext(), binding.fourthTable, UnitTables.unitLabels(requireContext()), UnitTables.metricToUsValues())
        FormatUtils.styleTable(requireContext(), binding.fifthTable, UnitTables.panSizeLabels(requireContext()), UnitTables.panSizeValues())
        FormatUtils.styleTable(requireContext(), binding.sixthTable, UnitTables.ovenTempLabels(requireContext()), UnitTables.ovenTempValues())
    }
}
