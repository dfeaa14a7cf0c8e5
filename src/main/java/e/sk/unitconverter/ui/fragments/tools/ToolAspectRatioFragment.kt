/*
 * Lets the user pick an aspect ratio from a dropdown, reshapes a preview panel to that ratio, and
 * works out one of the two input fields from the other using the ratio's two numbers. It also
 * places an adaptive banner ad and loads an interstitial ad, both depending on stored preferences
 * and the consent manager. onCreate reads the fragment arguments, then onViewCreated fills the
 * dropdown and default values, starts the interstitial load and wires the two calculate buttons,
 * in that order. ratioParts is the state shared by the dropdown listener and the buttons.
 */
package e.sk.unitconverter.ui.fragments.tools

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import app.base.ViewBindingFragment
import app.binding.SelectorFormBinding
import app.dialog.initToolbarWithHomeUp
import app.dialog.setOnClickAction
import org.koin.android.ext.android.inject
import app.units.PreferenceStore
import res.R
import app.units.FormatUtils
import app.units.AppConstants
import app.units.AppLogger
import app.core.ConsentManager
import kotlin.math.roundToInt

class ToolAspectRatioFragment : ViewBindingFragment<SelectorFormBinding>() {

    private val repository: ConsentManager by inject()
    /**
     * Dropdown labels; entry i must match ratioKeys[i] and ratioValues[i], because the click
     * listener uses the same position to index all three.
     */
    private val unitList by lazy { ArrayList<String>() }
    private val prefs: PreferenceStore by inject()
    private var selectedIndex: Int = 0
    private var ratioKeys: Array<String> = emptyArray()
    private var ratioValues: Array<String> = emptyArray()
    /**
     * Two strings split from one comma-separated entry of ratioValues; element 0 fills inputTwo
     * and element 1 fills inputOne, and both buttons divide one by the other.
     */
    private var ratioParts: List<String> = emptyList()
    /**
     * Set before the banner request so the global layout listener, which can fire many times,
     * requests the banner only once.
     */
    private var adLoaded = false
    private lateinit var mAdView: AdView
    private var interstitialAd: InterstitialAd? = null
    private var argPosition: Int = -1
    private var argTitle: String = ""

    override fun inflateBinding(): SelectorFormBinding = SelectorFormBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            argPosition = args.getInt(getString(R.string.arg_position))
            argTitle = args.getString(getString(R.string.arg_title)) ?: ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        loadInterstitial()
        setupCalculateButtons()
    }

    private fun setupViews() {
        initToolbarWithHomeUp(
            requireActivity() as AppCompatActivity,
            binding.footerSection.toolbar,
            binding.footerSection.toolbarTitle,
            argTitle,
            R.color.toolbar_color
        )

        unitList.apply {
            add(getString(R.string.ratio_16_9))
            add(getString(R.string.ratio_14_9))
            add(getString(R.string.ratio_16_10__8_5))
            add(getString(R.string.ratio_3_2))
            add(getString(R.string.ratio_4_3))
            add(getString(R.string.ratio_5_3))
            add(getString(R.string.ratio_5_4))
            add(getString(R.string.ratio_1_sqrt2))
            add(getString(R.string.ratio_9_16))
            add(getString(R.string.ratio_9_14))
            add(getString(R.string.ratio_10_16__5_8))
            add(getString(R.string.ratio_2_3))
            add(getString(R.string.ratio_3_4))
            add(getString(R.string.ratio_3_5))
            add(getString(R.string.ratio_4_5))
            add(getString(R.string.ratio_2_5))
            add(getString(R.string.ratio_1_1))
            add(getString(R.string.ratio_1_2))
            add(getString(R.string.ratio_2_1))
            add(getString(R.string.ratio_additional_one))
            add(getString(R.string.ratio_additional_two))
        }

        ratioKeys = resources.getStringArray(R.array.aspect_ratio_keys)
        ratioValues = resources.getStringArray(R.array.aspect_ratio_values)
        // Each value entry needs at least one comma, otherwise reading ratioParts[1] below throws
        // IndexOutOfBoundsException.
        ratioParts = ratioValues[0].split(",")

        binding.selectorDropdown.setText(unitList[0])
        binding.captionLabel.text = ratioKeys[0]
        binding.inputTwo.setText(ratioParts[0])
        binding.inputOne.setText(ratioParts[1])
        val adapter = ArrayAdapter(requireContext(), R.layout.spinner_item, unitList)
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        binding.selectorDropdown.setAdapter(adapter)
        binding.selectorDropdown.setOnItemClickListener { _, _, position, _ ->
            selectedIndex = position
            val key = ratioKeys[position]
            // Reassigning layoutParams after changing dimensionRatio makes the panel lay out
            // again; the key string is passed straight to ConstraintLayout, so every key must be
            // in a form dimensionRatio accepts.
            val params = binding.contentPanel.layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = key
            binding.contentPanel.layoutParams = params

            binding.captionLabel.text = key
            // selectedIndex was just set to position, so caption, preview and both fields come
            // from the same entry.
            ratioParts = ratioValues[selectedIndex].split(",")
            binding.inputTwo.setText(ratioParts[0])
            binding.inputOne.setText(ratioParts[1])
        }

        mAdView = AdView(requireContext())
        adLoaded = false
        binding.headerSection.adContainerIncBanner.addView(mAdView)

        // Load the banner only once, after the container has been laid out
        binding.headerSection.adContainerIncBanner.viewTreeObserver.addOnGlobalLayoutListener {
            if (!adLoaded) {
                adLoaded = true
                loadBannerAd(mAdView, createAdSize(), binding.headerSection.adContainerIncBanner, prefs, repository)
            }
        }

        // Shared counter that showInterstitialIfReady compares with AppConstants.precisionDigits;
        // each call to setupViews adds one.
        AppConstants.currentSelection++
    }

    private fun setupCalculateButtons() {
        binding.primaryButton.setOnClickAction {
            try {
                // With ratioParts ["16","9"] and inputTwo 1920: 9 / 16 = 0.5625, times 1920 gives
                // 1080, written to inputOne. Empty or non-numeric text throws
                // NumberFormatException, which is logged, and the field is left as it was.
                val ratio = ratioParts[1].toFloat() / ratioParts[0].toFloat()
                val result = ratio * binding.inputTwo.text.toString().toFloat()
                binding.inputOne.setText(result.roundToInt().toString())
            } catch (e: Exception) {
                AppLogger.logError("ToolAspect", e)
            }
        }

        binding.secondaryButton.setOnClickAction {
            try {
                // Reverse direction: with ["16","9"] and inputOne 1080, 16 / 9 × 1080 = 1920,
                // written to inputTwo.
                val ratio = ratioParts[0].toFloat() / ratioParts[1].toFloat()
                val result = ratio * binding.inputOne.text.toString().toFloat()
                binding.inputTwo.setText(result.roundToInt().toString())
            } catch (e: Exception) {
                AppLogger.logError("ToolAspect", e)
            }
        }
    }

    /**
     * Works out the banner width in dp from the container width, or the display width if the
     * container has no width yet, and asks the ads SDK for an anchored adaptive size for the
     * current orientation.
     */
    private fun createAdSize(): AdSize {
        val displayMetrics = DisplayMetrics()
        // API 30 and above reads the display from the activity; older versions go through
        // WindowManager. Either path yields null when the fragment has no activity, which leaves
        // the metrics at their defaults.
        val display: Display? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.display
        } else {
            @Suppress("DEPRECATION")
            (activity?.windowManager as? WindowManager)?.defaultDisplay
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display?.getRealMetrics(displayMetrics)
        } else {
            @Suppress("DEPRECATION")
            display?.getMetrics(displayMetrics)
        }
        val density = displayMetrics.density
        var adWidthPixels = binding.headerSection.adContainerIncBanner.width.toFloat()
        // The container can still be 0 wide before layout; the display width is used instead.
        // Example: 1080 px at density 2.75 gives 392 dp after truncation.
        if (adWidthPixels == 0f) adWidthPixels = displayMetrics.widthPixels.toFloat()
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
    }

    private fun loadInterstitial() {
        // Stops the load and retry cycle once the fragment is detached, since both callbacks below
        // call this method again.
        if (!isAdded) return
        InterstitialAd.load(
            requireContext(),
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    // Tries to show as soon as the ad arrives; it only appears when the counter
                    // and preference check in showInterstitialIfReady pass.
                    showInterstitialIfReady()
                    interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            interstitialAd = null
                            // After dismissal the used ad is cleared and a fresh one is requested,
                            // so an ad can be ready for the next time the counter reaches the
                            // threshold.
                            loadInterstitial()
                        }
                    }
                }
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                    loadInterstitial()
                }
            }
        )
    }

    fun showInterstitialIfReady() {
        // Returns without showing when the fragment is not attached to an activity.
        val host = activity ?: return
        // The ad shows once the counter has reached precisionDigits; showing resets the
        // counter to 0.
        if (AppConstants.currentSelection >= AppConstants.precisionDigits && FormatUtils.shouldShowAd(prefs, repository)) {
            AppConstants.currentSelection = 0
            interstitialAd?.show(host)
        }
    }

    override fun onDestroyView() {
        // mAdView is only assigned in setupViews, so the check avoids
        // UninitializedPropertyAccessException if the view is destroyed before that runs.
        if (::mAdView.isInitialized) mAdView.destroy()
        super.onDestroyView()
    }
}
