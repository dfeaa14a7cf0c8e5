/*
 * Lists every unit from the app's title and icon arrays so that tapping a row adds or removes it
 * as a favorite. Views and the adapter are built first, then the view model's FavoriteEvent stream
 * is observed, then units is filled and the saved favorites are requested. Taps go through
 * toggleFavorite to the view model, and Inserted or Removed events carry a position back so only
 * that row is redrawn.
 */
package e.sk.unitconverter.ui.fragments.conversation

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import app.base.ViewBindingFragment
import app.binding.ToolbarListBinding
import app.core.SpacingItemDecoration
import app.dialog.initToolbarWithHomeUp
import app.dialog.showToast
import app.pages.FavoriteEvent
import app.pages.PageViewModel
import app.resources.ArrayResources
import app.resources.ColorRes
import app.resources.StringResources
import app.units.AppConstants
import e.sk.unitconverter.model.UnitModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.DimenResources
import ui.adapters.UnitListAdapter

class EditFavoriteListFragment : ViewBindingFragment<ToolbarListBinding>() {

    private val viewModel by viewModel<PageViewModel>()

    /**
     * Backing list handed to the adapter; the handlers below change its items in place and then
     * notify the adapter.
     */
    private val units = ArrayList<UnitModel>()
    private lateinit var mAdapter: UnitListAdapter

    override fun inflateBinding(): ToolbarListBinding {
        return ToolbarListBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before observing, because handleEvent uses mAdapter, a lateinit that is
        // only assigned in setupViews.
        setupViews()
        viewModel.uiState.observe(viewLifecycleOwner) {
            handleEvent(it)
        }
        loadUnits()
    }

    private fun loadUnits() {
        // Builds one UnitModel per title, pairing title i with icon i of the icon array; an index
        // with no icon gets resource id 0.
        val unitNames = resources.getStringArray(ArrayResources.unitTitles)
        val unitImages = resources.obtainTypedArray(ArrayResources.unitIcons)
        unitNames.forEachIndexed { index, value ->
            units.add(
                UnitModel(
                    index + 1,  // ids start at 1
                    value,
                    unitImages.getResourceId(index, 0)
                )
            )
        }
        // The typed array is released once every icon id has been read, and it cannot be read
        // after this.
        unitImages.recycle()

        // Favorites are requested only after units is filled, so the FavoritesLoaded handler has
        // units to match against.
        viewModel.loadPageList()
    }

    private fun setupViews() {
        initToolbarWithHomeUp(
            requireActivity() as AppCompatActivity,
            binding.toolbarBinding.toolbar,
            binding.toolbarBinding.toolbarTitle,
            getString(StringResources.favoritesTitle),
            ColorRes.toolbarColor
        )

        mAdapter = UnitListAdapter(units) { x -> toggleFavorite(x) }
        val spacingInPixels = resources.getDimensionPixelSize(DimenResources.listSpacing)
        with(binding.recyclerView) {
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(SpacingItemDecoration(spacingInPixels))
            adapter = mAdapter
        }

        AppConstants.currentSelection += 1
    }

    /**
     * The request depends on the tapped unit's current flag: a favorite is removed by id, and any
     * other unit is inserted with the first stage index. For example, tapping row 2 (id 3) sends
     * id 3 with position 2, and the handler then updates units at the event's unitPosition.
     */
    private fun toggleFavorite(pos: Int) {
        val item = mAdapter.getUnit(pos)
        if (item.isFavorite) {
            viewModel.removePage(item.id, pos)
        } else {
            viewModel.insertEntry(
                item.id,
                item.title,
                item.resId,
                AppConstants.StageIndex.firstStage,
                pos
            )
        }
    }

    private fun handleEvent(event: FavoriteEvent) {
        when (event) {
            is FavoriteEvent.Loading -> {
            }

            is FavoriteEvent.FavoritesLoaded -> {
                // Marks each unit whose id matches a returned favorite; returned ids with no
                // matching unit are skipped. Flags are only set here, never cleared, and the whole
                // list is then redrawn.
                event.response.forEach {
                    val match = units.firstOrNull { aa -> aa.id == it.id }
                    if (match != null) {
                        val indexOf = units.indexOf(match)
                        match.isFavorite = true
                        units[indexOf] = match
                    }
                }
                mAdapter.notifyDataSetChanged()
            }

            is FavoriteEvent.FavoritesEmpty -> {
                mAdapter.notifyDataSetChanged()
            }

            is FavoriteEvent.Inserted -> {
                // A non-positive inserted id leaves the row unchanged.
                if (event.insertedItemId > 0) {
                    val unit = units[event.unitPosition]
                    unit.isFavorite = true
                    units[event.unitPosition] = unit
                    mAdapter.notifyItemChanged(event.unitPosition)
                }
            }

            is FavoriteEvent.InsertError -> {
                // An error whose message is null is not shown.
                val message = event.message
                if (message != null) {
                    requireContext().showToast(
                        message = message
                    )
                }
            }

            is FavoriteEvent.Removed -> {
                // The flag is cleared only when the removal reports a positive row count; with
                // zero rows the row stays a favorite.
                if (event.rowsAffect > 0) {
                    val unit = units[event.unitPosition]
                    unit.isFavorite = false
                    units[event.unitPosition] = unit
                    mAdapter.notifyItemChanged(event.unitPosition)
                }
            }

            is FavoriteEvent.RemoveError -> {
                val message = event.message
                if (message != null) {
                    requireContext().showToast(
                        message = message
                    )
                }
            }

            else -> {
            }
        }
    }
}
