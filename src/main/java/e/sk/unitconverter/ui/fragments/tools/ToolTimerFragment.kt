/*
 * A countdown timer screen where three two-digit boxes (hours, minutes, seconds) set a
 * CountDownClock, driven by start, pause/resume and reset buttons, with a banner ad and an
 * interstitial ad. onViewCreated runs setupAdView, then loadInterstitialAd, then bindControls. The
 * timerRunning flag is shared by the button handlers and the clock's finish listener, and it
 * decides what the pause button does. AppConstants.currentSelection is a shared counter: it grows
 * by one each time the view is set up, and the interstitial is shown only once it reaches
 * precisionDigits.
 */
package e.sk.unitconverter.ui.fragments.tools

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.base.ViewBindingFragment
import app.binding.TimerControlsBinding
import app.dialog.initToolbarWithHomeUp
import app.dialog.setOnClickAction
import res.ColorResources
import res.DrawableResources
import app.resources.ResourceIds
import app.resources.StringResources
import app.units.AppConstants
import app.units.FormatUtils
import app.units.PreferenceStore
import app.core.ConsentManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import e.sk.unitconverter.ui.custom.flipview.CountDownClock
import org.koin.android.ext.android.inject

/**
 * The fragment is also the key listener for the second and third boxes, so onKey below handles
 * delete presses for both.
 */
class ToolTimerFragment : ViewBindingFragment<TimerControlsBinding>(),
    View.OnKeyListener {


    /**
     * Injected through Koin and only passed along, to loadBannerAd and FormatUtils.canShowAds.
     */
    private val adCounter: PreferenceStore by inject()

    private val adConfig: ConsentManager by inject()
    /**
     * Assigned in setupAdView; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdView: AdView
    private var title: String = ""
    /**
     * Keeps -1 when the fragment has no arguments bundle.
     */
    private var resourceId: Int = -1
    /**
     * Null until a load succeeds, and set back to null after a dismissal or a failed load.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * True from start or resume until pause, reset or finish; the pause button resumes when false
     * and pauses when true.
     */
    var timerRunning = false

    /**
     * Cleared again in setupAdView, so each new view gets one banner load.
     */
    private var bannerLoaded = false

    private fun getBannerSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display: Display? = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            activity?.display
        } else {
            @Suppress("DEPRECATION")
            activity?.windowManager?.defaultDisplay
        }

        val outMetrics = DisplayMetrics()
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            display?.getRealMetrics(outMetrics)
        } else {
            @Suppress("DEPRECATION")
            display?.getMetrics(outMetrics)
        }

        val density = outMetrics.density
        var adWidthPixels = binding.topBar.adContainerIncBanner.width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        // Converts pixels to dp for the adaptive size, e.g. a 1080 px container at density 2.75
        // gives 392 dp.
        val adWidth = (adWidthPixels / density).toInt()

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
    }

    private fun loadInterstitialAd() {
        // Once detached, requireContext would throw, so returning here also ends the chain of
        // reloads below.
        if (!isAdded) return
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(requireContext(),
            "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                    // Each failure starts a new load right away, with no delay or retry limit.
                    loadInterstitialAd()
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    // The ad is offered as soon as it loads; showInterstitialAd decides whether it
                    // actually appears.
                    showInterstitialAd()
                    // On dismissal the used ad is dropped and the next one is requested, so one ad
                    // is kept loading or ready.
                    interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            interstitialAd = null
                            loadInterstitialAd()
                        }
                    }
                }
            })
    }

    override fun inflateBinding(): TimerControlsBinding {
        return TimerControlsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Argument keys come from string resources; a missing title becomes an empty string.
        arguments?.let {
            resourceId = it.getInt(getString(StringResources.keyResourceId))
            title = it.getString(getString(StringResources.keyTitle)).orEmpty()
        }
    }


    private fun setupAdView() {
        (requireActivity() as AppCompatActivity).run {
            initToolbarWithHomeUp(
                this,
                binding.bottomBar.toolbar,
                binding.bottomBar.toolbarTitle,
                this@ToolTimerFragment.title,
                ColorResources.toolbarColor
            )
        }

        // Focus starts in the hours box, which is where DigitWatcher begins moving focus forward.
        binding.middleBar.etFirstBoxLytTimer.requestFocus()
        mAdView = AdView(requireContext())
        binding.topBar.adContainerIncBanner.addView(mAdView)
        bannerLoaded = false
        binding.topBar.adContainerIncBanner.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The global layout listener removes itself after its first call. This flag
                // limits the banner to one load, made once the container has a measured width.
                if (!bannerLoaded) {
                    bannerLoaded = true
                    val adSize = getBannerSize()
                    loadBannerAd(mAdView, adSize, binding.topBar.adContainerIncBanner,adCounter,adConfig)
                }
                binding.topBar.adContainerIncBanner.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        // Counted per view setup; showInterstitialAd compares this against
        // AppConstants.precisionDigits.
        AppConstants.currentSelection += 1
    }

    private fun bindControls() {
        binding.middleBar.etFirstBoxLytTimer.addTextChangedListener(DigitWatcher(binding.middleBar.etFirstBoxLytTimer))

        binding.middleBar.etSecBoxLytTimer.addTextChangedListener(DigitWatcher(binding.middleBar.etSecBoxLytTimer))

        binding.middleBar.etThirdBoxLytTimer.addTextChangedListener(DigitWatcher(binding.middleBar.etThirdBoxLytTimer))

        binding.middleBar.etSecBoxLytTimer.setOnKeyListener(this)
        binding.middleBar.etThirdBoxLytTimer.setOnKeyListener(this)

        binding.btnStartActTimer.setOnClickAction {
            // This is the same all-boxes-full test that DigitWatcher uses to enable the button, so
            // getTotalMillis only parses two-character boxes.
            if (binding.middleBar.etFirstBoxLytTimer.text.toString().length == 2
                && binding.middleBar.etSecBoxLytTimer.text.toString().length == 2
                && binding.middleBar.etThirdBoxLytTimer.text.toString().length == 2
            ) {
                binding.btnPauseActTimer.text = getString(StringResources.labelPause)
                binding.btnPauseActTimer.icon = ContextCompat.getDrawable(
                    requireContext(),
                    DrawableResources.icPause
                )
                timerRunning = true
                // Starts from the full entered duration, e.g. 01, 30, 15 gives 5,415,000 ms.
                binding.countdownClock.start(getTotalMillis())
                binding.btnPauseActTimer.isEnabled = true
                binding.btnResetActTimer.isEnabled = true
            }

        }

        binding.btnPauseActTimer.setOnClickAction {
                if (timerRunning) {
                    timerRunning = false
                    binding.countdownClock.pause()
                    binding.btnPauseActTimer.text = getString(StringResources.labelResume)
                    binding.btnPauseActTimer.icon = ContextCompat.getDrawable(
                        requireContext(),
                        DrawableResources.icPlay
                    )

                } else {
                    timerRunning = true
                    binding.countdownClock.resume()
                    binding.btnPauseActTimer.icon = ContextCompat.getDrawable(
                        requireContext(),
                        DrawableResources.icPause
                    )
                    binding.btnPauseActTimer.text = getString(StringResources.labelPause)
                }

        }

        // Reset puts the pause button back to its Pause look. Clearing the boxes fires
        // DigitWatcher, which disables start again until all three are refilled.
        binding.btnResetActTimer.setOnClickAction {
            binding.btnPauseActTimer.text = getString(StringResources.labelPause)
            binding.btnPauseActTimer.icon = ContextCompat.getDrawable(
                requireContext(),
                DrawableResources.icPause
            )
            timerRunning = false
            binding.countdownClock.reset()
            binding.btnPauseActTimer.isEnabled = false
            binding.btnResetActTimer.isEnabled = false
            binding.middleBar.etFirstBoxLytTimer.setText("")
            binding.middleBar.etSecBoxLytTimer.setText("")
            binding.middleBar.etThirdBoxLytTimer.setText("")
            binding.middleBar.etFirstBoxLytTimer.requestFocus()
            binding.middleBar.etFirstBoxLytTimer.isCursorVisible = true
        }

        binding.countdownClock.setCountdownListener(object :
            CountDownClock.CountdownListener {
            override fun onCountdownAboutToFinish() {
                Log.e("ToolTimer", "countdownAboutToFinish")


            }

            override fun onCountdownFinished() {
                Log.e("ToolTimer", "countdownFinished")
                // On finish the clock is reset and the flag cleared, but the pause and reset
                // buttons stay enabled until reset is pressed.
                binding.countdownClock.reset()
                timerRunning = false
            }
        })
    }
    fun showInterstitialAd() {
        // An interstitial is shown once the shared counter has reached precisionDigits and
        // canShowAds allows it. Showing it resets the counter to 0.
        if (AppConstants.currentSelection >= AppConstants.precisionDigits) {
            if (FormatUtils.canShowAds(adCounter,adConfig)){
                // If the fragment is detached, it returns before the counter is touched, so the
                // next call can still show an ad.
                val host = activity ?: return
                // The counter is reset even when no ad is loaded, in which case show is skipped by
                // the safe call.
                AppConstants.currentSelection = 0
                interstitialAd?.show(host)
            }

        }
    }

    // Keeps each box at two digits, enables start when all boxes are full
    // and moves focus to the next box once the current one is filled.
    inner class DigitWatcher(private val view: View) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            // The text is captured before the trim below. Typing a third digit, e.g. "12" then
            // "3", gives "123". Deleting the first character re-enters this method with "23", and
            // that nested call enables start and moves focus.
            var text = s.toString()
            val len = text.length
            if (len == 3) {
                s.delete(0, 1)
            }
            binding.btnStartActTimer.isEnabled = (binding.middleBar.etFirstBoxLytTimer.text.toString().length == 2
                    && binding.middleBar.etSecBoxLytTimer.text.toString().length == 2
                    && binding.middleBar.etThirdBoxLytTimer.text.toString().length == 2)
            // The seconds box is the last one, so filling it moves focus nowhere.
            when (view.id) {
                ResourceIds.etFirstBoxLytTimer -> {
                    if (text.length == 2) {
                        binding.middleBar.etSecBoxLytTimer.requestFocus()
                        binding.middleBar.etSecBoxLytTimer.isCursorVisible = true
                    }
                }
                ResourceIds.etSecBoxLytTimer -> {
                    if (text.length == 2) {
                        binding.middleBar.etThirdBoxLytTimer.requestFocus()
                        binding.middleBar.etThirdBoxLytTimer.isCursorVisible = true
                    }
                }
            }
        }
    }

    fun getTotalMillis(): Long {
        var totalMilis: Long
        // Hours, minutes and seconds are summed in milliseconds as Long to avoid Int overflow.
        // toInt throws NumberFormatException on text that is not an integer.
        totalMilis =
            binding.middleBar.etThirdBoxLytTimer.text.toString().toInt().toLong() * 1000 +
                    binding.middleBar.etSecBoxLytTimer.text.toString().toInt().toLong() * 60 * 1000 +
                    binding.middleBar.etFirstBoxLytTimer.text.toString().toInt().toLong() * 60 * 60 * 1000

        return totalMilis
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup runs before the controls are bound, and both run after the view exists, since they
        // read binding.
        setupAdView()
        loadInterstitialAd()
        bindControls()
    }


    // The delete key clears the current box (or the previous one when it is empty)
    // and moves focus back to the previous box.
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {

        when (v?.id) {
            ResourceIds.etSecBoxLytTimer -> {
                // Only key-down is handled, so one press acts once; the matching key-up falls
                // through and returns false.
                if ((event?.action == KeyEvent.ACTION_DOWN)) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_DEL -> {

                            // A filled box is cleared whole rather than one digit at a time, and
                            // focus goes back to the hours box.
                            if (binding.middleBar.etSecBoxLytTimer.text.toString().isNotEmpty()) {

                                binding.middleBar.etSecBoxLytTimer.setText("")
                                binding.middleBar.etFirstBoxLytTimer.requestFocus()

                            } else {
                                // An already empty box passes the delete on to the previous box,
                                // clearing it too.
                                binding.middleBar.etFirstBoxLytTimer.setText("")
                                binding.middleBar.etFirstBoxLytTimer.requestFocus()
                            }
                            // Returning true consumes the key, so the EditText does not also
                            // delete a character itself.
                            return true

                        }
                    }
                }
            }

            ResourceIds.etThirdBoxLytTimer -> {
                if ((event?.action == KeyEvent.ACTION_DOWN)) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_DEL -> {

                            if (binding.middleBar.etThirdBoxLytTimer.text.toString().isNotEmpty()) {

                                // Same pattern as the minutes box, but one step later: a filled
                                // seconds box is cleared and focus moves to minutes.
                                binding.middleBar.etThirdBoxLytTimer.setText("")
                                binding.middleBar.etSecBoxLytTimer.requestFocus()

                            } else {
                                binding.middleBar.etSecBoxLytTimer.setText("")
                                binding.middleBar.etSecBoxLytTimer.requestFocus()
                            }
                            return true

                        }

                    }
                }
            }
        }
        // Other keys, key-up events and views without a case are not consumed. The hours box has
        // no listener set, so it is never seen here.
        return false
    }
}
