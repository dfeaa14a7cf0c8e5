/*
 * Shows a full-screen ruler that switches between inch and centimetre scales, with a banner ad in
 * the header and an interstitial ad that may appear after the ruler has been opened enough times.
 * The lifecycle callbacks forward pause, resume and destroy to the banner. The window goes
 * immersive on every resume and back to normal on every stop. setupViews creates the banner and
 * checks the inch toggle before setupRulerTypeToggle attaches its listener. A counter in
 * AppConstants, raised on each setup, decides whether a loaded interstitial is shown.
 */
package e.sk.unitconverter.ui.fragments.tools

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.WindowManager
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
import app.binding.RulerBinding
import app.dialog.initToolbarWithHomeUp
import e.sk.unitconverter.ui.custom.RulerView
import org.koin.android.ext.android.inject
import app.resources.ColorRes
import app.resources.ResourceIds
import app.resources.StringResources
import app.units.AppConstants
import app.units.FormatUtils
import app.units.PreferenceStore

class ToolRulerFragment : ViewBindingFragment<RulerBinding>() {

    private var initialUnitId: Int = -1

    /**
     * Holds the window's status bar color from before immersive mode so onStop can put it back; -1
     * means no color has been saved yet.
     */
    private var savedStatusBarColor = -1

    private var unitTitle = ""
    private lateinit var adView: AdView
    private var interstitialAd: InterstitialAd? = null
    /**
     * Makes sure only one banner load happens per AdView; it is reset whenever setupViews creates
     * a new AdView.
     */
    private var bannerLoaded = false

    private val adsManager by inject<PreferenceStore>()
    private val adConfig by inject<ConsentManager>()

    override fun inflateBinding(): RulerBinding = RulerBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent, so initialUnitId stays -1 only when
            // there are no arguments at all.
            initialUnitId = it.getInt(getString(StringResources.unitIdKey))
            unitTitle = it.getString(getString(StringResources.unitTitleKey)) ?: ""
        }
    }

    override fun onDestroy() {
        // adView is lateinit and is first assigned in setupViews, so this call depends on the view
        // having been created at least once.
        adView.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        adView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView.resume()
        // Every resume turns immersive mode on, and every onStop turns it off, so the action bar
        // and status bar come back whenever the ruler leaves the screen.
        applyImmersiveMode(requireActivity(), enable = true, stickyImmersive = true)
    }

    override fun onStop() {

        super.onStop()

        applyImmersiveMode(requireActivity(), enable = false, stickyImmersive = false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews checks the inch toggle before setupRulerTypeToggle adds its listener, so that
        // first check never reaches the listener.
        setupViews()
        loadInterstitialAd()
        setupRulerTypeToggle()
    }

    // Calculates the adaptive banner ad size based on the container width
    private fun getAdSize(): AdSize {
        val outMetrics = DisplayMetrics()
        val display: Display? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.display
        } else {
            @Suppress("DEPRECATION")
            activity?.windowManager?.defaultDisplay
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display?.getRealMetrics(outMetrics)
        } else {
            @Suppress("DEPRECATION")
            display?.getMetrics(outMetrics)
        }
        val density = outMetrics.density
        // The container width is 0 until it has been laid out, and in that case the full display
        // width is used instead.
        var adWidthPixels = binding.includeLayoutHeader2.adContainerIncBanner.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // The width in pixels is turned into dp for the adaptive size; for example, 1080 px at
        // density 2.75 gives 392 dp.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
    }

    // Loads the interstitial ad and sets a full-screen content callback for ad events
    private fun loadInterstitialAd() {
        // The load callbacks can run after the fragment is detached, and requireContext would
        // throw then.
        if (!isAdded) return
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(
            requireContext(),
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                    loadInterstitialAd()
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    // A loaded ad is only offered while the fragment is attached; otherwise it
                    // stays in interstitialAd.
                    if (isAdded) maybeShowInterstitialAd()
                    interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        // After the user dismisses the ad, the used ad is dropped and the next one
                        // is requested straight away.
                        override fun onAdDismissedFullScreenContent() {
                            interstitialAd = null
                            loadInterstitialAd()
                        }
                    }
                }
            }
        )
    }

    // Initializes the toolbar and ad container, and sets
    // up initial unit toggle selection
    private fun setupViews() {
        (requireActivity() as AppCompatActivity).initToolbarWithHomeUp(
            toolbar = binding.includeLayoutHeaderWithTitle.toolbar,
            toolbarTitle = binding.includeLayoutHeaderWithTitle.toolbarTitle,
            title = unitTitle,
            toolbarDivider = ColorRes.toolbarDivider

        )
        // When the view is recreated for the same fragment instance, the old AdView is destroyed
        // before a new one replaces it.
        if (::adView.isInitialized) adView.destroy()
        bannerLoaded = false
        adView = AdView(requireContext())

        binding.includeLayoutHeader2.adContainerIncBanner.addView(adView)
        // The global layout listener fires on every layout pass. The flag lets only the first pass
        // load the banner, which happens once the container has a measured width for getAdSize.
        binding.includeLayoutHeader2.adContainerIncBanner.viewTreeObserver.addOnGlobalLayoutListener {
            if (!bannerLoaded) {
                bannerLoaded = true
                loadBannerAd(
                    adView,
                    getAdSize(),
                    binding.includeLayoutHeader2.adContainerIncBanner,
                    adsManager,
                    adConfig
                )
            }

        }

        binding.toggleButton.check(ResourceIds.inchToggle)



        // This shared counter goes up each time the ruler is set up, and the time zone list raises
        // it as well. maybeShowInterstitialAd compares it with AppConstants.precisionDigits.
        AppConstants.currentSelection++
    }

    // Check for ruler type toggling from INCH to CM
    private fun setupRulerTypeToggle() {
        // The listener gets both check and uncheck events. Only a checked event changes the ruler
        // type, but the ruler is redrawn on every event.
        binding.toggleButton.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                when (checkedId) {
                    ResourceIds.inchToggle -> binding.viewRuler.setRulerType(RulerView.RulerType.INCH)
                    ResourceIds.cmToggle -> binding.viewRuler.setRulerType(RulerView.RulerType.CM)
                }
            }
            binding.viewRuler.invalidate()
        }
    }


    // Lays the window out under a transparent status bar with the action bar
    // hidden, or restores the normal window state and action bar
    private fun applyImmersiveMode(
        activity: Activity,
        enable: Boolean,
        stickyImmersive: Boolean
    ) {
        if (enable) {
            // Lay out under the status bar
            activity.window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        )

            // The !! throws if the host activity has no support action bar.
            val actionBar = (requireActivity() as AppCompatActivity).supportActionBar!!
            actionBar.hide()
            // The color is saved only when it is not already transparent or when nothing has been
            // saved yet. For example, on the first resume a blue bar saves blue. On a later resume
            // while the bar is still transparent, blue is kept.
            if (activity.window.statusBarColor != Color.TRANSPARENT || savedStatusBarColor == -1) {
                savedStatusBarColor = activity.window.statusBarColor
            }

            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // Together with LAYOUT_FULLSCREEN, this lets the ruler draw under a see-through status
            // bar.
            activity.window.statusBarColor = Color.TRANSPARENT


        } else {
            if (stickyImmersive) {
                activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        )
            } else {
                // Show ActionBar
                val actionBar = (requireActivity() as AppCompatActivity).supportActionBar!!
                actionBar.show()

                // Show system UI
                activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE

                // Reset window flags to default
                activity.window.clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                )
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                // This puts back the color saved by the last enable call.
                activity.window.statusBarColor = savedStatusBarColor
            }


        }
    }

    // Shows the interstitial ad once the counter reaches its threshold
    // and ads are allowed
    fun maybeShowInterstitialAd() {
        // The ad is offered once the shared counter has reached
        // the threshold.
        if (AppConstants.currentSelection >= AppConstants.precisionDigits) {
            // The ad shows only when both the counter has reached the threshold and
            // FormatUtils.shouldShowInterstitial allows it.
            if (FormatUtils.shouldShowInterstitial(adsManager, adConfig)) {
                // The counter is reset before showing, so the next ad again needs the full number
                // of setups.
                AppConstants.currentSelection = 0
                interstitialAd?.show(requireActivity())
            }

        }
    }
}
