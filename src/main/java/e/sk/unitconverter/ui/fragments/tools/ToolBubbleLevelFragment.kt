/*
 * Runs a bubble-level screen: `onResume` creates a fresh `LevelSensor` and registers this fragment
 * as its `LevelListener`, each orientation callback is forwarded to `binding.levelView`, and
 * `onPause` stops the sensor. `onViewCreated` sets up the toolbar, then a banner ad that loads on
 * the first layout pass, and an interstitial ad. The interstitial reloads after it fails or is
 * dismissed, and is shown only when the shared counter `AppConstants.currentSelection` has reached
 * `AppConstants.precisionDigits` and `FormatUtils.shouldShowInterstitial` agrees. The companion
 * keeps the most recently created instance so other code can reach its sensor.
 */
package e.sk.unitconverter.ui.fragments.tools

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import app.base.ViewBindingFragment
import app.binding.LevelBinding
import app.core.ConsentManager
import app.dialog.initToolbarWithHomeUp
import app.dialog.showThreeButtonDialog
import app.dialog.showToast
import app.dialog.showToastInternal
import app.level.LevelListener
import app.level.LevelSensor
import app.level.Orientation
import app.resources.ColorRes
import app.resources.IntegerResources
import app.resources.MenuResources
import app.resources.ResourceIds
import app.resources.StringResources
import app.units.FormatUtils
import app.units.AppConstants
import app.units.PreferenceStore
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import org.koin.android.ext.android.inject

class ToolBubbleLevelFragment : ViewBindingFragment<LevelBinding>(), LevelListener {

    private var title = ""
    /**
     * Stays -1 only when there are no arguments; if arguments exist but lack the key,
     * `Bundle.getInt` yields 0.
     */
    private var sourceId = -1
    private val settings by inject<PreferenceStore>()
    /**
     * Used in this class only as an argument to `loadBannerAd` and
     * `FormatUtils.shouldShowInterstitial`.
     */
    private val levelSensorRepo by inject<ConsentManager>()

    /**
     * Replaced by a new instance on every `onResume`, so it is null until the first resume.
     */
    private var levelSensor: LevelSensor? = null

    private var alertEnabled = false
    /**
     * Read from an integer resource in `setupBannerAd`, so it stays 0 until the view has been
     * created.
     */
    private var alertIntervalMs = 0
    /**
     * Epoch milliseconds of the last recorded level moment; starting at 0 lets the first level
     * reading pass the interval check.
     */
    private var lastAlertTime = 0L

    private var interstitialAd: InterstitialAd? = null
    private lateinit var mAdView: AdView
    /**
     * Reset for every new `AdView`, so the global-layout listener loads each banner only once.
     */
    private var bannerLoaded = false

    companion object {
        /**
         * Set in `onCreate` and cleared in `onDestroy` only while it still points at that
         * fragment, so a newer instance created before an older one is destroyed keeps its
         * reference.
         */
        private var instance: ToolBubbleLevelFragment? = null

        fun getFragmentInstance(): ToolBubbleLevelFragment? {
            return instance
        }

        /**
         * Requires a live instance, and returns null until that instance has gone through
         * `onResume`.
         */
        fun getSensor(): LevelSensor? {
            return getFragmentInstance()!!.levelSensor
        }
    }

    override fun inflateBinding() = LevelBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        setHasOptionsMenu(true)
        // The argument keys are themselves string resources, so callers must build the bundle with
        // the same resources; a missing title becomes an empty string.
        arguments?.let { bundle ->
            sourceId = bundle.getInt(getString(StringResources.sourceIdKey))
            title = bundle.getString(getString(StringResources.titleKey)) ?: ""
        }
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(MenuResources.toolbarMenu, menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (instance === this) instance = null
        // `mAdView` is assigned in `setupBannerAd`, which runs from `onViewCreated`.
        mAdView.destroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            ResourceIds.actionReset -> {
                showResetDialog()
            }
            ResourceIds.actionSettings -> {
                findNavController().navigate(ResourceIds.bubbleLevelSettingsDestination)
            }
        }
        // The super result is returned even for the two handled items.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        mAdView.pause()
        if (levelSensor!!.isRunning()) {
            levelSensor!!.stop()
        }
    }

    override fun onResume() {
        super.onResume()
        mAdView.resume()

        val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // A new sensor is built on every resume, after `onPause` stopped the previous one. The
        // sound flag is re-read here, so changes made on the settings screen apply on return.
        levelSensor = LevelSensor.create(requireActivity())
        alertEnabled = prefs.getBoolean(AppConstants.soundKey, false)

        if (levelSensor!!.isSensorAvailable()) {
            levelSensor!!.start(this)
        } else {
            // Without a sensor, no listener is registered, so `levelView` receives no updates.
            requireContext().showToastInternal(
                getString(StringResources.sensorUnavailable)
            )
        }
    }

    override fun onCalibrationStateChanged(isCalibrated: Boolean) {
        requireContext().showToast(
            if (isCalibrated) StringResources.calibratedMessage
            else StringResources.inactiveMessage
        )
    }

    override fun onOrientationChanged(
        orientation: Orientation,
        zAngle: Float,
        xAngle: Float,
        yAngle: Float
    ) {
        // Throttles level moments by the interval. With an interval of 1000, a last time of 5000
        // and now 5800, the gap of 800 does not exceed 1000 and nothing changes. At 6100 the gap
        // is 1100, so `lastAlertTime` becomes 6100.
        if (alertEnabled) {
            val sensor = levelSensor!!
            val isLevel = orientation.isLevel(
                zAngle,
                xAngle,
                yAngle,
                sensor.getTolerance()
            )
            if (isLevel) {
                val now = System.currentTimeMillis()
                if (now - lastAlertTime > alertIntervalMs) {
                    lastAlertTime = now
                }
            }
        }
        // The view is updated on every callback, whether or not alerts are enabled.
        binding.levelView.update(
            orientation,
            zAngle,
            xAngle,
            yAngle
        )
    }

    override fun onSensorStateChanged(isSupported: Boolean) {
        requireContext().showToast(
            if (isSupported) StringResources.activeMessage
            else StringResources.inactiveMessage
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBannerAd()
        loadInterstitial()
    }

    /**
     * Converts the banner width from pixels to dp. For example, 1080 px at density 2.75 gives 392
     * dp, which is then passed to the adaptive anchored banner size for the current orientation.
     */
    private fun getAdSize(): AdSize {
        val density: Float
        val display: Display?
        val windowWidth: Int
        val displayMetrics: DisplayMetrics = DisplayMetrics()

        // From API 30 the activity's own display is used with real metrics; older versions use the
        // deprecated default display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display = activity?.display
            display?.getRealMetrics(displayMetrics)
        } else {
            @Suppress("DEPRECATION")
            display = activity?.windowManager?.defaultDisplay
            @Suppress("DEPRECATION")
            display?.getMetrics(displayMetrics)
        }

        density = displayMetrics.density

        // Falls back to the screen width while the container is not laid out yet
        val adWidth = binding.headerBinding.adContainerIncBanner.width.toFloat()
        val adjustedAdWidth =
            if (adWidth == 0f) displayMetrics.widthPixels.toFloat() else adWidth
        windowWidth = (adjustedAdWidth / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            requireContext(),
            windowWidth
        )
    }

    /**
     * The `isAdded` guard ends the reload cycle once the fragment is detached. A failed load
     * retries at once, a successful load tries to show at once, and a dismissal clears the ad and
     * loads the next one.
     */
    private fun loadInterstitial() {
        if (!isAdded) return
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            requireContext(),
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    this@ToolBubbleLevelFragment.interstitialAd = null
                    loadInterstitial()
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    this@ToolBubbleLevelFragment.interstitialAd = interstitialAd
                    showInterstitialIfReady()
                    this@ToolBubbleLevelFragment.interstitialAd?.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                this@ToolBubbleLevelFragment.interstitialAd = null
                                loadInterstitial()
                            }
                        }
                }
            }
        )
    }

    /**
     * Also sets the alert interval and the toolbar. When the view is recreated, the previous
     * `AdView` is destroyed before a new one is added to the container.
     */
    private fun setupBannerAd() {
        alertIntervalMs = resources.getInteger(IntegerResources.alertInterval)
        initToolbarWithHomeUp(
            requireActivity() as AppCompatActivity,
            binding.footerBinding.toolbar,
            binding.footerBinding.toolbarTitle,
            title, ColorRes.primary
        )
        if (::mAdView.isInitialized) mAdView.destroy()
        mAdView = AdView(requireContext())
        bannerLoaded = false
        binding.headerBinding.adContainerIncBanner.addView(mAdView)
        binding.headerBinding.adContainerIncBanner.viewTreeObserver.
        addOnGlobalLayoutListener {
                // The listener fires on every layout pass; the flag limits loading to the first
                // pass, when the container width used by `getAdSize` is known.
                if (!bannerLoaded) {
                    bannerLoaded = true
                    loadBannerAd(mAdView, getAdSize(), binding.headerBinding.adContainerIncBanner, settings, levelSensorRepo)
                }
        }
        // Each view creation moves the shared counter one step toward the interstitial threshold.
        AppConstants.currentSelection += 1
    }

    private fun showResetDialog() {
        // The first lambda resets the sensor and the trailing lambda reports; both use `?.`, so
        // nothing happens before `onResume` has created a sensor.
        requireContext().showThreeButtonDialog(
            getString(StringResources.levelDialogTitle),
            getString(StringResources.dialogMessage),
            getString(StringResources.dialogPositive),
            getString(StringResources.dialogNeutral),
            getString(StringResources.dialogNegative),
            {
                levelSensor?.reset()
            }
        ) {
            levelSensor?.report()
        }
    }

    fun showInterstitialIfReady() {
        if (!isAdded) return
        // The counter is reset only when `shouldShowInterstitial` passes. If no interstitial has
        // loaded yet, the reset still happens and nothing is shown.
        if (AppConstants.currentSelection >= AppConstants.precisionDigits) {
            if (FormatUtils.shouldShowInterstitial(
                    settings,
                    levelSensorRepo
                )
            ) {
                AppConstants.currentSelection = 0
                interstitialAd?.show(requireActivity())
            }
        }
    }
}
