/*
 * Shows one input value converted into every unit of a single category. The category id and name
 * come from the fragment arguments, the dropdown holds that category's unit names as the source
 * unit, and the list is rebuilt on every text or dropdown change. setupViews must run before
 * populateUnits, because it creates the list adapter and reads the precision and unit-system
 * preferences that updateConvertedValues uses. The screen also hosts an adaptive banner and an
 * interstitial that is shown only once a shared selection counter reaches a threshold.
 */
package e.sk.unitconverter.ui.fragments.conversation

import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import e.sk.unitconverter.model.ConversationListModel
import ui.adapters.ConversationListAdapter
import app.base.ViewBindingFragment
import app.binding.DropdownListFormBinding
import app.core.ConsentManager
import app.core.LinearDividerDecoration
import app.dialog.initToolbarWithHomeUp
import org.koin.android.ext.android.inject
import app.resources.ColorRes
import resources.DrawableRes
import app.resources.ExtraResourceIds
import app.resources.Layout
import app.resources.StringResources
import app.units.AppConstants
import app.units.AppLogger
import app.units.FormatUtils
import app.units.PreferenceStore
import app.units.UnitDispatcher

class ConversationListFragment : ViewBindingFragment<DropdownListFormBinding>() {

    private lateinit var mAdapter: ConversationListAdapter
    private lateinit var unitAdapter: ArrayAdapter<String>

    private var precision = 0
    private var secondPrecision = 0
    private var interstitialAd: InterstitialAd? = null

    private var bannerLoaded = false
    private lateinit var mAdView: AdView

    private var selectedIndex = 0
    private val tag: String = "ConversationListFragment"

    private var selectedUnitName: String = ""
    private var selectedUnitId: Int = -1
    private val items: ArrayList<ConversationListModel> = ArrayList()
    private var unitNames: Array<String> = arrayOf()

    /**
     * Works out the banner width in dp from the container's pixel width. If the container has not
     * been laid out yet, it falls back to the display width, so 1080 px at density 2.75 gives 392
     * dp after truncation.
     */
    private fun getAdSize(): AdSize {
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.display?.getRealMetrics(metrics)
        } else {
            activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        }
        val density = metrics.density
        var adWidthPixels = binding.headerSection.adContainerIncBanner.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = metrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
    }

    private val crashlytics: FirebaseCrashlytics by inject()

    private val preferenceStore: ConsentManager by inject()

    private val repository: PreferenceStore by inject()

    private fun loadInterstitialAd() {
        // Returns early when the fragment is not attached, since requireContext would throw
        // otherwise.
        if (!isAdded) return
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            requireContext(),
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            adRequest,
            object : InterstitialAdLoadCallback() {
                // On a failed load the reference is cleared and a new load starts at once.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                    loadInterstitialAd()
                }
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    // A freshly loaded ad is offered for display straight away, subject to the
                    // counter and consent check.
                    showInterstitialIfNeeded()
                    interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        // After dismissal the used ad is dropped and a replacement is requested.
                        override fun onAdDismissedFullScreenContent() {
                            interstitialAd = null
                            loadInterstitialAd()
                        }
                    }
                }
            }
        )
    }

    override fun inflateBinding(): DropdownListFormBinding =
        DropdownListFormBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both argument keys are string resources. A missing id reads as 0 through Bundle.getInt,
        // and a missing name becomes an empty string.
        arguments?.also { data ->
            selectedUnitId = data.getInt(getString(StringResources.selectedUnitIdKey))
            selectedUnitName = data.getString(getString(StringResources.selectedUnitNameKey)) ?: ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews creates mAdAdapter and mAdView, which populateUnits and the lifecycle
        // callbacks rely on.
        setupViews()
        loadInterstitialAd()
        setupListeners()
        // Failures while filling units are logged with the category id as a crash key. For
        // example, an empty unit-name array makes unitNames[0] throw.
        try {
            populateUnits()
        } catch (e: Exception) {
            crashlytics.setCustomKey("selectedUnitId", selectedUnitId)
            AppLogger.logError(tag, e)
        }
    }

    override fun onResume() {
        super.onResume()
        // mAdView exists only after setupViews, so these lifecycle hooks assume onViewCreated has
        // already run.
        mAdView.resume()
    }

    override fun onPause() {
        mAdView.pause()
        super.onPause()
    }

    override fun onDestroyView() {
        mAdView.destroy()
        super.onDestroyView()
    }

    private lateinit var sharedPref: SharedPreferences
    /**
     * Holds a placeholder value that setupViews replaces with the stored preference or the
     * resource default.
     */
    private var unitSystem = 1

    private fun setupViews() {
        initToolbarWithHomeUp(
            requireActivity() as AppCompatActivity,
            binding.secondarySection.toolbar,
            binding.secondarySection.toolbarTitle,
            selectedUnitName,
            ColorRes.toolbarColor
        )

        sharedPref = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // Precision preferences are stored as strings, default to "0" and are parsed into Ints.
        sharedPref.getString(getString(StringResources.precisionKey), "0")?.let { precision = it.toInt() }
        unitSystem = sharedPref.getInt(
            getString(StringResources.unitSystemKey),
            resources.getInteger(ExtraResourceIds.defaultUnitSystem)
        )
        sharedPref.getString(getString(StringResources.secondPrecisionKey), "0")?.let { secondPrecision = it.toInt() }

        val dividerDrawable = ContextCompat.getDrawable(requireContext(), DrawableRes.divider)
        val dividerItemDecorator = LinearDividerDecoration(dividerDrawable, 0, 0)

        mAdapter = ConversationListAdapter(items)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(dividerItemDecorator)
            adapter = mAdapter
        }

        // Banner ads setup
        mAdView = AdView(requireContext())
        bannerLoaded = false
        binding.headerSection.adContainerIncBanner.addView(mAdView)
        // A global layout listener fires on every layout pass, so bannerLoaded limits loading to
        // once per view. Waiting for layout lets getAdSize use the container's measured width.
        binding.headerSection.adContainerIncBanner.viewTreeObserver.addOnGlobalLayoutListener {
            if (!bannerLoaded) {
                bannerLoaded = true
                loadBannerAd(mAdView, getAdSize(), binding.headerSection.adContainerIncBanner, repository, preferenceStore)
            }
        }
        // Counts conversion screens set up so far. showInterstitialIfNeeded compares this count
        // against its threshold.
        AppConstants.currentSelection++
    }

    private fun populateUnits() {
        unitNames = UnitDispatcher.getUnitNames(requireContext(), selectedUnitId)
        // The first unit is shown as the source before any choice is made.
        binding.dropdown.setText(unitNames[0])
        unitAdapter = ArrayAdapter(requireContext(), Layout.dropdownItem, unitNames)
        unitAdapter.setDropDownViewResource(Layout.dropdownItemDropDown)
        binding.dropdown.setAdapter(unitAdapter)
        // Fills the list at once with every unit converted from 0.0.
        updateConvertedValues(0.0)
    }

    private fun setupListeners() {
        binding.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                try {
                    // Empty or null text is treated as 0.0. Text such as "-" or "." fails to
                    // parse, is logged, and leaves the list as it was.
                    if (s == null || s.isEmpty()) {
                        updateConvertedValues(0.0)
                    } else {
                        updateConvertedValues(s.toString().toDouble())
                    }
                } catch (nfe: NumberFormatException) {
                    AppLogger.logError("ConList", nfe)
                }
            }
        })
        binding.dropdown.setOnItemClickListener { _, _, position, _ ->
            selectedIndex = position
            // With empty input, a change of source unit only records the index, and the list is
            // not recomputed until text is entered.
            if (!binding.inputText.text.isNullOrEmpty()) {
                try {
                    updateConvertedValues(binding.inputText.text.toString().toDouble())
                } catch (nfe: NumberFormatException) {
                    AppLogger.logError("ConList", nfe)
                }
            }
        }
    }

    /**
     * Rebuilds the whole list, with one row per unit name. Row i converts inputVal from the unit
     * at selectedIndex to unit i, using the category id, both precisions and the unit system. The
     * adapter is notified after clearing and again after refilling.
     */
    private fun updateConvertedValues(inputVal: Double) {
        items.clear()
        mAdapter.notifyDataSetChanged()
        for (i in unitNames.indices) {
            // The "0.0" placeholder is replaced at once by the converted value.
            val list = ConversationListModel(i, unitNames[i], "0.0")
            list.value = UnitDispatcher.convertByCategory(
                selectedUnitId, selectedIndex, i, inputVal, precision,
                unitSystem, secondPrecision
            )
            items.add(list)
        }
        mAdapter.notifyDataSetChanged()
    }

    fun showInterstitialIfNeeded() {
        // The threshold is read from AppConstants.precisionDigits.
        val timesToCheck = AppConstants.precisionDigits
        // Nothing is shown when the fragment is detached from its activity.
        val host = activity ?: return
        // The ad shows only when the counter has reached the threshold and the preference and
        // consent check allows it.
        if (AppConstants.currentSelection >= timesToCheck &&
            FormatUtils.isInterstitialDue(repository, preferenceStore)
        ) {
            // The counter goes back to 0 whenever the condition holds, even if no ad is loaded, in
            // which case the show call does nothing.
            AppConstants.currentSelection = 0
            interstitialAd?.show(host)
        }
    }
}
