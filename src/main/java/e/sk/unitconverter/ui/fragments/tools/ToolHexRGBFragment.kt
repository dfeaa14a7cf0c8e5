/*
 * Converts between a six-digit hex color and its red, green and blue parts, keeping a hex text
 * field, three number fields, three sliders and a preview card in step, and also hosts a banner ad
 * and an interstitial ad. Typing six characters into the hex field runs applyHex, which fills the
 * number fields and moves the sliders. Moving a slider writes its number field and runs
 * updateHexFromSliders, which rebuilds the hex text and the preview. So that the two paths do not
 * trigger each other, each side detaches the other's listeners while it writes and reattaches them
 * afterwards.
 */
package e.sk.unitconverter.ui.fragments.tools

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import app.base.ViewBindingFragment
import app.core.ConsentManager
import app.binding.SliderFormBinding
import app.dialog.initToolbarWithHomeUp
import app.dialog.showToast
import app.resources.ColorRes
import resources.MenuResources
import app.resources.ResourceIds
import app.resources.StringResources
import app.units.AppConstants
import app.units.AppLogger
import app.units.FormatUtils
import app.units.PreferenceStore

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.slider.BaseOnChangeListener
import com.google.android.material.slider.Slider

import org.koin.android.ext.android.inject

class ToolHexRGBFragment : ViewBindingFragment<SliderFormBinding>() {

    private val adManager: PreferenceStore by inject()
    private val settings: ConsentManager by inject()
    /**
     * Set on the first layout pass that reaches loadBannerAd, so the global layout listener, which
     * fires on every layout, starts at most one banner load.
     */
    private var bannerLoaded = false
    private var interstitialAd: InterstitialAd? = null
    private lateinit var adView: AdView
    private var title: String = ""
    private var sourceId: Int = -1
    private var hexTextWatcher: TextWatcher? = null
    /**
     * Each slider listener is a single instance so the same object can be removed and re-added by
     * identity.
     */
    private val redSliderListener = RedSliderListener()
    private val greenSliderListener = GreenSliderListener()
    private val blueSliderListener = BlueSliderListener()

    /**
     * rgbText and hexColor keep the last color computed by either path and are what the copy
     * action puts on the clipboard.
     */
    private var rgbText = ""
    private var hexColor = ""

    override fun inflateBinding(): SliderFormBinding {
        return SliderFormBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        arguments?.let {
            sourceId = it.getInt(getString(StringResources.keySourceId))
            title = it.getString(getString(StringResources.keyTitle)) ?: ""
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(MenuResources.toolMenu, menu)
    }

    /**
     * Both actions fall through to the superclass result, so the return value does not depend on
     * which item was handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            ResourceIds.actionReset -> {
                resetColor()
            }

            ResourceIds.actionCopy -> {
                copyColorToClipboard()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun copyColorToClipboard() {
        // Both values start empty, so nothing is copied until a color has been entered or a slider
        // moved.
        if (hexColor.isNotEmpty() || rgbText.isNotEmpty()) {
            val hexColorText = getString(StringResources.hexFormat).format(hexColor)
            val rgbColorText = getString(StringResources.rgbFormat).format(rgbText)
            val colorText = "$hexColorText \n$rgbColorText"
            val clipboard =
                requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("color_copy", colorText)
            clipboard.setPrimaryClip(clip)
            showToast( requireContext(),getString(StringResources.copiedToClipboard))
        }
    }

    /**
     * createHexTextWatcher must run before addHexTextWatcher, because the latter registers
     * whatever the nullable field holds at that moment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarAndBanner()
        loadInterstitialAd()
        createHexTextWatcher()
        addHexTextWatcher()
        attachSliderTouchListeners()
    }

    override fun onPause() {
        // adView is only assigned in setupToolbarAndBanner, so the lifecycle hooks check that it
        // exists before touching it.
        if (::adView.isInitialized) adView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (::adView.isInitialized) adView.resume()
    }

    override fun onDestroyView() {
        if (::adView.isInitialized) adView.destroy()
        super.onDestroyView()
    }

    private fun setupToolbarAndBanner() {
        val activity = requireActivity() as AppCompatActivity
        initToolbarWithHomeUp(
            activity,
            binding.footerSection.toolbar,
            binding.footerSection.toolbarTitle,
            title,
            ColorRes.toolbarColor
        )
        adView = AdView(requireContext())
        binding.headerSection.adContainerIncBanner.addView(adView)
        binding.headerSection.adContainerIncBanner.viewTreeObserver.addOnGlobalLayoutListener {
            loadBannerAd()
        }
        // Counts views opened; showInterstitialIfReady shows the ad only when this reaches
        // precisionDigits, then resets it to 0.
        AppConstants.currentSelection++
    }

    private fun getBannerAdSize(): AdSize {
        val displayMetrics = DisplayMetrics()
        val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.display
        } else {
            @Suppress("DEPRECATION")
            activity?.windowManager?.defaultDisplay
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display?.getRealMetrics(displayMetrics)
        } else {
            @Suppress("DEPRECATION")
            display?.getMetrics(displayMetrics)
        }
        val density = displayMetrics.density
        val viewWidthPx = binding.headerSection.adContainerIncBanner.width.toFloat()
        // The width in pixels is turned into dp; for example, a 1080 px container at density 2.75
        // gives 392. If the container has not been measured yet and reports 0, the display width
        // is used instead.
        val adWidth = ((if (viewWidthPx == 0f) displayMetrics.widthPixels.toFloat() else viewWidthPx) / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
    }

    private fun loadBannerAd() {
        if (!bannerLoaded) {
            bannerLoaded = true
            val adSize = getBannerAdSize()
            loadBannerAd(adView, adSize, binding.headerSection.adContainerIncBanner, adManager, settings)
        }
    }

    private fun createHexTextWatcher() {
        hexTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Only a complete six-character entry is applied, so partial typing leaves the
                // sliders and preview as they were.
                if (s.length == 6) {
                    applyHex(s.toString())
                }
            }
        }
    }

    /**
     * For "FF8000" each pair is read as base 16, giving r 255, g 128 and b 0. A non-hex character
     * makes toInt or Color.parseColor throw, and the catch leaves the fields as they are.
     */
    private fun applyHex(hex: String) {
        try {
            hexColor = "#$hex"
            binding.cardView.setCardBackgroundColor(Color.parseColor(hexColor))
            val r = (hex[0].toString() + hex[1]).toInt(16)
            val g = (hex[2].toString() + hex[3]).toInt(16)
            val b = (hex[4].toString() + hex[5]).toInt(16)
            rgbText = "RGB($r, $g, $b)"
            binding.tagInput.setText(r.toString())
            binding.descriptionInput.setText(g.toString())
            binding.titleInput.setText(b.toString())
            // The slider listeners are removed before the sliders are moved, so setting their
            // values does not call updateHexFromSliders and rewrite the hex text the user is
            // typing.
            attachSliderListeners()
            // sliderThree, sliderTwo and sliderOne carry red, green and blue, matching tagInput,
            // descriptionInput and titleInput.
            binding.sliderThree.setValue(r.toFloat())
            binding.sliderTwo.setValue(g.toFloat())
            binding.sliderOne.setValue(b.toFloat())
            attachSliderTouchListeners()
        } catch (e: Exception) {
            // Invalid hex input is ignored
        }
    }

    /**
     * Adds the red, green and blue listeners to their sliders; applyHex and resetColor call it
     * again after detaching them.
     */
    private fun attachSliderTouchListeners() {
        binding.sliderThree.addOnChangeListener(redSliderListener)
        binding.sliderTwo.addOnChangeListener(greenSliderListener)
        binding.sliderOne.addOnChangeListener(blueSliderListener)
    }

    /**
     * Each slider listener copies the slider value, truncated to an integer, into its number field
     * and then recomputes the hex from all three fields.
     */
    inner class RedSliderListener : Slider.OnChangeListener {
        override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
            binding.tagInput.setText(value.toInt().toString())
            updateHexFromSliders()
        }
    }

    inner class GreenSliderListener : Slider.OnChangeListener {
        override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
            binding.descriptionInput.setText(value.toInt().toString())
            updateHexFromSliders()
        }
    }

    inner class BlueSliderListener : Slider.OnChangeListener {
        override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
            binding.titleInput.setText(value.toInt().toString())
            updateHexFromSliders()
        }
    }

    /**
     * Despite the name, this removes the three slider listeners; callers pair it with
     * attachSliderTouchListeners.
     */
    private fun attachSliderListeners() {
        binding.sliderThree.removeOnChangeListener(redSliderListener)
        binding.sliderTwo.removeOnChangeListener(greenSliderListener)
        binding.sliderOne.removeOnChangeListener(blueSliderListener)
    }

    /**
     * The hex watcher and slider listeners are detached first, so zeroing the sliders and clearing
     * the hex field do not feed back into either conversion path.
     */
    private fun resetColor() {
        attachSliderListeners()
        hexTextWatcher?.let { binding.noteInput.removeTextChangedListener(it) }
        binding.cardView.setCardBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                ColorRes.cardDefault
            )
        )
        binding.sliderThree.setValue(0f)
        binding.sliderTwo.setValue(0f)
        binding.sliderOne.setValue(0f)
        binding.noteInput.setText("")
        binding.tagInput.setText("0")
        binding.descriptionInput.setText("0")
        binding.titleInput.setText("0")
        hexTextWatcher?.let { binding.noteInput.addTextChangedListener(it) }
        attachSliderTouchListeners()
    }

    /**
     * Reads the three number fields rather than the slider values, so a field that does not parse
     * as an integer makes toInt throw, and the catch logs the error instead of changing the color.
     */
    private fun updateHexFromSliders() {
        try {
            val r = binding.tagInput.text.toString().toInt()
            val g = binding.descriptionInput.text.toString().toInt()
            val b = binding.titleInput.text.toString().toInt()
            // Pad single-digit components to two hex characters
            val red = if (r < 16) "0" + Integer.toHexString(r) else Integer.toHexString(r)
            val green = if (g < 16) "0" + Integer.toHexString(g) else Integer.toHexString(g)
            val blue = if (b < 16) "0" + Integer.toHexString(b) else Integer.toHexString(b)
            rgbText = "RGB($r, $g, $b)"
            hexColor = red + green + blue
            // The watcher is detached while the six characters are written, since text of length 6
            // would otherwise run applyHex and move the sliders again.
            hexTextWatcher?.let { binding.noteInput.removeTextChangedListener(it) }
            binding.noteInput.setText(hexColor)
            // Moves the cursor to the end of the rewritten text so further typing appends.
            binding.noteInput.setSelection(binding.noteInput.text!!.length)
            hexTextWatcher?.let { binding.noteInput.addTextChangedListener(it) }
            // hexColor is first stored bare for the text field and then rebuilt with a leading
            // '#', the form Color.parseColor needs.
            hexColor = "#$red$green$blue"
            binding.cardView.setCardBackgroundColor(Color.parseColor(hexColor))
        } catch (e: Exception) {
            AppLogger.logException("ToolHex", e)
            AppLogger.logError("ToolHex", "finalHex: $hexColor")
        }
    }

    private fun addHexTextWatcher() {
        binding.noteInput.addTextChangedListener(hexTextWatcher)
    }

    private fun loadInterstitialAd() {
        if (!isAdded) return
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            requireContext(),
            "ca-app-pub-0000000000000000/0000000000",
            adRequest,
            object : InterstitialAdLoadCallback() {
                // A failed load clears the reference and immediately requests another ad.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                    loadInterstitialAd()
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    this@ToolHexRGBFragment.interstitialAd = interstitialAd
                    // A freshly loaded ad is offered for display at once; showInterstitialIfReady
                    // decides from the shared counter whether it actually appears.
                    showInterstitialIfReady()
                    this@ToolHexRGBFragment.interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        // Once the ad is on screen the reference is dropped, since an interstitial
                        // is shown at most once, and the next one is requested.
                        override fun onAdShowedFullScreenContent() {
                            this@ToolHexRGBFragment.interstitialAd = null
                            loadInterstitialAd()
                        }
                    }
                }
            }
        )
    }

    fun showInterstitialIfReady() {
        // Returns quietly if the fragment is no longer attached to an activity.
        val hostActivity = activity ?: return
        if (AppConstants.currentSelection >= AppConstants.precisionDigits && FormatUtils.canShowAds(
                adManager,
                settings
            )
        ) {
            AppConstants.currentSelection = 0
            this.interstitialAd?.show(hostActivity)
        }
    }
}
