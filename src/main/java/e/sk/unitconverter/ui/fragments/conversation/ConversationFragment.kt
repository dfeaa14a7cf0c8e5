/*
 * Shows a converter screen that turns a typed number into another unit of one conversion type, or
 * into another currency when conversionType is 1. onCreate reads the type, name and category from
 * the arguments and seeds the source and target units. onViewCreated then reads the preferences,
 * wires the keypad and ads, registers the fragment-result listeners, fills the labels and starts
 * observing the view model. Every keypad, swap or unit-picker action edits inputOne or the labels
 * and ends in recalculate, which picks the unit converter or the rate-based currency converter.
 * View-model events set adFree, which drives the star menu icon and what the star does.
 */
package e.sk.unitconverter.ui.fragments.conversation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.base.ViewBindingFragment
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.core.ConsentManager
import app.binding.DetailFormBinding
import app.dialog.hide
import app.dialog.initToolbarWithHomeUp
import app.dialog.show
import app.dialog.showToast
import e.sk.unitconverter.R
import e.sk.unitconverter.model.CountryCurrencyListModel
import e.sk.unitconverter.model.CurrencyRateModel
import e.sk.unitconverter.service.CountryListWorker
import java.util.Date
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.pages.FavoriteEvent
import app.pages.PageViewModel
import app.units.AppConstants
import app.units.AppLogger
import app.units.CurrencyConverter
import app.units.FormatUtils
import app.units.PreferenceStore
import app.units.UnitDispatcher

/**
 * Listens for every keypad and header click itself and sorts them by view id in onClick.
 */
class ConversationFragment : ViewBindingFragment<DetailFormBinding>(), View.OnClickListener {

    /**
     * Lazily injected store; supplies the cached country list JSON, the rate list JSON and its
     * update time, and is handed to the ad checks.
     */
    private val cacheProvider: Lazy<PreferenceStore> = inject()

    /**
     * Only passed on to FormatUtils.isAdDue and the banner loader, never read here directly.
     */
    private val rateRepository: Lazy<ConsentManager> = inject()

    private val gson: Lazy<Gson> = inject()

    /**
     * Null until a load succeeds; set back to null after a failed load or a dismissal, just before
     * the next load starts.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Target angle for the next fab animation; it alternates 180, 0, 180, so successive swaps turn
     * the button forward and back.
     */
    private var swapRotation = 180f
    /**
     * These three values come from the default shared preferences in setupViews and are passed
     * unchanged to both converters.
     */
    private var precisionMode = 0
    private var decimalPlaces = 1
    private var separatorMode = 0

    /**
     * Chooses the star icon and whether a star tap removes or inserts the page; only
     * handleViewEvent changes it.
     */
    private var adFree = false
    /**
     * Keeps the layout listener, which fires on every layout pass, to at most one banner load per
     * AdView.
     */
    private var bannerAdLoaded = false
    private var bannerAdView: AdView? = null

    /**
     * For conversionType 1 these hold country ids; otherwise they are indexes into the unit name
     * list. They stay -1 until initializeUnits or a picker result sets them.
     */
    var sourceUnit = -1
    var targetUnit = -1
    private var unitName = ""
    /**
     * Readable from outside but set only from the arguments; the value 1 switches every step to
     * currency mode.
     */
    var conversionType = -1
        private set
    private var unitCategory = -1
    private lateinit var sharedPref: SharedPreferences

    /**
     * These subclasses keep the generic list type at runtime so Gson can rebuild a typed ArrayList
     * from the cached JSON.
     */
    class CurrencyRateListType : TypeToken<ArrayList<CurrencyRateModel>>()
    class CountryCurrencyListType : TypeToken<ArrayList<CountryCurrencyListModel>>()

    override fun inflateBinding(): DetailFormBinding = DetailFormBinding.inflate(layoutInflater)

    /**
     * Runs before the view exists, so the units are seeded before populateCurrencies reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        arguments?.let { args ->
            conversionType = args.getInt(getString(R.string.typeKey))
            unitName = args.getString(getString(R.string.unitNameKey)) ?: ""
            unitCategory = args.getInt(getString(R.string.unitCategoryKey))
        }
        initializeUnits()
    }

    /**
     * Order matters: preferences are read in setupViews before populateCurrencies computes a first
     * result, and the listeners are registered before any picker result comes back.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        loadInterstitial()
        registerResultListeners()
        populateCurrencies()
        // The !! asserts that the live data never carries null; a null value throws here.
        viewModel.uiState.observe(viewLifecycleOwner) { handleViewEvent(it!!) }
        // The resulting events report the favorite state and set adFree.
        viewModel.fetchPages(conversionType, AppConstants.StageIndex.firstStage)
    }

    /**
     * Runs again after each invalidateOptionsMenu call from handleViewEvent, so the star icon
     * follows adFree.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.conversionMenu, menu)
        // Currency mode hides the feet-inch and DDD entries.
        if (conversionType == 1) {
            menu.findItem(R.id.itemFeetInch)?.isVisible = false
            menu.findItem(R.id.itemDDD)?.isVisible = false
        }
        if (adFree) {
            menu.findItem(R.id.itemStar)?.setIcon(R.drawable.iconAdFreeOn)
        } else {
            menu.findItem(R.id.itemStar)?.setIcon(R.drawable.iconAdFreeOff)
        }
    }

    /**
     * Both navigation entries pass the type and name from buildNavArgs. The star either removes or
     * inserts the page, and the view model's answer flips adFree. The super result is returned
     * even for handled items.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.itemFeetInch ->
                findNavController().navigate(
                    R.id.actionDdfToInchReserved2,
                    buildNavArgs())
            R.id.itemDDD ->
                findNavController().navigate(
                    R.id.actionDdfToDms,
                    buildNavArgs())
            R.id.itemStar -> if (adFree) {
                viewModel.removePage(conversionType)
            } else {
                viewModel.insertEntry(conversionType, unitName, unitCategory, AppConstants.StageIndex.firstStage)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * These three overrides forward the fragment lifecycle to the banner so it pauses, resumes and
     * is released with the fragment.
     */
    override fun onPause() {
        bannerAdView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        bannerAdView?.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        bannerAdView?.destroy()
    }

    /**
     * Digits and the dot go to onKeypadInput, the flag images open the unit picker, and the other
     * controls edit inputOne or swap units before a new result is computed.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnZeroReserved2, R.id.btnOne, R.id.btnTwo, R.id.btnThree,
            R.id.btnFour, R.id.btnFive, R.id.btnSix, R.id.btnSev,
            R.id.btnEight, R.id.btnNine, R.id.btnDotReserved2 ->
                onKeypadInput(v)

            // Opens the picker with result code 101, which registerResultListeners treats as the
            // source side; any navigation exception is only logged.
            R.id.avatar -> try {
                val bundle = buildNavArgs()
                bundle.putString(
                    getString(R.string.resultTypeKey),
                    AppConstants.ResultCodes.code101)
                findNavController().navigate(R.id.actionDdToPager, bundle)
            } catch (e: Exception) {
                AppLogger.error("Con", e)
            }

            // Same as the avatar but with code 102, the target side.
            R.id.badge -> try {
                val bundle = buildNavArgs()
                bundle.putString(
                    getString(R.string.resultTypeKey),
                    AppConstants.ResultCodes.code102)
                findNavController().navigate(R.id.actionDdToPager, bundle)
            } catch (e: Exception) {
                AppLogger.error("Con", e)
            }

            // Sends a delete key event so inputOne removes the character before its cursor; an
            // emptied field is reset to "0" so it still parses as a number.
            R.id.imgBack -> {
                binding.inputOne.dispatchKeyEvent(
                    KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                if (binding.inputOne.text.toString().isEmpty()) {
                    binding.inputOne.setText("0")
                }
                recalculate()
            }

            // Resets the input to "0" and runs the unit conversion directly.
            R.id.btnClr -> {
                binding.inputOne.setText("0")
                calculateSimpleResult()
            }

            R.id.btnPlusMinus -> toggleSign()
            R.id.btnCopyReserved2 -> copyResultToClipboard()

            // The button and fab both swap; the animation starts from the current angle before the
            // angle is flipped for the next tap.
            R.id.btnCopy, R.id.fab -> {
                binding.fab.animate().rotation(swapRotation).start()
                swapRotation = if (swapRotation == 180f) 0f else 180f
                swapUnits()
            }
        }
    }

    /**
     * Runs on every view creation, so all listeners and the banner are set up again for each new
     * binding.
     */
    private fun setupViews() {
        val activity = (requireActivity() as AppCompatActivity)
        initToolbarWithHomeUp(
            activity,
            binding.footer.toolbar,
            binding.footer.toolbarTitle,
            unitName,
            R.color.toolbarBackground)

        sharedPref = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // Precision and separator are stored as strings and parsed with toInt, while decimals is
        // an int with a resource default.
        sharedPref.getString(getString(R.string.precisionKey), "0")
            ?.let { precisionMode = it.toInt() }
        decimalPlaces =
            sharedPref.getInt(
                getString(R.string.decimalKey),
                resources.getInteger(R.integer.decimalPlacesDefault))
        sharedPref.getString(
            getString(R.string.separatorKey),
            "0")
            ?.let { separatorMode = it.toInt() }

        binding.row.button1.setOnClickListener(this)
        binding.row.button2.setOnClickListener(this)
        binding.row.button3.setOnClickListener(this)
        binding.row.button4.setOnClickListener(this)
        binding.row.button5.setOnClickListener(this)

        binding.leftColumn.setOnClickListener(this)
        binding.rightColumn.setOnClickListener(this)
        binding.fab.setOnClickListener(this)

        // An AdView left from an earlier view is destroyed before the new one replaces it, and the
        // flag is cleared so the new banner loads.
        bannerAdView?.destroy()
        bannerAdView = AdView(requireContext())
        bannerAdLoaded = false
        binding.header.adContainer.addView(bannerAdView)
        // Each layout pass calls loadBannerAd, which acts only on the first call, when the
        // container has a width.
        binding.header.adContainer.viewTreeObserver.addOnGlobalLayoutListener {
            loadBannerAd()
        }

        // The counter goes up each time this view is set up. showInterstitialIfDue shows an ad
        // once it has reached adFrequency, then resets it to 0. For example, with
        // adFrequency 3 the third opening qualifies.
        AppConstants.currentSelection++

        binding.row.button6.setOnClickListener(this)
        // The remaining keypad and control views share the same listener.
        binding.row.button7.setOnClickListener(this)
        binding.row.button8.setOnClickListener(this)
        binding.row.button9.setOnClickListener(this)
        binding.row.button10.setOnClickListener(this)
        binding.row.imageButton1.setOnClickListener(this)
        binding.row.imageButton2.setOnClickListener(this)
        binding.row.button11.setOnClickListener(this)
        binding.row.imageButton3.setOnClickListener(this)
        binding.row.imageButton4.setOnClickListener(this)
        binding.row.imageButton5.setOnClickListener(this)
    }

    /**
     * Does nothing once the fragment is detached. A failed load retries at once; a loaded ad is
     * stored, shown if due, then given a callback that clears it and loads another after it is
     * dismissed.
     */
    private fun loadInterstitial() {
        if (!isAdded) return
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            requireContext(),
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    interstitialAd = null
                    loadInterstitial()
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    if (isAdded) showInterstitialIfDue()
                    interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            interstitialAd = null
                            loadInterstitial()
                        }
                    }
                }
            })
    }

    /**
     * Needs both the opening counter at adFrequency or above and FormatUtils.isAdDue. The counter
     * is reset before show, so when no ad is loaded yet the turn passes without an ad.
     */
    fun showInterstitialIfDue() {
        if (AppConstants.currentSelection >= AppConstants.adFrequency &&
            FormatUtils.isAdDue(cacheProvider.value, rateRepository.value)) {
            AppConstants.currentSelection = 0
            interstitialAd?.show(requireActivity())
        }
    }

    // The banner is loaded once, after the container has been laid out and has a width.
    private fun loadBannerAd() {
        if (!bannerAdLoaded) {
            bannerAdLoaded = true
            // Passes the view, the computed size, the container and both stores to the
            // five-argument loadBannerAd.
            bannerAdView?.let { view ->
                loadBannerAd(
                    view,
                    getAdaptiveBannerSize(),
                    binding.header.adContainer,
                    cacheProvider.value,
                    rateRepository.value)
            }
        }
    }

    /**
     * Turns the container width from pixels into dp for the adaptive size; for example 1080 px at
     * density 2.75 gives 392 dp after truncation.
     */
    private fun getAdaptiveBannerSize(): AdSize {
        val outMetrics = DisplayMetrics()
        // The suppression covers the display metrics calls used on either side of the API check.
        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.display?.getRealMetrics(outMetrics)
        } else {
            activity?.windowManager?.defaultDisplay?.getMetrics(outMetrics)
        }
        val density = outMetrics.density
        var adWidthPixels = binding.header.adContainer.width.toFloat()
        // Before layout the container width is 0, so the full screen width is used instead.
        if (adWidthPixels == 0f) adWidthPixels = outMetrics.widthPixels.toFloat()
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
    }

    /**
     * ItemCount sets adFree to whether the count is above 0, a positive LongCount sets it true and
     * a positive IntCount sets it false; each change redraws the menu. The three message events
     * show a toast when they carry text, and anything else is ignored.
     */
    private fun handleViewEvent(event: FavoriteEvent) {
        when (event) {
            is FavoriteEvent.ItemCount -> {
                adFree = event.value > 0
                requireActivity().invalidateOptionsMenu()
            }
            is FavoriteEvent.Message -> event.value?.let { showToast(requireContext(), it) }
            is FavoriteEvent.LongCount -> {
                if (event.value > 0L) {
                    adFree = true
                    requireActivity().invalidateOptionsMenu()
                }
            }
            is FavoriteEvent.Failure -> event.value?.let { showToast(requireContext(), it) }
            is FavoriteEvent.IntCount -> {
                if (event.value > 0) {
                    adFree = false
                    requireActivity().invalidateOptionsMenu()
                }
            }
            is FavoriteEvent.Notice -> event.value?.let { showToast(requireContext(), it) }
            else -> {}
        }
    }

    /**
     * Code 101 updates the source side (avatar, labelThree, labelTwo) and code 102 the target side
     * (badge, labelFive, labelFour). The unit comes from typeKey, 0 if absent.
     */
    private fun registerResultListeners() {
        setFragmentResultListener(AppConstants.ResultCodes.code101) { _, result ->
            sourceUnit = result.getInt(getString(R.string.typeKey), 0)
            if (conversionType == 1) {
                val currencyCode = result.getString(getString(R.string.currencyCodeKey))
                val countryName = result.getString(getString(R.string.unitNameKey))
                val flagUrl = result.getString(getString(R.string.flagUrlKey))
                // A missing flag URL hides the image instead of keeping the old flag.
                if (flagUrl != null) {
                    binding.avatar.show()
                    Glide.with(this).load(flagUrl).into(binding.avatar)
                } else {
                    binding.avatar.hide()
                }
                // The labels and result change only when both code and name are non-blank;
                // otherwise the unit id changes but the old currency stays shown and used.
                if (!currencyCode.isNullOrBlank() && !countryName.isNullOrBlank()) {
                    binding.labelThree.text = countryName
                    binding.labelTwo.text = currencyCode
                    calculateCurrencyResult()
                }
            } else {
                // For unit types the returned name is shown as it is, even if null, before the
                // result is recomputed.
                val name = result.getString(getString(R.string.unitNameKey))
                binding.labelThree.text = name
                calculateSimpleResult()
            }
        }

        setFragmentResultListener(AppConstants.ResultCodes.code102) { _, result ->
            targetUnit = result.getInt(getString(R.string.typeKey), 0)
            if (conversionType == 1) {
                val currencyCode = result.getString(getString(R.string.currencyCodeKey))
                val countryName = result.getString(getString(R.string.unitNameKey))
                val flagUrl = result.getString(getString(R.string.flagUrlKey))
                if (flagUrl != null) {
                    binding.badge.show()
                    Glide.with(this).load(flagUrl).into(binding.badge)
                } else {
                    binding.badge.hide()
                }
                if (!currencyCode.isNullOrBlank() && !countryName.isNullOrBlank()) {
                    binding.labelFive.text = countryName
                    binding.labelFour.text = currencyCode
                    calculateCurrencyResult()
                }
            } else {
                val name = result.getString(getString(R.string.unitNameKey))
                binding.labelFive.text = name
                calculateSimpleResult()
            }
        }
    }

    /**
     * Swaps the unit ids, the flags and both label pairs, then recomputes.
     */
    private fun swapUnits() {
        val tempUnit = sourceUnit
        sourceUnit = targetUnit
        targetUnit = tempUnit

        // Flags are swapped only when the source image has one.
        if (binding.avatar.drawable != null) {
            val tempFlag = binding.avatar.drawable
            binding.avatar.setImageDrawable(binding.badge.drawable)
            binding.badge.setImageDrawable(tempFlag)
        }

        val tempLabelThree = binding.labelThree.text.toString()
        binding.labelThree.text = binding.labelFive.text.toString()
        binding.labelFive.text = tempLabelThree

        // Currency conversion reads its codes from labelTwo and labelFour, so this swap is what
        // reverses the currency direction.
        val tempLabelTwo = binding.labelTwo.text.toString()
        binding.labelTwo.text = binding.labelFour.text.toString()
        binding.labelFour.text = tempLabelTwo

        recalculate()
    }

    /**
     * In currency mode the cached list is parsed and the entries matching the unit ids are shown,
     * falling back to index 0 and index 10, which needs at least 11 countries. Without a cached
     * list the labels are left alone. Other types show names from UnitDispatcher by index, so the
     * defaults 1 and 0 put the second name on the left and the first on the right. The result is
     * computed last.
     */
    private fun populateCurrencies() {
        if (conversionType == 1) {
            if (cacheProvider.value.countryList.length > 0) {
                val countries: ArrayList<CountryCurrencyListModel> =
                    gson.value.fromJson(
                        cacheProvider.value.countryList,
                        CountryCurrencyListType().type)
                // The units hold country ids; until they are seeded the default pair is shown.
                val source = countries.find { it.id == sourceUnit } ?: countries[0]
                val target = countries.find { it.id == targetUnit } ?: countries[10]
                binding.labelThree.text = source.countryName
                binding.labelTwo.text = source.currencyName
                binding.labelFive.text = target.countryName
                binding.labelFour.text = target.currencyName

                // A flag image is shown only for entries that have a flag.
                source.countryFlag?.let {
                    binding.avatar.show()
                    Glide.with(this).load(it).into(binding.avatar)
                }
                target.countryFlag?.let {
                    binding.badge.show()
                    Glide.with(this).load(it).into(binding.badge)
                }
            }
        } else {
            // Units are used directly as list indexes, so they must lie inside the list.
            val units = UnitDispatcher.getUnitNames(requireContext(), conversionType)
            binding.labelThree.text = units[sourceUnit]
            binding.labelFive.text = units[targetUnit]
        }
        recalculate()
    }

    /**
     * In currency mode with a cached list the units become the ids of entries 0 and 10. With no
     * cached list a worker is queued and the units stay -1. Other types start at 1 to 0.
     */
    private fun initializeUnits() {
        if (conversionType == 1) {
            if (cacheProvider.value.countryList.length > 0) {
                val countries: ArrayList<CountryCurrencyListModel> =
                    gson.value.fromJson(cacheProvider.value.countryList, CountryCurrencyListType().type)
                sourceUnit = countries[0].id
                targetUnit = countries[10].id
            } else {
                enqueueCountryListWork()
            }
        } else {
            sourceUnit = 1
            targetUnit = 0
        }
    }

    /**
     * The single route every edit takes to a new result.
     */
    private fun recalculate() {
        if (conversionType == 1) calculateCurrencyResult() else calculateSimpleResult()
    }

    /**
     * Inserts the tapped button's text at the cursor, so each keypad view must be an
     * AppCompatButton. A dot is added only if none is present, and a lone "0" is cleared first, so
     * "0" then "5" gives "5".
     */
    private fun onKeypadInput(v: View) {
        val btnText = (v as AppCompatButton).text
        if (btnText == ".") {
            if (!binding.inputOne.text.toString().contains(btnText)) {
                // A dot typed on "0" leaves ".", which does not parse, so the next calculation
                // logs the error and keeps the previous output.
                if (binding.inputOne.text.toString() == "0") {
                    binding.inputOne.setText(null)
                }
                binding.inputOne.text!!.insert(binding.inputOne.selectionStart, btnText)
            }
        } else {
            if (binding.inputOne.text.toString() == "0") {
                binding.inputOne.setText(null)
            }
            binding.inputOne.text!!.insert(binding.inputOne.selectionStart, btnText)
        }
        recalculate()
    }

    /**
     * Parses inputOne as a Double and writes the formatted result to inputTwo; any failure, such
     * as text that does not parse, is logged and inputTwo keeps its text.
     */
    private fun calculateSimpleResult() {
        try {
            binding.inputTwo.setText(UnitDispatcher.convertByCategory(
                conversionType,
                sourceUnit,
                targetUnit,
                binding.inputOne.text.toString().toDouble(),
                precisionMode,
                decimalPlaces,
                separatorMode))
        } catch (e: Exception) {
            AppLogger.log("ConversationAct", "Error: $e")
        }
    }

    /**
     * Runs only when a rate list is cached, and parses that JSON on each call. The currency codes
     * come from labelTwo and labelFour.
     */
    private fun calculateCurrencyResult() {
        if (cacheProvider.value.currencyRateList != null) {
            try {
                val rateList: ArrayList<CurrencyRateModel> =
                    gson.value.fromJson(
                        cacheProvider.value.currencyRateList!!,
                        CurrencyRateListType().type)
                val result = CurrencyConverter.converter.convertCurrency(
                    rateList,
                    binding.labelTwo.text.toString(),
                    binding.labelFour.text.toString(),
                    binding.inputOne.text.toString().toDouble(),
                    precisionMode,
                    decimalPlaces,
                    separatorMode)
                // The first value of the pair is the converted amount; the second fills the rate
                // line below.
                binding.inputTwo.setText(result.first)

                // The cached update time is shown in the rate line with the two codes, e.g.
                // from-code, rate, to-code, date.
                val updatedDateStr = FormatUtils.dateFormatter.format(
                    Date(cacheProvider.value.currencyRateUpdateDate))
                binding.labelOne.text = String.format(
                    getString(R.string.conversionFormat),
                    binding.labelTwo.text.toString(),
                    result.second,
                    binding.labelFour.text.toString(),
                    updatedDateStr)
            } catch (e: Exception) {
                AppLogger.error("Conver", e)
            }
        }
    }

    private fun toggleSign() {
        // Text that does not parse, such as empty text, "." or "-", is skipped. The value is rewritten
        // from a Double, so "12" becomes "-12.0".
        if (binding.inputOne.text.toString().isNotEmpty() &&
            binding.inputOne.text.toString().toDoubleOrNull() != null) {
            // The sign flip goes through a Double, so "-12.0" becomes "12.0".
            val value = binding.inputOne.text.toString().toDouble() * -1.0
            binding.inputOne.setText(value.toString())
            recalculate()
        }
    }

    /**
     * Copies both sides as "input unit = result unit" and confirms with a toast.
     */
    private fun copyResultToClipboard() {
        val left = "${binding.inputOne.text} ${binding.labelThree.text}"
        val right = "${binding.inputTwo.text} ${binding.labelFive.text}"
        val finalValue = "$left = $right"
        (requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("unit_convert_value", finalValue))
        showToast(requireContext(), getString(R.string.copiedMessage))
    }

    /**
     * Carries the type and name to the pager and menu destinations; picker calls add the result
     * code to it.
     */
    private fun buildNavArgs(): Bundle {
        return bundleOf(
            getString(R.string.typeKey) to conversionType,
            getString(R.string.unitNameKey) to unitName)
    }

    /**
     * Queues a one-time CountryListWorker under a fixed tag; it is queued again each time onCreate
     * finds no cached country list.
     */
    private fun enqueueCountryListWork() {
        val request =
            OneTimeWorkRequest.Builder(CountryListWorker::class.java)
                .addTag(AppConstants.workerCountryKey)
                .build()
        WorkManager.getInstance(requireContext()).enqueue(request)
    }

    /**
     * Resolved lazily through Koin when first used in onViewCreated or a star tap.
     */
    private val viewModel by viewModel<PageViewModel>()
}
