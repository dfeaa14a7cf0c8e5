/*
 * Shows a fixed list that mixes section headers and unit rows, with a different layout for each.
 * getItemViewType picks a type from the element's class. onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills it by checking which holder it got. Only unit rows take
 * clicks, and they report positions into the full list.
 */
package ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardImageBinding2
import app.binding.TwoTextBinding
import app.dialog.setOnClickAction
import e.sk.unitconverter.model.UnitHeaderModel
import e.sk.unitconverter.model.UnitListModel
import e.sk.unitconverter.model.UnitModel

class UnitAdapter(
        private val unitModelList: List<UnitListModel>,
        val onItemClickListener: (position: Int) -> Unit
        ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Header rows use 0 and unit rows use 1; onCreateViewHolder treats every value other than
     * unitViewType as a header.
     */
    val headerViewType = 0
    private val unitViewType = 1

    fun getUnitModelAt(position: Int): UnitModel {
        // Valid only at unit positions; at a header position the cast throws ClassCastException.
        return unitModelList[position] as UnitModel
    }

    override fun getItemCount(): Int {
        return unitModelList.size
    }

    /**
     * UnitHeaderModel and UnitModel are UnitListModel's only subtypes; anything else is shown as a
     * header, as onCreateViewHolder does.
     */
    override fun getItemViewType(position: Int): Int {
        return when (unitModelList[position]) {
            is UnitHeaderModel -> headerViewType
            is UnitModel -> unitViewType
            else -> headerViewType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than 1 gets the two-text header layout.
        return if (viewType == unitViewType) {
            val binding: CardImageBinding2 =
                    CardImageBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
            UnitViewHolder(binding)
        } else {
            val binding: TwoTextBinding =
                    TwoTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            HeaderViewHolder(binding)
        }
    }

    inner class HeaderViewHolder(val binding: TwoTextBinding) :
            RecyclerView.ViewHolder(binding.root)

    inner class UnitViewHolder(val binding: CardImageBinding2) :
            RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * The holder's class follows the view type chosen for this same position, so each cast
         * below matches that element's class.
         */
        when (holder) {
            is UnitViewHolder -> {
                val unit = unitModelList[position] as UnitModel
                holder.binding.icon.setImageResource(unit.resId)
                holder.binding.label.text = unit.title
                holder.itemView.setOnClickAction {
                    // The list is never filtered, so this position can go straight to
                    // getUnitModelAt.
                    onItemClickListener(position)
                }
            }

            is HeaderViewHolder -> {
                // Header rows get text only and no click action.
                val item = unitModelList[position] as UnitHeaderModel
                holder.binding.secondText.text = item.title
                holder.binding.firstText.text = item.subTitle
            }
        }

    }


}
