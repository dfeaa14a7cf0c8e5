/*
 * Shows a ring size tool: a list of sizes from RingSizer, a slider over the same indices and a
 * drawn ring whose diameter follows the current choice. Both the list's tap callback and the
 * slider's change listener lead into updateSize, which highlights and scrolls to the row, redraws
 * the ring and sets the value text. A banner is placed in a header container once it has been laid
 * out, and an interstitial is loaded and shown only when a counter in AppConstants has reached
 * AppConstants.precisionDigits and FormatUtils.canShowAds agrees. setupViews must run before
 * setupSlider and updateSize(0), because they read the sizes, adapter and slider range it sets.
 */
package e.sk.unitconverter.ui.fragments.tools

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.base.ViewBindingFragment
import app.binding.ConverterBinding2
import app.core.ConsentManager
import app.dialog.initToolbarWithHomeUp
import sizes.SizeModel
import app.resources.ColorRes
import app.resources.StringResources
import app.units.AppConstants
import app.units.FormatUtils
import app.units.PreferenceStore
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import e.sk.unitconverter.ui.custom.ring.RingSizer
import org.koin.android.ext.android.inject
import ui.adapters.FavoriteListAdapter
import ui.RingSizeSliderListener
import com.google.android.material.slider.Slider

class ToolRingSizeFragment : ViewBindingFragment<ConverterBinding2>() {
    private var selectedIndex: Int = -1
    private var title: String = ""
    private lateinit var adapter: FavoriteListAdapter
    private val adTracker by inject<PreferenceStore>()
    private val adSettings by inject<ConsentManager>()
    private lateinit var adView: AdView
    private var interstitialAd: InterstitialAd? = null
    private var isBannerLoaded = false
    /**
     * Starts empty and is replaced in setupViews; the label formatter and updateSize index into it
     * directly, so every index passed to them must lie in 0 until sizes.size.
     */
    private var sizes: ArrayList<SizeModel> = arrayListOf()

    /**
     * Converts the container's width in pixels to dp for the adaptive banner; for example, 1080 px
     * at density 2.625 gives 411.43, which becomes 411 dp.
     */
    private fun getAdSize(): AdSize {
        val displayMetrics = DisplayMetrics()
        // From API 30 the activity's display gives real metrics; older versions read them through
        // the window manager's default display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.display?.getRealMetrics(displayMetrics)
        } else {
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        }

        val density = displayMetrics.density

        var adWidthPixels = binding.includeLayoutHeader2.adContainerIncBanner.width.toFloat()

        if (adWidthPixels == 0f) {
            // If the ad hasn't been laid out, default to the full screen width
            adWidthPixels = displayMetrics.widthPixels.toFloat()
        }

        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
    }

    private fun loadInterstitialAd() {
        if (!isAdded) return
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            requireContext(),
            "ca-app-pub-0000000000000000/0000000000",
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                    loadInterstitialAd() // Retry loading
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    // The full-screen callback is attached after this call; once an ad is shown it
                    // clears the field and starts a new load, so a shown ad object is not kept for
                    // a second show.
                    showInterstitialIfReady()

                    interstitialAd?.let {
                        it.setFullScreenContentCallback(object : FullScreenContentCallback() {
                            override fun onAdShowedFullScreenContent() {
                                interstitialAd = null
                                loadInterstitialAd() // Preload the next ad
                            }
                        })
                    }
                }
            },
        )
    }

    private fun setupViews() {
        val activity = (requireActivity() as AppCompatActivity)

        initToolbarWithHomeUp(activity, binding.includeLayoutHeaderWithTitle.toolbar, binding.includeLayoutHeaderWithTitle.toolbarTitle, title, ColorRes.toolbarColor)

        adView = AdView(requireContext())
        // setupViews runs on every onViewCreated, so each new view gets a fresh AdView and the
        // flag is cleared so that view can load its own banner.
        isBannerLoaded = false
        binding.includeLayoutHeader2.adContainerIncBanner.addView(adView)

        // Load the banner only once, after the container has been laid out
        binding.includeLayoutHeader2.adContainerIncBanner.viewTreeObserver.addOnGlobalLayoutListener {
            // The global layout listener fires on every layout pass and is never removed; the flag
            // limits the load to the first pass, when the container has a real width for
            // getAdSize.
            if (!isBannerLoaded) {
                isBannerLoaded = true
                loadBannerAd(adView, getAdSize(), binding.includeLayoutHeader2.adContainerIncBanner, adTracker, adSettings)
            }
        }

        // This counter goes up each time this screen is set up; showInterstitialIfReady shows an
        // ad once it has reached AppConstants.precisionDigits, then resets it to 0.
        AppConstants.currentSelection++

        binding.measureRingSize.setDiameter(9.91f)
        sizes = RingSizer.loadSizes(requireContext())
        // A tap updates the ring and then moves the slider; setting the slider value fires its
        // change listener, which calls updateSize again with the same index.
        adapter = FavoriteListAdapter(sizes) { index ->
            updateSize(index)
            binding.sliderRuler.value = index.toFloat()
        }
        binding.recyclerView.adapter = adapter

        binding.sliderRuler.valueFrom = 0f
        // With 30 sizes the slider runs from 0 to 29, one step per entry.
        binding.sliderRuler.valueTo = (sizes.size - 1).toFloat()
    }

    private fun setupSlider() {
        binding.sliderRuler.addOnChangeListener(RingSizeSliderListener(this))

        // The float slider value is truncated to an index, so 4.7 shows the diameter of entry 4.
        binding.sliderRuler.setLabelFormatter { value ->
            String.format(getString(StringResources.diameterFormat), sizes[value.toInt()].diameter.toString())
        }
    }

    private fun updateSize(index: Int) {
        val selectedSize = sizes[index]
        adapter.setSelectedPosition(index)

        // The scroll is posted so that it runs after the adapter's pending layout from the new
        // selection.
        binding.recyclerView.post {
            binding.recyclerView.smoothScrollToPosition(index)
        }
        val value = selectedSize.diameter
        binding.measureRingSize.setDiameter(value)
        binding.textViewValue.text = String.format(getString(StringResources.diameterFormat), value.toString())
    }

    override fun inflateBinding(): ConverterBinding2 {
        return ConverterBinding2.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent.
            selectedIndex = it.getInt(getString(StringResources.keyIndex))
            title = it.getString(getString(StringResources.keyTitle)) ?: ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        loadInterstitialAd()
        setupSlider()
        updateSize(0)
    }

    override fun onDestroyView() {
        // adView is only set in setupViews, so the guard avoids touching an uninitialized
        // lateinit.
        if (::adView.isInitialized) adView.destroy()
        super.onDestroyView()
    }

    fun showInterstitialIfReady() {
        if (!isAdded) return
        // The counter is reset even when no interstitial has loaded, so it starts again from 0
        // without an ad being shown.
        if (AppConstants.currentSelection >= AppConstants.precisionDigits && FormatUtils.canShowAds(adTracker, adSettings)) {
            AppConstants.currentSelection = 0
            interstitialAd?.show(requireActivity())
        }
    }

    companion object {
        @JvmStatic
        fun onSliderChanged(fragment: ToolRingSizeFragment, slider: Slider, value: Float, fromUser: Boolean) {
            // Only value is used; truncating it to Int gives the index of the size to show.
            fragment.updateSize(value.toInt())
        }
    }
}
