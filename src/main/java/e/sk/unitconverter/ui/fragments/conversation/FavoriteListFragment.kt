/*
 * Shows the saved favorite pages, opens a unit's detail screen when a row is tapped, and has a
 * floating action button that navigates onward. The list is requested when the view is created and
 * again on every resume, and each FavoritesLoaded or FavoritesEmpty event replaces the whole list
 * through updateList. The units list is shared with the adapter, and updateList sets the list or
 * empty-text visibility together with the button label and icon.
 */
package e.sk.unitconverter.ui.fragments.conversation

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import app.base.ViewBindingFragment
import app.binding.FabListBinding
import app.core.SpacingItemDecoration
import app.data.PageRequest
import app.dialog.hide
import app.dialog.initToolbarWithHomeUp
import app.dialog.setOnClickAction
import app.dialog.show
import app.pages.FavoriteEvent
import app.pages.PageViewModel
import app.resources.ColorRes
import app.resources.DrawableRes
import app.resources.ResourceIds
import app.resources.StringResources
import app.units.AppConstants
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.DimenResources
import ui.adapters.UnitSelectAdapter

class FavoriteListFragment : ViewBindingFragment<FabListBinding>() {

    private val viewModel by viewModel<PageViewModel>()

    /**
     * Backing list given to the adapter; each load replaces it as a whole instead of editing
     * single items.
     */
    private val units = ArrayList<PageRequest>()
    private lateinit var mAdapter: UnitSelectAdapter

    override fun inflateBinding(): FabListBinding {
        return FabListBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Reloads on every resume, so on first display this runs after the load started in
     * onViewCreated and the list is requested twice.
     */
    override fun onResume() {
        super.onResume()

        viewModel.loadPageList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is created here before observing, because handleEvent reaches mAdapter
        // through updateList.
        setupRecyclerView()
        setupFab()
        viewModel.uiState.observe(viewLifecycleOwner) {
            handleEvent(it)
        }
        viewModel.loadPageList()
    }

    private fun setupRecyclerView() {
        initToolbarWithHomeUp(
            requireActivity() as AppCompatActivity,
            binding.toolbarBinding.toolbar,
            binding.toolbarBinding.toolbarTitle,
            getString(StringResources.favoritesTitle),
            ColorRes.toolbarColor
        )

        mAdapter = UnitSelectAdapter(units) { x -> openUnitDetail(x) }
        val spacingInPixels = resources.getDimensionPixelSize(DimenResources.listSpacing)
        with(binding.rvUnitsActFavoriteList) {
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(SpacingItemDecoration(spacingInPixels))
            adapter = mAdapter
        }

        AppConstants.currentSelection += 1
    }

    private fun openUnitDetail(pos: Int) {
        val bundle = Bundle()
        // Passes the tapped favorite's id, title and icon resource under keys read from string
        // resources, so the receiving screen has to read those same keys.
        bundle.putInt(getString(StringResources.keyUnitId), units[pos].id)
        bundle.putString(getString(StringResources.keyUnitTitle), units[pos].title)
        bundle.putInt(getString(StringResources.keyUnitResId), units[pos].resId)
        findNavController().navigate(ResourceIds.actionOpenUnit, bundle)
    }

    private fun handleEvent(event: FavoriteEvent) {
        when (event) {
            is FavoriteEvent.Loading -> {
            }

            is FavoriteEvent.FavoritesLoaded -> {
                updateList(event.response)
            }

            is FavoriteEvent.FavoritesEmpty -> {
                // The list is cleared through updateList, which hides it and shows the empty text.
                // List and empty-text visibility are changed only in updateList.
                updateList(ArrayList())
                // The button label and icon are set again here, matching what updateList's empty
                // branch has just set.
                binding.efabAddActFavoriteList.text = getString(StringResources.fabLabelEmpty)
                binding.efabAddActFavoriteList.icon = requireActivity().getDrawable(DrawableRes.fabIconEmpty)
                binding.efabAddActFavoriteList.extend()
            }

            else -> {

            }
        }
    }

    /**
     * The list is emptied and the adapter notified before adding, so repeated load events from
     * onViewCreated and onResume never stack duplicates. For example, three favorites give three
     * rows, the list shown, the empty text hidden and the filled label and icon on the button,
     * while zero gives the empty text and the empty label.
     */
    private fun updateList(items: ArrayList<PageRequest>) {
        units.clear()
        mAdapter.notifyDataSetChanged()

        units.addAll(items)
        if (units.size > 0) {
            binding.rvUnitsActFavoriteList.show()
            binding.tvEmptyActFavoriteList.hide()
            mAdapter.notifyDataSetChanged()
            binding.efabAddActFavoriteList.text = getString(StringResources.fabLabelFilled)
            binding.efabAddActFavoriteList.icon = requireActivity().getDrawable(DrawableRes.fabIconFilled)
            binding.efabAddActFavoriteList.extend()
        } else {
            binding.tvEmptyActFavoriteList.show()
            binding.rvUnitsActFavoriteList.hide()
            binding.efabAddActFavoriteList.text = getString(StringResources.fabLabelEmpty)
            binding.efabAddActFavoriteList.icon = requireActivity().getDrawable(DrawableRes.fabIconEmpty)
            binding.efabAddActFavoriteList.extend()
        }
    }

    private fun setupFab() {
        // The button goes to the same navigation action whether or not the list is empty.
        binding.efabAddActFavoriteList.setOnClickAction {
            findNavController().navigate(ResourceIds.actionFab)
        }
    }
}
