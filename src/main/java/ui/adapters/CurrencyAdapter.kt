/*
 * Shows a searchable list of countries with their currencies. Each row loads the country flag
 * image and shows the currency full name, symbol, country name and currency name. Searching
 * matches the country name or the currency name. filteredItems holds the rows on screen. The
 * getters and click positions all index into it, so they stay consistent after filtering.
 */
package ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintAvatarBinding
import app.dialog.setOnClickAction
import com.bumptech.glide.Glide
import e.sk.unitconverter.model.CountryCurrencyListModel
import java.util.Locale

class CurrencyAdapter(
    private val conList: List<CountryCurrencyListModel>,
    val onItemClickListener: (position: Int) -> Unit
) : RecyclerView.Adapter<CurrencyAdapter.CurrencyViewHolder>(), Filterable {
    /**
     * Holds the rows currently shown; it starts as conList and only publishResults replaces it.
     */
    private var filteredItems = conList

    fun getFlagAt(
        position: Int,
    ): String? {
        // Returns whatever countryFlag holds, null included, for the row at this position in the
        // filtered list.
        return filteredItems[position].countryFlag
    }

    fun getCountryNameAt(
        position: Int,
    ): String? {
        return filteredItems[position].countryName
    }

    fun getCurrencyNameAt(
        position: Int,
    ): String? {
        return filteredItems[position].currencyName
    }

    fun getIdAt(
        position: Int,
    ): Int {
        return filteredItems[position].id
    }


    fun bindItem(holder: CurrencyViewHolder, position: Int) {
        val item = filteredItems[position]
        // Glide loads the flag asynchronously into the avatar image, using countryFlag as its
        // source.
        Glide.with(holder.itemView.context)
            .load(item.countryFlag)
            .into(holder.binding.avatarImage)

        holder.binding.detailText.text = item.currencyFullName
        holder.binding.subtitleText.text = item.currencySymbol
        holder.binding.titleText.text = item.countryName
        holder.binding.statusText.text = item.currencyName
        holder.itemView.setOnClickAction {
            // The position comes from bind time and is relative to filteredItems, so pass it to
            // the getters above.
            onItemClickListener(position)
        }

    }

    inner class CurrencyViewHolder(val binding: ConstraintAvatarBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrencyViewHolder {
        val binding =
            ConstraintAvatarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CurrencyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CurrencyViewHolder, position: Int) = bindItem(holder, position)

    override fun getItemCount() = filteredItems.size

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val query = charSequence.toString()
                // An empty query shows the full list again.
                val results = if (query.isEmpty()) {
                    conList
                } else {
                    conList.filter {
                        // The !! requires countryName and currencyName to be non-null whenever a
                        // query is active. A row matches if either field contains the query,
                        // ignoring case, so "eur" matches a currencyName of "EUR".
                        it.countryName!!.lowercase(Locale.ROOT)
                            .contains(query.lowercase(Locale.ROOT)) ||
                                it.currencyName!!.lowercase(Locale.ROOT)
                                    .contains(query.lowercase(Locale.ROOT))
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = results
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Swaps in the filtered rows and redraws the whole list.
                filteredItems = filterResults.values as ArrayList<CountryCurrencyListModel>
                notifyDataSetChanged()
            }
        }
    }

}
