/*
 * Lists the activities that can handle one intent and sends that intent to whichever row is
 * chosen. Each row is a bare TextView showing the activity's label. The click listener is built
 * from this adapter and the row's ResolveInfo. onAppClick copies the intent and points the copy at
 * the chosen activity.
 */
package net.dravator.miniprogram

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravator.basic.subscribe.fragment.FragmentClickListener

/** The apps that can take an intent; the tapped one receives it. */
class AppListAdapter(private val apps: List<ResolveInfo>, private val intent: Intent) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The padding is in raw pixels, so it does not scale with screen density.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(48, 36, 48, 36) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val info = apps[position]
        val view = holder.itemView as TextView
        view.text = info.loadLabel(view.context.packageManager)
        view.setOnClickListener(FragmentClickListener(4, this, info))
    }

    override fun getItemCount(): Int = apps.size

    fun onAppClick(info: ResolveInfo, view: View) {
        // Intent(intent) copies the shared intent, so setting a component here never changes it
        // for later taps; the explicit component makes the start go only to the chosen activity.
        val target = Intent(intent).setComponent(ComponentName(info.activityInfo.packageName, info.activityInfo.name))
        view.context.startActivity(target)
    }
}
