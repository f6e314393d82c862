/*
 * Narrows SelectLocationAdapter rows by a case-sensitive substring of the channel name. It
 * searches the adapter's full data each time rather than the previous result, then swaps
 * visibleItems and redraws every row.
 */
package com.dravator.basic.main.adapter

import android.widget.Filter
import com.dravator.basic.dao.model.response.ChannelBean

class SelectLocationFilter(
    private val adapter: SelectLocationAdapter
) : Filter() {

    override fun performFiltering(charSequence: CharSequence): FilterResults {
        val charString = charSequence.toString()
        val filterList =
            if (charString.isEmpty()) adapter.data else adapter.data.filter { it.name.contains(charString) }.toMutableList()
        return FilterResults().apply {
            values = filterList
        }
    }

    override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults) {
        adapter.visibleItems = filterResults.values as List<ChannelBean>
        adapter.notifyDataSetChanged()
    }
}
