/*
 * Shows a searchable list from which the user picks either a currency (type 1) or a unit of the
 * kind given by type (above 1), then hands the choice back to the previous screen. onCreate reads
 * type, title and resultKey from the arguments. onViewCreated sets up the toolbar and the list and
 * builds the matching adapter, and onCreateOptionsMenu wires the search field to that adapter's
 * filter. A click reported by either adapter goes to returnResult, which packs the chosen row into
 * a bundle under resultKey and pops the navigation stack. Every branch reads type, so it must be
 * set before the view and menu are built.
 */
package e.sk.unitconverter.ui.fragments.conversation

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import e.sk.unitconverter.model.ConversationModel
import e.sk.unitconverter.model.CountryCurrencyListModel
import com.google.gson.reflect.TypeToken
import app.base.ViewBindingFragment
import app.binding.ListScreenBinding
import app.core.LinearDividerDecoration
import app.dialog.initToolbarWithHomeUp
import app.resources.ColorRes
import resources.DrawableRes
import resources.MenuRes
import app.resources.ResourceIds
import app.resources.StringResources
import app.units.AppConstants
import app.units.FormatUtils
import app.units.PreferenceStore
import app.units.UnitDispatcher
import ui.adapters.ConversationAdapter
import ui.adapters.CurrencyAdapter
import org.koin.android.ext.android.inject

class SearchUnitListFragment : ViewBindingFragment<ListScreenBinding>() {

    /**
     * Stays -1 when no arguments arrive; Bundle.getInt gives 0 for a missing key. Neither -1 nor 0
     * gets an adapter in setupList.
     */
    var type: Int = -1
        private set
    private var title: String = ""
    private var resultKey: String = ""

    private lateinit var searchView: SearchView
    private var unitAdapter: ConversationAdapter? = null
    private var currencyAdapter: CurrencyAdapter? = null
    /**
     * Rows for the unit adapter. The list outlives view recreation, which is why setupList clears
     * it before refilling.
     */
    private val list = ArrayList<ConversationModel>()

    private val gson: Gson by inject()

    private val prefs: PreferenceStore by inject()

    override fun inflateBinding() = ListScreenBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is not invoked and the search action never
        // appears.
        setHasOptionsMenu(true)
        arguments?.let { bundle ->
            type = bundle.getInt(getString(StringResources.typeKey))
            title = bundle.getString(getString(StringResources.nameKey)) ?: ""
            resultKey = bundle.getString(getString(StringResources.resultKeyName)) ?: ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupList()
    }

    private fun setupToolbar() {
        val activity = requireActivity() as AppCompatActivity
        activity.initToolbarWithHomeUp(
            binding.footerSection.toolbar,
            binding.footerSection.toolbarTitle,
            title,
            ColorRes.toolbarTint
        )

        val layoutManager = LinearLayoutManager(requireContext())
        val dividerDrawable = ContextCompat.getDrawable(requireContext(), DrawableRes.divider)
        val dividerArrayItemDecoration = LinearDividerDecoration(dividerDrawable, 150, 10)

        binding.list.apply {
            this.layoutManager = layoutManager
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(dividerArrayItemDecoration)
        }
        // Bumps a shared counter each time this screen's view is created, since setupToolbar runs
        // from onViewCreated.
        AppConstants.currentSelection++
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(MenuRes.searchMenu, menu)

        val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchMenuItem = menu.findItem(ResourceIds.actionSearch)
        searchView = searchMenuItem.actionView as SearchView

        // Type 1 gets the currency hint; any other type, including -1 and 0, gets the unit hint.
        val hintResId = if (type == 1) {
            StringResources.currencySearchHintKey
        } else {
            StringResources.unitSearchHintKey
        }
        searchView.queryHint = getString(hintResId)

        // Reaches the AppCompat SearchView's inner text field so its typed text and hint can be
        // coloured.
        val searchEditText = searchView.findViewById<View>(androidx.appcompat.R.id.search_src_text) as EditText
        searchEditText.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.searchText))
        searchEditText.setHintTextColor(ContextCompat.getColor(requireContext(), ColorRes.searchHint))

        searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
        // Lets the expanded search field span the whole toolbar instead of SearchView's default
        // width cap.
        searchView.maxWidth = Int.MAX_VALUE

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning true marks the submit as handled, so SearchView fires no search intent;
            // filtering already happens as the text changes.
            override fun onQueryTextSubmit(s: String): Boolean = true
            // Each keystroke filters the adapter that matches type. If that adapter was never
            // created, the null-aware call does nothing.
            override fun onQueryTextChange(s: String): Boolean {
                if (type == 1) {
                    currencyAdapter?.filter?.filter(s)
                } else {
                    unitAdapter?.filter?.filter(s)
                }
                // Returning false leaves SearchView free to apply its own handling as well.
                return false
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == ResourceIds.actionSearch) {
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * For example, type 1 with stored country JSON decodes it into a CurrencyAdapter and yields
     * null values, and type 3 asks UnitDispatcher for names and builds a ConversationAdapter. An
     * empty countryList leaves the list without any adapter.
     */
    private fun setupList() {
        val values = if (type == 1) {
            if (prefs.countryList.isNotEmpty()) {
                val currencyListType = object : TypeToken<ArrayList<CountryCurrencyListModel>>() {}.type
                val currencyList = gson.fromJson<ArrayList<CountryCurrencyListModel>>(prefs.countryList, currencyListType)!!
                currencyAdapter = CurrencyAdapter(currencyList) {
                    returnResult(it)
                }
                binding.list.adapter = currencyAdapter
            }
            // The currency branch yields null. values is dereferenced below only when type > 1,
            // where UnitDispatcher supplied it.
            null
        } else {
            UnitDispatcher.getUnitNames(requireContext(), type)
        }

        if (type > 1) {
            list.clear()
            // Each name takes its index as id plus a random colour, so the third name becomes
            // ConversationModel(2, name, color).
            values!!.forEachIndexed { index, s ->
                val color = FormatUtils.pickRandomColor(requireContext(), "500")
                list.add(ConversationModel(index, s, color))
            }

            unitAdapter = ConversationAdapter(list) {
                returnResult(it)
            }
            binding.list.adapter = unitAdapter
        }
    }

    /**
     * position comes from the click callback of the adapter built for the current type. That
     * adapter is therefore non-null whenever it can report a click, which the !! reads rely on.
     */
    private fun returnResult(position: Int) {
        val bundle = Bundle()
        if (type == 1) {
            bundle.putInt(getString(StringResources.typeKey), currencyAdapter!!.getIdAt(position))
            bundle.putString(getString(StringResources.currencyNameKey), currencyAdapter!!.getCurrencyNameAt(position))
            bundle.putString(getString(StringResources.nameKey), currencyAdapter!!.getCountryNameAt(position))
            bundle.putString(getString(StringResources.flagKey), currencyAdapter!!.getFlagAt(position))
            // The result is set before navigateUp so the screen listening on resultKey receives it
            // when it returns to the foreground.
            setFragmentResult(resultKey, bundle)
        } else {
            bundle.putInt(getString(StringResources.typeKey), unitAdapter!!.getIdAt(position))
            bundle.putString(getString(StringResources.nameKey), unitAdapter!!.getTitleAt(position))
            setFragmentResult(resultKey, bundle)
        }
        // Both branches end here, closing this screen once the result has been posted.
        findNavController().navigateUp()
    }
}
