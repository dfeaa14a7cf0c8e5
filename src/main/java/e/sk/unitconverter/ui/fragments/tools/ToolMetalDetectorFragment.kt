/*
 * Turns live magnetometer readings into a metal-detector screen: each sensor event's field
 * magnitude goes to text labels, progress bars, a scrolling line chart and a colour-coded card.
 * onViewCreated sets up the sensor manager, banner ad, toggle button and chart, and then onResume
 * registers the listener. onPause unregisters the listener but leaves the detecting flag as it is,
 * and the toggle button flips that flag and the registration together. The entries list is shared
 * with the chart's single data set and gains one point per reading. Interstitial ads start loading
 * once the view exists, load again after a failure or a dismissal, and are shown only when a
 * shared selection counter reaches a threshold.
 */
package e.sk.unitconverter.ui.fragments.tools

import android.content.Context
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.base.ViewBindingFragment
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
import app.core.ConsentManager
import app.binding.ChartDashboardBinding
import app.dialog.getColorCompat
import app.dialog.hide
import app.dialog.initToolbarWithHomeUp
import app.dialog.setOnClickAction
import app.dialog.show
import app.dialog.showAccuracyDialog
import org.koin.android.ext.android.inject
import app.resources.ColorRes
import app.resources.ConversionDrawable
import resources.DrawableResources
import app.resources.StringResources
import app.units.AppConstants
import app.units.FormatUtils
import app.units.PreferenceStore

class ToolMetalDetectorFragment : ViewBindingFragment<ChartDashboardBinding>(),
    SensorEventListener {
    /**
     * Filled from the arguments in onCreate and stays -1 only when no arguments bundle is present;
     * a bundle without the key gives 0.
     */
    private var savedIndex = -1
    private var unitName = ""
    private var magnetometer: Sensor? = null
    private lateinit var sensorManager: SensorManager

    /**
     * Holds every plotted reading since the fragment was created and is handed to the chart's data
     * set on each update; nothing here clears it on pause.
     */
    private val entries = ArrayList<Entry>()
    /**
     * Becomes true on the first resume, so detection starts without a tap; only the toggle button
     * sets it back to false.
     */
    private var detecting = false
    private lateinit var mAdView: AdView
    /**
     * The global layout listener runs on every layout pass, so this flag limits the banner load to
     * the first pass, when the container has a measured width.
     */
    private var bannerLoaded = false
    private var interstitialAd: InterstitialAd? = null

    private val adManager: PreferenceStore by inject()
    private val adConfig: ConsentManager by inject()

    override fun inflateBinding(): ChartDashboardBinding = ChartDashboardBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bundle keys are themselves string resources, so the same resource ids have to be
        // used by whoever builds the arguments.
        arguments?.apply {
            savedIndex = getInt(getString(StringResources.argIndex))
            unitName = getString(getString(StringResources.argTitle)) ?: ""
        }
    }

    override fun onPause() {
        // Stops events reaching a paused fragment; detecting is left unchanged so onResume can
        // register again.
        sensorManager.unregisterListener(this)
        super.onPause()
    }

    override fun onAccuracyChanged(
        sensor: Sensor,
        accuracy: Int
    ) {
        // Maps SensorManager accuracy constants to text; any other status, such as
        // SENSOR_STATUS_UNRELIABLE, falls to the unreliable text.
        val accuracyText = when (accuracy) {
            SensorManager.SENSOR_STATUS_ACCURACY_LOW -> getString(StringResources.accuracyLow)
            SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM -> getString(StringResources.accuracyMedium)
            SensorManager.SENSOR_STATUS_ACCURACY_HIGH -> getString(StringResources.accuracyHigh)
            else -> getString(StringResources.accuracyUnreliable)
        }

        when {
            sensor.type == Sensor.TYPE_MAGNETIC_FIELD ->
                binding.labelOne.text = String.format(
                    getString(StringResources.accuracyFormat),
                    accuracyText
                )
        }
        when {
            sensor.type == Sensor.TYPE_MAGNETIC_FIELD -> {
                // Only unreliable or low accuracy opens the dialog; medium and high accuracy just
                // update the label above.
                when (accuracy) {
                    SensorManager.SENSOR_STATUS_UNRELIABLE,

                    SensorManager.SENSOR_STATUS_ACCURACY_LOW -> {
                        requireActivity().showAccuracyDialog(
                            accuracyText
                        ) { }
                    }
                }
            }
        }
    }

    /**
     * The empty LineData set here has no data sets, so the first addChartEntry call takes its else
     * branch and builds the line.
     */
    private fun setupChart() {

        binding.chart.description.setEnabled(true)
        binding.chart.apply {
            setTouchEnabled(true)
            isDragEnabled = true
            setScaleEnabled(true)
            setDrawGridBackground(false)
            setPinchZoom(false)
            // Background
            setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
            data = LineData().apply { setValueTextColor(Color.BLACK) }
        }

        binding.chart.apply {
            // This overrides the description enabled at the top, so the chart ends up without one.
            description.setEnabled(false)
            legend.setEnabled(false)
            xAxis.setEnabled(false)
        }
        binding.chart.axisLeft.apply {
            setTextColor(ContextCompat.getColor(requireContext(), ColorRes.axisText))
            // The fixed 0–200 range matches the clamp in onSensorChanged, so a reading of 250 is
            // drawn at the top edge.
            setAxisMaximum(200f)
            setAxisMinimum(0f)
            setGranularity(10f)
            // With force set to true the three labels are spaced evenly at 0, 100 and 200.
            setLabelCount(3, true)
            setDrawGridLines(true)
            setDrawAxisLine(false)
            setGridColor(
                ContextCompat.getColor(requireContext(), ColorRes.axisLine)
            )
            setPosition(
                YAxis.YAxisLabelPosition.INSIDE_CHART
            )
            setGranularityEnabled(true)
            setTypeface(
                ResourcesCompat.getFont(
                    requireContext(),
                    ConversionDrawable.axisFont
                )
            )
        }
        binding.chart.axisRight.setEnabled(false)
        binding.chart.animateX(500)
        binding.chart.invalidate()
    }

    /**
     * For TYPE_MAGNETIC_FIELD the three values are the x, y and z field in microtesla; their
     * Euclidean length drives every view below, e.g. (30, 40, 0) gives 50.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        if (event?.sensor?.type == Sensor.TYPE_MAGNETIC_FIELD) {
            // Magnitude of the magnetic field vector
            var resultant = Math.sqrt(
                Math.pow(event.values[0].toDouble(), 2.0) + Math.pow(event.values[1].toDouble(), 2.0) + Math.pow(event.values[2].toDouble(), 2.0))
            // toInt truncates, so a magnitude of 49.9 is shown as 49.
            binding.labelTwo.text = String.format(getString(StringResources.fieldStrengthFormat), resultant.toInt())
            // The bar uses the same 0–200 scale as the chart.
            binding.progressOne.progress = resultant.toInt()
            binding.progressOne.max = 200
            // Clamps what is plotted to the axis maximum: 120 is plotted as 120, 350 as 200.
            when {
                resultant < 200 -> {
                    addChartEntry(resultant.toFloat())
                }
                else -> {
                    addChartEntry(200.0f)
                }
            }

            when {
                // A zero magnitude leaves the previous number on screen.
                resultant > 0 -> {
                    binding.labelFour.text = resultant.toInt().toString()
                }
            }
            when {
                // Bands are checked in order, so the first match wins: below 65 low, 65 to below
                // 95 medium, 95 to below 150 high, anything else very high; 120 gives the high
                // colour.
                resultant < 65 -> {
                    binding.summaryCard.setCardBackgroundColor(
                        requireContext().getColorCompat(ColorRes.fieldLow)
                    )
                }
                resultant < 95 -> {
                    binding.summaryCard.setCardBackgroundColor(
                        requireContext().getColorCompat(ColorRes.fieldMedium)
                    )
                }
                resultant < 150 -> {
                    binding.summaryCard.setCardBackgroundColor(
                        requireContext().getColorCompat(ColorRes.fieldHigh)
                    )
                }
                else -> {
                    binding.summaryCard.setCardBackgroundColor(
                        requireContext().getColorCompat(ColorRes.fieldVeryHigh)
                    )
                }
            }

            when {
                // At 50 and below there is no signal, so the text is cleared.
                resultant <= 50 -> {
                    binding.labelThree.text = ""
                }
                resultant > 50 && resultant < 100 -> {
                    binding.labelThree.text = getString(StringResources.signalMedium)
                }
            }

            when {
                // Readings above 70 up to 400 overwrite the medium text set just above, so
                // medium only survives for 50 < value <= 70; later checks win.
                resultant > 70 && resultant <= 400 -> {
                    binding.labelThree.text = getString(StringResources.signalStrong)
                }
            }

            when {
                // Past 400 the 70–400 branch above no longer applies, so the strong text is set
                // again here; 500 fills the second bar and empties the third.
                resultant > 400 -> {
                    binding.progressTwo.max = 100
                    binding.progressTwo.progress = 100
                    binding.labelThree.text = getString(StringResources.signalStrong)
                }
                else -> {
                    binding.progressTwo.progress = 0
                }
            }
            when {
                // Only past 800 does the third bar fill, so 900 shows both bars full.
                resultant > 800 -> {
                    binding.progressThree.max = 100
                    binding.progressThree.progress = 100
                    binding.labelThree.text = getString(StringResources.signalStrong)
                }
                else -> {
                    binding.progressThree.progress = 0
                }
            }
        }
    }

    /**
     * X values are the running point count, giving 0, 1, 2 and so on; the first call builds and
     * styles the single data set, and later calls append to it and scroll to the newest point.
     */
    private fun addChartEntry(
        value: Float
    ) {
        val set: LineDataSet
        when {
            binding.chart.data != null &&
                    binding.chart.data.getDataSetCount() > 0
            -> {
                // The cast holds because the only data set ever added is the LineDataSet built in
                // the else branch.
                set = binding.chart.data.getDataSetByIndex(0) as LineDataSet
                // The entry count is read before the add, so with three points already plotted the
                // new one lands at x = 3.
                entries.add(
                    Entry(
                        set.getEntryCount().toFloat(), value
                    )
                )
                set.setValues(entries)
                binding.chart.data.notifyDataChanged()
                binding.chart.notifyDataSetChanged()
                // Keeps at most ten x units in view, and moveViewToX then scrolls to the latest
                // point, which makes the chart read like a moving strip.
                binding.chart.setVisibleXRangeMaximum(10f)
                binding.chart.moveViewToX(
                    binding.chart.data.getEntryCount().toFloat()
                )
            }
            else -> {
                // The first reading sits at x = 0, so later counts line up with the data set's
                // entry count.
                entries.add(Entry(0f, value))
                set = LineDataSet(entries, "")
                set.setMode(LineDataSet.Mode.CUBIC_BEZIER)
                set.setCubicIntensity(0.2f)
                set.setDrawFilled(false)
                set.setDrawCircles(false)
                set.setLineWidth(1.8f)
                set.setHighLightColor(Color.rgb(244, 117, 117))
                set.setColor(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorRes.chartLine
                    )
                )
                set.setFillColor(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorRes.chartLine
                    )
                )
                set.setFillAlpha(100)
                set.setDrawHorizontalHighlightIndicator(false)
                // Fill down to the left axis minimum
                set.setFillFormatter { _, _ -> binding.chart.getAxisLeft().getAxisMinimum() }
                val data = LineData(set)
                data.setValueTextSize(9f)
                data.setDrawValues(false)
                // Replacing the empty data from setupChart means the next call finds one data set
                // and appends instead of rebuilding.
                binding.chart.data = data
            }
        }
        binding.chart.invalidate()

    }

    /**
     * Runs on every resume after onViewCreated, so sensorManager is already initialised here.
     */
    override fun onResume() {
        super.onResume()
        when {
            // A device without a magnetometer gets the no-sensor panel and nothing is registered.
            sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null -> {
                binding.llNoSensorActMtlDtctr.show()
                binding.llContainerActMtlDtctr.hide()
            }
            else -> {
                binding.llNoSensorActMtlDtctr.hide()
                binding.llContainerActMtlDtctr.show()
                when {
                    // The first resume starts detection. onPause unregisters but keeps detecting
                    // true, so a resume after a pause while detecting lands here and registers the
                    // listener again.
                    detecting -> {
                        magnetometer?.also { sensor ->
                            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
                        }
                        binding.mbtnDetectionToggleActMtlDtctr.text = getString(StringResources.stopDetection)
                        binding.mbtnDetectionToggleActMtlDtctr.setIconResource(DrawableResources.stopIcon)
                    }
                    else -> {
                        // A resume while detecting is false, including after the user pressed stop
                        // and then left the screen, also starts detection again.
                        magnetometer?.also { sensor ->
                            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
                        }
                        detecting = true
                        binding.mbtnDetectionToggleActMtlDtctr.text = getString(StringResources.stopDetection)
                        binding.mbtnDetectionToggleActMtlDtctr.setIconResource(DrawableResources.stopIcon)
                    }
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews must come first because it initialises the lateinit sensorManager that the
        // toggle, onResume and onPause all use.
        setupViews()
        setupDetectionToggle()
        setupChart()
        loadInterstitialAd()
    }

    private fun setupViews() {
        initToolbarWithHomeUp(
            activity = requireActivity() as AppCompatActivity,
            toolbar = binding.footer.toolbar,
            toolbarTitle = binding.footer.toolbarTitle,
            title = unitName,
            resourceColorId = ColorRes.toolbar
        )
        // Initialised here rather than in onCreate, which is still before onResume and onPause
        // first use it.
        sensorManager =
            requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        mAdView = AdView(requireContext())
        binding.header.adContainerIncBanner.addView(mAdView)
        // Waiting for layout gives getAdSize a real container width instead of 0.
        binding.header.adContainerIncBanner.viewTreeObserver.addOnGlobalLayoutListener {
            if (!bannerLoaded) {
                bannerLoaded = true
                loadBannerAd(
                    mAdView, getAdSize(), binding.header.adContainerIncBanner, adManager, adConfig
                )
            }
        }
        // The shared counter goes up once per view creation; maybeShowInterstitial compares it
        // with AppConstants.precisionDigits and resets it after showing an ad.
        AppConstants.currentSelection++
    }

    private fun setupDetectionToggle() {
        // Stopping unregisters the listener; starting registers only when a magnetometer exists,
        // though the flag and button text change either way.
        setOnClickAction(binding.mbtnDetectionToggleActMtlDtctr) {
            when {
                detecting -> {
                    sensorManager.unregisterListener(this)
                    detecting = false
                    binding.mbtnDetectionToggleActMtlDtctr.text = getString(StringResources.startDetection)
                    binding.mbtnDetectionToggleActMtlDtctr.setIconResource(DrawableResources.startIcon)
                }
                else -> {
                    magnetometer?.also { sensor ->
                        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
                    }
                    detecting = true
                    binding.mbtnDetectionToggleActMtlDtctr.text = getString(StringResources.stopDetection)
                    binding.mbtnDetectionToggleActMtlDtctr.setIconResource(DrawableResources.stopIcon)
                }
            }
        }
    }

    /**
     * Converts the container width from pixels to dp for the adaptive banner; if the container has
     * no width yet, the screen width is used, e.g. 1080 px at density 2.75 gives 392 dp.
     */
    private fun getAdSize(): AdSize {
        val displayMetrics = DisplayMetrics()
        // From API 30 the activity's display supplies real metrics; older versions use the
        // deprecated window manager display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.display?.getRealMetrics(displayMetrics)
        } else {
            @Suppress("DEPRECATION")
            val display = activity?.windowManager?.defaultDisplay
            @Suppress("DEPRECATION")
            display?.getMetrics(displayMetrics)
        }
        val density = displayMetrics.density
        var adWidthPixels = binding.header.adContainerIncBanner.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = displayMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
    }

    fun maybeShowInterstitial() {
        // All four conditions must hold; showing an ad resets the counter, so the next one needs
        // the counter to reach the threshold again.
        if (AppConstants.currentSelection >= AppConstants.precisionDigits && interstitialAd != null && isAdded && FormatUtils.canShowAds(adManager, adConfig)) {
            AppConstants.currentSelection = 0
            interstitialAd?.show(requireActivity())
        }
    }

    private fun loadInterstitialAd() {
        // Stops the load, and so the retry chain below, once the fragment is detached, because
        // requireContext would throw then.
        if (!isAdded) return
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(requireContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                    // A failure starts a new load right away, and this repeats until an ad loads
                    // or the fragment is no longer added.
                    loadInterstitialAd()
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    maybeShowInterstitial()
                    // An interstitial is shown only once, so after it is dismissed the reference
                    // is cleared and a fresh ad is loaded.
                    interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            interstitialAd = null
                            loadInterstitialAd()
                        }
                    }
                }
            })
    }
}
