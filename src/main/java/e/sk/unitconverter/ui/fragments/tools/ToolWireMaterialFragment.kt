/*
 * Shows a fixed table of six wire materials with three values each, under a toolbar titled from
 * the fragment arguments, alongside a banner ad and an interstitial ad. onCreate reads the tool id
 * and name from the arguments, then onViewCreated sets up the toolbar and banner, starts the
 * interstitial load and fills the table. The banner is loaded once, from a layout callback, so the
 * container width is known; its pause, resume and destroy follow the fragment lifecycle. Each view
 * creation increments the shared AppConstants.currentSelection counter, which
 * showInterstitialIfReady checks when an interstitial finishes loading.
 */
package e.sk.unitconverter.ui.fragments.tools

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.base.ViewBindingFragment
import app.binding.TableHeaderBinding
import com.google.android.gms.ads.AdRequest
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

class ToolWireMaterialFragment : ViewBindingFragment<TableHeaderBinding>() {

    /**
     * Created in setupToolbarAndBanner; the lifecycle overrides below forward pause, resume and
     * destroy to it.
     */
    private lateinit var mAdView: AdView
    /**
     * The global layout listener fires on every layout pass, so this flag limits loading to the
     * first pass; it is reset whenever a new AdView is created so that one also loads exactly
     * once.
     */
    private var bannerLoaded = false
    private var toolId: Int = -1
    private var toolName: String = ""
    /**
     * Null while a load is pending, after a failed load and after the ad has been dismissed.
     */
    private var interstitialAd: InterstitialAd? = null

    private val preferenceStore: PreferenceStore by inject()
    private val consentManager: ConsentManager by inject()

    /**
     * Calculates the adaptive banner ad size from the banner container width,
     * falling back to the screen width while the container is not laid out yet.
     */
    private fun getBannerAdSize(): AdSize {
        val displayMetrics = DisplayMetrics()

        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.display?.getRealMetrics(displayMetrics)
        } else {
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        }

        val density = displayMetrics.density
        // The container width reflects the real space the banner gets, which can be narrower than
        // the screen.
        var adWidthPixels = binding.headerLayout.adContainerIncBanner.width.toFloat()

        if (adWidthPixels == 0f) {
            adWidthPixels = displayMetrics.widthPixels.toFloat()
        }

        // Converts pixels to dp for the ad SDK, e.g. 1080 px at density 2.75 gives 392.7,
        // truncated to 392 dp.
        val adWidth = (adWidthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
    }

    override fun inflateBinding(): TableHeaderBinding {
        return TableHeaderBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys are string resources, so the caller must use the same resource strings; a
        // missing name becomes an empty title.
        arguments?.let { bundle ->
            toolId = bundle.getInt(
                getString(
                    StringResources.toolIdKey
                )
            )
            toolName = bundle.getString(
                getString(
                    StringResources.toolNameKey
                )
            ) ?: ""
        }
    }

    /**
     * The AdView is destroyed before super so it is released while the fragment is still in a
     * consistent state.
     */
    override fun onDestroy() {
        mAdView.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        mAdView.resume()
    }

    override fun onPause() {
        mAdView.pause()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarAndBanner()
        loadInterstitialAd()
        populateTable()
    }

    /**
     * Flattened row by row, three strings per material in header order, giving six rows of three
     * cells.
     */
    private fun materialData(): Array<String> {
        return arrayOf(
            "Aluminum",
            "2.82*10-8",
            "3.9*10-3",
            "Copper",
            "1.72*10-8",
            "3.9*10-3",
            "Gold",
            "2.44*10-8",
            "3.4*10-3",
            "Nichrome",
            "1.10*10-6",
            "0.4*10-3",
            "Silver",
            "1.59*10-8",
            "3.8*10-3",
            "Tungsten",
            "5.60*10-8",
            "4.5*10-3"
        )
    }

    private fun headerTitles(): Array<String> {
        return arrayOf(
            getString(
                StringResources.materialHeader
            ),
            getString(
                StringResources.resistivityHeader
            ), getString(
                StringResources.temperatureCoefficientHeader
            )
        )
    }

    private fun loadInterstitialAd() {
        // This method is re-entered from asynchronous ad callbacks, so it stops once the fragment
        // is detached, before requireContext could throw.
        if (!isAdded) return
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            requireContext(),
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            adRequest,
            object : InterstitialAdLoadCallback() {
                // A failed load clears the reference and immediately requests another ad.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                    loadInterstitialAd()
                }

                // The parameter shadows the property, hence the qualified this@ assignment.
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    this@ToolWireMaterialFragment.interstitialAd = interstitialAd
                    showInterstitialIfReady()
                    this@ToolWireMaterialFragment.interstitialAd?.fullScreenContentCallback = object :
                        FullScreenContentCallback() {
                        // Dropping the spent ad and loading a new one keeps an interstitial ready
                        // for the next time the counter reaches the threshold.
                        override fun onAdDismissedFullScreenContent() {
                            this@ToolWireMaterialFragment.interstitialAd = null
                            loadInterstitialAd()
                        }
                    }
                }
            })
    }

    private fun setupToolbarAndBanner() {
        // Initialize Toolbar
        val activity = requireActivity() as AppCompatActivity
        initToolbarWithHomeUp(
            activity,
            binding.footerLayout.toolbar,
            binding.footerLayout.toolbarTitle,
            toolName,
            ColorRes.toolbarColor
        )

        // Initialize AdView
        if (::mAdView.isInitialized) mAdView.destroy()
        mAdView = AdView(requireContext())
        bannerLoaded = false
        binding.headerLayout.adContainerIncBanner.addView(mAdView)

        binding.headerLayout.adContainerIncBanner.viewTreeObserver.addOnGlobalLayoutListener {
            if (!bannerLoaded) {
                bannerLoaded = true
                val adSize = getBannerAdSize()
                loadBannerAd(
                    mAdView,
                    adSize,
                    binding.headerLayout.adContainerIncBanner,
                    preferenceStore,
                    consentManager
                )
            }
        }

        // Counts tool views across fragments; showInterstitialIfReady compares this shared counter
        // with AppConstants.precisionDigits.
        AppConstants.currentSelection += 1
    }

    private fun populateTable() {
        // Headers supply the column count that splits the flat material array into rows.
        FormatUtils.styleTable(
            requireContext(),
            binding.table,
            headerTitles(),
            materialData()
        )
    }

    fun showInterstitialIfReady() {
        if (!isAdded) return
        // The interstitial shows once the shared counter has reached precisionDigits and
        // ads are allowed; only then is the counter reset to 0.
        if (AppConstants.currentSelection >= AppConstants.precisionDigits) {
            if (FormatUtils.shouldShowAds(preferenceStore, consentManager)) {
                AppConstants.currentSelection = 0
                interstitialAd?.show(requireActivity())
            }
        }
    }
}
