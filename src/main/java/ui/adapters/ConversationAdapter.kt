/*
 * Shows a searchable list of conversation entries in a RecyclerView. Each row shows a colored
 * icon, the first letter of the title and the full title. The Filter replaces filteredItems and
 * then redraws the list. Every position-based lookup and click reads filteredItems, so positions
 * always refer to the rows currently on screen.
 */
package ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTitleBinding
import app.dialog.setOnClickAction
import e.sk.unitconverter.model.ConversationModel
import java.util.Locale

class ConversationAdapter(
        private val conList: List<ConversationModel>,
        val onItemClickListener: (position: Int) -> Unit
        ) : RecyclerView.Adapter<ConversationAdapter.ConversationViewHolder>(), Filterable {
    /**
     * Starts as the full list; only publishResults replaces it.
     */
    private var filteredItems = conList

    fun getTitleAt(
            position: Int,
                  ): String {
        // The position must be valid in the current filtered list, not in conList.
        return filteredItems[position].title
    }

    fun getIdAt(
            position: Int,
                  ): Int {
        return filteredItems[position].id
    }


    fun bindItem(holder: ConversationViewHolder, position: Int) {
        val item = filteredItems[position]
        holder.binding.icon.setColorFilter(item.resId)
        // Takes the first character only, so titles are expected to be non-empty.
        holder.binding.subtitleText.text = item.title.substring(0,1)
        holder.binding.detailText.text = item.title
        holder.itemView.setOnClickAction {
            // The position is the one at bind time and indexes filteredItems; the caller resolves
            // it with getTitleAt or getIdAt.
            onItemClickListener(position)
        }

    }

    inner class ConversationViewHolder(val binding: ImageTitleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        val binding =
                ImageTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ConversationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) =
            bindItem(holder, position)

    override fun getItemCount() = filteredItems.size

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val query = charSequence.toString()
                // An empty query brings back the whole unfiltered list.
                val results = if (query.isEmpty()) {
                    conList
                } else {
                    conList.filter {
                        // Both sides are lowercased with Locale.ROOT, so matching ignores case:
                        // the query "ab" matches the title "xAbY".
                        it.title.lowercase(Locale.ROOT)
                                .contains(query.lowercase(Locale.ROOT))
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = results
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Runs after filtering; notifyDataSetChanged redraws every row because no
                // item-level diff is computed.
                filteredItems = filterResults.values as ArrayList<ConversationModel>
                notifyDataSetChanged()
            }
        }
    }

}
