/*
 * Runs a stopwatch screen with start/pause, reset and lap buttons over a chronometer, plus a
 * banner ad and an interstitial ad. onViewCreated calls setupViews, then loadInterstitialAd, then
 * setupButtons, so the button handlers are attached only after the chronometer and lap adapter
 * exist. The pause and resume state lives in running and baseOffset. The interstitial reloads
 * itself after a failed load or a dismissal, and it is shown only when showInterstitialIfReady's
 * counter and consent check pass.
 */
package e.sk.unitconverter.ui.fragments.tools

import ui.adapters.SimpleListAdapter
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.base.ViewBindingFragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import app.core.ConsentManager
import app.binding.TimerListBinding
import app.dialog.initToolbarWithHomeUp
import app.dialog.setOnClickAction
import org.koin.android.ext.android.inject
import app.resources.ColorRes
import app.resources.ConversionDrawable
import resources.DrawableRes
import app.resources.StringResources
import app.units.AppConstants
import app.units.FormatUtils
import app.units.PreferenceStore

class ToolStopWatchFragment : ViewBindingFragment<TimerListBinding>(){
    private var interstitialAd: InterstitialAd? = null
    /**
     * At pause this holds base minus now, so it is zero or negative. On resume it is added back to
     * elapsedRealtime, so time already counted carries over.
     */
    var baseOffset: Long=0
    /**
     * The adapter receives this same list instance, so every add or clear must be followed by
     * notifyDataSetChanged for the list on screen to change.
     */
    var laps= ArrayList<String>()
        private set

    private var running: Boolean=false
    private lateinit var adView: AdView
    var lapAdapter: SimpleListAdapter?=null
        private set
    private var bannerLoaded=false
    private var toolTitle=""
    private var toolType=-1

    private val adConfig: PreferenceStore by inject()
    private val preferences: ConsentManager by inject()

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // Bundle.getInt returns 0 for a missing key, so when arguments exist this replaces the
            // -1 default even if no tool id was passed.
            toolType = getInt(getString(StringResources.keyToolId))
            toolTitle = getString(getString(StringResources.keyToolTitle)) ?: ""
        }
    }

    private fun setupViews() {
        val callback = requireActivity() as AppCompatActivity
        initToolbarWithHomeUp(callback, binding.footerSection.toolbar, binding.footerSection.toolbarTitle,toolTitle, ColorRes.toolbarColor)

        // The base is set to now, but the visible text stays on the initial string until the first
        // tick after start.
        binding.timer.base= SystemClock.elapsedRealtime()
        binding.timer.text = getString(StringResources.stopwatchInitialText)
        binding.timer.typeface = ResourcesCompat.getFont(requireContext(), ConversionDrawable.stopwatchFont)

        lapAdapter= SimpleListAdapter(laps)
        binding.itemList.adapter=lapAdapter

        adView = AdView(requireContext())
        binding.headerSection.adContainerIncBanner.addView(adView)

        // The banner size depends on the container width, so it is loaded once after layout
        binding.headerSection.adContainerIncBanner.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.headerSection.adContainerIncBanner.viewTreeObserver.removeOnGlobalLayoutListener(this)
                onAdContainerLaidOut()
            }
        })
        // Incremented on every view setup; showInterstitialIfReady compares this counter against
        // its threshold.
        AppConstants.currentSelection++
    }

    private fun onAdContainerLaidOut() {
        // The global layout listener removes itself after the first pass; this flag also
        // limits the banner load to a single call.
        if (bannerLoaded) return
        // Set before loading, so a second layout callback cannot start another banner request.
        bannerLoaded = true
        loadBannerAd(adView, getBannerAdSize(), binding.headerSection.adContainerIncBanner, adConfig, preferences)
    }

    private fun getBannerAdSize(): AdSize {
        val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) activity?.display else activity?.windowManager?.defaultDisplay
        val outMetrics = DisplayMetrics()
        // Uses real metrics on API R and later, and the deprecated getMetrics on older displays;
        // both fill outMetrics for the density and width below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) display?.getRealMetrics(outMetrics) else @Suppress("DEPRECATION") display?.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = binding.headerSection.adContainerIncBanner.width.toFloat()
        // The container reports width 0 if it has not been measured, so the full screen width is
        // used instead.
        if (adWidthPixels == 0f) adWidthPixels = outMetrics.widthPixels.toFloat()
        // Converts pixels to dp for the adaptive size, for example 1080 px at density 2.75 gives
        // 392 dp.
        val adWidth = (adWidthPixels / density).toInt()

        @Suppress("DEPRECATION")
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            requireContext(),
            adWidth
        )
    }

    private fun loadInterstitialAd() {
        // Load callbacks can arrive after the fragment is detached; requireContext would throw in
        // that state.
        if (!isAdded) return
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            requireContext(),
            "ca-app-pub-0000000000000000/0000000000",
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                    // A failed load starts another load at once; this method has no delay or
                    // attempt limit.
                    loadInterstitialAd()
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    showInterstitialIfReady()
                    interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            // Clears the used ad and preloads the next one so a later show call
                            // has an ad ready.
                            interstitialAd = null
                            loadInterstitialAd()
                        }
                    }
                }
            })
    }


    override fun inflateBinding(): TimerListBinding {
        return TimerListBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        loadInterstitialAd()
        setupButtons()
    }

    private fun setupButtons() {
        // Shows the elapsed time as HH:MM:SS
        binding.timer.setOnChronometerTickListener { chronometer ->
            val time = SystemClock.elapsedRealtime() - chronometer.base
            // Example: 3,725,000 ms gives hours 1, then 125,000 ms left gives minutes 2, then
            // 5,000 ms gives seconds 5, so the text is 01:02:05. Hours are not capped, so 100 or
            // more hours shows three digits.
            val hours = (time / 3600000).toInt()
            val minutes = (time - hours * 3600000) / 60000
            val seconds = (time - hours * 3600000 - minutes * 60000) / 1000

            val hh = if (hours < 10) "0$hours" else "$hours"
            val mm = if (minutes < 10) "0$minutes" else "$minutes"
            val ss = if (seconds < 10) "0$seconds" else "$seconds"
            binding.timer.text = "$hh:$mm:$ss"
        }
        binding.fabStartActToolStopWatch.setOnClickAction {
            if (running) {
                running = false
                // Example: pausing 5,000 ms after the base stores -5,000, and resuming later sets
                // the base 5,000 ms before the resume time, so the count continues from 00:00:05.
                baseOffset = binding.timer.base - SystemClock.elapsedRealtime()
                binding.timer.stop()
                binding.fabStartActToolStopWatch.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        DrawableRes.icStart
                    )
                )
            } else {
                running = true
                // On the first start baseOffset is 0, so counting begins from zero.
                binding.timer.base = SystemClock.elapsedRealtime() + baseOffset
                binding.timer.start()
                binding.fabStartActToolStopWatch.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        DrawableRes.icPause
                    )
                )
            }
        }
        binding.fabResetActToolStopWatch.setOnClickAction {
            running = false
            // Clearing the offset makes the next start count from zero. The base itself is reset
            // by the start branch.
            baseOffset = 0L
            binding.timer.stop()
            binding.timer.text = getString(StringResources.stopwatchInitialText)
            binding.fabStartActToolStopWatch.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    DrawableRes.icStart
                )
            )
            laps.clear()
            lapAdapter?.notifyDataSetChanged()
        }

        binding.fabLapActToolStopWatch.setOnClickAction {
            // Records the text currently shown, so laps taken while paused repeat the same value.
            laps.add(binding.timer.text.toString())
            lapAdapter?.notifyDataSetChanged()
            // Posted so the scroll runs after the list has processed the data change. At this
            // point laps is non-empty, so the index is at least 0.
            binding.itemList.post { binding.itemList.smoothScrollToPosition(laps.size - 1) }
        }
    }

    fun showInterstitialIfReady() {
        if (!isAdded) return
        // The counter is reset before show is called, so it also resets when interstitialAd is
        // still null and nothing is shown.
        if (AppConstants.currentSelection>=AppConstants.precisionDigits && FormatUtils.canShowAds(adConfig, preferences)) {
            AppConstants.currentSelection = 0
            interstitialAd?.show(requireActivity())
        }
    }
}
