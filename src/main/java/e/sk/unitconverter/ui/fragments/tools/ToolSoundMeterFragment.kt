/*
 * Shows live microphone loudness in decibels on a gauge, a scrolling line chart, a noise-level
 * label and running maximum, minimum and average fields, with a banner and an interstitial ad
 * around it. Once the microphone permission is granted, a background ticker wakes every second and
 * posts a sampling task to the main-thread handler. That task reads the recorder's peak amplitude,
 * converts it to decibels and pushes the value into every view. The recorder is released in
 * onPause and rebuilt in onResume, while the ticker lives from permission grant until
 * onDestroyView.
 */
package e.sk.unitconverter.ui.fragments.tools

import android.Manifest
import android.graphics.Color
import android.media.MediaRecorder
import android.os.Build
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.base.ViewBindingFragment
import app.binding.DashboardBinding
import app.core.ConsentManager
import app.dialog.initToolbarWithHomeUp
import app.resources.ColorRes
import app.resources.ConversionDrawable
import app.resources.StringResources
import app.units.AppConstants
import app.units.AppLogger
import app.units.FormatUtils
import app.units.PreferenceStore
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import java.io.IOException
import kotlin.math.log10
import org.koin.android.ext.android.inject

/**
 * Screen fragment whose view binding, recorder, ticker thread and collected readings are all owned
 * by this one instance.
 */
class ToolSoundMeterFragment : ViewBindingFragment<DashboardBinding>() {

    /**
     * Created fresh in each setupToolbarAndAds call, so onPause, onResume and onDestroyView assume
     * onViewCreated has already run.
     */
    private lateinit var adView: AdView

    // Ads
    private var interstitialAd: InterstitialAd? = null
    /**
     * Guards loadBannerOnLayout so the banner is requested only once per view, even though the
     * layout listener fires on every layout pass.
     */
    private var adLoaded = false

    /**
     * After an interstitial is dismissed, it drops the spent ad and starts loading the next one;
     * holds a reference to the fragment for that.
     */
    private class InterstitialDismissCallback(
        private val fragment: ToolSoundMeterFragment
    ) : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            fragment.interstitialAd = null
            // The reload ends in showInterstitialAd again, but the counter was reset when this ad
            // was shown, so the new ad waits until the threshold is reached again.
            fragment.loadInterstitialAd()
        }
    }

    /**
     * Appends one decibel sample to the chart; the first call builds the styled data set and later
     * calls extend it.
     */
    private fun addChartEntry(value: Float) {
        // configureChart installs an empty LineData, so the first sample always takes the else
        // branch and creates the data set.
        if (binding.chart.getData() != null && binding.chart.getData().getDataSetCount() > 0) {
            val lineDataSet =
                binding.chart.getData().getDataSetByIndex(0) as LineDataSet
            // The x value is the entry count before adding, so samples sit at x = 0, 1, 2, and so
            // on, one per second.
            chartEntries.add(Entry(lineDataSet.getEntryCount().toFloat(), value))
            lineDataSet.setValues(chartEntries)
            binding.chart.getData().notifyDataChanged()
            binding.chart.notifyDataSetChanged()
            // Shows at most 10 x units (about ten seconds), and moveViewToX then scrolls the
            // window to the newest sample.
            binding.chart.setVisibleXRangeMaximum(10f)
            binding.chart.moveViewToX(binding.chart.getData()!!.getEntryCount().toFloat())
        } else {
            chartEntries.clear()
            chartEntries.add(Entry(0f, value))
            val lineDataSet = LineDataSet(chartEntries, "")

            lineDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
            lineDataSet.cubicIntensity = 0.2f
            lineDataSet.setDrawFilled(true)
            lineDataSet.setDrawCircles(false)
            lineDataSet.lineWidth = 1.8f
            lineDataSet.highLightColor = Color.rgb(244, 117, 117)
            lineDataSet.color = ContextCompat.getColor(requireContext(), ColorRes.chartAccent)
            lineDataSet.setFillColor(ContextCompat.getColor(requireContext(), ColorRes.chartAccent))
            lineDataSet.fillAlpha = 100
            lineDataSet.setDrawHighlightIndicators(false)
            // Fills the area under the curve down to the left axis minimum, which configureChart
            // sets to 0.
            lineDataSet.setFillFormatter { dataSet, dataProvider -> binding.chart.getAxisLeft().getAxisMinimum() }

            val data = LineData(lineDataSet)
            data.setValueTextSize(9f)
            data.setDrawValues(false)
            binding.chart.setData(data)
        }
        binding.chart.invalidate()
    }

    // Data
    private var unitName = ""
    private var unitId = -1
    /**
     * Backing list for the chart's single data set; it is cleared only when that data set is first
     * created.
     */
    private val chartEntries = ArrayList<Entry>()
    /**
     * Every positive decibel reading since the fragment was created; it feeds the max, min and
     * average fields and is never cleared on pause.
     */
    private val readings = ArrayList<Float>()
    /**
     * Maps decibel thresholds 10 to 120 to their description strings; sampleNoiseLevel picks the
     * highest threshold the current level has reached.
     */
    private val labelsByThreshold = HashMap<Int, String>()
    private var recorder: MediaRecorder? = null
    /**
     * Volatile so the ticker's identity check sees the null written by onDestroyView on the main
     * thread.
     */
    @Volatile
    var samplingThread: Thread? = null
    private var sensitivity = 0.6

    override fun inflateBinding(): DashboardBinding =
        DashboardBinding.inflate(layoutInflater)

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            unitId = args.getInt(getString(StringResources.keyUnitId))
            unitName = args.getString(getString(StringResources.keyUnitName)) ?: ""
        }
    }

    /**
     * Asks for RECORD_AUDIO through Dexter; on a grant it starts both the ticker and the recorder,
     * and on a denial nothing samples.
     */
    private fun requestMicrophonePermission() {
        Dexter.withContext(requireContext())
            .withPermission(Manifest.permission.RECORD_AUDIO)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    startSampling()
                    startRecording()
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    if (response.isPermanentlyDenied) showSettingsDialog()
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest,
                    token: PermissionToken
                ) {
                    // Continues the request without showing any rationale to the user.
                    token.continuePermissionRequest()
                }
            })
            .check()
    }

    // Toolbar

    private fun setupToolbarAndAds() {
        // Fills in the toolbar, attaches the banner container and loads the label table; it must
        // run before the first sample so the labels exist.
        val activity = requireActivity() as AppCompatActivity
        initToolbarWithHomeUp(activity, binding.footerSection.toolbar, binding.footerSection.toolbarTitle, unitName, ColorRes.toolbarColor)

        adView = AdView(requireContext())
        adLoaded = false
        binding.headerSection.adContainerIncBanner.addView(adView)
        binding.headerSection.adContainerIncBanner.getViewTreeObserver().addOnGlobalLayoutListener { loadBannerOnLayout() }

        // This counts screen openings. showInterstitialAd fires once the count has reached
        // precisionDigits, and it then resets the count to 0.
        AppConstants.currentSelection += 1

        labelsByThreshold[10] = getString(StringResources.noiseLevel10)
        labelsByThreshold[20] = getString(StringResources.noiseLevel20)
        labelsByThreshold[30] = getString(StringResources.noiseLevel30)
        labelsByThreshold[40] = getString(StringResources.noiseLevel40)
        labelsByThreshold[50] = getString(StringResources.noiseLevel50)
        labelsByThreshold[60] = getString(StringResources.noiseLevel60)
        labelsByThreshold[70] = getString(StringResources.noiseLevel70)
        labelsByThreshold[80] = getString(StringResources.noiseLevel80)
        labelsByThreshold[90] = getString(StringResources.noiseLevel90)
        labelsByThreshold[100] = getString(StringResources.noiseLevel100)
        labelsByThreshold[110] =
            getString(StringResources.noiseLevel110)
        labelsByThreshold[120] =
            getString(StringResources.noiseLevel120)
    }

    /**
     * Called on global layout so the container's real width is known before the adaptive size is
     * computed.
     */
    private fun loadBannerOnLayout() {
        if (!adLoaded) {
            adLoaded = true
            val adaptiveSize = getAdaptiveBannerSize()
            loadBannerAd(adView, adaptiveSize, binding.headerSection.adContainerIncBanner, settings, adConfig)
        }
    }

    private val displayMetricsCompat: DisplayMetrics
        get() {
            // On API 30 and above it reads the real metrics of the activity's display; below that
            // it uses the deprecated default display.
            val dm = DisplayMetrics()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity?.display?.getRealMetrics(dm)
            } else {
                @Suppress("DEPRECATION")
                activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            }
            return dm
        }

    /**
     * Works out the banner width in dp from the container width, or from the screen width if the
     * container has not been laid out yet (width 0); for example, 1080 px at density 2.75 gives
     * 392 dp.
     */
    private fun getAdaptiveBannerSize(): AdSize {
        val displayMetrics = displayMetricsCompat
        val density = displayMetrics.density
        var adWidth = binding.headerSection.adContainerIncBanner.width.toFloat()
        if (adWidth == 0f) adWidth = displayMetrics.widthPixels.toFloat()
        val adWidthDp = (adWidth / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidthDp)
    }

    // Chart

    private fun configureChart() {
        // Fixes the left axis at 0 to 100 with three labels and turns off the x axis, legend and
        // right axis, so only the level curve and its scale remain.
        binding.chart.getDescription().setEnabled(true)
        binding.chart.setTouchEnabled(true)
        binding.chart.setDragEnabled(true)
        binding.chart.setScaleEnabled(true)
        binding.chart.setDrawGridBackground(false)
        binding.chart.setPinchZoom(false)
        binding.chart.setBackgroundColor(
            ContextCompat.getColor(requireContext(), android.R.color.transparent)
        )

        val data = LineData()
        data.setValueTextColor(Color.BLACK)
        binding.chart.setData(data)
        binding.chart.getDescription().setEnabled(false)
        binding.chart.getLegend().setEnabled(false)
        binding.chart.getXAxis().setEnabled(false)

        val leftAxis = binding.chart.getAxisLeft()
        leftAxis.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.axisText))
        leftAxis.axisMaximum = 100f
        leftAxis.axisMinimum = 0f
        leftAxis.setGranularity(10f)
        leftAxis.setLabelCount(3, true)
        leftAxis.setDrawLabels(true)
        leftAxis.setDrawGridLines(false)
        leftAxis.setGridColor(ContextCompat.getColor(requireContext(), ColorRes.gridLine))
        leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
        leftAxis.setDrawAxisLine(true)
        leftAxis.typeface = ResourcesCompat.getFont(requireContext(), ConversionDrawable.chartFont)

        binding.chart.getAxisRight().setEnabled(false)
        binding.chart.animateX(500)
        binding.chart.invalidate()
    }

    // Recording

    val samplingTask = Runnable { sampleNoiseLevel() }
    /**
     * Created when the fragment is constructed, so it posts to that thread's looper; this lets
     * sampleNoiseLevel touch views safely.
     */
    val handler = Handler()

    // 20 * log10 of the amplitude, rounded; non-positive levels read as 0
    private fun amplitudeToDecibels(amplitude: Double): Double {
        // For example, an amplitude of 1000 gives 60 dB, while an amplitude of 1 gives 0 and an
        // amplitude of 0 gives negative infinity, and both of those read as 0.0.
        val decibel = 20 * log10(amplitude)
        return if (decibel > 0) FormatUtils.round(decibel) else 0.0
    }

    private fun startSampling() {
        // The null check keeps a repeat grant from starting a second ticker while one is still
        // alive.
        if (samplingThread == null) {
            samplingThread = object : Thread() {
                override fun run() {
                    if (interrupted()) return
                    // The loop ends when onDestroyView clears samplingThread or a new ticker
                    // replaces it. An interrupt during sleep is swallowed, so it just wakes the
                    // thread early for one more post before the check stops it.
                    while (samplingThread === this) {
                        try {
                            sleep(1000)
                        } catch (_: InterruptedException) {
                        }
                        handler.post(samplingTask)
                    }
                }
            }
            samplingThread!!.start()
        }
    }

    /**
     * Returns 0.0 when there is no recorder or when reading the amplitude throws, for example
     * before start has succeeded, so that tick reads as 0 dB.
     */
    private fun readMaxAmplitude(): Double {
        return try {
            recorder?.maxAmplitude?.toDouble() ?: 0.0
        } catch (e: Exception) {
            AppLogger.logError("ToolSound", e)
            0.0
        }
    }

    /**
     * Builds, prepares and starts a recorder only if none exists, so the calls from the permission
     * grant and from onResume cannot create two recorders.
     */
    fun startRecording() {
        if (recorder == null) {
            try {
                // API 31 and above use the constructor that takes a Context; older versions use
                // the no-argument one.
                recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    MediaRecorder(requireContext())
                } else {
                    MediaRecorder()
                }
                recorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
                recorder?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                recorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                recorder?.setOutputFile(requireContext().externalCacheDir?.absolutePath + "/test.3gp")
            } catch (e: Exception) {
                AppLogger.logError("ToolSound", e)
            }
            // Each stage has its own try block, so a failure is logged and the later stages still
            // run; if construction failed, recorder stays null and the safe calls do nothing.
            try {
                recorder?.prepare()
            } catch (ioe: IOException) {
                AppLogger.logError("ToolSound", ioe)
            } catch (e: Exception) {
                AppLogger.logError("ToolSound", e)
            }
            try {
                recorder?.start()
            } catch (e: Exception) {
                AppLogger.logError("ToolSound", e)
            }
        }
    }

    /**
     * stop can throw if recording never started, but the recorder is still released and cleared,
     * so the next startRecording builds a new one.
     */
    private fun stopRecording() {
        try {
            recorder?.stop()
        } catch (e: Exception) {
            AppLogger.logError("ToolSound", e)
        }
        recorder?.release()
        recorder = null
    }

    /**
     * Runs once per tick on the handler's thread and skips all work when the fragment is no longer
     * attached to a context.
     */
    private fun sampleNoiseLevel() {
        try {
            if (context != null) {
                val rawAmplitude = readMaxAmplitude()
                // The raw peak is passed through FormatUtils.round before the log conversion.
                val noiseLevel = amplitudeToDecibels(FormatUtils.round(rawAmplitude))

                if (noiseLevel > 0) readings.add(noiseLevel.toFloat())

                val labelsToShow = HashMap<Int, String>()
                for ((key, label) in labelsByThreshold) {
                    // For example, a level of 57.3 truncates to 57, so keys 10 to 50 qualify, and
                    // the label for 50 is shown; below 10, no key qualifies and the previous label
                    // stays.
                    if (key <= noiseLevel.toInt()) labelsToShow[key] = label
                }
                if (labelsToShow.isNotEmpty()) {
                    val maxEntry: Map.Entry<Int, String>? =
                        labelsToShow.maxByOrNull { it.key }
                    binding.valueEighth.setText(maxEntry?.value)
                }

                binding.gauge.setSpeedAt(noiseLevel.toFloat())
                binding.valueThird.text = String.format(getString(StringResources.decibelFormat), noiseLevel)

                // Maximum, minimum and average are truncated to whole decibels and come only from
                // positive readings, so silent ticks do not pull the minimum down to 0.
                if (readings.isNotEmpty()) {
                    binding.valueSeventh.text = String.format(getString(StringResources.decibelFormat), readings.maxOrNull()!!.toInt())
                    binding.valueSecond.text = String.format(getString(StringResources.decibelFormat), readings.minOrNull()!!.toInt())
                    binding.valueFifth.text = String.format(getString(StringResources.decibelFormat), readings.average().toInt())
                }

                addChartEntry(noiseLevel.toFloat())
            }
        } catch (e: Exception) {
            AppLogger.logError("ToolSound", e)
        }
    }

    // Ads

    private fun loadInterstitialAd() {
        // Skips loading once the fragment is detached, because the load needs a context.
        if (!isAdded) return
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            requireContext(),
            "ca-app-pub-0000000000000000/0000000000",
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    // Tries to show the ad as soon as it loads; showInterstitialAd only shows it
                    // when the opening counter and the ad settings allow.
                    showInterstitialAd()
                    interstitialAd?.fullScreenContentCallback =
                        InterstitialDismissCallback(this@ToolSoundMeterFragment)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // A failed load starts another load at once, so the retries continue until one
                    // succeeds or the fragment is detached.
                    interstitialAd = null
                    loadInterstitialAd()
                }
            }
        )
    }

    fun showInterstitialAd() {
        val host = activity ?: return
        // Shows the ad only when the screen-opening counter has reached precisionDigits and
        // FormatUtils.canShowAds agrees, and resets the counter only when both hold.
        if (AppConstants.currentSelection >= AppConstants.precisionDigits) {
            if (FormatUtils.canShowAds(settings, adConfig)) {
                AppConstants.currentSelection = 0
                interstitialAd?.show(host)
            }
        }
    }

    // Lifecycle

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // setupToolbarAndAds must run first because it creates adView and the label table, and the
        // permission request, which can start sampling, comes last, after the chart is configured.
        setupToolbarAndAds()
        loadInterstitialAd()
        configureChart()
        requestMicrophonePermission()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adView.destroy()
        // The interrupt wakes the ticker from its sleep, and clearing the field makes its loop
        // check fail, so it stops after at most one more post.
        samplingThread?.interrupt()
        samplingThread = null
    }

    override fun onPause() {
        super.onPause()
        adView.pause()
        // Releases the microphone whenever the screen leaves the foreground; the ticker keeps
        // posting, and each tick then reads 0 dB.
        stopRecording()
    }

    override fun onResume() {
        super.onResume()
        adView.resume()
        // onPause released the recorder; a granted microphone records again.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) startRecording()
    }

    // Delegates

    private val settings: PreferenceStore by inject()
    private val adConfig: ConsentManager by inject()
}
