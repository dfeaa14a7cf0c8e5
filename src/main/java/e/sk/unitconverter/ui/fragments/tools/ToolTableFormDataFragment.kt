/*
 * Shows one of several reference tables, chosen by a tool type passed in the arguments, along with
 * an anchored adaptive banner and an interstitial ad. onCreate reads the type and title from the
 * arguments. onViewCreated then sets up the toolbar and banner, starts an interstitial load and
 * fills the table from the matching ToolTableData names and values. A shared
 * AppConstants.currentSelection counter rises once per view setup, decides when a loaded
 * interstitial is shown, and returns to zero when one is.
 */
package e.sk.unitconverter.ui.fragments.tools

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.base.ViewBindingFragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import app.core.ConsentManager
import app.binding.TableBinding
import app.dialog.initToolbarWithHomeUp
import org.koin.android.ext.android.inject
import app.resources.ColorRes
import app.resources.StringResources
import app.units.AppConstants
import app.units.FormatUtils
import app.units.PreferenceStore
import units.ToolTableData

class ToolTableFormDataFragment : ViewBindingFragment<TableBinding>() {

    /**
     * Both injected objects are passed to the banner loader and to FormatUtils.shouldShowAds,
     * which decide whether ads appear.
     */
    private val toolRepository: ConsentManager by inject()
    private val settingsStore: PreferenceStore by inject()
    /**
     * Stays -1 when the fragment has no arguments.
     */
    private var toolType = -1
    private var toolTitle: String = ""
    private lateinit var adView: AdView
    private var interstitialAd: InterstitialAd? = null
    /**
     * Guards the global-layout listener so that each AdView gets one banner request; setupBanner
     * resets it whenever it creates a new AdView.
     */
    private var adLoaded = false

    override fun inflateBinding() = TableBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // The keys are resolved from string resources, so the caller must store values under
            // the same resource strings; a missing int key yields 0.
            toolType = it.getInt(getString(StringResources.toolTypeKey))
            toolTitle = it.getString(getString(StringResources.toolTitleKey)) ?: ""
        }
    }

    /**
     * adView is lateinit and assigned in setupBanner, so onPause and onResume rely on
     * onViewCreated having run first.
     */
    override fun onDestroy() {
        if (::adView.isInitialized) adView.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        adView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBanner()
        loadInterstitialAd()

        // A toolType that matches none of the three ids falls through and leaves the table
        // unpopulated.
        when (toolType) {
            ToolTableData.firstTableId() -> populateTable(
                ToolTableData.firstTableNames(requireContext()),
                ToolTableData.firstTableValues()
            )
            ToolTableData.secondTableId() -> populateTable(
                ToolTableData.secondTableNames(requireContext()),
                ToolTableData.secondTableValues()
            )
            ToolTableData.thirdTableId() -> populateTable(
                ToolTableData.thirdTableNames(requireContext()),
                ToolTableData.thirdTableValues()
            )
        }
    }

    private fun populateTable(itemNames: Array<String>, itemValues: Array<String>) {
        // Hands both arrays unchanged, with the table view, to FormatUtils.styleTable, which does
        // the actual rendering.
        FormatUtils.styleTable(requireContext(), binding.tableView, itemNames, itemValues)
    }

    private fun getAdSize(): AdSize {
        val display: Display?
        val outMetrics = DisplayMetrics()

        // On API 30 (R) and later the metrics come from the activity's display; older versions go
        // through the deprecated defaultDisplay path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display = activity?.display
            display?.getRealMetrics(outMetrics)
        } else {
            @Suppress("DEPRECATION")
            display = activity?.windowManager?.defaultDisplay
            @Suppress("DEPRECATION")
            display?.getMetrics(outMetrics)
        }

        val deviceDensity = outMetrics.density
        var adWidthPixels = binding.headerBinding.adContainer.width.toFloat()

        // Before layout the container width is still 0, so the full screen width is used instead.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        // Converts pixels to dp, which the adaptive size API expects; for example, 1080 px at
        // density 2.75 gives 392.7, truncated to 392 dp.
        val adWidth = (adWidthPixels / deviceDensity).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
    }

    private fun setupBanner() {
        initToolbarWithHomeUp(
            requireActivity() as AppCompatActivity,
            binding.footerBinding.toolbar,
            binding.footerBinding.toolbarTitle,
            toolTitle,
            ColorRes.toolbarBullet
        )
        // If the view is recreated while this fragment instance survives, the previous AdView is
        // destroyed before it is replaced.
        if (::adView.isInitialized) adView.destroy()
        adView = AdView(requireContext())
        adLoaded = false
        binding.headerBinding.adContainer.addView(adView)

        // The banner is loaded only once per view, after the container has been laid out
        binding.headerBinding.adContainer.viewTreeObserver.addOnGlobalLayoutListener {
            if (!adLoaded) {
                adLoaded = true
                val adSize = getAdSize()
                loadBannerAd(
                    adView,
                    adSize,
                    binding.headerBinding.adContainer,
                    settingsStore,
                    toolRepository
                )
            }
        }
        // Each banner setup counts one table view toward the interstitial threshold checked in
        // showInterstitialAd.
        AppConstants.currentSelection = AppConstants.currentSelection + 1
    }

    private fun loadInterstitialAd() {
        // Skips loading when the fragment is not attached, because requireContext would throw.
        if (!isAdded) return
        val adRequest: AdRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            requireContext(),
            "ca-app-pub-0000000000000000/0000000000",
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                    loadInterstitialAd()
                }
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    // Shows the ad at once only if the threshold check passes; otherwise it stays
                    // in interstitialAd. For example, with precisionDigits 3, the load that
                    // completes after the third setup shows it.
                    showInterstitialAd()
                    interstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                        override fun onAdShowedFullScreenContent() {
                            // A displayed interstitial cannot be shown again, so the reference is
                            // cleared and a new one is requested.
                            interstitialAd = null
                            loadInterstitialAd()
                        }
                    })
                }
            })
    }

    fun showInterstitialAd() {
        // Returns without showing when the fragment is detached, since show needs a host activity.
        val host = activity ?: return
        // The counter resets only when an ad is shown, so any count at or past precisionDigits
        // matches.
        if (AppConstants.currentSelection >= AppConstants.precisionDigits) {
            // When shouldShowAds returns false the counter is left as is, so the same check passes
            // again on the next call.
            if (FormatUtils.shouldShowAds(settingsStore, toolRepository)) {
                AppConstants.currentSelection = 0
                interstitialAd?.show(host)
            }
        }
    }
}
