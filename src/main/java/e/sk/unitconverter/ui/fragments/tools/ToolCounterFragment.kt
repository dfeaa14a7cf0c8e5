/*
 * Implements a tally counter screen with an adaptive banner and an interstitial ad. Three buttons
 * increment, decrement (never below zero) and reset a count shown in titleView. onCreate reads the
 * title from the arguments. onViewCreated then sets up the toolbar and banner container, starts
 * the interstitial load and wires the buttons. The banner is created in setupViews but only loaded
 * after the container's first layout, and its pause, resume and destroy follow the fragment
 * lifecycle. Interstitial display waits until the shared AppConstants.currentSelection reaches
 * AppConstants.precisionDigits, and that counter is reset to 0 whenever display is attempted.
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
import app.units.AppConstants
import app.units.FormatUtils
import app.units.PreferenceStore
import app.resources.ColorRes
import app.resources.StringResources
import app.base.ViewBindingFragment
import app.binding.FabMenuBinding
import org.koin.android.ext.android.inject
import app.dialog.initToolbarWithHomeUp
import app.dialog.setOnClickAction
import app.core.ConsentManager

class ToolCounterFragment : ViewBindingFragment<FabMenuBinding>()
{
    /**
     * Injected through Koin; both are passed to FormatUtils.canShowAds and to loadBannerAd to
     * decide whether ads may appear.
     */
    private val adSettings: PreferenceStore by inject()
    private val counterRepo: ConsentManager by inject()

    /**
     * Guards onBannerContainerLayout so the banner is requested once, even though the global
     * layout listener fires on every layout pass.
     */
    private var adBannerLoaded = false
    /**
     * Assigned in setupViews; onPause, onResume and onDestroyView all use it, so they rely on
     * onViewCreated having run first.
     */
    private lateinit var adView: AdView
    /**
     * Holds the loaded interstitial until it is shown; null while a load is pending, after a
     * failed load and after display.
     */
    private var interstitialAd: InterstitialAd? = null
    private var toolTitle = ""
    private var startCount = -1

    override fun inflateBinding(): FabMenuBinding = FabMenuBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // Both values are looked up under keys taken from string resources; a missing title falls
        // back to an empty string, while getInt yields 0 for an absent key.
        arguments?.let { args ->
            startCount = args.getInt(getString(StringResources.keyStartCount))
            toolTitle = (args.getString(getString(StringResources.keyToolTitle))) ?: ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        // The interstitial load starts before the buttons are wired, and the ad may be shown as
        // soon as it arrives.
        loadInterstitialAd()

        setupFabs()
        binding.titleView.text = count.toString()
    }

    override fun onPause()
    {
        // The banner is paused before the superclass call and resumed after it, so it only runs
        // while the fragment is resumed.
        adView.pause()
        super.onPause()
    }

    override fun onResume()
    {
        super.onResume()
        adView.resume()
    }

    override fun onDestroyView()
    {
        adView.destroy()
        super.onDestroyView()
    }

    private fun computeAdSize(): AdSize
    {
        val outMetrics = DisplayMetrics()

        // On API 30 and above the metrics come from the activity's display; older versions use the
        // deprecated default display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            activity?.display?.getRealMetrics(outMetrics)
        }
        else
        {
            @Suppress("DEPRECATION")
            activity?.windowManager?.defaultDisplay?.getMetrics(outMetrics)
        }

        val density = outMetrics.density
        var adWidthPixels = binding.headerLayout.adContainerIncBanner.width.toFloat()

        // Before the container has been measured its width is 0, so the full screen width is used
        // instead.
        if (adWidthPixels == 0f)
        {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        // Converts pixels to dp, the unit the adaptive size expects; for example, 1080 px at
        // density 2.75 gives 392.
        val adWidth = (adWidthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
    }

    private fun loadInterstitialAd()
    {
        // Stops the load, and the retries triggered below, once the fragment is no longer
        // attached, since requireContext would throw.
        if (!isAdded) return
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
                requireContext(),
                "ca-app-pub-0000000000000000/0000000000",
                adRequest,
                object : InterstitialAdLoadCallback()
                {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError)
                    {
                        interstitialAd = null

                        // A failed load immediately starts another request.
                        loadInterstitialAd()
                    }

                    override fun onAdLoaded(loadedInterstitialAd: InterstitialAd)
                    {
                        interstitialAd = loadedInterstitialAd

                        // A freshly loaded ad is offered for display at once; showInterstitialAd
                        // still applies the counter check and FormatUtils.canShowAds.
                        if (isAdded) showInterstitialAd()

                        interstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback()
                        {

                            override fun onAdShowedFullScreenContent()
                            {
                                // After display the reference is dropped and the next ad is loaded
                                // for a later opening.
                                interstitialAd = null

                                loadInterstitialAd()
                            }
                        })
                    }
                })
    }

    private fun setupViews()
    {
        val activity = requireActivity() as AppCompatActivity
        initToolbarWithHomeUp(activity, binding.footerLayout.toolbar, binding.footerLayout.toolbarTitle, toolTitle,
                ColorRes.toolbarColor)

        adView = AdView(requireContext())
        adBannerLoaded = false
        binding.headerLayout.adContainerIncBanner.addView(adView)

        binding.headerLayout.adContainerIncBanner.viewTreeObserver.addOnGlobalLayoutListener { onBannerContainerLayout() }

        // Each opening of this tool advances the shared counter, and showInterstitialAd only shows
        // an ad once it has reached precisionDigits.
        AppConstants.currentSelection++
    }

    // The banner size depends on the container width, so it is loaded once after the first layout
    private fun onBannerContainerLayout()
    {
        if (!adBannerLoaded)
        {
            adBannerLoaded = true

            loadBannerAd(adView, computeAdSize(), binding.headerLayout.adContainerIncBanner, adSettings, counterRepo)
        }
    }

    /**
     * Kept only in this fragment instance and starts at 0; each button handler writes the new
     * value back to titleView.
     */
    private var count = 0

    private fun setupFabs()
    {
        binding.firstButton.setOnClickAction {
            count++
            binding.titleView.text = count.toString()
        }

        binding.secondButton.setOnClickAction {
            // The decrement is clamped so the count never goes negative; at 0 the click only
            // refreshes the text.
            if (count > 0)
            {
                count--
            }
            binding.titleView.text = count.toString()
        }

        binding.thirdButton.setOnClickAction {
            count = 0
            binding.titleView.text = count.toString()
        }
    }

    fun showInterstitialAd()
    {
        // If precisionDigits were 3, the shared counter must have reached 3 or more through
        // openings since the last reset, and canShowAds must also agree.
        if (AppConstants.currentSelection >= AppConstants.precisionDigits
            && FormatUtils.canShowAds(adSettings, counterRepo))
        {
            // The counter is reset even when interstitialAd is still null, in which case nothing
            // is shown and counting starts over.
            AppConstants.currentSelection = 0
            interstitialAd?.show(requireActivity())
        }
    }
}
