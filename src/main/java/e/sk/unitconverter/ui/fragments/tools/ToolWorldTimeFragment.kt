/*
 * Shows the device's own time zone in a header, plus a searchable list of every Joda time zone
 * with its date, GMT offset, 12-hour time and AM/PM marker, alongside banner and interstitial ads.
 * onViewCreated fills the header, binds the RecyclerView to an adapter that holds worldTimes, then
 * starts the interstitial load and a background coroutine. That coroutine fills worldTimes and
 * notifies the adapter on the main thread. A submitted search query goes to the adapter's filter.
 * The banner loads once, after the first layout pass, and the interstitial depends on the shared
 * AppConstants.currentSelection counter.
 */
package e.sk.unitconverter.ui.fragments.tools

import android.app.SearchManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import e.sk.unitconverter.model.WorldTimeModel
import app.base.ViewBindingFragment
import app.binding.ResultListBinding
import app.core.ConsentManager
import app.core.LinearDividerDecoration
import app.dialog.initToolbarWithHomeUp
import app.resources.ColorRes
import app.resources.MenuResources
import resources.DrawableRes
import app.resources.ResourceIds
import app.resources.StringResources
import app.units.AppConstants
import app.units.FormatUtils
import app.units.PreferenceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Instant
import org.joda.time.LocalDateTime
import org.koin.android.ext.android.inject
import ui.adapters.WorldTimeAdapter
import java.util.Calendar

class ToolWorldTimeFragment : ViewBindingFragment<ResultListBinding>() {

    /**
     * Holds the most recently loaded interstitial; it is cleared on dismissal or on a failed load.
     */
    private var interstitialAd: InterstitialAd? = null
    private var adapter: WorldTimeAdapter? = null
    private var searchView: SearchView? = null
    /**
     * Guards setupBannerAd, because the global layout listener fires on every layout pass and not
     * just the first.
     */
    private var bannerLoaded = false
    /**
     * The zone-loading coroutine runs in a scope not tied to the fragment's lifecycle, so it is
     * kept here for onDestroyView to cancel.
     */
    private var zonesJob: Job? = null
    /**
     * Created in setupViews, so setupBannerAd and getAdSize must not run before that.
     */
    private lateinit var mAdView: AdView

    private var title: String = ""
    /**
     * Read from the arguments in onCreate and stays -1 when there are none; a present bundle
     * without the key gives Bundle.getInt's default of 0.
     */
    var filterMode: Int = -1
        private set

    /**
     * The adapter holds this same list, so loadTimeZones fills it in place and only a notify is
     * needed for new rows to show.
     */
    val worldTimes = ArrayList<WorldTimeModel>()

    private val settings: PreferenceStore by inject()
    private val dataSource: ConsentManager by inject()
    /**
     * Converts the banner container's pixel width to dp for an anchored adaptive banner; for
     * example, 1080 px at density 2.75 gives 392 dp.
     */
    private fun getAdSize(): AdSize {
        // Determine the screen width to use for the ad width.
        val displayMetrics = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Use modern (non-deprecated) API for Android 11+
            activity?.display?.getRealMetrics(displayMetrics)
        } else {
            @Suppress("DEPRECATION")
            val displayMan = activity?.windowManager?.defaultDisplay
            @Suppress("DEPRECATION")
            displayMan?.getMetrics(displayMetrics)
        }
        val density = displayMetrics.density

        var adWidthPixels = binding.header.adContainerIncBanner.width.toFloat()
        // The container reports width 0 until it has been laid out, so the full screen width is
        // used instead.
        if (adWidthPixels == 0f) {
            adWidthPixels = displayMetrics.widthPixels.toFloat()
        }

        val adWidth = (adWidthPixels / density).toInt()

        // Get adaptive banner size
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment would not get onCreateOptionsMenu, and the search view
        // would not be set up.
        setHasOptionsMenu(true)
        arguments?.let {
            filterMode = it.getInt(getString(StringResources.extra_type))
            title = it.getString(getString(StringResources.extra_title)) ?: ""
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(MenuResources.worldTimeMenu, menu)
        val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val menuItem = menu.findItem(ResourceIds.menu_search)
        searchView = menuItem.actionView as SearchView
        // search_src_text is the text field inside the AppCompat SearchView; it is recolored here
        // to match the toolbar.
        val searchEditText: EditText = searchView?.findViewById(androidx.appcompat.R.id.search_src_text) as EditText
        searchEditText.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.search_text))
        searchEditText.setHintTextColor(ContextCompat.getColor(requireContext(), ColorRes.search_hint))
        searchView?.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
        // Lets the expanded search view fill the whole toolbar instead of being capped at its
        // default width.
        searchView?.maxWidth = Integer.MAX_VALUE
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // The list is filtered only on submit; returning false lets the SearchView go on with
            // its default submit handling.
            override fun onQueryTextSubmit(query: String): Boolean {
                if (filterMode == 1) {
                    adapter?.filter?.filter(query)
                } else {
                    adapter?.filter?.filter(query)
                }
                return false
            }

            // Returning true marks typing as handled, so the list does not change until the query
            // is submitted.
            override fun onQueryTextChange(newText: String): Boolean = true
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Consuming the search item leaves it only expanding its action view.
        if (item.itemId == ResourceIds.menu_search) return true
        return super.onOptionsItemSelected(item)
    }

    /**
     * For each zone ID it records the ID, the date, the offset text, the "hh:mm" time and the "a"
     * marker; 15:45 local time gives "03:45" and "PM".
     */
    private fun loadTimeZones() {
        worldTimes.clear()
        zonesJob = CoroutineScope(Dispatchers.Default).launch {
            try {
                val zones = DateTimeZone.getAvailableIDs().toList()
                for (zoneName in zones) {
                    val zone = DateTimeZone.forID(zoneName)
                    val originZone = DateTimeZone.getDefault()
                    // Turns the current instant into the wall-clock time of that zone, so each row
                    // shows that zone's local time.
                    val time = LocalDateTime(Instant.now(), zone)
                    worldTimes.add(
                        WorldTimeModel(
                            zone.id,
                            time.toString("EE, dd MMM, yyyy"),
                            "GMT ${FormatUtils.offsetFormatter.withZone(zone).print(System.currentTimeMillis())}",
                            time.toString("hh:mm"),
                            time.toString("a")
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("WorldTime", "Error: $Unit")
            }
            // RecyclerView adapters must be notified on the main thread; this also runs after the
            // catch, so rows added before an error still show.
            withContext(Dispatchers.Main) {
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun inflateBinding(): ResultListBinding = ResultListBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        loadInterstitialAd()
        loadTimeZones()
    }

    override fun onDestroyView() {
        // Cancelling stops the coroutine from notifying the adapter after the view it belongs to
        // has been destroyed.
        zonesJob?.cancel()
        zonesJob = null
        super.onDestroyView()
    }

    private fun loadInterstitialAd() {
        // requireContext would throw once the fragment is detached, which matters because this
        // method is re-entered from ad callbacks.
        if (!isAdded) return
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(
            requireContext(),
            "ca-app-pub-0000000000000000/0000000000",
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    // The ad is shown straight away if the opening counter is due; after it is
                    // dismissed, the next one is requested.
                    interstitialAd = ad
                    showInterstitialAd()
                    interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            interstitialAd = null
                            loadInterstitialAd()
                        }
                    }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // After a failed load it requests again at once, with no delay or retry limit.
                    interstitialAd = null
                    loadInterstitialAd()
                }
            }
        )
    }

    private fun setupViews() {
        val activity = requireActivity() as AppCompatActivity
        initToolbarWithHomeUp(
            activity, binding.footer.toolbar, binding.footer.toolbarTitle, title, ColorRes.toolbar_color
        )
        // The header uses the same formats as the list rows, so the device's own zone reads the
        // same way as the rows below it.
        val id = Calendar.getInstance().timeZone.id
        val time = DateTime.now().toLocalDateTime()
        val zone = DateTime.now().zone
        binding.apply {
            valueText.text = id
            subtitleText.text = time.toString("EE, dd MMM, yyyy")
            captionText.text = "GMT ${FormatUtils.offsetFormatter.withZone(zone).print(System.currentTimeMillis())}"
            statusText.text = time.toString("hh:mm")
            titleText.text = time.toString("a")
        }
        val dividerDrawable = ContextCompat.getDrawable(requireContext(), DrawableRes.linear_divider)
        val dividerDecoration = LinearDividerDecoration(dividerDrawable, 150, 10)
        // The adapter is built before the coroutine fills worldTimes, so the list starts empty and
        // fills in when the coroutine notifies it.
        adapter = WorldTimeAdapter(worldTimes)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(dividerDecoration)
            adapter = this@ToolWorldTimeFragment.adapter
        }

        mAdView = AdView(requireContext())
        // The AdView is added now, but its size is set only after layout, through setupBannerAd.
        binding.header.adContainerIncBanner.addView(mAdView)

        // The banner size depends on the container width, so load it once the layout is done.
        binding.header.adContainerIncBanner.viewTreeObserver.addOnGlobalLayoutListener {
            setupBannerAd()
        }

        // This counts tool openings. The interstitial is shown once the count has reached
        // precisionDigits, and the count is then reset to 0.
        AppConstants.currentSelection += 1
    }
    private fun setupBannerAd() {
        if (!bannerLoaded) {
            bannerLoaded = true
            // Get the adSize that fits for the views width
            val adSize = getAdSize()

            // Container that hosts the banner
            val adContainer = binding.header.adContainerIncBanner

            // The stored preferences and the consent manager are passed to loadBannerAd together
            // with the size and the container.
            loadBannerAd(mAdView, adSize, adContainer, settings, dataSource)
        }
    }



    /**
     * Public, and also called when an interstitial finishes loading; if precisionDigits were 3,
     * the third opening would qualify.
     */
    fun showInterstitialAd() {
        // Any count at or past precisionDigits is due until it is reset.
        if (AppConstants.currentSelection >= AppConstants.precisionDigits) {
            // If this check refuses, the counter is not reset, so the ad stays due for the next
            // call.
            if (FormatUtils.shouldShowInterstitial(settings, dataSource)) {
                AppConstants.currentSelection = 0
                // The counter is reset before showing; if the activity is gone or no ad is loaded,
                // nothing shows, but the count still restarts.
                activity?.let { interstitialAd?.show(it) }
            }
        }
    }
}
