/*
 * Item-tap handler for GnhQuXianDialog's grid that updates both the dialog's pending choice and
 * the adapter's highlighted item.
 */
package com.dravator.basic.main.widget

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.main.adapter.GnhQuXianAdapter

class GnhQuXianDialogItemClickListener(
    val dialog: GnhQuXianDialog,
    val adapter: GnhQuXianAdapter
) : OnItemClickListener{

    override fun onItemClick(adapter2: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Tapping the item whose id equals channelId clears selectedChannel, so confirm then does
        // nothing but dismiss; any other item becomes the pending choice.
        if (dialog.channelId != (adapter.getItem(position) as ChannelBean).id) {
            dialog.selectedChannel = adapter.getItem(position) as ChannelBean
        }else{
            dialog.selectedChannel = null
        }
        // The highlight follows the tap in both cases; notifyDataSetChanged redraws all rows so
        // the old highlight is cleared.
        adapter.selectedId = (adapter.getItem(position) as ChannelBean).id

        adapter.notifyDataSetChanged()
    }


}
