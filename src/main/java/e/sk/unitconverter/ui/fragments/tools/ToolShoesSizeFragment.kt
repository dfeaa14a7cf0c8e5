/*
 * Builds a two-tab pager screen with a toolbar titled from the fragment arguments, an adaptive
 * banner in the header and an interstitial ad gated by a shared counter. onCreate reads the
 * arguments, and onViewCreated builds the tabs and banner before it starts loading the
 * interstitial. The banner waits for the first global layout so that its container width can be
 * measured. The interstitial loads itself again after a failed load or a dismissal.
 * AppConstants.currentSelection is shared static state: it goes up once per view creation and goes
 * back to zero when an interstitial is shown.
 */
package e.sk.unitconverter.ui.fragments.tools

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.tabs.TabLayoutMediator
import app.base.ViewBindingFragment
import app.binding.TabPagerBinding
import app.core.ConsentManager
import app.dialog.initToolbarWithHomeUp
import app.resources.ColorRes
import app.resources.StringResources
import app.units.AppConstants
import app.units.FormatUtils
import app.units.PreferenceStore
import ui.adapters.TabPagerAdapter
import org.koin.android.ext.android.inject

class ToolShoesSizeFragment : ViewBindingFragment<TabPagerBinding>() {

    /**
     * Stays -1 when the fragment has no arguments.
     */
    private var sizeIndex = -1
    /**
     * Used as the toolbar title, and stays empty when the argument is missing.
     */
    private var sizeLabel: String = ""

    private lateinit var tabAdapter: TabPagerAdapter
    private var interstitialAd: InterstitialAd? = null
    private lateinit var adView: AdView

    private val adCounter: PreferenceStore by inject()
    private val adStateStore: ConsentManager by inject()
    /**
     * Reset in setupTabsAndAds, so a recreated view loads its own banner exactly once.
     */
    private var bannerLoaded = false
    /**
     * Converts the container width from pixels to dp for an anchored adaptive banner. For example,
     * 1080 px at density 2.75 gives 392 dp.
     */
    private fun getAdaptiveAdSize(): AdSize {

        val displayMetrics = DisplayMetrics()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            activity?.display?.getRealMetrics(displayMetrics)
        else
            @Suppress("DEPRECATION")
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        val density = displayMetrics.density

        var adWidthPixels: Float = binding.headerSection.adContainerIncBanner.width.toFloat()

        // Container not laid out yet: fall back to the screen width
        if (adWidthPixels == 0f) {
            adWidthPixels = displayMetrics.widthPixels.toFloat()
        }

        val adWidth = (adWidthPixels / density).toInt()


        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
    }

    private fun loadInterstitialAd() {
        // Returning when the fragment is detached avoids requireContext throwing, and it also ends
        // the reload chain after the fragment is removed.
        if (!isAdded) return
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(
            requireContext(),
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                    // Retries at once after a failed load.
                    loadInterstitialAd()
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    // Called as soon as an ad arrives, so the ad shows then if the counter
                    // threshold and FormatUtils allow it.
                    showInterstitialIfReady()

                    // Load the next interstitial once this one is dismissed
                    interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            interstitialAd = null
                            loadInterstitialAd()
                        }
                    }
                }
            }
        )
    }

    private fun setupTabsAndAds() {

        val currentActivity = requireActivity() as AppCompatActivity
        initToolbarWithHomeUp(currentActivity, binding.bodySection.toolbar, binding.bodySection.toolbarTitle, sizeLabel, ColorRes.toolbarBackground)

        val tabDataList = arrayOf(getString(StringResources.tabTitleOne),getString(StringResources.tabTitleTwo))

        tabAdapter = TabPagerAdapter(childFragmentManager, lifecycle)
        binding.pager.adapter = tabAdapter

        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.text = tabDataList[position]
        }.attach()

        adView = AdView(requireContext())
        bannerLoaded = false

        binding.headerSection.adContainerIncBanner.addView(adView)

        val container = binding.headerSection.adContainerIncBanner

        // Load the banner only once, after the container has been laid out
        container.viewTreeObserver.addOnGlobalLayoutListener {
            if (!bannerLoaded) {
                bannerLoaded = true
                loadBannerAd(adView, getAdaptiveAdSize(), binding.headerSection.adContainerIncBanner, adCounter, adStateStore)
            }
        }

        // This counts how many times the view has been created. The interstitial is shown only
        // when the count has reached AppConstants.precisionDigits.
        AppConstants.currentSelection += 1
    }

     fun showInterstitialIfReady() {
        val currentActivity = activity ?: return
        // For example, with precisionDigits at 3, the third view creation since the last reset
        // meets the threshold.
        val shouldRequestAds = AppConstants.currentSelection >= AppConstants.precisionDigits
        if (shouldRequestAds && FormatUtils.shouldShowInterstitial(adCounter, adStateStore)) {
            // The counter resets even if interstitialAd is null, and in that case nothing is
            // shown.
            AppConstants.currentSelection = 0
            interstitialAd?.show(currentActivity)
        }
    }

    override fun inflateBinding(): TabPagerBinding = TabPagerBinding.inflate(layoutInflater)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // If the bundle lacks this key, getInt returns 0 rather than keeping -1.
            sizeIndex = it.getInt(getString(StringResources.sizeIndexKey))
            sizeLabel = it.getString(getString(StringResources.sizeLabelKey)) ?: ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTabsAndAds()
        loadInterstitialAd()
    }

    override fun onDestroyView() {
        // adView is only assigned in setupTabsAndAds, so the check avoids an
        // uninitialized-property exception before destroy releases the banner.
        if (::adView.isInitialized) adView.destroy()
        super.onDestroyView()
    }
}
