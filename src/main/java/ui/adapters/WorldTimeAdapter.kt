/*
 * Binds WorldTimeModel rows into ImageTextRowBinding views and narrows them with a
 * case-insensitive search on the zone name. The filter builds each result from conList, and
 * publishResults swaps it into filteredItems, which both binding and the item count read.
 */
package ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextRowBinding
import e.sk.unitconverter.model.WorldTimeModel
import java.util.Locale

/**
 * Shows the time in every zone (zone, date, GMT offset, time), filtered by zone name the way
 * TimeZoneAdapter filters.
 */
class WorldTimeAdapter(
    private val conList: ArrayList<WorldTimeModel>
) : RecyclerView.Adapter<WorldTimeAdapter.WorldTimeViewHolder>(), Filterable {
    /**
     * Starts as the same list object as conList, not a copy, so it shows conList until a filter
     * publishes a result.
     */
    private var filteredItems: List<WorldTimeModel> = conList

    inner class WorldTimeViewHolder(val binding: ImageTextRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorldTimeViewHolder =
        WorldTimeViewHolder(ImageTextRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: WorldTimeViewHolder, position: Int) {
        val item = filteredItems[position]
        holder.binding.subtitleText.text = item.countryName
        holder.binding.valueText.text = "${item.conDt}  ${item.conGMT}"
        holder.binding.titleText.text = "${item.conTime} ${item.conTimeAMPM}"
    }

    override fun getItemCount() = filteredItems.size

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            // Lowercasing both sides with Locale.ROOT makes the match case-insensitive and
            // independent of the device locale, so "lon" matches "London".
            val query = charSequence.toString().lowercase(Locale.ROOT)
            return FilterResults().apply {
                // An empty query returns conList itself, which restores the full list.
                values = if (query.isEmpty()) conList
                else conList.filter { it.countryName.lowercase(Locale.ROOT).contains(query) }
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // Android runs performFiltering on a worker thread and this method on the UI thread,
            // so filteredItems changes only where binding reads it.
            filteredItems = filterResults.values as List<WorldTimeModel>
            // The filtered list can differ at any position, so the whole list is redrawn.
            notifyDataSetChanged()
        }
    }
}
