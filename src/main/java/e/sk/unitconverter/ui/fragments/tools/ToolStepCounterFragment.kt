/*
 * Counts steps from the device step detector while a chronometer runs, and shows the step total,
 * the distance at a fixed stride and a cadence taken from the gap between steps, with a banner and
 * an interstitial ad around the screen. The start button switches between two states. Tracking
 * registers the sensor listeners and restarts the timer from the stored offset. Paused unregisters
 * the listeners and stores the offset, and reset clears counts and offset. Sensor setup follows
 * the lifecycle: setupViews in onViewCreated gets the sensor manager, onResume looks up the step
 * detector and picks the panel, and onPause drops the listeners.
 */
package e.sk.unitconverter.ui.fragments.tools

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.View
import android.widget.Chronometer
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import app.base.ViewBindingFragment
import app.binding.StopwatchPanelBinding
import app.core.ConsentManager
import app.dialog.hide
import app.dialog.initToolbarWithHomeUp
import app.dialog.show
import app.resources.ColorRes
import app.resources.ConversionDrawable
import resources.DrawableRes
import app.resources.ResourceIds
import app.resources.StringResources
import app.units.AppConstants
import app.units.FormatUtils
import app.units.PreferenceStore
import org.koin.android.ext.android.inject

@SuppressLint("SetTextI18n")
class ToolStepCounterFragment : ViewBindingFragment<StopwatchPanelBinding>(),
    SensorEventListener, View.OnClickListener {
    // Views and UI
    private lateinit var adView: AdView
    private var interstitialAd: InterstitialAd? = null
    /**
     * Set on the first global layout pass, so the banner request is made once even though the
     * layout listener keeps firing on later passes.
     */
    private var bannerAdLoaded = false
    private var isResumed = false

    // Tracking data
    private var stepCount = 0
    private var totalDistance = 0.0
    /**
     * Holds timer base minus current time at pause, so it is zero or negative; pausing after 5 s
     * stores -5000, and restarting sets the base 5000 ms before now so the display resumes at
     * 00:00:05.
     */
    private var pausedElapsedMillis: Long = 0
    private var isTracking = false
    /**
     * Nanosecond event timestamp of the previous step, read by updateCadence to get the interval
     * between two steps.
     */
    private var lastStepTime: Long = 0

    // Sensors and managers
    private var sensorManager: SensorManager? = null
    private var stepSensor: Sensor? = null
    private var accelerometerSensor: Sensor? = null
    private var magnetometerSensor: Sensor? = null

    // App dependencies
    private var toolTitle: String = ""
    private var toolId: Int = -1
    private val preferences: PreferenceStore by inject()
    private val adPolicy: ConsentManager by inject()

    // Sensor data
    private var accelerometerValues: FloatArray? = null
    private var magnetometerValues: FloatArray? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments toolId stays -1 and the title stays empty; a missing title string also
        // becomes empty.
        arguments?.let {
            toolId = it.getInt(getString(StringResources.argToolId))
            toolTitle = it.getString(getString(StringResources.argToolTitle)) ?: ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        loadInterstitial()

        binding.timer.onChronometerTickListener =
            object : Chronometer.OnChronometerTickListener {
                var isClock = true
                override fun onChronometerTick(chronometer: Chronometer) {
                    // Splits elapsed milliseconds into fields; 3 723 000 ms gives hours 1, minutes
                    // 2, seconds 3 and the text 01:02:03.
                    val elapsedTime = (SystemClock.elapsedRealtime() - chronometer.base)
                    val hours = (elapsedTime / (1000 * 60 * 60)).toInt()
                    val minutes = (elapsedTime - hours * (1000 * 60 * 60)).toInt() / (1000 * 60)
                    val seconds =
                        ((elapsedTime - hours * (1000 * 60 * 60) - minutes * (1000 * 60)).toInt()) / 1000
                    val tempHour =
                        if (hours < 10) StringBuilder().append('0').append(hours).toString()
                        else StringBuilder().append(hours).append("").toString()
                    val tempMinutes =
                        if (minutes < 10) StringBuilder().append('0').append(minutes).toString()
                        else StringBuilder().append(minutes).append("").toString()
                    val tempSeconds =
                        if (seconds < 10) "0$seconds" else "" + seconds
                    chronometer.text = "$tempHour:$tempMinutes:$tempSeconds"
                    // While tracking, every tick shows the time. Otherwise isClock makes
                    // successive ticks alternate between the time and a blank text, starting with
                    // the time.
                    if (isTracking) {
                        chronometer.text = "$tempHour:$tempMinutes:$tempSeconds"
                    } else if (isClock) {
                        isClock = false
                        chronometer.text = "$tempHour:$tempMinutes:$tempSeconds"
                    } else {
                        isClock = true
                        chronometer.text = ""
                    }
                }
            }
    }

    override fun inflateBinding(): StopwatchPanelBinding {
        return StopwatchPanelBinding.inflate(layoutInflater)
    }

    override fun onDestroyView() {
        adView.destroy()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        adView.pause()
        isResumed = false
        // Unregister sensor listeners
        sensorManager?.unregisterListener(this, accelerometerSensor)
        sensorManager?.unregisterListener(this, magnetometerSensor)
        sensorManager?.unregisterListener(this, stepSensor)
    }

    override fun onResume() {
        super.onResume()
        adView.resume()
        isResumed = true
        // Relies on sensorManager having been set by setupViews in onViewCreated, which runs
        // before onResume. The step detector is looked up only here, so toggleTracking uses the
        // value from the latest resume.
        stepSensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)
        if (stepSensor != null) {
            // Only the step detector is registered again after a pause, and at the UI rate rather
            // than the normal rate used by toggleTracking; tracking state itself survives the
            // pause.
            if (isTracking) sensorManager?.registerListener(this, stepSensor, SensorManager.SENSOR_DELAY_UI)
            // Without a step detector the counter panel is hidden and the no-sensor panel is shown
            // instead.
            hide(binding.llNoSensorActPedoMtr)
            show(binding.llContainerActPedoMtr)
        } else {
            show(binding.llNoSensorActPedoMtr)
            hide(binding.llContainerActPedoMtr)
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            ResourceIds.start_button -> toggleTracking()
            ResourceIds.reset_button -> resetCounter()
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            Sensor.TYPE_STEP_DETECTOR -> {
                // The step detector reports one event per detected step with a value of 1.0, so
                // each event adds one step and updates the cadence from its timestamp.
                addSteps(event.values[0])
                updateCadence(event.timestamp)
            }

            Sensor.TYPE_ACCELEROMETER -> accelerometerValues = event.values
            Sensor.TYPE_MAGNETIC_FIELD -> magnetometerValues = event.values
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // Not used
    }

    private fun updateCadence(timestamp: Long) {
        // Timestamps are in nanoseconds; two steps 0.5 s apart give a delta of 500 000 000, which
        // is 0.5 s, and 60 / 0.5 gives a cadence of 120.
        val delta = timestamp - lastStepTime
        lastStepTime = timestamp
        val cadence = 60 / (delta / 1_000_000_000.0) // steps per minute
        binding.labelOne.text = cadence.toInt().toString()
    }

    private fun addSteps(steps: Float) {
        stepCount += steps.toInt()
        // Distance is recomputed from the full count each time at 0.8 m per step; 1500 steps give
        // 1200.0 m, shown as "1.20" with the large unit label.
        totalDistance = stepCount * 0.8 // fixed stride length per step
        binding.labelFive.text = stepCount.toString()
        // String.format uses the default locale, so the decimal separator follows the device
        // language.
        binding.labelThree.text = String.format("%.2f", if (totalDistance > 1_000) totalDistance / 1_000 else totalDistance)
        if (totalDistance < 1_000) {
            binding.labelFour.text = getString(StringResources.distanceUnitSmall)
        } else if (totalDistance > 1_000) {
            binding.labelFour.text = getString(StringResources.distanceUnitLarge)
        }
    }

    private fun getAdSize(): AdSize {
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R)
            activity?.display?.getRealMetrics(metrics)
        else
            activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val density = metrics.density
        // Uses the container width once it is laid out and falls back to the full screen width
        // while it is still 0; 1080 px at density 2.625 gives an ad width of 411 dp.
        val adWidthPixels =
            binding.headerSection.adContainerIncBanner.width.toFloat().takeIf { it != 0f }
                ?: metrics.widthPixels.toFloat()
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
    }

    private fun loadInterstitial() {
        // Stops the load, the retries and the reloads once the fragment is detached, since
        // requireContext would throw then.
        if (!isAdded) return
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            requireContext(),
            "ca-app-pub-0000000000000000/0000000000",
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(err: LoadAdError) {
                    interstitialAd = null
                    // A failed load starts a new request at once, with no delay, as long as the
                    // fragment stays added.
                    loadInterstitial()
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    // A freshly loaded ad is shown straight away if the opening counter has
                    // reached its threshold.
                    if (isAdded) showInterstitialIfNeeded()
                    interstitialAd?.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            // After the ad is dismissed the reference is cleared and the next
                            // interstitial is preloaded.
                            override fun onAdDismissedFullScreenContent() {
                                interstitialAd = null
                                loadInterstitial()
                            }
                        }
                }
            })
    }


    private fun setupViews() {
        // The cast throws unless the host activity is an AppCompatActivity.
        val activity = requireActivity() as AppCompatActivity
        initToolbarWithHomeUp(
            activity,
            binding.footerSection.toolbar,
            binding.footerSection.toolbarTitle,
            toolTitle,
            ColorRes.toolbarColor
        )
        // adView must be created here because onResume, onPause and onDestroyView call it through
        // the lateinit field.
        adView = AdView(requireContext())
        binding.headerSection.adContainerIncBanner.addView(adView)
        binding.headerSection.adContainerIncBanner.viewTreeObserver.addOnGlobalLayoutListener { loadBannerAd() }
        sensorManager = requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Either sensor is null on a device without that hardware.
        accelerometerSensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        magnetometerSensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        binding.timer.typeface = ResourcesCompat.getFont(requireContext(), ConversionDrawable.timerFont)
        binding.startButton.setOnClickListener(this)
        binding.resetButton.setOnClickListener(this)
        // Counts fragment openings in a shared value. The interstitial shows once this count
        // has reached AppConstants.precisionDigits.
        AppConstants.currentSelection = AppConstants.currentSelection + 1
    }

    private fun loadBannerAd() {
        if (!bannerAdLoaded) {
            bannerAdLoaded = true
            loadBannerAd(
                adView,
                getAdSize(),
                binding.headerSection.adContainerIncBanner,
                preferences,
                adPolicy
            )
        }
    }

    private fun resetCounter() {
        // Clears counts and offset so the next start begins at 00:00:00.
        stepCount = 0
        totalDistance = 0.0
        pausedElapsedMillis = 0L
        isTracking = false
        // Called without a sensor, this drops every registration of this listener at once.
        sensorManager?.unregisterListener(this)

        binding.timer.stop()
        // Set by hand because a stopped chronometer no longer ticks, so the listener would not
        // refresh the text.
        binding.timer.text = "00:00:00"
        binding.labelFive.text = "0"
        binding.labelThree.text = "0"
        binding.labelOne.text = "0"
        binding.startButton.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                DrawableRes.playIcon
            )
        )
    }

    private fun toggleTracking() {
        if (!isTracking) {
            // Start tracking
            binding.startButton.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    DrawableRes.pauseIcon
                )
            )
            // Starting registers all three sensors at the normal rate, using the step detector
            // found in the latest onResume.
            sensorManager!!.registerListener(
                this,
                stepSensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )
            sensorManager!!.registerListener(
                this,
                accelerometerSensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )
            sensorManager!!.registerListener(
                this,
                magnetometerSensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )
            // Adding the stored negative offset moves the base into the past by the time already
            // counted, so the display continues from where it paused.
            binding.timer.base = SystemClock.elapsedRealtime() + pausedElapsedMillis
            binding.timer.start()
            isTracking = true
        } else {
            // Pause tracking
            binding.startButton.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    DrawableRes.playIcon
                )
            )
            sensorManager!!.unregisterListener(this, stepSensor)
            sensorManager!!.unregisterListener(this, accelerometerSensor)
            sensorManager!!.unregisterListener(this, magnetometerSensor)
            isTracking = false
            // Read before stopping so the offset covers all time up to the pause; the result is
            // negative, for example -5000 after 5 s.
            pausedElapsedMillis = binding.timer.base - SystemClock.elapsedRealtime()
            binding.timer.stop()
        }
    }

    fun showInterstitialIfNeeded() {
        // Shows only once the shared opening counter has reached AppConstants.precisionDigits and
        // FormatUtils.canShowAds allows ads. The counter is set back to 0 before showing, so the
        // next interstitial needs that many new openings.
        if (AppConstants.currentSelection >= AppConstants.precisionDigits && FormatUtils.canShowAds(
                preferences, adPolicy
            )
        ) {
            // Reset the selection count
            AppConstants.currentSelection = 0
            interstitialAd?.show(requireActivity())
        }
    }
}
