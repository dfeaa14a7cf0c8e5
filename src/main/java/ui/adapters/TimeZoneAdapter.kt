/*
 * Shows a searchable list of time zones. Each row shows the time zone ID, name and timeZone value.
 * Searching matches the ID or the name. filteredItems holds the visible rows. Row clicks report
 * positions in that list, and the caller turns them back into data with getTimeZoneAt and
 * getTimeZoneIdAt.
 */
package ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextRowBinding
import app.dialog.setOnClickAction
import e.sk.unitconverter.model.TimeZoneModel
import java.util.Locale

class TimeZoneAdapter(
    private val conList: List<TimeZoneModel>,
    val onItemClickListener: (position: Int) -> Unit
) : RecyclerView.Adapter<TimeZoneAdapter.TimeZoneViewHolder>(), Filterable {
    /**
     * Starts as conList; publishResults replaces it after each filter pass.
     */
    private var filteredItems = conList

    fun getTimeZoneAt(
        position: Int,
    ): String {
        // The position must index the filtered list, as a click reports it.
        return filteredItems[position].timeZone
    }

    fun getTimeZoneIdAt(
        position: Int,
    ): String {
        return filteredItems[position].timeZoneId
    }


    fun bindItem(holder: TimeZoneViewHolder, position: Int) {
        val item = filteredItems[position]

        // Only timeZoneId and timeZoneName, shown here, take part in filtering; timeZone, shown as
        // the title, does not.
        holder.binding.subtitleText.text = item.timeZoneId
        holder.binding.valueText.text = item.timeZoneName
        holder.binding.titleText.text = item.timeZone
        holder.itemView.setOnClickAction {
            onItemClickListener(position)
        }

    }

    inner class TimeZoneViewHolder(val binding: ImageTextRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeZoneViewHolder {
        val binding =
            ImageTextRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TimeZoneViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TimeZoneViewHolder, position: Int) = bindItem(holder, position)

    override fun getItemCount() = filteredItems.size

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val query = charSequence.toString()
                // An empty query restores every time zone.
                val newItems = if (query.isEmpty()) {
                    conList
                } else {
                    conList.filter {
                        // Matching ignores case via Locale.ROOT; a query of "pac" matches an ID
                        // containing "Pacific".
                        it.timeZoneId.lowercase(Locale.ROOT)
                            .contains(query.lowercase(Locale.ROOT)) ||
                                it.timeZoneName.lowercase(Locale.ROOT)
                                    .contains(query.lowercase(Locale.ROOT))
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = newItems
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Replaces the visible rows and redraws all of them.
                filteredItems = filterResults.values as ArrayList<TimeZoneModel>
                notifyDataSetChanged()
            }
        }
    }

}
