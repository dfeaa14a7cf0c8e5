/*
 * Runs a live speedometer and trip timer. It also shows a banner ad and, every few openings, an
 * interstitial ad. Location permission is requested through Dexter, the device location settings
 * are checked, and the fragment subscribes to fused location updates. Each fix passes through
 * handleLocation, which adds distance and speed to a shared SpeedTracker and moves the gauge;
 * notifyListener then redraws the average-speed and distance labels through mTickListener. The
 * tracker lives in the companion object, so one trip outlives any single fragment instance, and
 * TickListener and WaitTask reach it only through getState. onViewCreated must build the clients,
 * callback, request and settings request before startLocationUpdates can run.
 */
package e.sk.unitconverter.ui.fragments.tools

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.widget.Chronometer
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.base.ViewBindingFragment
import app.binding.SpeedometerPanelBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import app.core.ConsentManager
import app.core.LocationPermissions
import app.core.SpeedTracker
import app.dialog.hide
import app.dialog.initToolbarWithHomeUp
import app.dialog.isPermissionGranted
import app.dialog.show
import app.dialog.showOneButtonDialog
import org.koin.android.ext.android.inject
import resources.R
import app.units.AppConstants
import app.units.AppLogger
import app.units.FormatUtils
import app.units.PreferenceStore
import java.util.Locale

/**
 * Acts as its own click listener for the start/pause and clear buttons; the other buttons use
 * lambdas.
 */
class ToolSpeedometerFragment : ViewBindingFragment<SpeedometerPanelBinding>(), View.OnClickListener {


    /**
     * Toolbar title taken from the arguments in onCreate; it stays empty when the argument or the
     * whole bundle is missing, and selection stays -1.
     */
    private var title: String = ""
    private var selection = -1
    /**
     * Reused scratch Location; handleLocation overwrites its coordinates with the anchor point
     * before each distanceTo call.
     */
    private var lastLocation = Location("last")

    private val settingsStore: PreferenceStore by inject()
    private val preferencesHelper: ConsentManager by inject()


    private lateinit var mAdView: AdView
    private var interstitialAd: InterstitialAd? = null
    /**
     * Handles the result of the location-settings resolution dialog launched by
     * startLocationUpdates. It is registered as a property initializer because the Activity Result
     * API rejects registration once the fragment has reached STARTED.
     */
    private val activityResultLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Bails out only when both fine and coarse are missing, so either permission alone
                // is enough to request updates.
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return@registerForActivityResult
                }
                // Called from the result callback on the main thread, so myLooper is the main
                // looper and location callbacks can touch views directly.
                fusedLocationClient!!.requestLocationUpdates(
                    locationRequest,
                    mLocationCallback, Looper.myLooper()!!
                )
            }
        }


    private lateinit var locationRequest: LocationRequest
    private var locationSettingsRequest: LocationSettingsRequest? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var settingsClient: SettingsClient? = null
    private lateinit var mLocationCallback: LocationCallback
    /**
     * Null until setupViews sets it to false. It becomes true once updates are started and false
     * again after removal completes or when settings can't be changed. onResume and
     * stopLocationUpdates branch on it.
     */
    var locationEnabled: Boolean? = null


    /**
     * latitude/longitude hold the newest fix while tracking. mLatitude2/mLongitude2 hold the
     * anchor that distance is measured from, which moves only when a step is actually counted.
     */
    private var longitude: Double = 0.0
    private var latitude: Double = 0.0
    private var mLongitude2: Double = 0.0
    private var mLatitude2: Double = 0.0

    /**
     * Redraw callback built in setupChronometer and handed to each SpeedTracker. Because the
     * tracker is static, a stale fragment's listener must be detached in onDestroy.
     */
    private var mTickListener: SpeedTracker.SpeedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        selection = it.getInt(getString(R.string.key_selection))
        title = it.getString(getString(R.string.key_title)) ?: ""
        }
    }

    override fun inflateBinding(): SpeedometerPanelBinding {
        return SpeedometerPanelBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        // mAdView is lateinit and set in setupViews, so this relies on onViewCreated having run.
        mAdView.destroy()
        // Identity check on purpose: a newer fragment instance may already have installed its own
        // listener on the shared tracker, and that one must not be cleared.
        if (speedometerState?.listener === mTickListener) {
            speedometerState?.listener = null
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mAdView.pause()
        // Updates stop whenever the fragment leaves the foreground; onResume restarts them.
        stopLocationUpdates()
    }

    override fun onResume() {
        super.onResume()
        mAdView.resume()
        // An existing tracker is kept and only its listener is swapped, so distance and elapsed
        // time survive a pause/resume or a new fragment instance.
        if (speedometerState == null) {
            speedometerState = SpeedTracker(mTickListener)
        } else {
            speedometerState!!.listener = mTickListener
        }
        // onPause removed the updates, and a permission granted earlier asks for none: start them here.
        if (locationEnabled == false && LocationPermissions.Companion.hasLocationPermission(requireContext())) {
            locationEnabled = true
            startLocationUpdates()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: setupViews creates the tracker and clients and sets locationEnabled to
        // false, and the location callback, request and settings request must exist before
        // requestLocationPermissions can lead to startLocationUpdates.
        setupViews()
        loadInterstitialAdAsync()
        setupChronometer()
        createLocationCallback()
        createLocationRequest()
        buildLocationSettings()

        // Both checks must pass to show the speedometer panel; otherwise the permission panel is
        // shown and the Dexter request starts at once.
        val permission =
            isPermissionGranted(
                requireContext(),
                15
            ) && isPermissionGranted(requireContext(), 16)
        if (permission) {
            hide(binding.toolbarSection.llMainLocationPermission)
            show(binding.llMainViewActSpeedMtr)
        } else {
            show(binding.toolbarSection.llMainLocationPermission)
            hide(binding.llMainViewActSpeedMtr)
            requestLocationPermissions()
        }
    }

    private fun setupViews() {
        initToolbarWithHomeUp(
            requireActivity() as AppCompatActivity,
            binding.footerSection.toolbar,
            binding.footerSection.toolbarTitle,
            title,
            R.color.toolbar_color
        )

        mAdView = AdView(requireContext())
        binding.headerSection.adContainerIncBanner.addView(mAdView)
        // A global layout listener fires on every layout pass. Waiting for layout lets getAdSize
        // read the container's real width, and bannerLoaded stops later passes from loading again.
        binding.headerSection.adContainerIncBanner.viewTreeObserver.addOnGlobalLayoutListener {
            loadBannerAd()
        }

        // setupChronometer has not run yet, so mTickListener is still null here; onResume attaches
        // the real listener afterwards.
        speedometerState = SpeedTracker(mTickListener)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        settingsClient = LocationServices.getSettingsClient(requireActivity())
        locationEnabled = false

        binding.timer.typeface =
            ResourcesCompat.getFont(requireContext(), R.font.timer_font)

        binding.addButton.setOnClickListener(this)
        binding.clearButton.setOnClickListener(this)
        // Lets the user retry the permission request from the permission panel.
        binding.toolbarSection.actionButton.setOnClickListener { requestLocationPermissions() }

        // Counts view creations. showInterstitialIfReady shows an ad once this count has reached
        // precisionDigits, then resets it to 0.
        AppConstants.currentSelection += 1
    }

    /**
     * Set on the first layout pass so loadBannerAd does its work only once per view.
     */
    private var bannerLoaded = false

    // Loads the banner only on the first layout pass
    private fun loadBannerAd() {
        if (bannerLoaded) return
        bannerLoaded = true

        val view = mAdView
        val adSize = getAdSize()
        val bannerContainer = binding.headerSection.adContainerIncBanner
        // This call takes five arguments, so it resolves to a different loadBannerAd and does not
        // recurse into this one.
        loadBannerAd(
            view,
            adSize,
            bannerContainer,
            settingsStore,
            preferencesHelper
        )
    }


    private fun loadInterstitialAdAsync() {
        // Reloads are started from ad callbacks that can arrive after the fragment is detached;
        // without this guard, requireContext would throw.
        if (!isAdded) return
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(
            requireContext(),
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            adRequest,
            object : InterstitialAdLoadCallback() {
                // A freshly loaded ad is shown right away if the open-count threshold is already
                // met.
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    this@ToolSpeedometerFragment.interstitialAd = interstitialAd
                    if (isAdded) {
                        showInterstitialIfReady()
                    }

                    this@ToolSpeedometerFragment.interstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                        // Clearing the reference keeps the same ad from being shown twice, and the
                        // next ad starts loading at once.
                        override fun onAdShowedFullScreenContent() {
                            this@ToolSpeedometerFragment.interstitialAd = null
                            loadInterstitialAdAsync()
                        }
                    })
                }

                // A failed load retries immediately; the chain ends only once the fragment is no
                // longer added.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                    loadInterstitialAdAsync()
                }
            }
        )
    }

    private fun setupChronometer() {

        // Redraws the labels from the tracker. It uses the moving average when isAutoAvg is set,
        // otherwise the plain average. In miles mode, distance in metres is divided by 1000 and
        // scaled by 0.62137119 (5000 m gives 3.11 mi). In km mode, up to 1000 m is shown in metres
        // and 2500 m is shown as 2.50 km. Speed shows no decimals and distance shows two.
        mTickListener = SpeedTracker.SpeedListener {
            // The static tracker can call this after the fragment is detached; getString would
            // then throw.
            if (context == null) return@SpeedListener
            val state = speedometerState!!
            val maxSpeed = state.maxSpeed
            var distance = state.distance
            var speed = if (settingsStore.isAutoAvg) {
                state.movingAverageSpeed
            } else {
                state.averageSpeed
            }
            var speedString: String
            var distanceString: String
            if (settingsStore.isMilePerHour) {
                distance = distance / 1000 * 0.62137119
                speed *= 0.62137119
                speedString = getString(R.string.unit_mph)
                distanceString = getString(R.string.unit_mile)
            } else {
                speedString = getString(R.string.unit_kmh)
                if (distance <= 1000) {
                    distanceString = getString(R.string.unit_meter)
                } else {
                    distance /= 1000
                    distanceString = getString(R.string.unit_km)
                }
            }
            binding.speedometer.setUnit(speedString)
            speedometerState?.let {
                // Labels change only while tracking, so a paused trip keeps its last figures on
                // screen.
                if (it.isActive) {
                    binding.unitLabel.text = String.format("%.0f", speed)
                    binding.resultLabel.text = speedString
                    binding.titleLabel.text = String.format("%.2f", distance)
                    binding.hintLabel.text = distanceString
                }
            }
        }
        // TickListener is a nested class, not inner, so it reaches the tracker only through
        // getState and holds no fragment reference.
        binding.timer.onChronometerTickListener = TickListener()
    }

    /**
     * Formats elapsed time. While tracking, it is now minus chrono.base, stored into startTime.
     * While paused, the stored startTime is used, so onClick can resume by setting base = now -
     * startTime. Example: 3,725,000 ms gives 1 h, then 125,000 ms gives 2 min, then 5,000 ms gives
     * 5 s, displayed as 01:02:05.
     */
    class TickListener : Chronometer.OnChronometerTickListener {
        /**
         * Toggle for the paused blink; it flips on each paused tick.
         */
        private var first = true
        override fun onChronometerTick(chrono: Chronometer) {
            val state = getState()!!
            var elapsedMillis: Long = if (state.isActive) {
                (SystemClock.elapsedRealtime() - chrono.base)
                    .also { getState()!!.startTime = it }
            } else {
                getState()!!.startTime
            }
            val hours = (elapsedMillis / 3600000).toInt()
            elapsedMillis -= (hours * 3600000).toLong()
            val minutes = (elapsedMillis / 60000).toInt()
            elapsedMillis -= (minutes * 60000).toLong()
            val seconds = (elapsedMillis / 1000).toInt()

            val hoursStr = if (hours < 10) "0$hours" else "$hours"
            val minutesStr = if (minutes < 10) "0$minutes" else "$minutes"
            val secondsStr = if (seconds < 10) "0$seconds" else "$seconds"
            chrono.text = "$hoursStr:$minutesStr:$secondsStr"

            // While paused the time blinks on every tick
            if (!getState()!!.isActive) {
                // Pausing in onClick does not stop the chronometer, so ticks keep coming and
                // alternate between a blank text and the frozen time.
                if (!first) {
                    chrono.text = ""
                    first = true
                } else {
                    chrono.text = "$hoursStr:$minutesStr:$secondsStr"
                    first = false
                }
            } else {
                chrono.text = "$hoursStr:$minutesStr:$secondsStr"
            }
        }
    }

    /**
     * Computes the adaptive banner width in dp as container pixels divided by density; for
     * example, 1080 px at density 2.75 gives 392 dp. If the container has no width yet, the screen
     * width is used. API 30+ reads the real metrics of the activity's display, and older versions
     * use the window manager's default display.
     */
    private fun getAdSize(): AdSize {
        val displayMetrics = DisplayMetrics()
        val hubble: Display?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            hubble = activity?.display
            hubble?.getRealMetrics(displayMetrics)
        } else {
            hubble = activity?.windowManager?.defaultDisplay
            hubble?.getMetrics(displayMetrics)
        }

        val density = displayMetrics.density
        var adWidthPixels = binding.headerSection.adContainerIncBanner.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = displayMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
    }


    /**
     * A result can carry several batched fixes; each one is handled in order.
     */
    private fun createLocationCallback() {
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                for (location in locationResult.locations) {
                    handleLocation(location)
                }
            }
        }
    }

    /**
     * Interval, fastest interval and displacement of 0 with high accuracy ask for fixes as often
     * as the provider delivers them, with no minimum movement. Failures are only logged.
     */
    private fun createLocationRequest() {
        try {
            locationRequest = LocationRequest()

            locationRequest.setInterval(0)
            locationRequest.setFastestInterval(0)
            locationRequest.setSmallestDisplacement(0.0f)
            locationRequest.setPriority(Priority.PRIORITY_HIGH_ACCURACY)
        } catch (unlikely: SecurityException) {
            AppLogger.logException(TAG, unlikely)
        } catch (unlikely: Exception) {
            AppLogger.logException(TAG, unlikely)
        }
    }

    /**
     * Built from locationRequest, so createLocationRequest must run first; startLocationUpdates
     * reuses the result for every settings check.
     */
    private fun buildLocationSettings() {
        try {
            val builder = LocationSettingsRequest.Builder()
            builder.addLocationRequest(locationRequest)
            builder.setAlwaysShow(true)
            locationSettingsRequest = builder.build()
        } catch (unlikely: Exception) {
            AppLogger.logException(TAG, unlikely)
        }

    }

    /**
     * Asks for coarse and fine together. Full grant starts updates and swaps to the speedometer
     * panel. A permanent denial opens the settings dialog. Any other denial shows the rationale
     * dialog, whose button calls this again.
     */
    private fun requestLocationPermissions() {
        Dexter.withContext(requireContext())
            .withPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        locationEnabled = true
                        startLocationUpdates()
                        hide(binding.toolbarSection.llMainLocationPermission)
                        show(binding.llMainViewActSpeedMtr)
                    } else if (report.isAnyPermissionPermanentlyDenied()) {
                        showSettingsDialog()
                    } else {
                        showPermissionRationale()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Continues straight to the system prompt instead of showing an explanation
                    // first.
                    token.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * While tracking, each fix measures its distance from the anchor and counts it only when the
     * fix's accuracy is smaller than that distance. With a 12 m step and 8 m accuracy, 12 m is
     * added and the anchor moves. With a 5 m step, nothing is added and the anchor stays, so small
     * steps add up until they exceed the noise.
     */
    private fun handleLocation(location: Location) {
        val state = speedometerState
        if (state != null) {
            if (state.isActive) {
                latitude = location.latitude
                longitude = location.longitude
                // isPaused is set by onClick when tracking starts or resumes. Re-anchoring at this
                // fix keeps ground covered during a pause out of the total.
                if (state.isPaused) {
                    mLatitude2 = latitude
                    mLongitude2 = longitude
                    state.isPaused = false
                }

                lastLocation.latitude = mLatitude2
                lastLocation.longitude = mLongitude2

                // distanceTo returns metres as a Float; it is widened for the tracker.
                val distance: Double = lastLocation.distanceTo(location).toDouble()
                // Fixes without an accuracy value never add distance.
                if (location.hasAccuracy()) {
                    if (location.accuracy < distance) {
                        state.addDistance(distance)
                        mLatitude2 = latitude
                        mLongitude2 = longitude
                    }
                }

                if (location.hasSpeed()) {
                    // Converts m/s to km/h; 10 m/s is stored as 36 km/h.
                    state.speed = location.speed * 3.6
                    val speed: Float =
                        String.format(Locale.ENGLISH, "%.0f", location.speed * 3.6)
                            .toFloat()
                    binding.speedometer.setSpeedAt(speed)
                    if (location.speed == 0f) {
                        // Each zero-speed fix while tracking starts a WaitTask that counts
                        // standing time.
                        WaitTask().execute()
                    }
                }
            }
        }

        // Accuracy is shown even when not tracking. The trailing "m" is drawn at 75% size; an
        // accuracy of 8.4 is shown as 8m.
        if (location.hasAccuracy()) {
            val accuracyString = String.format("%.0f", location.accuracy) + "m"
            val accuracyText = SpannableString(accuracyString)
            accuracyText.setSpan(
                RelativeSizeSpan(0.75f),
                accuracyText.length - 1,
                accuracyText.length,
                0
            )
            binding.valueLabel.text = accuracyText
        }
        // The gauge follows raw speed in every state; only the averages depend on isActive.
        if (location.hasSpeed()) {
            val speed: Float =
                String.format(Locale.ENGLISH, "%.0f", location.speed * 3.6).toFloat()
            binding.speedometer.setSpeedAt(speed)
        }
        // Triggers mTickListener to redraw the averages and distance after this fix.
        speedometerState!!.notifyListener()
    }


    /**
     * Resets the counter whenever ads are allowed and the threshold is met, including when no
     * interstitial is loaded yet and show is skipped on null.
     */
    fun showInterstitialIfReady() {
        // when count reaches precisionDigits display interstitial ad
        if (AppConstants.currentSelection >= AppConstants.precisionDigits) {
            if (FormatUtils.canShowAds(
                    settingsStore,
                    preferencesHelper
                )
            ) {
                AppConstants.currentSelection = 0
                interstitialAd?.show(requireActivity())
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.addButton -> {
                // Toggles tracking. Pausing swaps the icon and clears isActive but leaves the
                // chronometer running so it can blink. Starting sets base = now - startTime so the
                // clock continues from the stored time, and sets isPaused so the next fix
                // re-anchors distance.
                speedometerState!!.let {
                    if (it.isActive) {

                        binding.addButton.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_play
                            )
                        )
                        it.isActive = false
                    } else {

                        binding.addButton.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_pause
                            )
                        )
                        it.isActive = true
                        binding.timer.base = SystemClock.elapsedRealtime() - it.startTime
                        binding.timer.start()
                        it.isPaused = true
                    }

                }
            }
            R.id.clearButton -> {
                resetSpeedometer()
            }
        }
    }

    /**
     * Replacing the static tracker discards the trip's distance, time and averages. The timer is
     * stopped and the visible figures go back to zero.
     */
    private fun resetSpeedometer() {
        binding.addButton.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_play
            )
        )
        binding.timer.stop()
        binding.unitLabel.text = "0"
        binding.titleLabel.text = "0"
        binding.timer.text = "00:00:00"

        speedometerState = SpeedTracker(mTickListener)
    }

    /**
     * Checks device settings, then requests updates if permission is present. RESOLUTION_REQUIRED
     * launches the system fix-up dialog, whose result callback requests the updates.
     * SETTINGS_CHANGE_UNAVAILABLE marks location disabled, and other codes are ignored. The outer
     * catch only logs exceptions thrown while setting up the check.
     */
    private fun startLocationUpdates() {
        try {
            settingsClient!!.checkLocationSettings(
                locationSettingsRequest!!
            ).addOnSuccessListener(requireActivity()) { locationSettingsResponse ->

                if (fusedLocationClient == null) {
                    AppLogger.logMessage(TAG, "mFusedLocationClient is null")
                }


                if (LocationPermissions.Companion.hasLocationPermission(requireContext())) {
                    fusedLocationClient!!.requestLocationUpdates(
                            locationRequest,
                            mLocationCallback, Looper.myLooper()!!
                        )
                }
            }

                .addOnFailureListener(
                    requireActivity(),
                    OnFailureListener { e ->
                        when ((e as ApiException).statusCode) {
                            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                                val rae = e as ResolvableApiException
                                val intentSenderRequest = IntentSenderRequest.Builder(rae.resolution)
                                    .build()
                                activityResultLauncher.launch(intentSenderRequest)
                            } catch (sie: Exception) {
                            }

                            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                                locationEnabled = false
                            }
                        }
                    }
                )
        } catch (e: Exception) {
            AppLogger.logException(TAG, e)
        }
    }

    /**
     * Skips removal when updates are already off. The flag becomes false only after removal
     * completes, which is what onResume checks before restarting.
     */
    private fun stopLocationUpdates() {
        if (locationEnabled == false) {
            return
        }
        fusedLocationClient!!.removeLocationUpdates(mLocationCallback).addOnCompleteListener(requireActivity(), object : OnCompleteListener<Void> {
            override fun onComplete(task: Task<Void>) {
                locationEnabled = false
            }
        })
    }

    /**
     * Re-asking from the dialog button repeats the loop until permission is granted or permanently
     * denied.
     */
    private fun showPermissionRationale() {
        requireContext().showOneButtonDialog(
            getString(R.string.permission_title),
            getString(R.string.permission_message),
            getString(R.string.permission_button),
            { requestLocationPermissions() })
    }


    /**
     * Handles results delivered with request codes from AppConstants. One code starts location
     * updates directly, and the other repeats the permission request. Other codes, and any non-OK
     * result, are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == AppConstants.defaultDivisor) {
                fusedLocationClient!!.requestLocationUpdates(
                    locationRequest,
                    mLocationCallback, Looper.myLooper()!!
                )
            } else if (requestCode == AppConstants.requestCode) {
                requestLocationPermissions()
            }
        }
    }


    // Counts the seconds spent standing still until the speed changes
    inner class WaitTask :
        AsyncTask<Void, Void, String>() {
        /**
         * Seconds counted while the tracker's speed stayed at zero; added to the tracker's paused
         * time when the task ends.
         */
        private var elapsedSeconds: Long = 0

        /**
         * Runs off the main thread and polls the current tracker once a second until its speed is
         * non-zero. For example, three polls at zero speed leave elapsedSeconds at 3.
         */
        override fun doInBackground(vararg unused: Void): String {
            return try {
                while (true) {
                    val state = getState()!!
                    if (state.speed != 0.0) {
                        return "return object when task is finished"
                    }
                    Thread.sleep(1000)
                    elapsedSeconds++
                }
                // The loop leaves only through return, but the try expression still needs a String
                // value, so this unreachable empty string supplies the type.
                @Suppress("UNREACHABLE_CODE")
                ""
            } catch (e: InterruptedException) {
                "The sleep operation failed"
            }
        }

        /**
         * Runs on the main thread and hands the counted standing time to whichever tracker is
         * current at that moment.
         */
        override fun onPostExecute(message: String) {
            val state = getState()!!
            state.addPausedTime(elapsedSeconds)
        }
    }

    /**
     * Static, so the trip survives fragment recreation and is reachable from the nested
     * TickListener without a fragment reference.
     */
    companion object {
        private var speedometerState: SpeedTracker? = null

        // log tag
        private val TAG = "ToolSpeedometerActivity"

        /**
         * Returns null until the first setupViews has run; every caller in this class asserts
         * non-null.
         */
        fun getState(): SpeedTracker? {
            return speedometerState
        }
    }

}
