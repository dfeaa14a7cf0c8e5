/*
 * Shows a fixed reference table chosen by the tableType argument: either decimal numbers 0 to 150
 * with their hexadecimal, octal and binary forms, or selected values written as Western digits,
 * Roman numerals, Eastern Arabic digits and Chinese numerals. onCreate reads the type and toolbar
 * title from the arguments, and onViewCreated then sets up the toolbar and an adaptive banner,
 * starts an interstitial load and fills the table. The banner request waits for the container's
 * first layout so its width can size the ad. A counter in AppConstants, raised on every view
 * creation, decides when a loaded interstitial is shown.
 */
package e.sk.unitconverter.ui.fragments.maths

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.base.ViewBindingFragment
import app.core.ConsentManager
import app.binding.TableScreenBinding
import app.dialog.initToolbarWithHomeUp
import app.resources.ColorRes
import app.resources.StringResources
import app.units.AppConstants
import app.units.FormatUtils
import app.units.MathFormulas
import app.units.PreferenceStore
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import org.koin.android.ext.android.inject

class MathsTableFormDataFragment : ViewBindingFragment<TableScreenBinding>() {

    /**
     * Replaced each time the view is created, with the previous instance destroyed first; the
     * pause, resume and destroy callbacks below act on whichever instance is current.
     */
    private lateinit var mAdView: AdView
    /**
     * The global layout listener fires on every layout pass, so this flag limits the banner
     * request to one per AdView; it is reset whenever a new AdView is made.
     */
    private var bannerLaidOut = false
    /**
     * Null until a load succeeds, and null again after the ad is dismissed or a load fails.
     */
    private var interstitialAd: InterstitialAd? = null
    private val adService by inject<PreferenceStore>()

    private val adConfig by inject<ConsentManager>()

    /**
     * Stays -1 only when there are no arguments at all; a bundle without the key makes getInt
     * return 0. A value that matches neither table kind leaves the table empty.
     */
    private var tableType: Int = -1
    private var title = ""

    override fun inflateBinding(): TableScreenBinding =
        TableScreenBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both keys are string resources, so the caller must build the bundle with the same
        // resource strings. A missing title becomes an empty string through orEmpty.
        arguments?.let {
            tableType = it.getInt(getString(StringResources.tableTypeKey))
            title = it.getString(getString(StringResources.titleKey)).orEmpty()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarAndAds()
        loadInterstitialAd()
        // There is no else branch, so an unknown type shows only the toolbar and ads.
        when (tableType) {
            MathFormulas.INSTANCE.kindEleven -> showRomanTable()
            MathFormulas.INSTANCE.kindTwelve -> showDecimalTable()
        }
    }

    private fun setupToolbarAndAds() {
        // The cast throws if the host activity is not an AppCompatActivity, which the toolbar
        // helper needs.
        val appCompatActivity = requireActivity() as AppCompatActivity
        initToolbarWithHomeUp(
            appCompatActivity,
            binding.footerSection.toolbar,
            binding.footerSection.toolbarTitle,
            title,
            ColorRes.toolbarBackground
        )
        // A fragment kept on the back stack gets a new view but keeps its fields, so the old
        // banner is destroyed before a fresh one is added to the new container.
        if (::mAdView.isInitialized) mAdView.destroy()
        bannerLaidOut = false
        mAdView = AdView(requireContext())
        binding.headerSection.adContainerIncBanner.addView(mAdView)
        // The banner is loaded once, after the container has been laid out and has a width
        binding.headerSection.adContainerIncBanner.viewTreeObserver.addOnGlobalLayoutListener {
            if (!bannerLaidOut) {
                bannerLaidOut = true
                loadBannerAd(
                    mAdView,
                    getBannerSize(),
                    binding.headerSection.adContainerIncBanner,
                    adService,
                    adConfig
                )
            }
        }
        // Shared counter of screen opens. showInterstitialIfReady shows the interstitial once it
        // has reached AppConstants.precisionDigits and then resets it to 0.
        AppConstants.currentSelection += 1
    }

    /**
     * Returns the anchored adaptive banner size in dp for the current orientation, converting
     * pixels to dp with the display density. Before layout the container width is 0, so the full
     * screen width is used instead. Example: a 1080 px container at density 2.75 gives 1080 / 2.75
     * = 392.7, truncated by toInt to 392 dp.
     */
    private fun getBannerSize(): AdSize {
        val displayMetrics = DisplayMetrics()
        // Activity.display exists only from API 30 (R); older devices read metrics through the
        // window manager's default display, and the suppression covers the deprecated calls on
        // both paths.
        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.display?.getRealMetrics(displayMetrics)
        } else {
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        }
        val density = displayMetrics.density
        val containerWidth = binding.headerSection.adContainerIncBanner.width.toFloat()
        val adWidthPixels = if (containerWidth == 0f) displayMetrics.widthPixels.toFloat() else containerWidth
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
    }

    /**
     * The label order decimal, hex, octal, binary must match the column order of each row in
     * buildDecimalTable.
     */
    private fun showDecimalTable() {
        FormatUtils.styleTable(requireContext(), binding.table, getDecimalLabels(), buildDecimalTable())
    }

    /**
     * The label order must match the column order of each row in buildRomanTable.
     */
    private fun showRomanTable() {
        FormatUtils.styleTable(requireContext(), binding.table, getRomanLabels(), buildRomanTable())
    }

    private fun getDecimalLabels() = arrayOf(
        getString(StringResources.decimalLabel), getString(StringResources.hexLabel), getString(StringResources.octalLabel), getString(StringResources.binaryLabel)
    )

    private fun getRomanLabels() = arrayOf(
        getString(StringResources.arabicLabel), getString(StringResources.romanLabel), getString(StringResources.arabicIndicLabel), getString(StringResources.chineseLabel)
    )

    /**
     * Flat array read four cells per row in label order: decimal, hexadecimal, octal padded to
     * three digits, and binary padded to eight bits, for values 0 through 150, giving 151 rows and
     * 604 strings. Example row: 26 is 1A because 1*16 + 10 = 26, 032 because 3*8 + 2 = 26, and
     * 00011010 because 16 + 8 + 2 = 26. Adding a row means adding exactly four strings, or every
     * later row shifts into the wrong columns.
     */
    private fun buildDecimalTable(): Array<String> = arrayOf(
        "0", "0", "000", "00000000",
        "1", "1", "001", "00000001",
        "2", "2", "002", "00000010",
        "3", "3", "003", "00000011",
        "4", "4", "004", "00000100",
        "5", "5", "005", "00000101",
        "6", "6", "006", "00000110",
        "7", "7", "007", "00000111",
        "8", "8", "010", "00001000",
        "9", "9", "011", "00001001",
        "10", "A", "012", "00001010",
        "11", "B", "013", "00001011",
        "12", "C", "014", "00001100",
        "13", "D", "015", "00001101",
        "14", "E", "016", "00001110",
        "15", "F", "017", "00001111",
        "16", "10", "020", "00010000",
        "17", "11", "021", "00010001",
        "18", "12", "022", "00010010",
        "19", "13", "023", "00010011",
        "20", "14", "024", "00010100",
        "21", "15", "025", "00010101",
        "22", "16", "026", "00010110",
        "23", "17", "027", "00010111",
        "24", "18", "030", "00011000",
        "25", "19", "031", "00011001",
        "26", "1A", "032", "00011010",
        "27", "1B", "033", "00011011",
        "28", "1C", "034", "00011100",
        "29", "1D", "035", "00011101",
        "30", "1E", "036", "00011110",
        "31", "1F", "037", "00011111",
        "32", "20", "040", "00100000",
        "33", "21", "041", "00100001",
        "34", "22", "042", "00100010",
        "35", "23", "043", "00100011",
        "36", "24", "044", "00100100",
        "37", "25", "045", "00100101",
        "38", "26", "046", "00100110",
        "39", "27", "047", "00100111",
        "40", "28", "050", "00101000",
        "41", "29", "051", "00101001",
        "42", "2A", "052", "00101010",
        "43", "2B", "053", "00101011",
        "44", "2C", "054", "00101100",
        "45", "2D", "055", "00101101",
        "46", "2E", "056", "00101110",
        "47", "2F", "057", "00101111",
        "48", "30", "060", "00110000",
        "49", "31", "061", "00110001",
        "50", "32", "062", "00110010",
        "51", "33", "063", "00110011",
        "52", "34", "064", "00110100",
        "53", "35", "065", "00110101",
        "54", "36", "066", "00110110",
        "55", "37", "067", "00110111",
        "56", "38", "070", "00111000",
        "57", "39", "071", "00111001",
        "58", "3A", "072", "00111010",
        "59", "3B", "073", "00111011",
        "60", "3C", "074", "00111100",
        "61", "3D", "075", "00111101",
        "62", "3E", "076", "00111110",
        "63", "3F", "077", "00111111",
        "64", "40", "100", "01000000",
        "65", "41", "101", "01000001",
        "66", "42", "102", "01000010",
        "67", "43", "103", "01000011",
        "68", "44", "104", "01000100",
        "69", "45", "105", "01000101",
        "70", "46", "106", "01000110",
        "71", "47", "107", "01000111",
        "72", "48", "110", "01001000",
        "73", "49", "111", "01001001",
        "74", "4A", "112", "01001010",
        "75", "4B", "113", "01001011",
        "76", "4C", "114", "01001100",
        "77", "4D", "115", "01001101",
        "78", "4E", "116", "01001110",
        "79", "4F", "117", "01001111",
        "80", "50", "120", "01010000",
        "81", "51", "121", "01010001",
        "82", "52", "122", "01010010",
        "83", "53", "123", "01010011",
        "84", "54", "124", "01010100",
        "85", "55", "125", "01010101",
        "86", "56", "126", "01010110",
        "87", "57", "127", "01010111",
        "88", "58", "130", "01011000",
        "89", "59", "131", "01011001",
        "90", "5A", "132", "01011010",
        "91", "5B", "133", "01011011",
        "92", "5C", "134", "01011100",
        "93", "5D", "135", "01011101",
        "94", "5E", "136", "01011110",
        "95", "5F", "137", "01011111",
        "96", "60", "140", "01100000",
        "97", "61", "141", "01100001",
        "98", "62", "142", "01100010",
        "99", "63", "143", "01100011",
        "100", "64", "144", "01100100",
        "101", "65", "145", "01100101",
        "102", "66", "146", "01100110",
        "103", "67", "147", "01100111",
        "104", "68", "150", "01101000",
        "105", "69", "151", "01101001",
        "106", "6A", "152", "01101010",
        "107", "6B", "153", "01101011",
        "108", "6C", "154", "01101100",
        "109", "6D", "155", "01101101",
        "110", "6E", "156", "01101110",
        "111", "6F", "157", "01101111",
        "112", "70", "160", "01110000",
        "113", "71", "161", "01110001",
        "114", "72", "162", "01110010",
        "115", "73", "163", "01110011",
        "116", "74", "164", "01110100",
        "117", "75", "165", "01110101",
        "118", "76", "166", "01110110",
        "119", "77", "167", "01110111",
        "120", "78", "170", "01111000",
        "121", "79", "171", "01111001",
        "122", "7A", "172", "01111010",
        "123", "7B", "173", "01111011",
        "124", "7C", "174", "01111100",
        "125", "7D", "175", "01111101",
        "126", "7E", "176", "01111110",
        "127", "7F", "177", "01111111",
        "128", "80", "200", "10000000",
        "129", "81", "201", "10000001",
        "130", "82", "202", "10000010",
        "131", "83", "203", "10000011",
        "132", "84", "204", "10000100",
        "133", "85", "205", "10000101",
        "134", "86", "206", "10000110",
        "135", "87", "207", "10000111",
        "136", "88", "210", "10001000",
        "137", "89", "211", "10001001",
        "138", "8A", "212", "10001010",
        "139", "8B", "213", "10001011",
        "140", "8C", "214", "10001100",
        "141", "8D", "215", "10001101",
        "142", "8E", "216", "10001110",
        "143", "8F", "217", "10001111",
        "144", "90", "220", "10010000",
        "145", "91", "221", "10010001",
        "146", "92", "222", "10010010",
        "147", "93", "223", "10010011",
        "148", "94", "224", "10010100",
        "149", "95", "225", "10010101",
        "150", "96", "226", "10010110"
    )

    /**
     * Flat array read four cells per row in label order, covering 1 to 10, the tens 20 to 90, the
     * hundreds 100 to 900, then 1000 and 5000, for 29 rows. The 5000 entry uses a combining
     * overline on V to show a value multiplied by a thousand. As in the decimal table, each row
     * must keep exactly four strings.
     */
    private fun buildRomanTable(): Array<String> = arrayOf(
        "1", "I", "١", "一",
        "2", "II", "٢", "二",
        "3", "III", "٣", "三",
        "4", "IV", "٤", "四",
        "5", "V", "٥", "五",
        "6", "VI", "٦", "六",
        "7", "VII", "٧", "七",
        "8", "VIII", "٨", "八",
        "9", "IX", "٩", "九",
        "10", "X", "١٠", "十",
        "20", "XX", "٢٠", "二十",
        "30", "XXX", "٣٠", "三十",
        "40", "XL", "٤٠", "四十",
        "50", "L", "٥٠", "五十",
        "60", "LX", "٦٠", "六十",
        "70", "LXX", "٧٠", "七十",
        "80", "LXXX", "٨٠", "八十",
        "90", "XC", "٩٠", "九十",
        "100", "C", "١٠٠", "百",
        "200", "CC", "۲۰۰", "二百",
        "300", "CCC", "۳۰۰", "三百",
        "400", "CD", "٤۰۰", "四百",
        "500", "D", "\u06f5\u06f0\u06f0", "五百",
        "600", "DC", "٦۰۰", "六百",
        "700", "DCC", "۷۰۰", "七百",
        "800", "DCCC", "۸۰۰", "八百",
        "900", "CM", "۹۰۰", "九百",
        "1000", "M", "١٠٠٠", "千",
        "5000", "V̅", "٥٠٠٠", "五千"
    )

    /**
     * Returns early once the fragment is detached, since requireContext would throw. A failed load
     * and a dismissed ad each start a new load, so while the fragment stays attached it keeps
     * working toward having one interstitial ready.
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

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    // Checking the counter right after loading lets a threshold that was already
                    // reached show this ad at once; otherwise the ad stays in interstitialAd.
                    showInterstitialIfReady()
                    // Dismissal clears the shown ad and loads a replacement, because an
                    // interstitial can be shown only once.
                    interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            interstitialAd = null
                            loadInterstitialAd()
                        }
                    }
                }
            }
        )
    }

    /**
     * Shows the interstitial only when the shared counter has reached AppConstants.precisionDigits
     * and FormatUtils.shouldShowAds allows ads for the stored preferences and consent state. The
     * counter is reset to 0 before showing, so the next showing needs a fresh run of screen opens;
     * for example, with a threshold of 3, the third table screen opened after a reset would
     * trigger it.
     */
    fun showInterstitialIfReady() {
        if (AppConstants.currentSelection >= AppConstants.precisionDigits && FormatUtils.shouldShowAds(adService, adConfig)) {
            AppConstants.currentSelection = 0
            activity?.let { interstitialAd?.show(it) }
        }
    }

    /**
     * The banner is paused before the fragment itself pauses, so it stops its work while the
     * screen is hidden.
     */
    override fun onPause() {
        mAdView.pause()
        super.onPause()
    }

    /**
     * Resumes the banner after the fragment has resumed, mirroring onPause.
     */
    override fun onResume() {
        super.onResume()
        mAdView.resume()
    }

    /**
     * Releases the current banner when the fragment itself goes away; banners from earlier views
     * were already destroyed in setupToolbarAndAds.
     */
    override fun onDestroy() {
        mAdView.destroy()
        super.onDestroy()
    }
}
