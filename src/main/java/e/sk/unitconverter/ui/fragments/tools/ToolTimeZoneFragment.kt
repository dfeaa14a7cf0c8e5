/*
 * Shows the current date and time in two time zones side by side, with the signed offset between
 * them, and places a banner and an interstitial ad around that. In onCreate a background coroutine
 * builds the "from" model from the device's default zone and the "to" model from a randomly chosen
 * zone. Once the view exists, a short-delayed coroutine on the main thread pushes both models into
 * the views. Later choices come back either as fragment results, keyed by the from/to request
 * keys, or as an activity result carrying a timeZoneType extra. Each path rebuilds a
 * TimeZoneModel, refreshes the matching side and recomputes the difference, while the swap button
 * exchanges the two models.
 */
package e.sk.unitconverter.ui.fragments.tools

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController

import com.google.android.gms.ads.AdView

import e.sk.unitconverter.R
import e.sk.unitconverter.model.TimeZoneModel

import app.base.ViewBindingFragment
import app.binding.ConverterBinding
import app.dialog.initToolbarWithHomeUp
import app.dialog.setOnClickAction
import app.core.ConsentManager
import app.units.AppConstants
import app.units.AppLogger
import app.units.FormatUtils
import app.units.PreferenceStore

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback


import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Instant

import org.koin.android.ext.android.inject

class ToolTimeZoneFragment : ViewBindingFragment<ConverterBinding>() {
    private val repository by inject<PreferenceStore>()
    private val service by inject<ConsentManager>()

    @Volatile private lateinit var fromZoneModel: TimeZoneModel
    @Volatile private lateinit var toZoneModel: TimeZoneModel
    private lateinit var pickerLauncher: ActivityResultLauncher<Intent>
    /**
     * The global layout listener fires on every layout pass, so this flag limits the banner
     * request to the first pass.
     */
    private var bannerLoaded = false
    private lateinit var mAdView: AdView
    private var interstitialAd: InterstitialAd? = null
    private var title: String = ""
    /**
     * Stays -1 when the fragment is created without an arguments bundle.
     */
    private var type: Int = -1
    /**
     * Target angle for the swap icon's next animation. The click handler flips it between 180 and
     * 0 so that successive taps rotate the icon forward and then back.
     */
    var rotation = 180f

    override fun inflateBinding(): ConverterBinding = ConverterBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        args?.let {
            // Argument keys are string resources, so the sender must build its bundle with the
            // same resource strings.
            type = it.getInt(getString(R.string.unitTypeCode))
            title = it.getString(getString(R.string.title)).orEmpty()
        }
        // Started before the view exists so the models are usually ready by the time
        // onViewCreated's delayed refresh runs.
        loadTimeZones()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarAndAds()
        loadInterstitialAd()
        setupClickListeners()

        // The 200 ms delay gives loadTimeZones time to assign both models. If it has not finished,
        // the update calls fail inside their own try/catch, and the isInitialized checks below
        // skip the difference.
        CoroutineScope(Dispatchers.Main).launch {
            delay(200L)
            updateFromZoneViews()
            updateToZoneViews()
            // showTimeDifferenceFor uses java.time, which is only present from API 26 (O), so
            // every call to it is gated on this version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ::fromZoneModel.isInitialized && ::toZoneModel.isInitialized) {
                showTimeDifferenceFor(fromZoneModel.timeZoneId, toZoneModel.timeZoneId)
            }
        }

        // Register FragmentResultListeners for from/to zone selection
        setFragmentResultListener(AppConstants.ResultCodes.fromZoneRequestKey) { _, bundle ->
            val tzId = bundle.getString("timeZoneId")
            // DateTimeZone.forID throws IllegalArgumentException for an ID Joda does not
            // recognise, and nothing in this listener catches it.
            val newTimeZone = DateTimeZone.forID(tzId)
            val zoneName = newTimeZone.getName(Instant.now().millis)
            val localDateTime = org.joda.time.LocalDateTime(Instant.now(), newTimeZone)
            val zoneDate = localDateTime.toString("EE, dd MMM, yyyy")
            val zoneDateTimeFormatted = localDateTime.toString("MM-dd-yyyy HH:mm:ss")
            // The offset is printed for epoch instant 0L with zoneFormatter bound to this zone,
            // then prefixed with "GMT".
            val utcTimeZone = "GMT${FormatUtils.zoneFormatter.withZone(newTimeZone).print(0L)}"
            // "hh:mm" is a 12-hour clock, and the AM/PM marker is kept separately from pattern
            // "a". For example, 14:05 becomes "02:05" and "PM".
            val zoneTime = localDateTime.toString("hh:mm")
            val zoneAMPM = localDateTime.toString("a")
            fromZoneModel =
                TimeZoneModel(tzId!!, zoneName, utcTimeZone, zoneDate, zoneTime, zoneAMPM, zoneDateTimeFormatted)
            updateFromZoneViews()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Reads toZoneModel too, so the other side must already be assigned for this call
                // to succeed.
                showTimeDifferenceFor(fromZoneModel.timeZoneId, toZoneModel.timeZoneId)
            }
        }
        // Mirror of the "from" listener: the same field derivation, but it writes toZoneModel and
        // refreshes the right-hand views.
        setFragmentResultListener(AppConstants.ResultCodes.toZoneRequestKey) { _, bundle ->
            val tzId = bundle.getString("timeZoneId")
            val newTimeZone = DateTimeZone.forID(tzId)
            val zoneName = newTimeZone.getName(Instant.now().millis)
            val localDateTime = org.joda.time.LocalDateTime(Instant.now(), newTimeZone)
            val zoneDate = localDateTime.toString("EE, dd MMM, yyyy")
            val zoneDateTimeFormatted = localDateTime.toString("MM-dd-yyyy HH:mm:ss")
            val utcTimeZone = "GMT${FormatUtils.zoneFormatter.withZone(newTimeZone).print(0L)}"
            val zoneTime = localDateTime.toString("hh:mm")
            val zoneAMPM = localDateTime.toString("a")
            toZoneModel =
                TimeZoneModel(tzId!!, zoneName, utcTimeZone, zoneDate, zoneTime, zoneAMPM, zoneDateTimeFormatted)
            updateToZoneViews()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                showTimeDifferenceFor(fromZoneModel.timeZoneId, toZoneModel.timeZoneId)
            }
        }

        // Register the launcher that receives a picked time zone
        pickerLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result?.resultCode != Activity.RESULT_OK) return@registerForActivityResult
                val data = result.data
                if (data == null) return@registerForActivityResult
                // A result without a timeZoneType extra defaults to firstStep, so it updates the
                // "from" side.
                val timeZoneType = data.getIntExtra("timeZoneType", AppConstants.StepIndex.firstStep)
                // The !! makes a result without a timeZoneId extra throw NullPointerException
                // instead of returning early.
                val tzId = data.getStringExtra("timeZoneId")!!
                val newTimeZone = DateTimeZone.forID(tzId)
                val zoneName = newTimeZone.getName(Instant.now().millis)
                val localDateTime = org.joda.time.LocalDateTime(Instant.now(), newTimeZone)
                val zoneDate = localDateTime.toString("EE, dd MMM, yyyy")
                val zoneDateTimeFormatted = localDateTime.toString("MM-dd-yyyy HH:mm:ss")
                val utcTimeZone = "GMT${FormatUtils.zoneFormatter.withZone(newTimeZone).print(0L)}"
                val zoneTime = localDateTime.toString("hh:mm")
                val zoneAMPM = localDateTime.toString("a")
                val newModel = TimeZoneModel(
                    tzId, zoneName, utcTimeZone, zoneDate, zoneTime, zoneAMPM, zoneDateTimeFormatted
                )
                if (timeZoneType == AppConstants.StepIndex.firstStep) {
                    fromZoneModel = newModel
                    updateFromZoneViews()
                } else {
                    toZoneModel = newModel
                    updateToZoneViews()
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    showTimeDifferenceFor(fromZoneModel.timeZoneId, toZoneModel.timeZoneId)
                }
            }
    }

    /**
     * Must run after the binding exists, because it attaches the AdView to the header's banner
     * container.
     */
    private fun setupToolbarAndAds() {
        val activity = requireActivity() as AppCompatActivity
        initToolbarWithHomeUp(
            activity,
            binding.footerBinding.toolbar,
            binding.footerBinding.toolbarTitle,
            title,
            R.color.toolbarColor
        )
        mAdView = AdView(requireContext())
        bannerLoaded = false
        binding.headerBinding.adContainerIncBanner.addView(mAdView)
        // The container's width is 0 until it is laid out, and computeBannerAdSize reads that
        // width. Deferring the load to the first layout lets the banner match the container.
        binding.headerBinding.adContainerIncBanner.viewTreeObserver.addOnGlobalLayoutListener {
            onBannerContainerLayout()
        }
        // Shared counter, raised once per view setup. maybeShowInterstitial compares it with
        // AppConstants.precisionDigits to decide when the interstitial appears.
        AppConstants.currentSelection += 1
    }

    private fun onBannerContainerLayout() {
        if (!bannerLoaded) {
            bannerLoaded = true
            // Receives the preference store and consent manager alongside the container and the
            // computed adaptive size.
            loadBannerAd(mAdView, computeBannerAdSize(), binding.headerBinding.adContainerIncBanner, repository, service)
        }
    }

    /**
     * Every failure, including a model that is not yet assigned, is caught and logged, so a
     * partial refresh can leave earlier labels updated and later ones stale.
     */
    private fun updateFromZoneViews() {
        try {
            binding.actFromActToolTimeZone.setText(fromZoneModel.timeZoneId)
            binding.layoutA.helperText = fromZoneModel.timeZone
            binding.label3.text = fromZoneModel.timeZoneName
            binding.label2.text = fromZoneModel.zoneDate
            // The zoneTimeFormat resource takes the 12-hour time first and the AM/PM marker
            // second.
            binding.label4.text =
                String.format(getString(R.string.zoneTimeFormat), fromZoneModel.zoneTime, fromZoneModel.zoneAMPM)
        } catch (e: Exception) {
            AppLogger.logException("ToolTimeZone", e)
        }
    }

    private fun updateToZoneViews() {
        try {
            binding.actToActToolTimeZone.setText(toZoneModel.timeZoneId)
            binding.layoutB.helperText = toZoneModel.timeZone
            binding.label6.text = toZoneModel.timeZoneName
            binding.label5.text = toZoneModel.zoneDate
            binding.label7.text =
                String.format(getString(R.string.zoneTimeFormat), toZoneModel.zoneTime, toZoneModel.zoneAMPM)
        } catch (e: Exception) {
            AppLogger.logException("ToolTimeZone", e)
        }
    }

    private fun setupClickListeners() {
        setOnClickAction(binding.actFromActToolTimeZone) {
            // The request key travels under keyResultCode so the picker can answer through the
            // matching setFragmentResultListener registered in onViewCreated.
            val bundle =
                Bundle().apply {
                    putString(
                        this@ToolTimeZoneFragment.getString(R.string.keyResultCode),
                        AppConstants.ResultCodes.fromZoneRequestKey
                    )
                }
            findNavController().navigate(R.id.timeZoneFragment, bundle)
        }

        setOnClickAction(binding.actToActToolTimeZone) {
            val bundle =
                Bundle().apply {
                    putString(
                        this@ToolTimeZoneFragment.getString(R.string.keyResultCode),
                        AppConstants.ResultCodes.toZoneRequestKey
                    )
                }
            findNavController().navigate(R.id.timeZoneFragment, bundle)
        }

        setOnClickAction(binding.ivSwapActToolTimeZone) {
            binding.ivSwapActToolTimeZone.animate().rotation(rotation).start()
            // Flipped after the animation starts, so the next tap animates toward the opposite
            // angle.
            rotation = if (rotation == 180f) 0f else 180f
            swapZonesAndRefresh()
        }
    }

    /**
     * Requires both models to be assigned. The swap itself is not wrapped in try/catch, so an
     * unset model throws here rather than being logged.
     */
    private fun swapZonesAndRefresh() {
        val temp = fromZoneModel;
        fromZoneModel = toZoneModel;
        toZoneModel = temp
        updateFromZoneViews();
        updateToZoneViews()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            showTimeDifferenceFor(fromZoneModel.timeZoneId, toZoneModel.timeZoneId)
        }
    }

    /**
     * Places the same wall-clock time in both zones and measures the instant gap, which equals the
     * "from" offset minus the "to" offset. For example, 12:00 in Asia/Kolkata (UTC+5:30) is
     * 06:30Z, and 12:00 in UTC is 12:00Z. The duration is +5h30m, shown as "+05:30".
     */
    private fun showTimeDifferenceFor(fromZoneId: String, toZoneId: String) {
        try {
            // Only the wall-clock fields matter here, so the device zone behind now() does not
            // affect the result. ZoneId.of throws for IDs java.time does not know, and that error
            // is caught below.
            val localDateTime = java.time.LocalDateTime.now()
            val fromZone = java.time.ZonedDateTime.of(localDateTime, java.time.ZoneId.of(fromZoneId))
            val toZone = java.time.ZonedDateTime.of(localDateTime, java.time.ZoneId.of(toZoneId))
            val timeDifferenceDuration = java.time.Duration.between(fromZone, toZone)
            val timeDifferentInMillis = timeDifferenceDuration.toMillis()

            // toHours truncates toward zero and Kotlin's % keeps the dividend's sign. So −330
            // minutes gives hours −5 and minutes −30, and −30 minutes gives hours 0 and minutes
            // −30.
            val hourDifference = TimeUnit.MILLISECONDS.toHours(timeDifferentInMillis).toInt()
            val minuteDifference = TimeUnit.MILLISECONDS.toMinutes(timeDifferentInMillis).toInt() % 60

            // Minutes are checked as well because hours are 0 for gaps under an hour. For −30
            // minutes the sign still comes out "-", giving "-00:30".
            val sign = if (hourDifference < 0 || minuteDifference < 0) "-" else "+"
            val differenceText = String.format("${sign}%02d:%02d", kotlin.math.abs(hourDifference), kotlin.math.abs(minuteDifference))
            binding.label1.text = String.format(getString(R.string.timeDifferenceFormat), differenceText)
        } catch (e: Exception) {
            AppLogger.logException("TimeZone", e)
        }
    }

    private fun loadTimeZones() {
        // Runs off the main thread and assigns the lateinit models from there, which
        // onViewCreated's delayed refresh relies on.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Obtain a set of all available time zone IDs
                val availableZoneIds = DateTimeZone.getAvailableIDs()
                // Pick one zone ID from the set for the target zone
                val timeZoneId = availableZoneIds.shuffled().first()

                // The random ID comes from getAvailableIDs(), so it is normally non-blank. An
                // empty set instead makes first() throw, which the catch below logs.
                if (!timeZoneId.isNullOrBlank()) {
                    val newTimeZone = DateTimeZone.forID(timeZoneId)
                    val zoneName = newTimeZone.getName(Instant.now().millis)
                    val localDateTime = org.joda.time.LocalDateTime(Instant.now(), newTimeZone)
                    val zoneId = newTimeZone.id
                    val zoneDateNow = localDateTime.toString("EE, dd MMM, yyyy")
                    val zoneDateTimeFormatted = localDateTime.toString("MM-dd-yyyy HH:mm:ss")
                    val utcTimeZone = "GMT${FormatUtils.zoneFormatter.withZone(newTimeZone).print(0L)}"
                    val zoneTime = localDateTime.toString("hh:mm")
                    val zoneAMPM = localDateTime.toString("a")
                    toZoneModel = TimeZoneModel(zoneId, zoneName, utcTimeZone, zoneDateNow, zoneTime, zoneAMPM, zoneDateTimeFormatted)

                    // DateTime.now() uses Joda's default zone, so the "from" side starts as the
                    // device's current zone and time.
                    val currentTimeZone = DateTime.now().zone
                    val currentUtcTimeZone = "GMT${FormatUtils.zoneFormatter.withZone(currentTimeZone).print(0L)}"
                    val currentDateTime = DateTime.now().toLocalDateTime()
                    val currentZoneDateNow = currentDateTime.toString("EE, dd MMM, yyyy")
                    val currentZoneDateTimeFormatted = currentDateTime.toString("MM-dd-yyyy HH:mm:ss")
                    val currentZoneTime = currentDateTime.toString("hh:mm")
                    val currentZoneAMPM = currentDateTime.toString("a")
                    val currentZoneId = currentTimeZone.id
                    val currentZoneName = currentTimeZone.getName(Instant.now().millis)

                    fromZoneModel = TimeZoneModel(
                        currentZoneId, currentZoneName, currentUtcTimeZone, currentZoneDateNow,
                        currentZoneTime, currentZoneAMPM, currentZoneDateTimeFormatted
                    )
                }
            } catch (e: Exception) {
                // Failures are only logged, which leaves both models unassigned for the rest of
                // the fragment's life unless a picker result sets them.
                e.printStackTrace()
                Log.e("WorldTime", "Error: ${e.message}")
            }
        }
    }

    private fun loadInterstitialAd() {
        // Both callbacks below call loadInterstitialAd again, so this check is what ends the
        // reload chain once the fragment is detached.
        if (!isAdded) return
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            requireContext(),
            "ca-app-pub-0000000000000000/0000000000",
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                    // Retries immediately after every failure, with no delay or attempt limit,
                    // until the fragment is no longer added.
                    loadInterstitialAd()
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    // Showing is still subject to the counter and consent checks in
                    // maybeShowInterstitial, so a loaded ad may be held until a later call.
                    if (isAdded) maybeShowInterstitial()
                    interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            // Clears the consumed ad and preloads the next one for a later
                            // threshold crossing.
                            interstitialAd = null
                            loadInterstitialAd()
                        }
                    }
                }
            }
        )
    }

    /**
     * The ad shows once the counter has reached AppConstants.precisionDigits and
     * FormatUtils.shouldShowAds agrees. Showing resets the counter to 0.
     */
    fun maybeShowInterstitial() {
        if (AppConstants.currentSelection >= AppConstants.precisionDigits && FormatUtils.shouldShowAds(
                repository,
                service
            )
        ) {
            // The counter resets even when interstitialAd is null, in which case nothing is shown.
            AppConstants.currentSelection = 0
            interstitialAd?.show(requireActivity())
        }
    }

    /**
     * Converts the container width from pixels to dp and asks for an adaptive anchored banner of
     * that width. For example, 1080 px at density 2.75 gives 392 dp after truncation.
     */
    private fun computeBannerAdSize(): AdSize {
        val density: Float
        var adWidthPixels: Float
        val displayMetrics = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Before API 30 (R) the metrics come from the window manager's default display. If
            // there is no activity, the metrics stay at their constructor values.
            activity?.display?.getRealMetrics(displayMetrics)
        } else {
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        }
        density = displayMetrics.density
        adWidthPixels = binding.headerBinding.adContainerIncBanner.width.toFloat()
        // A width of 0 means the container is not measured yet, so the full display width is used
        // instead.
        if (adWidthPixels == 0f) adWidthPixels = displayMetrics.widthPixels.toFloat()
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
    }
}
