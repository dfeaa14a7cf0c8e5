/*
 * Shows live battery readings for a tool screen and runs a banner ad and an interstitial ad
 * alongside them. A receiver registered in onResume and unregistered in onPause copies each
 * battery-changed broadcast into fields through the setters, then updateViews turns those fields
 * into texts and a progress value on the binding. onCreate reads the title from arguments before
 * onViewCreated calls setupViews, which builds the toolbar and the banner and bumps a shared
 * counter in AppConstants. When an interstitial finishes loading, showInterstitialIfDue compares
 * that counter with precisionDigits, shows the ad and resets the counter to zero.
 */
package e.sk.unitconverter.ui.fragments.tools

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import app.base.ViewBindingFragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import app.core.ConsentManager
import app.binding.BatteryBinding
import app.dialog.initToolbarWithHomeUp
import org.koin.android.ext.android.inject
import resources.R
import app.units.AppConstants
import app.units.AppLogger
import app.units.FormatUtils
import app.units.PreferenceStore

class ToolBatteryLevelFragment : ViewBindingFragment<BatteryBinding>() {

    /**
     * Both injected objects are only handed on, to loadBannerAd and FormatUtils.checkAdmobPromot,
     * which decide whether ads may run.
     */
    private val adManager: PreferenceStore by inject()
    private val adConfig: ConsentManager by inject()

    private lateinit var mAdView: AdView
    /**
     * Set by the first layout pass so the banner is requested once, although the layout listener
     * keeps firing.
     */
    private var bannerLoaded = false
    /**
     * Holds a loaded ad; it goes back to null after a failed load or a dismissal, and a new load
     * starts in both cases.
     */
    private var interstitialAd: InterstitialAd? = null

    /**
     * Keeps -1 only when there are no arguments; with arguments but no key, getInt gives 0.
     */
    private var selectedIndex: Int = -1
    private var toolTitle: String = ""

    /**
     * Last values taken from a battery broadcast; temperature is already in whole degrees Celsius.
     */
    private var temperature: Int = 0
    private var voltage: Int = 0
    private var technology: String? = null
    private var level: Int = 0
    private var status: Int = 0
    private var scale: Int = 0
    private var chargeStatus: Int = 0
    private var health: Int = 0
    private var plugged: Int = 0
    private var present: Boolean = false

    override fun inflateBinding(): BatteryBinding = BatteryBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        loadInterstitialAd()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with registration in onResume, so broadcasts reach updateViews only while the
        // fragment is resumed.
        requireContext().unregisterReceiver(batteryReceiver)
    }

    override fun onResume() {
        super.onResume()
        val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current battery state at
        // once and the screen fills without waiting for a change.
        requireContext().registerReceiver(batteryReceiver, filter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            selectedIndex = bundle.getInt(getString(R.string.key_selected_converter))
            toolTitle = bundle.getString(getString(R.string.key_selected_title)).orEmpty()
        }
    }

    private fun setupViews() {
        // Assumes the host activity is an AppCompatActivity; any other host throws
        // ClassCastException here.
        val compatActivity = requireActivity() as androidx.appcompat.app.AppCompatActivity
        initToolbarWithHomeUp(
            compatActivity,
            binding.footerSection.toolbar,
            binding.footerSection.toolbarTitle,
            toolTitle,
            R.color.toolbar_color
        )

        binding.batteryView.setAnimDuration(3000)

        // Setup AdView
        mAdView = AdView(requireContext())
        binding.headerSection.adContainerIncBanner.addView(mAdView)

        // Waits for layout so the container has a real width when getAdSize measures it.
        binding.headerSection.adContainerIncBanner.viewTreeObserver.addOnGlobalLayoutListener {
            if (!bannerLoaded) {
                bannerLoaded = true
                loadBannerAd(
                    mAdView,
                    getAdSize(),
                    binding.headerSection.adContainerIncBanner,
                    adManager,
                    adConfig
                )
            }
        }
        // Counts each opening of this screen toward the interstitial threshold read in
        // showInterstitialIfDue.
        AppConstants.currentSelection += 1
    }

    fun showInterstitialIfDue() {
        // Shows once the counter has reached precisionDigits and the FormatUtils check
        // passes.
        if (AppConstants.currentSelection >= AppConstants.precisionDigits
            && FormatUtils.checkAdmobPromot(adManager, adConfig)
        ) {
            // Reset before show, so the count restarts whenever both checks pass, even when no ad
            // is loaded yet.
            AppConstants.currentSelection = 0
            interstitialAd?.show(requireActivity())
        }
    }

    private fun loadInterstitialAd() {
        // Callbacks may start a new load after the fragment is detached; requireContext would
        // throw then.
        if (!isAdded) return
        InterstitialAd.load(
            requireContext(),
            "ca-app-pub-0000000000000000/0000000000",
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                    loadInterstitialAd()
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    // If the counter is not yet due, the ad stays in interstitialAd and nothing is
                    // shown.
                    if (isAdded) showInterstitialIfDue()
                    interstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                        // After the user closes the ad, the used object is dropped and the next
                        // one is preloaded.
                        override fun onAdDismissedFullScreenContent() {
                            interstitialAd = null
                            loadInterstitialAd()
                        }
                    })
                }
            }
        )
    }

    /**
     * Reads capacity through reflection on the platform PowerProfile class. If construction fails,
     * mPowerProfile stays null, the invoke then throws, and both errors are logged. The result is
     * 0.0 rather than null on any failure.
     */
    fun getBatteryCapacity(): Double? {
        var batteryCapacity = 0.0
        var mPowerProfile: Any? = null
        try {
            mPowerProfile = Class.forName("com.android.internal.os.PowerProfile")
                .getConstructor(Context::class.java)
                .newInstance(context)
        } catch (e: Exception) {
            AppLogger.logException("BatteryAct", e)
        }
        try {
            val batteryCap = Class.forName("com.android.internal.os.PowerProfile")
                .getMethod("getAveragePower", String::class.java)
                .invoke(mPowerProfile, "battery.capacity")
            batteryCapacity = batteryCap as Double
        } catch (e: Exception) {
            AppLogger.logException("BatteryAct", e)
        }
        return batteryCapacity
    }

    private val batteryReceiver = object : BroadcastReceiver() {
        // Copies every extra into fields first, so updateViews renders one complete snapshot of
        // the broadcast.
        override fun onReceive(context: Context, intent: Intent) {
            /* charge status */
            setChargeStatus(intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1))
            setLevel(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0))
            setHealth(intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0))
            setPlugged(intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0))
            setPresent(intent.extras!!.getBoolean(BatteryManager.EXTRA_PRESENT))
            setScale(intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0))
            setStatus(intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0))
            setTechnology(intent.extras!!.getString(BatteryManager.EXTRA_TECHNOLOGY))
            // The extra is in tenths of a degree; integer division truncates, e.g. 315 becomes 31.
            setTemperature(intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10)
            setVoltage(intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0))

            // Any exception from rendering is logged instead of escaping onReceive.
            try {
                updateViews()
            } catch (e: Exception) {
                AppLogger.logException("SensorsAct", e)
            }
        }
    }

    // Battery display
    private fun updateViews() {
        // Passes the raw level, not level divided by scale; with scale 100 a level of 85 shows as
        // 85.
        binding.batteryView.setProgressValue(level)
        binding.targetText.text = "$temperature${resources.getString((R.string.degree_centigrade))}"
        // When technology fails the check, the previous source text is left on screen.
        if (FormatUtils.isValidText(technology)) {
            binding.sourceText.text = technology
        }
        binding.noteText.text = "$voltage${getString((R.string.voltage))}"

        when (health) {
            BatteryManager.BATTERY_HEALTH_DEAD -> binding.unitText.text = getString(R.string.health_dead_text)
            BatteryManager.BATTERY_HEALTH_GOOD -> binding.unitText.text = getString(R.string.health_good_text)
            BatteryManager.BATTERY_HEALTH_OVERHEAT -> binding.unitText.text = getString(R.string.over_heat)
            BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> binding.unitText.text = getString(R.string.high_voltage)
            BatteryManager.BATTERY_HEALTH_UNKNOWN -> binding.unitText.text = getString(R.string.health_unknown)
            BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> binding.unitText.text = getString(R.string.health_failure)
            else -> binding.unitText.text = getString(R.string.health_other)
        }

        when (plugged) {
            BatteryManager.BATTERY_PLUGGED_AC -> binding.valueText.text = getString(R.string.plug_alternating)
            BatteryManager.BATTERY_PLUGGED_USB -> binding.valueText.text = getString(R.string.usb_port)
            BatteryManager.BATTERY_PLUGGED_WIRELESS -> binding.valueText.text = getString(R.string.wireless)
            else -> binding.valueText.text = getString(R.string.unplugged)
        }

        // No else branch, so any other status code keeps whatever resultText already shows.
        when (status) {
            BatteryManager.BATTERY_STATUS_CHARGING -> binding.resultText.text = getString(R.string.charging)
            BatteryManager.BATTERY_STATUS_DISCHARGING -> binding.resultText.text = getString(R.string.discharging)
            BatteryManager.BATTERY_STATUS_FULL -> binding.resultText.text = getString(R.string.full_charge)
            BatteryManager.BATTERY_STATUS_NOT_CHARGING -> binding.resultText.text = getString(R.string.not_charging)
        }

        // Capacity is looked up again on every broadcast; toInt truncates, e.g. 3000.7 becomes
        // 3000, and a failed lookup shows 0.
        binding.titleText.text = String.format(getString(R.string.battery_capacity), getBatteryCapacity()?.toInt())
    }

    /**
     * The receiver writes the battery fields only through these setters; each one just stores its
     * argument.
     */
    fun setChargeStatus(i: Int) { chargeStatus = i }
    fun setHealth(i: Int) { health = i }
    fun setLevel(i: Int) { level = i }
    fun setPlugged(i: Int) { plugged = i }
    fun setPresent(b: Boolean) { present = b }
    fun setScale(i: Int) { scale = i }
    fun setStatus(i: Int) { status = i }
    fun setTechnology(str: String?) { technology = str }
    fun setTemperature(i: Int) { temperature = i }
    fun setVoltage(i: Int) { voltage = i }

    /**
     * Works out the banner width in dp for an anchored adaptive banner in the current orientation.
     */
    private fun getAdSize(): AdSize {
        val outMetrics = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.display?.getRealMetrics(outMetrics)
        } else {
            val display = activity?.windowManager?.defaultDisplay
            display?.getMetrics(outMetrics)
        }
        val density: Float = outMetrics.density
        var adWidthPixels: Float = binding.headerSection.adContainerIncBanner.width.toFloat()
        // The container reports 0 width before it is laid out, so the full screen width is used
        // instead.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // Converts pixels to dp, e.g. 1080 px at density 2.625 gives 411.
        val adWidth: Int = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
    }
}
