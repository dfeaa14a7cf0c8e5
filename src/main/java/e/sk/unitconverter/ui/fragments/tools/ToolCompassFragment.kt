/*
 * Shows a live compass heading: an OrientationSensor reports the azimuth to this fragment, which
 * writes the degree value and a direction label and counter-rotates the icon. On devices without a
 * compass feature, a one-button dialog takes the user back instead, and the sensor and ads are
 * never set up. The sensor is started and stopped with the fragment's resume and pause. An
 * adaptive banner loads once after the first layout. An interstitial is loaded and shown when the
 * counter of tool screens opened, which is shared with other screens, reaches its threshold.
 */
package e.sk.unitconverter.ui.fragments.tools

import android.content.pm.PackageManager
import android.graphics.Matrix
import android.hardware.Sensor
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.ViewBindingFragment
import app.binding.HeaderedCardBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import app.core.ConsentManager
import app.core.OrientationSensor
import app.dialog.initToolbarWithHomeUp
import app.dialog.showOneButtonDialog
import org.koin.android.ext.android.inject
import app.resources.ColorRes
import app.resources.StringResources
import app.units.AppConstants
import app.units.FormatUtils
import app.units.PreferenceStore

class ToolCompassFragment : ViewBindingFragment<HeaderedCardBinding>(),
    OrientationSensor.OrientationListener {

    private var toolId: Int = -1
    private var title: String = ""

    /**
     * Stays null when the device lacks a compass, so the sensor calls in onResume and onPause do
     * nothing then.
     */
    private var compassSensor: OrientationSensor? = null
    private lateinit var rotationMatrix: Matrix

    private val settings: PreferenceStore by inject()
    private val compassData: ConsentManager by inject()

    private var adView: AdView? = null
    private var interstitialAd: InterstitialAd? = null
    /**
     * Set on the first global layout so that later layout passes do not load the banner again.
     */
    private var layoutDone = false


    override fun inflateBinding() = HeaderedCardBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            toolId = it.getInt(getString(StringResources.keyToolId))
            title = it.getString(getString(StringResources.keyToolTitle)) ?: ""

        }
    }

    /**
     * Converts the banner container's width from pixels to dp for the adaptive size; for example,
     * 1080 px at density 2.75 gives 392 dp.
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
        // Before the container has been measured its width is 0, so the full display width is used
        // instead.
        val adWidthPixels = binding.header.adContainerIncBanner.width.takeIf { it > 0 } ?: metrics.widthPixels
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
    }

    override fun onPause() {
        adView?.pause()
        super.onPause()
        // Stopping here means no orientation callbacks touch the view while the screen is not in
        // front; onResume starts the sensor again.
        compassSensor?.stop()
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
        compassSensor?.start()
    }

    override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
    }

    private fun hasCompassSensor(): Boolean {
        val pm: PackageManager = requireActivity().packageManager
        return pm.hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a device reporting the compass feature gets the toolbar, sensor, banner, counter
        // increment and interstitial.
        if (hasCompassSensor()) {
            setupToolbarAndAds()
            loadInterstitial()
        } else {
            requireContext().showOneButtonDialog(
                getString(StringResources.noCompassTitle),
                getString(StringResources.noCompassMessage),
                getString(StringResources.back),
                { findNavController().navigateUp() }
            )
        }
    }

    private fun loadInterstitial() {
        // Once the fragment is detached this ends the chain of reloads driven by the callbacks
        // below.
        if (!isAdded) return
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            requireContext(),
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad

                    // An ad that arrives after the threshold has been reached is shown straight
                    // away.
                    showInterstitialIfReady()

                    interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            interstitialAd = null
                            // Each dismissed ad is replaced by a fresh load, ready for the next
                            // time the counter reaches its threshold.
                            loadInterstitial()
                        }
                    }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                    // A failed load is requested again at once.
                    loadInterstitial()
                }
            }
        )
    }

    fun showInterstitialIfReady() {
        // The open counter is shared by all tool screens; an ad is due once it has reached
        // precisionDigits and ads are allowed.
        if (AppConstants.currentSelection >= AppConstants.precisionDigits
            && FormatUtils.shouldShowAds(settings, compassData)
        ) {
            // Resetting before showing means the next ad needs a full new run of screen opens. The
            // count is reset even when no ad is loaded yet.
            AppConstants.currentSelection = 0
            // If the fragment is no longer attached, nothing is shown, but the counter stays
            // reset.
            activity?.let { interstitialAd?.show(it) }
        }
    }

    /**
     * Only orientation is used; magnitude updates are ignored.
     */
    override fun onMagneticMagnitude(magnitude: Float) {
    }

    override fun onOrientation(azimuth: Float, pitch: Float, roll: Float) {
        try {
            if (azimuth.toString().isNotEmpty()) {
                // The azimuth is truncated, not rounded, so 273.8 is shown as 273.
                binding.subtitle.text = String.format(
                    getString(StringResources.degreeFormat),
                    azimuth.toInt().toString()
                )
                binding.title.text = FormatUtils.windDirection(azimuth)
            }
        } catch (_: Exception) {
        }

        binding.icon.rotation = 0f
        // The icon turns against the heading, offset by 0.75; an azimuth of 90 gives a rotation of
        // -89.25.
        binding.icon.rotation = (-azimuth + 0.75f)
    }

    override fun onSensorAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    private fun setupToolbarAndAds() {
        initToolbarWithHomeUp(
            requireActivity() as androidx.appcompat.app.AppCompatActivity,
            binding.footer.toolbar,
            binding.footer.toolbarTitle,
            title, ColorRes.toolbarColor
        )

        // Created here in onViewCreated, which runs before the first onResume, so that onResume
        // can start it.
        compassSensor = OrientationSensor(requireContext()).also { it.setListener(this) }
        rotationMatrix = Matrix()

        adView = AdView(requireContext())
        binding.header.adContainerIncBanner.addView(adView)
        // This listener runs on every layout pass; loadBanner's flag limits it to one banner load.
        binding.header.adContainerIncBanner.viewTreeObserver.addOnGlobalLayoutListener {
            loadBanner()
        }

        // Counts screen opens towards the next interstitial
        AppConstants.currentSelection++
    }


    private fun loadBanner(){
        if (!layoutDone) {
            layoutDone = true
            loadBannerAd(adView!!, computeAdSize(),binding.header.adContainerIncBanner, settings, compassData)
        }
    }

}
