/*
 * Shows a protractor tool screen with a toolbar, an adaptive banner and an interstitial ad.
 * onCreate reads the title and index from the arguments, and onViewCreated then builds the toolbar
 * and banner before it requests the interstitial. The banner request waits for the container's
 * first layout pass. The interstitial requests itself again after it is shown or fails to load.
 * onResume makes the status bar transparent and draws content behind it, and onStop restores the
 * saved color and shows the action bar again.
 */
package e.sk.unitconverter.ui.fragments.tools

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import app.base.ViewBindingFragment
import app.binding.ProtractorBinding
import app.core.ConsentManager
import app.dialog.initToolbarWithHomeUp
import app.resources.ColorRes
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

class ToolProtractorFragment : ViewBindingFragment<ProtractorBinding>() {

    private val adCounter: PreferenceStore by inject()
    private val settings: ConsentManager by inject()

    /**
     * Guards the layout listener so that only one banner request is made per AdView; reset
     * whenever a new AdView is created.
     */
    private var bannerLoaded = false
    /**
     * Null until a load succeeds, and cleared again once the ad is shown or a load fails.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Stays -1 only when there are no arguments; Bundle.getInt returns 0 for a missing key.
     */
    private var toolIndex: Int = -1
    private var toolTitle: String = ""

    // Ad
    private lateinit var mAdView: AdView

    // System bars state
    private var savedStatusBarColor: Int = -1
    /**
     * Ensures the original status bar color is captured once, so a later onResume does not
     * overwrite it with the transparent color set here.
     */
    private var statusBarColorSaved = false

    override fun inflateBinding(): ProtractorBinding {
        return ProtractorBinding.inflate(layoutInflater)
    }
    /**
     * Converts the container width to dp for the adaptive size; for example, 1080 px at density
     * 2.75 gives 392 dp.
     */
    private fun getAdSize(): AdSize {
        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.display?.getRealMetrics(displayMetrics)
        } else {
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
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
    private fun loadInterstitial() {
        if (!isAdded) return
        val adRequest = AdRequest.Builder().build()
        // Each load result triggers a new request: a failure asks again at once, and a successful
        // show frees the slot and preloads the next ad.
        InterstitialAd.load(requireContext(), "ca-app-pub-0000000000000000/0000000000", adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
                // Checks the show condition as soon as an ad arrives, while the fragment is still
                // attached.
                if (isAdded) showInterstitialIfReady()
                interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdShowedFullScreenContent() {
                        interstitialAd = null
                        loadInterstitial()
                    }
                }
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                interstitialAd = null
                loadInterstitial()
            }
        })
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            toolIndex = it.getInt(getString(StringResources.keyToolIndex))
            // Falls back to an empty title when the key is absent.
            toolTitle = it.getString(getString(StringResources.keyToolTitle)) ?: ""
        }
    }
    private fun setupToolbarAndBanner() {
        val activity = requireActivity() as AppCompatActivity

        // Toolbar
        val toolbar: Toolbar = binding.secondarySection.toolbar
        val toolbarTitle: AppCompatTextView = binding.secondarySection.toolbarTitle
        initToolbarWithHomeUp(activity, toolbar, toolbarTitle, toolTitle, ColorRes.toolbarColor)

        // Banner AdView
        if (::mAdView.isInitialized) mAdView.destroy()
        bannerLoaded = false
        mAdView = AdView(requireContext())
        binding.headerSection.adContainerIncBanner.addView(mAdView)

        // The listener is never removed and fires on every layout pass; the bannerLoaded flag
        // keeps the banner from being requested more than once.
        binding.headerSection.adContainerIncBanner.viewTreeObserver.addOnGlobalLayoutListener {
            onAdContainerLayout(this)

        }

        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Counts this opening toward the interstitial threshold that showInterstitialIfReady
        // checks.
        AppConstants.currentSelection += 1
    }

    // Loads the banner only once, after the container has been laid out and has a width
    private fun onAdContainerLayout(fragment: ToolProtractorFragment) {
        if (!fragment.bannerLoaded) {
            fragment.bannerLoaded = true
            fragment.loadBannerAd(
                fragment.mAdView,
                fragment.getAdSize(),
                fragment.binding.headerSection.adContainerIncBanner,
                fragment.adCounter,
                fragment.settings

            )
        }
    }
    private fun setupExtras() {

    }
    override fun onDestroy() {
        mAdView.destroy()
        super.onDestroy()
    }

    /**
     * The banner is paused and resumed together with the fragment's lifecycle.
     */
    override fun onPause() {
        mAdView.pause()
        super.onPause()
    }
    override fun onResume() {
        super.onResume()
        mAdView.resume()
        setSystemBars(requireActivity(), enable = true, light = true)
    }
    /**
     * Three outcomes: enable draws edge-to-edge; disable with light hides the status and
     * navigation bars; disable without light restores the bars and the saved color.
     */
    private fun setSystemBars(activity: Activity, enable: Boolean, light: Boolean) {
        if (enable) {
            // Draw behind the status bar
            activity.window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            (requireActivity() as AppCompatActivity).supportActionBar!!.hide()
            // Repeated resumes reach this line, so only the first one records the color.
            if (!statusBarColorSaved) {
                savedStatusBarColor = activity.window.statusBarColor
                statusBarColorSaved = true
            }
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            activity.window.statusBarColor = Color.TRANSPARENT
        } else {
            if (light) {
                val window = activity.window
                val decorView = window.decorView
                // Hide the status and navigation bars
                decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            } else {
                (requireActivity() as AppCompatActivity).supportActionBar!!.show()
                activity.window.decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_VISIBLE)
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                activity.window.statusBarColor = savedStatusBarColor
                // Clearing the flag lets the next onResume capture the color again.
                statusBarColorSaved = false

            }
        }

    }
    /**
     * Pairs with onResume, so the activity's bars are restored whenever the screen is no longer
     * visible.
     */
    override fun onStop() {
        super.onStop()
        setSystemBars(requireActivity(), enable = false, light = false)
    }
    /**
     * Within this class it is called only from onAdLoaded, so the counter is compared right after
     * an ad has loaded.
     */
    fun showInterstitialIfReady() {
        // The ad shows only when the counter has reached precisionDigits. The counter
        // resets to 0 even if no ad has loaded yet.
        if (AppConstants.currentSelection >= AppConstants.precisionDigits && FormatUtils.shouldShowInterstitial(adCounter, settings)) {
            AppConstants.currentSelection = 0
            interstitialAd?.show(requireActivity())
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Runs before loadInterstitial, so the counter already includes this opening when the load
        // callback checks it.
        setupToolbarAndBanner()
        loadInterstitial()
        setupExtras()


    }
}
