/*
 * Generates a random letter key, shows it in the title view, and runs AES encryption or decryption
 * of the input field's trimmed text through AesCipher with that key, writing the output to the
 * result field. onViewCreated sets up the toolbar and banner and makes the first key, then starts
 * the interstitial load chain, and only then wires the buttons; every cipher handler reads the
 * shared secretKey field. Other buttons copy, paste, clear and share text through the clipboard
 * and a send chooser. Interstitials use a counter in AppConstants shared with other screens: each
 * load request raises it, and a loaded ad shows only once the counter reaches the threshold and
 * FormatUtils allows ads.
 */
package e.sk.unitconverter.ui.fragments.tools

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.base.ViewBindingFragment
import app.binding.FormBinding2
import app.core.AesCipher
import app.core.ConsentManager
import app.dialog.initToolbarWithHomeUp
import app.dialog.setOnClickAction
import app.dialog.showToast
import app.resources.ColorRes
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
import org.koin.android.ext.android.inject
import java.security.SecureRandom
import java.util.Random

/**
 * The screen's views come from FormBinding2; ConsentManager and PreferenceStore are injected by
 * Koin and are used only to decide whether ads may show.
 */
class ToolCryptographyFragment : ViewBindingFragment<FormBinding2>() {

    private val appRepository by inject<ConsentManager>()
    private val adPolicy by inject<PreferenceStore>()
    private var interstitialAd: InterstitialAd? = null
    /**
     * The layout listener fires on every layout pass, and this flag limits the banner to a single
     * load.
     */
    private var isBannerLoaded = false
    /**
     * Set in initViews; the pause, resume and destroy overrides all use it.
     */
    private lateinit var adView: AdView

    private var initialText = ""
    private var initialIndex = -1
    /**
     * Replaced on each successful generation; getSecretKey passes it to the cipher.
     */
    private var secretKey= ""
    /**
     * Builds 16 characters, each drawn by SecureRandom from the 52 upper- and lower-case ASCII
     * letters, so no digits or symbols appear; it returns null only when something throws, after
     * logging it.
     */
    private fun generateRandomKey(): String? {
        return try {
            val characters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ" + "abcdefghijklmnopqrstuvwxyz"
            val length = 16
            val random: Random = SecureRandom()
            val sb = StringBuilder(length)
            for (i in 0 until length) {
                val randomIndex = random.nextInt(characters.length)
                sb.append(characters[randomIndex])
            }
            sb.toString()
        } catch (e: Exception) {
            AppLogger.logException("ToolCrypto", e)
            null
        }
    }
    /**
     * Converts the banner container's width from pixels to dp for an anchored adaptive banner: a
     * container 1080 px wide at density 2.75 gives 392 dp, truncated by toInt. Android 11 and
     * later read real metrics from the activity's display, while earlier versions use the window
     * manager's default display.
     */
    private fun getAdSize(): AdSize {
        val display: Display?
        var adWidthPixels: Float
        val outMetrics = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display = activity?.display
            display?.getRealMetrics(outMetrics)
        } else {
            display = activity?.windowManager?.defaultDisplay
            display?.getMetrics(outMetrics)
        }
        var density = outMetrics.density
        adWidthPixels = binding.headerLayout.adContainerIncBanner.width.toFloat()
        // Fall back to the screen width while the container has not been measured yet
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
    }

    /**
     * Returns early when the fragment is detached, because requireContext would throw.
     */
    private fun loadInterstitialAd() {
        if (!isAdded) return
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            requireContext(),
            "ca-app-pub-0000000000000000/0000000000",
            adRequest,
            object : InterstitialAdLoadCallback() {
                // On failure the reference is cleared and a new request starts at once.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                    loadInterstitialAd()
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    // The ad is shown right away only if the fragment is still attached;
                    // showInterstitialAd still checks the counter and consent, so an ad that fails
                    // them stays in interstitialAd.
                    if (isAdded) showInterstitialAd()
                    interstitialAd?.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            // After a dismissal the next ad is fetched, which raises the counter
                            // again.
                            override fun onAdDismissedFullScreenContent() {
                                interstitialAd = null
                                loadInterstitialAd()
                            }
                        }
                }
            },
        )
        // Loading is asynchronous, so this runs as soon as the request starts, once for every
        // request, including each retry after a failure.
        AppConstants.currentSelection++
    }

    private fun initViews() {
        initToolbarWithHomeUp(
            requireActivity() as AppCompatActivity,
            binding.footerLayout.toolbar,
            binding.footerLayout.toolbarTitle,
            initialText,
            ColorRes.toolbarColor,
        )
        adView = AdView(requireContext())
        binding.headerLayout.adContainerIncBanner.addView(adView)
        // The listener is never removed. Waiting for layout gives the container a measured width,
        // and the flag in initBannerAd stops any repeat load.
        binding.headerLayout.adContainerIncBanner.viewTreeObserver.addOnGlobalLayoutListener {
            initBannerAd()
        }
        // The first key is made before setupButtons runs, so the first encrypt or decrypt already
        // has one.
        generateAndShowKey()
    }

    private fun initBannerAd() {
        if (!isBannerLoaded) {
            isBannerLoaded = true
            val size = getAdSize()
            loadBannerAd(
                adView,
                size,
                binding.headerLayout.adContainerIncBanner,
                adPolicy,
                appRepository,
            )
        }
    }
    private fun generateAndShowKey() {
        // If generation returns null, the previous key and the title text stay unchanged.
        generateRandomKey()?.let {
            try {
                secretKey = it
                // The key is inserted into a format pattern from string resources, so the title
                // holds more than the bare key.
                binding.titleView.text = String.format(getString(StringResources.secretKeyFormat), secretKey )
            } catch (e: Exception) {
                AppLogger.logException("ToolCrypto", e)
            }
        }
    }

    private fun setupButtons() {
        binding.iconOne
            .setOnClickAction {
                generateAndShowKey()
            }
        binding.iconFive
            .setOnClickAction {
                binding.secondField.setText("")
            }
        binding.iconFour
            .setOnClickAction {
                // Pastes the text of the primary clip's first item into the input field; any
                // exception while reading it is swallowed and the field keeps its contents.
                val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                try {
                    val primaryClip = clipboard.primaryClip
                    binding.secondField.setText(primaryClip?.getItemAt(0)?.text)
                } catch (ignored: Exception) { }
            }
        binding.thirdButton
            .setOnClickAction {
                // Copies the result field, but only when the input field is non-empty.
                if (binding.secondField.text.toString().isNotEmpty()) {
                    val textValue = binding.firstField.text.toString()
                    val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText(null, textValue)
                    clipboard.setPrimaryClip(clip)
                    requireContext().showToast(getString(StringResources.copiedMessage))
                }
            }
        binding.iconThree
            .setOnClickAction { shareText(getString(StringResources.secretKeyShareSubject), binding.titleView.text.toString().trim()) }
        binding.iconTwo
            .setOnClickAction {
                val textValue = binding.titleView.text.toString()
                if (textValue.isNotEmpty()) {
                    val clipboard =
                        requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText(null, textValue)
                    clipboard.setPrimaryClip(clip)
                    requireContext().showToast(getString(StringResources.copiedMessage))
                }
            }
        binding.fourthButton
            .setOnClickAction {
            // Shares the result field when the input field is non-empty.
            if (binding.secondField.text.toString().isNotEmpty()) {
                shareText(getString(StringResources.resultShareSubject), binding.firstField.text.toString().trim())
            }
        }
        binding.firstButton
            .setOnClickAction {
            if (binding.secondField.text.toString().isNotEmpty()) {
                // The input is trimmed before encryption, and the key is read at click time, so a
                // key regenerated after setup is used.
                val result = AesCipher.instance.encrypt(binding.secondField.text.toString().trim(), getSecretKey())
                binding.firstField.setText(result)
            } else {
                requireContext().showToast(getString(StringResources.emptyInputMessage))
            }
        }
        binding.secondButton
            .setOnClickAction {
            if (binding.secondField.text.toString().isNotEmpty()) {
                val result = AesCipher.instance.decrypt(binding.secondField.text.toString().trim(), getSecretKey())
                binding.firstField.setText(result)
            } else {
                requireContext().showToast(getString(StringResources.emptyInputMessage))
            }
        }
    }
    /**
     * Sends plain text with a subject through the system chooser, so the user picks the receiving
     * app.
     */
    private fun shareText(title: String, shareText: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, title)
        intent.putExtra(Intent.EXTRA_TEXT, shareText)
        startActivity(Intent.createChooser(intent, getString(StringResources.shareChooserTitle)))
    }

    fun showInterstitialAd() {
        // The interstitial shows once the shared counter has reached precisionDigits.
        // Resetting it to 0 starts the next count.
        if (AppConstants.currentSelection >= AppConstants.precisionDigits) {
            // The counter is reset only when ads are allowed, so while they are not it keeps
            // climbing past the threshold.
            if (FormatUtils.canShowAds(adPolicy, appRepository)) {
                AppConstants.currentSelection = 0
                interstitialAd?.show(requireActivity())
            }
        }
    }
    /**
     * Exposes the current key; the cipher handlers read it through this method.
     */
    fun getSecretKey(): String { return secretKey }

    override fun inflateBinding(): FormBinding2 = FormBinding2.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // Both argument keys come from string resources. Bundle.getInt yields 0 when the index
            // is absent, and a missing title falls back to an empty string.
            initialIndex = getInt(getString(StringResources.indexArgKey))
            initialText = getString(getString(StringResources.titleArgKey)) ?: ""
        }
    }

    /**
     * The banner is paused before the fragment pauses and resumed after it resumes.
     */
    override fun onPause() {
        adView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView.resume()
    }

    override fun onDestroy() {
        // Releases the banner's resources before the fragment is destroyed.
        adView.destroy()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order is needed: initViews creates adView and the first key before the interstitial
        // chain starts and before any handler can fire.
        initViews()
        loadInterstitialAd()
        setupButtons()
    }
}
