/*
 * Lists every time zone known to Joda-Time with its current local date, time and GMT offset, lets
 * the user search the list, and returns the chosen zone to the calling screen. setupToolbarAndList
 * builds the adapter over timeZoneList before loadTimeZones runs. loadTimeZones builds the models
 * on a background dispatcher and then appends them to that list on the main thread. Tapping a row
 * publishes a fragment result under resultRequestKey and navigates up.
 */
package e.sk.unitconverter.ui.fragments.tools

import ui.adapters.TimeZoneAdapter
import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ViewBindingFragment
import app.core.LinearDividerDecoration
import app.binding.ToolbarListAltBinding
import app.dialog.initToolbarWithHomeUp
import e.sk.unitconverter.model.TimeZoneModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTimeZone
import org.joda.time.Instant
import org.joda.time.LocalDateTime
import app.resources.ColorRes
import app.resources.MenuResources
import resources.DrawableRes
import app.resources.ResourceIds
import app.resources.StringResources
import app.units.AppConstants
import app.units.FormatUtils

class ToolSearchTimeZoneListFragment :
    ViewBindingFragment<ToolbarListAltBinding>() {

    private var timeZoneList: ArrayList<TimeZoneModel> = ArrayList()
    private var adapter: TimeZoneAdapter? = null
    private var searchView: SearchView? = null
    /**
     * Starts as "-1" and becomes "" if the arguments do not contain the key; the result is sent
     * under whatever value it holds.
     */
    private var resultRequestKey: String = "-1"

    override fun inflateBinding(): ToolbarListAltBinding = ToolbarListAltBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is not called and no search field appears.
        setHasOptionsMenu(true)
        arguments?.let {
            resultRequestKey =
                it.getString(getString(StringResources.resultRequestKeyArg)) ?: ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before loading starts, because the main-thread step notifies it
        // through a safe call.
        setupToolbarAndList()
        loadTimeZones()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(MenuResources.zoneSearchMenu, menu)
        val searchManager =
            requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchItem = menu.findItem(ResourceIds.searchItem)
        searchView = searchItem.actionView as SearchView
        val searchPlate =
            searchView!!.findViewById<View>(androidx.appcompat.R.id.search_src_text) as EditText
        searchPlate.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                ColorRes.searchText
            )
        )
        searchPlate.setHintTextColor(
            ContextCompat.getColor(
                requireContext(),
                ColorRes.searchHint
            )
        )

        searchView!!.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
        // Removes the default width limit so the expanded search field can use the whole toolbar.
        searchView!!.maxWidth = Int.MAX_VALUE
        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Filtering happens only on submit. Returning false lets SearchView also run its
            // default submit action.
            override fun onQueryTextSubmit(query: String): Boolean {
                adapter?.filter?.filter(query)
                return false
            }

            override fun onQueryTextChange(query: String): Boolean {
                // Returning true marks typing as handled, so the list does not filter while the
                // user is typing.
                return true
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Clicks on the search item are consumed here instead of being passed to the default
            // handling.
            ResourceIds.searchItem -> return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun loadTimeZones() {
        // The coroutine is tied to the view lifecycle, so it is cancelled when the view is
        // destroyed. The Default dispatcher keeps the loop over all zone IDs off the main thread.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            val loaded = ArrayList<TimeZoneModel>()
            try {
                val timeZones = DateTimeZone.getAvailableIDs()
                // Zones appear in alphabetical order of their IDs.
                timeZones.sorted().forEach { tz ->
                    val timeZone = DateTimeZone.forID(tz)
                    val timeZoneString =
                        timeZone.getName(Instant.now().millis)
                    val instant = Instant.now()
                    val localDateTime = LocalDateTime(instant, timeZone)
                    val name = timeZone.id
                    val date =
                        localDateTime.toString("EE, dd MMM, yyyy")
                    val fullDate =
                        localDateTime.toString("EE, dd MMM, yyyy")
                    val gmtOffsetString =
                        "GMT" + FormatUtils.offsetFormatter.withZone(timeZone).print(instant.millis)
                    // "hh" gives 12-hour time, so 14:05 becomes "02:05", and "a" supplies the
                    // matching PM marker.
                    val time = localDateTime.toString("hh:mm")
                    val amPmLabel = localDateTime.toString("a")
                    loaded.add(
                        TimeZoneModel(
                            name,
                            timeZoneString,
                            gmtOffsetString,
                            date,
                            time,
                            amPmLabel,
                            fullDate
                        )
                    )
                }
            } catch (e: Exception) {
                // An exception ends the loop, but the zones built before it are still published
                // below.
                e.printStackTrace()
                Log.e("WorldTime", "Error: " + e.message)
            }
            // The list change and the adapter notification happen on the main thread, where
            // RecyclerView expects them.
            withContext(Dispatchers.Main) {
                this@ToolSearchTimeZoneListFragment.timeZoneList.addAll(loaded)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun setupToolbarAndList() {
        (requireActivity() as AppCompatActivity).initToolbarWithHomeUp(
            toolbar = binding.toolbarBinding.toolbar,
            toolbarTitle = binding.toolbarBinding.toolbarTitle,
            title = getString(StringResources.selectTimeZoneTitle),
            toolbarDivider = ColorRes.toolbarDivider
        )

        adapter = TimeZoneAdapter(
            conList = timeZoneList,
            onItemClickListener = { position ->
                returnSelectedTimeZone(position)
            }
        )

        val linearLayoutManager = LinearLayoutManager(requireContext())
        val dividerDrawable = ContextCompat.getDrawable(requireContext(), DrawableRes.listDivider)
        // These numbers are passed unchanged to LinearDividerDecoration.
        val dividerPadding = 150
        val dividerHeight = 10
        val dividerDecoration = LinearDividerDecoration(dividerDrawable, dividerPadding, dividerHeight)

        binding.recyclerView.apply {
            layoutManager = linearLayoutManager
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(dividerDecoration)

            adapter = this@ToolSearchTimeZoneListFragment.adapter

        }
        // Raises the same shared counter that ToolRulerFragment uses to decide when to show an
        // interstitial.
        AppConstants.currentSelection++
    }

    private fun returnSelectedTimeZone(position: Int) {
        val result = Bundle().apply {
            // The caller reads these two keys from the result it receives under resultRequestKey.
            putString("timeZoneId", adapter!!.getTimeZoneIdAt(position))
            putString("timeZone", adapter!!.getTimeZoneAt(position))
        }
        setFragmentResult(resultRequestKey, result)
        // The result is set before navigating up, so it is ready when the previous screen's
        // listener becomes active.
        findNavController().navigateUp()
    }
}
