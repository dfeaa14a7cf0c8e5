/*
 * Converts text typed into an edit field into one of five letter-case styles picked from a
 * dropdown, shows the result in a label, and lets the user copy or share it. onCreate reads the
 * toolbar title from the arguments. onViewCreated then builds the toolbar, dropdown and banner ad,
 * starts loading an interstitial, and wires the listeners. Every non-blank text change runs
 * convertInput, which dispatches on selectedMode. A shared counter in
 * AppConstants.currentSelection rises once per view setup and gates when a loaded interstitial may
 * appear.
 */
package e.sk.unitconverter.ui.fragments.tools

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import app.base.ViewBindingFragment
import app.binding.DropdownFormBinding
import app.core.ConsentManager
import app.dialog.initToolbarWithHomeUp
import app.dialog.setOnClickAction
import app.dialog.showToastInternal
import app.resources.ColorRes
import app.resources.Layout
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
import org.koin.android.ext.android.inject
import java.util.ArrayList
import java.util.Locale

class ToolCaseConverterFragment : ViewBindingFragment<DropdownFormBinding>(){
    /**
     * Dropdown position; values 0 to 4 match the branches in convertInput, and any other value
     * leaves the label untouched.
     */
    private var selectedMode = 0
    /**
     * The global layout listener fires on every layout pass, so this flag makes the banner load
     * only once per view.
     */
    private var bannerLoaded = false
    private lateinit var mAdView: AdView
    private var interstitialAd: InterstitialAd? = null
    /**
     * Used as the toolbar title; stays empty when the arguments carry no title.
     */
    private var initialText = ""
    private var savedIndex = -1

    private val adCounter: PreferenceStore by inject()
    private val unitPrefs: ConsentManager by inject()
    private val dropdownItems: ArrayList<String> by lazy { arrayListOf() }


    /**
     * Re-reads the whole input on each call and overwrites the label.
     */
    private fun convertInput() {
        when (selectedMode) {
            0 -> { //To Uppercase
                // Locale.ROOT keeps the result independent of the device language, so
                // locale-specific rules such as Turkish dotted i are not applied.
                binding.label.text = binding.editText.text.toString().uppercase(java.util.Locale.ROOT)
            }
            1 -> { //To Lowercase
                binding.label.text = binding.editText.text.toString().lowercase(java.util.Locale.ROOT)
            }
            2 -> { //Sentence Case
                binding.label.text = toSentenceCase(binding.editText.text.toString())
            }
            3 -> { // Capitalize Words
                binding.label.text = toTitleCase((binding.editText.text.toString()))
            }
            4 -> { // Alternating Case
                binding.label.text = toAlternatingCase(binding.editText.text.toString())
            }
        }
    }

    /**
     * Returns an adaptive banner size whose width is in dp, taken from the ad container or from
     * the screen.
     */
    private fun buildAdSize(): AdSize {
        val outMetrics = DisplayMetrics()

        // The display's getRealMetrics is used from API 30 on; older devices read the deprecated
        // defaultDisplay metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // ✅ API 30+ (Android 11+)
            activity?.display?.getRealMetrics(outMetrics)
        } else {
            // ✅ Fallback for older devices (< Android 11)
            @Suppress("DEPRECATION")
            activity?.windowManager?.defaultDisplay?.getMetrics(outMetrics)
        }

        val displayMetrics = outMetrics
        val density = displayMetrics.density

        var adWidthPixels = binding.headerBar.adContainerIncBanner.width.toFloat()

        // Fall back to the screen width before the container is laid out
        if (adWidthPixels == 0f) {
            adWidthPixels = displayMetrics.widthPixels.toFloat()
        }

        // Converts pixels to dp, for example 1080 px at density 2.75 gives 392 dp after
        // truncation.
        val adWidth = (adWidthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
    }

    /**
     * The isAdded check matters because requireContext throws once the fragment is detached; a
     * failed load retries through this same method.
     */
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
                    loadInterstitialAd()
                }

                // The ad is stored first so that showInterstitialIfReady can find it and decide
                // whether to show it at once.
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    showInterstitialIfReady()
                    interstitialAd?.fullScreenContentCallback = object :
                        FullScreenContentCallback() {
                        // After the ad is dismissed it cannot be shown again, so it is dropped and
                        // the next one is requested.
                        override fun onAdDismissedFullScreenContent() {
                            interstitialAd = null
                            loadInterstitialAd()
                        }
                    }
                }
            }
        )
    }

    private fun setupViews() {
        // Initialize toolbar using extension function
        (requireActivity() as AppCompatActivity).initToolbarWithHomeUp(
            binding.footerBar.toolbar,
            binding.footerBar.toolbarTitle,
            initialText,
            ColorRes.toolbarColor
        )

        // The lazily created list outlives each view, so it is cleared before refilling to avoid
        // duplicate entries. The item order must match the mode indexes in convertInput.
        dropdownItems.clear()
        dropdownItems.add(getString(StringResources.upperCase))
        dropdownItems.add(getString(StringResources.lowerCase))
        dropdownItems.add(getString(StringResources.sentenceCase))
        dropdownItems.add(getString(StringResources.capitalizeWords))
        dropdownItems.add(getString(StringResources.alternatingCase))
        binding.dropdown.setText(dropdownItems[0])
        val adapter = ArrayAdapter(requireContext(), Layout.dropdownItem, dropdownItems)
        adapter.setDropDownViewResource(Layout.dropdownPopupItem)
        binding.dropdown.setAdapter(adapter)

        // Initialize Ads
        mAdView = AdView(requireContext())
        bannerLoaded = false
        binding.headerBar.adContainerIncBanner.addView(mAdView)
        // Waiting for layout lets buildAdSize read the real container width; the listener is never
        // removed, so bannerLoaded stops repeat loads.
        binding.headerBar.adContainerIncBanner.viewTreeObserver.addOnGlobalLayoutListener {
            if (!bannerLoaded) {
                bannerLoaded = true
                val adSize = buildAdSize()
                loadBannerAd(
                    mAdView,
                    adSize,
                    binding.headerBar.adContainerIncBanner,
                    adCounter,
                    unitPrefs
                )
            }
        }
        // Increment currentSelection
        AppConstants.currentSelection += 1
    }

    private fun setupListeners() {
        // Dropdown selection listener

        binding.dropdown.setOnItemClickListener { _, _, position, _ ->
            selectedMode = position
            // Clearing the input fires afterTextChanged with blank text, which empties the label
            // as well.
            binding.editText.setText("")
            binding.label.setText("")
        }

        // EditText text change listener
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only convert if the text is not blank
                if (!s.isNullOrBlank()) {
                    convertInput()
                } else {
                    binding.label.text = ""
                }
            }
        })

        // Copy button listener
        binding.buttonPrimary.setOnClickAction {
            // The check looks at the input rather than the label, and copyToClipboard still
            // returns silently if the label is empty.
            binding.editText.text.let { editable ->
                if (editable == null || editable.isBlank()) {
                    requireContext().showToastInternal(getString(StringResources.emptyInputMessage))
                } else {
                    copyToClipboard(binding.label.text.toString())
                }
            }
        }

        // Share button listener
        binding.buttonSecondary.setOnClickAction {
            binding.editText.text.let { editable ->
                if (editable == null || editable.isBlank()) {
                    requireContext().showToastInternal(getString(StringResources.emptyInputMessage))
                } else {
                    shareText(binding.label.text.toString())
                }
            }
        }
    }

    /**
     * Uppercases the first non-whitespace character at the start and after each period, and
     * lowercases every other letter. For example, "hello. WORLD" becomes "Hello. World". Only '.'
     * starts a new sentence, not '!' or '?'.
     */
    private fun toSentenceCase(input: String): String? {
        if (input == null) return ""
        val result = StringBuilder(input)
        var capitalizeNext = true
        for (i in 0 until result.length) {
            if (capitalizeNext && !Character.isWhitespace(result[i])) {
                result[i] = Character.toUpperCase(result[i])
            } else if (!capitalizeNext && !Character.isWhitespace(result[i])) {
                result[i] = Character.toLowerCase(result[i])
            }
            // Whitespace right after a period keeps capitalizeNext set, while any other character
            // clears it unless that character is itself a period.
            capitalizeNext = result[i] == '.' || capitalizeNext && result[i].isWhitespace()
        }
        return result.toString()
    }

    /**
     * Uppercases characters at odd positions and leaves even ones unchanged rather than
     * lowercasing them. Spaces count toward the position, so "abc d" becomes "aBc d" and "ABC"
     * stays "ABC".
     */
    private fun toAlternatingCase(input: String): String? {
        var alt = 0
        val x = StringBuffer()
        for (y in input.toCharArray()) {
            var sr: Char = y
            if (alt % 2 != 0) sr = Character.toUpperCase(sr)
            x.append(sr)
            alt++
        }
        return x.toString()
    }

    /**
     * Gives the first non-whitespace character of each word title case and lowercases the rest of
     * the word, so "hELLO wORLD" becomes "Hello World".
     */
    private fun toTitleCase(str: String): String? {
        if (str == null) return ""
        val result = StringBuilder(str)
        val length = result.length
        var isSpace = true
        for (i in 0 until length) {
            if (isSpace) {
                if (!Character.isWhitespace(result[i])) {
                    // Character.toTitleCase differs from toUpperCase only for a few digraph
                    // characters, which get their mixed-case title form.
                    result[i] = Character.toTitleCase(result[i])
                    isSpace = false
                }
            } else {
                if (Character.isWhitespace(result[i])) {
                    isSpace = true
                } else {
                    result[i] = Character.toLowerCase(result[i])
                }
            }
        }
        return result.toString()
    }

    /**
     * An empty message is a no-op with no toast; otherwise the text goes on the clipboard as plain
     * text and a confirmation toast appears.
     */
    fun copyToClipboard(message: String) {
        if (message.isEmpty())
            return

        val clipboard =
            requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        val clip = ClipData.newPlainText("Message", message)
        clipboard.setPrimaryClip(clip)
        requireContext().showToastInternal(getString(StringResources.copiedToClipboard))
    }

    /**
     * Wraps an ACTION_SEND intent in a chooser so the user picks the target app each time; an
     * empty message sends nothing.
     */
    fun shareText(message: String) {
        if (message.isEmpty())
            return

        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, message)
            type = "text/plain"
        }

        val shareIntent = Intent.createChooser(sendIntent, getString(StringResources.shareVia))
        startActivity(shareIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            savedIndex = bundle.getInt(getString(StringResources.keyIndex))
            initialText = bundle.getString(getString(StringResources.keyTitle)) ?: ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupViews runs first so the counter is already raised before an interstitial can load
        // and call showInterstitialIfReady. Listeners attach last, after the dropdown text has
        // been set.
        setupViews()
        loadInterstitialAd()
        setupListeners()
    }

    override fun onDestroyView() {
        // mAdView is assigned only in setupViews, so the isInitialized guard avoids an exception
        // if the view is destroyed before setup.
        if (::mAdView.isInitialized) mAdView.destroy()
        super.onDestroyView()
    }

    override fun inflateBinding(): DropdownFormBinding {
        return DropdownFormBinding.inflate(layoutInflater)
    }

    /**
     * Two gates must pass: the counter must reach AppConstants.precisionDigits, and
     * FormatUtils.canShowInterstitial must allow it. The counter is reset before the null check,
     * so passing both gates with no ad loaded still uses up the count.
     */
    fun showInterstitialIfReady() {
        // Show ad only when currentSelection reaches precisionDigits
        if (AppConstants.currentSelection >= AppConstants.precisionDigits) {
            if (FormatUtils.canShowInterstitial(adCounter, unitPrefs)) {
                AppConstants.currentSelection = 0

                if (interstitialAd != null)
                    activity?.let { interstitialAd?.show(it) }
            }
        }
    }
}
