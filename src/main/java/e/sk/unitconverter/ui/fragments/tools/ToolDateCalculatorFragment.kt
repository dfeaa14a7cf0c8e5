/*
 * Lets the user pick a start and an end date and shows the gap between them in years, months,
 * days, hours, minutes and seconds, while also hosting a banner ad and an interstitial ad.
 * onCreate reads the title from the arguments. onViewCreated then sets up the toolbar and banner,
 * starts loading the interstitial, and wires the inputs and buttons. The chosen dates are kept in
 * fromCalendar and toCalendar, and Calculate only runs when both are set. The shared counter
 * AppConstants.currentSelection goes up each time the view is created, and compared with
 * interstitialFrequency it decides when a loaded interstitial is shown.
 */
package e.sk.unitconverter.ui.fragments.tools

import android.app.DatePickerDialog
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.base.ViewBindingFragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import app.core.ConsentManager
import app.binding.FormLinearBinding
import app.dialog.initToolbarWithHomeUp
import app.dialog.setOnClickAction
import app.dialog.showTextDialog
import app.dialog.showToastInternal
import org.koin.android.ext.android.inject
import app.resources.ColorRes
import app.resources.StringResources
import app.resources.ThemeRes
import app.units.AppConstants
import app.units.FormatUtils
import app.units.PreferenceStore
import java.util.Calendar
import java.util.concurrent.TimeUnit

class ToolDateCalculatorFragment : ViewBindingFragment<FormLinearBinding>() {
    private val preferenceStore by inject<PreferenceStore>()
    private val consentManager by inject<ConsentManager>()
    private var interstitialAd: InterstitialAd? = null
    /**
     * Stays -1 when the fragment has no arguments Bundle.
     */
    private var selectedIndex = -1
    private var fromCalendar: Calendar? = null
    private var toCalendar: Calendar? = null
    private lateinit var mAdView: AdView
    /**
     * The global layout listener runs on every layout pass and is never removed, so this flag
     * keeps the banner from being requested more than once.
     */
    private var bannerLoaded = false
    private var title = ""
    override fun inflateBinding(): FormLinearBinding {
        return FormLinearBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The argument keys are resource strings. If the Bundle exists but lacks the key,
            // getInt gives 0 rather than -1.
            selectedIndex = it.getInt(getString(StringResources.form_position))
            title = it.getString(getString(StringResources.form_name)) ?: ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarAndAds()
        loadInterstitialAd()
        setupClickListeners()

    }

    private fun setupToolbarAndAds() {
        (requireActivity() as AppCompatActivity).initToolbarWithHomeUp(
            binding.includedAction.toolbar,
            binding.includedAction.toolbarTitle,
            title,
            ColorRes.colorPrimaryDark)
        mAdView = AdView(requireContext())
        binding.includedLabel.adContainerIncBanner.addView(mAdView)

        // Waits for layout so the container has a real width when getBannerAdSize measures it for
        // the adaptive banner.
        binding.includedLabel.adContainerIncBanner.viewTreeObserver.addOnGlobalLayoutListener {
            loadBannerAdOnce()
        }
        // Counts openings of this screen. showInterstitialIfDue compares it with
        // interstitialFrequency.
        AppConstants.currentSelection++
    }

    private fun loadBannerAdOnce() {
        if (!bannerLoaded) {
            bannerLoaded = true
            loadBannerAd(mAdView, getBannerAdSize(), binding.includedLabel.adContainerIncBanner, preferenceStore, consentManager)
        }

    }

    private fun setupClickListeners() {
        binding.firstInput.setOnClickAction { showDatePicker(true) }
        binding.secondInput.setOnClickAction { showDatePicker(false) }

        // Clears both the visible text and the stored calendars, so the next Calculate shows the
        // dates_required toast until both dates are picked again.
        binding.includedButtons.clearButton.setOnClickAction {
            binding.firstInput.setText("")
            binding.secondInput.setText("")
            setFromDate(null)
            setToDate(null)
        }

        binding.includedButtons.calculateButton.setOnClickAction {
            if (getFromDate() != null && getToDate() != null) {
                calculateAndShowResult()
            } else {
                requireContext().showToastInternal(getString(StringResources.dates_required))
            }

        }
    }

    private fun showDatePicker(isFromDate: Boolean) {
        val calendar = Calendar.getInstance()
        // The dialog opens on today's date. The callback stores the pick as either the from date
        // or the to date and writes it, formatted, into the matching input.
        DatePickerDialog(
            requireContext(), ThemeRes.DatePickerDialogTheme,{ _, year, month, day ->
                val selected = Calendar.getInstance().apply {
                    // Drops the current hour, minute, second and millisecond, so each date is
                    // midnight of the chosen day. Without this, the diff would include the time of
                    // day at which each dialog was confirmed.
                    clear()
                    set(year, month, day)
                }
                if (isFromDate) {
                    fromCalendar = selected
                    binding.firstInput.setText(FormatUtils.dateFormatter().format(fromCalendar!!.time))
                } else {
                    toCalendar = selected
                    binding.secondInput.setText(FormatUtils.dateFormatter().format(toCalendar!!.time))
                }
            }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH] ).show()
    }
    private fun calculateAndShowResult() {
        // Only the year and month fields are compared, ignoring days. For example, 31 Dec 2023 to
        // 1 Jan 2024 gives 1 year and 1*12 + 0 - 11 = 1 month, while the day count below gives 1.
        val diffYear = toCalendar!!.get(Calendar.YEAR) - fromCalendar!!.get(Calendar.YEAR)
        val diffMonth = diffYear * 12 + toCalendar!!.get(Calendar.MONTH) - fromCalendar!!.get(Calendar.MONTH)
        // Milliseconds between the two local midnights (each zone and summer-time offset added),
        // so whole calendar days count. This is negative when the to date is earlier, and each
        // unit below truncates toward zero.
        val diff = toCalendar!!.time.time + toCalendar!!.get(Calendar.ZONE_OFFSET) + toCalendar!!.get(Calendar.DST_OFFSET) -
            (fromCalendar!!.time.time + fromCalendar!!.get(Calendar.ZONE_OFFSET) + fromCalendar!!.get(Calendar.DST_OFFSET))

        // Each line is a formatted resource string joined with newlines. For example, 1 Mar to 3
        // Mar of the same year gives diff = 172,800,000 ms, which shows as 2 days, 48 hours, 2880
        // minutes and 172800 seconds.
        val resultText = TextUtils.concat(
            String.format(getString(StringResources.date_diff_years), diffYear.toString()),
            "\n" + String.format(getString(StringResources.date_diff_months), diffMonth.toString()),
            "\n" + String.format(getString(StringResources.date_diff_days), TimeUnit.MILLISECONDS.toDays(diff).toString()),
            "\n" + String.format(getString(StringResources.date_diff_hours), TimeUnit.MILLISECONDS.toHours(diff).toString()),
            "\n" + String.format(getString(StringResources.date_diff_minutes), TimeUnit.MILLISECONDS.toMinutes(diff).toString()),
            "\n" + String.format(getString(StringResources.date_diff_seconds), TimeUnit.MILLISECONDS.toSeconds(diff).toString())
        ).toString()

        showResultDialog(resultText)
    }

    fun getFromDate(): Calendar? = fromCalendar
    fun getToDate(): Calendar? = toCalendar
    fun setFromDate(date: Calendar?) {
        fromCalendar = date
    }

    fun setToDate(date: Calendar?) {
        toCalendar = date
    }

    private fun showResultDialog(resultText: String) {
        (requireActivity() as AppCompatActivity).showTextDialog(
            resources.getString(StringResources.result_title),
            resultText,
            resources.getString(StringResources.dialog_dismiss),
            {}
        )
    }

    // Ad-related methods
    private fun loadInterstitialAd() {
        // The load callbacks call this method again, possibly after the fragment has been
        // detached. In that case requireContext would throw, so the method returns early.
        if (!isAdded) return
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(requireContext(), "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                interstitialAd = null
                // After a failed load, a new request is started at once.
                loadInterstitialAd()
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                this@ToolDateCalculatorFragment.interstitialAd = interstitialAd
                // A freshly loaded ad is shown straight away if the opening counter is due.
                if (isAdded) showInterstitialIfDue()
                // After the ad appears on screen, the reference is cleared and a new ad is
                // requested, so a later due check has an unused ad to show.
                this@ToolDateCalculatorFragment.interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdShowedFullScreenContent() {
                        this@ToolDateCalculatorFragment.interstitialAd = null
                        loadInterstitialAd()
                    }
                }
            }
        })
    }

    /**
     * For example, with interstitialFrequency 3, the third opening brings currentSelection to 3,
     * so the ad is shown and the counter starts again at 0. The counter is reset even when
     * interstitialAd is still null, and in that case nothing is shown.
     */
    fun showInterstitialIfDue() {
        if (AppConstants.currentSelection >= AppConstants.interstitialFrequency &&
            FormatUtils.canShowAds(preferenceStore, consentManager)
        ) {
            AppConstants.currentSelection = 0
            interstitialAd?.show(requireActivity())
        }
    }

    /**
     * Returns an anchored adaptive banner size whose width is in density-independent pixels. For
     * example, a 1080 px container at density 2.75 gives 392 dp.
     */
    private fun getBannerAdSize(): AdSize {
        val displayMetrics = DisplayMetrics().apply {
            // API 30 and later reads the display from the activity, while older versions use the
            // window manager's default display. Either can be null when there is no activity,
            // which leaves the metrics at their defaults.
            val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity?.display
            } else {
                @Suppress("DEPRECATION")
                activity?.windowManager?.defaultDisplay
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) display?.getRealMetrics(this) else @Suppress(
                "DEPRECATION"
            ) display?.getMetrics(this)
        }

        val density = displayMetrics.density
        // Falls back to the screen width while the banner container has not been laid out yet
        val containerWidth = binding.includedLabel.adContainerIncBanner.width.toFloat()
        val widthPixels = if (containerWidth == 0f) displayMetrics.widthPixels.toFloat() else containerWidth
        val adWidth = (widthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
    }

    /**
     * Forwards the pause to the banner so it stops its work while the screen is not in the
     * foreground.
     */
    override fun onPause() {
        mAdView.pause()
        super.onPause()
    }

    /**
     * Lets the paused banner carry on once the fragment is back in the foreground.
     */
    override fun onResume() {
        mAdView.resume()
        super.onResume()

    }

    /**
     * Releases the banner's resources when the fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mAdView.destroy()
    }
}
