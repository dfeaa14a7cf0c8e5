/*
 * Builds a random-password screen with banner and interstitial ads. onCreate first reads the tool
 * id and the argument later used as the toolbar title. onViewCreated then sets up the toolbar,
 * banner and checkbox fonts, starts an interstitial load and wires the clear and calculate
 * buttons. Calculate checks the typed length, and generatePassword draws characters from a pool
 * that the two checkboxes widen. The banner follows the fragment's pause, resume and destroy
 * calls, and the interstitial appears only when the shared AppConstants.currentSelection counter
 * reaches its threshold.
 */
package e.sk.unitconverter.ui.fragments.tools

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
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
import app.binding.CheckboxFormBinding
import app.dialog.initToolbarWithHomeUp
import app.dialog.setOnClickAction
import app.dialog.showToastInternal
import java.security.SecureRandom
import org.koin.android.ext.android.get
import app.resources.ColorRes
import app.resources.ConversionDrawable
import app.resources.StringResources
import app.units.FormatUtils
import app.units.AppConstants
import app.units.AppLogger
import app.units.PreferenceStore

class ToolPasswordCreatorFragment : ViewBindingFragment<CheckboxFormBinding>() {

    /**
     * Created in setupAds during onViewCreated; the pause, resume and destroy overrides depend on
     * that having run.
     */
    private lateinit var adView: AdView
    /**
     * Holds the loaded interstitial until it is dismissed. It is null while a load is pending or
     * after a failed load.
     */
    private var interstitialAd: InterstitialAd? = null

    private var toolId: Int = -1
    private var toolArgument = ""
    /**
     * Guards the global-layout listener, which fires on every layout pass, so the banner is
     * requested only once for each adView.
     */
    private var bannerLoaded = false

    private val adManager: PreferenceStore by lazy { get<PreferenceStore>() }
    private val settings: ConsentManager by lazy { get<ConsentManager>() }

    override fun inflateBinding(): CheckboxFormBinding {
        return CheckboxFormBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the id key is missing, getInt's default leaves toolId at 0. A missing argument
            // string falls back to empty.
            toolId = it.getInt(getString(StringResources.key_calculator_id))
            toolArgument = it.getString(getString(StringResources.key_calculator_argument)) ?: ""
        }
    }

    override fun onDestroy() {
        adView.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        adView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAds()
        loadInterstitialAd()
        binding.middleSection.clearButton.setOnClickAction {
            // Resets the input, both checkboxes and the result label, so the next password starts
            // from the default options.
            binding.inputText.setText("")
            binding.checkbox1.isChecked = false
            binding.checkbox2.isChecked = false
            binding.label.setText("")
        }
        binding.middleSection.calculateButton.setOnClickAction {
            try {
                // Length must be 1 to 24. Non-numeric or too-large input makes toLong throw, which
                // the catch below logs and reports as invalid input.
                if (binding.inputText.text.toString().isNotEmpty() && binding.inputText.text.toString()
                        .toLong() > 0
                    && binding.inputText.text.toString().toLong() < 25
                ) {
                    val password = generatePassword()
                    // The generated password is the only format argument passed to pswdTxt.
                    binding.label.text = String.format(getString(StringResources.pswdTxt), password)
                } else {
                    requireContext().showToastInternal(
                        getString(StringResources.invalidInput)
                    )
                }
            } catch (ex: Exception) {
                AppLogger.logEvent("ToolPasswordCreat", ex)
                requireContext().showToastInternal(getString(StringResources.invalidInput))
            }
        }
    }

    /**
     * The pool holds 52 letters, plus 10 digits when checkbox1 is ticked and 18 symbols when
     * checkbox2 is ticked, so at most 80 characters. Each position is an independent SecureRandom
     * pick: with both boxes ticked and length 12, every character is one of 80 equally likely
     * values. The length is read again from the input, so the caller must check it first.
     */
    private fun generatePassword(): String {
        var ablum = "ABCDEFGHIJKLMNOPQRSTUVWXYZ" + "abcdefghijklmnopqrstuvwxyz"
        if (binding.checkbox1.isChecked) ablum += "0123456789"
        if (binding.checkbox2.isChecked) ablum += "!@#$%^&*_=+-/.?<>)"
        val rnd = SecureRandom()
        val length = binding.inputText.text.toString().toInt()
        val sb = StringBuilder(length)
        for (i: Int in 0 until length)
            sb.append(ablum[rnd.nextInt(ablum.length)])
        return sb.toString()
    }

    /**
     * Gives the adaptive banner width in dp as the container width in pixels divided by screen
     * density. Before layout the container can report width 0, so the full screen width is used
     * instead; for example, 1080 px at density 2.625 gives 411 dp.
     */
    private fun createAdSize(): AdSize {
        val dm = DisplayMetrics()
        // On API 30 and later the metrics come from the activity's display; older versions use
        // WindowManager.defaultDisplay.
        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            (activity as? Activity)?.display?.getRealMetrics(dm)
        } else {
            val windowManager: WindowManager? =
                (activity as? Activity)?.windowManager
            windowManager?.defaultDisplay?.getMetrics(dm)
        }
        val density = dm.density
        var adWidthPixels =
            binding.headerSection.adContainerIncBanner.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = dm.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
    }

    private fun loadInterstitialAd() {
        // Ends the retry chain once the fragment is detached, because requireContext would throw.
        if (!isAdded) return
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            requireContext(),
            "ca-app-pub-0000000000000000/0000000000",
            adRequest,
            object : InterstitialAdLoadCallback() {
                // A failed load retries at once by calling loadInterstitialAd again.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    interstitialAd = null
                    loadInterstitialAd()
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    this@ToolPasswordCreatorFragment.interstitialAd = interstitialAd
                    // Shows the ad at once only if the fragment is still attached and the
                    // threshold in showInterstitialAd is met; otherwise the ad stays stored.
                    if (isAdded) showInterstitialAd()
                    this@ToolPasswordCreatorFragment.interstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                        // After dismissal the used ad is dropped and another is loaded, so one
                        // stays ready for later.
                        override fun onAdDismissedFullScreenContent() {
                            this@ToolPasswordCreatorFragment.interstitialAd = null
                            loadInterstitialAd()
                        }
                    })
                }
            })
    }

    private fun setupAds() {
        initToolbarWithHomeUp(
            requireActivity() as AppCompatActivity,
            binding.secondarySection.toolbar,
            binding.secondarySection.toolbarTitle,
            toolArgument,
            ColorRes.toolbarColor
        )
        // Destroys any earlier banner before replacing it, for example when the view is recreated
        // while the fragment instance survives.
        if (this::adView.isInitialized) adView.destroy()
        adView = AdView(requireContext())
        bannerLoaded = false
        binding.headerSection.adContainerIncBanner.addView(adView)
        // Waits for layout so that createAdSize can read a real container width.
        binding.headerSection.adContainerIncBanner.viewTreeObserver.addOnGlobalLayoutListener {
            if (!bannerLoaded) {
                bannerLoaded = true
                loadBannerAd(
                    adView,
                    createAdSize(),
                    binding.headerSection.adContainerIncBanner,
                    adManager,
                    settings
                )
            }
        }
        binding.checkbox1.typeface = ResourcesCompat.getFont(
            requireContext(), ConversionDrawable.checkBoxFont
        )
        binding.checkbox2.typeface = ResourcesCompat.getFont(
            requireContext(), ConversionDrawable.checkBoxFont
        )
        // Counts each view creation in the shared counter that showInterstitialAd compares against
        // its threshold.
        AppConstants.currentSelection += 1
    }

    // Shows the interstitial only when the shared counter hits its threshold, then resets it
    fun showInterstitialAd() {
        // Both conditions must hold: the counter is at or past AppConstants.precisionDigits, and
        // FormatUtils.canShowAds agrees. If no interstitial has loaded, nothing is shown, but the
        // counter is still reset.
        if (AppConstants.currentSelection >= AppConstants.precisionDigits && FormatUtils.canShowAds(adManager, settings)) {
            AppConstants.currentSelection = 0
            interstitialAd?.show(requireActivity())
        }
    }
}
