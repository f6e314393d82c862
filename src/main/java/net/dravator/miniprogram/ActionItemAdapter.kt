/*
 * Shows each ActionItem as a padded TextView with its title. Clicks go through a
 * FragmentClickListener built with this adapter and the item; onItemClick runs the item's action
 * and then onDone, in that order.
 */
package net.dravator.miniprogram

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravator.basic.subscribe.fragment.FragmentClickListener

/** The action menu of a mini program page; a tapped entry runs its action, then the menu closes. */
class ActionItemAdapter(private val items: List<ActionItem>, private val onDone: () -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(48, 36, 48, 36) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder.itemView as TextView).text = item.title
        // Set again on every bind, so a recycled row acts for its current item.
        holder.itemView.setOnClickListener(FragmentClickListener(3, this, item))
    }

    override fun getItemCount(): Int = items.size

    fun onItemClick(item: ActionItem, view: View) {
        item.action()
        onDone()
    }
}
