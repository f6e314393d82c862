/*
 * Handles the on-demand list dialog's refresh, load-more and item clicks. Refresh and load-more
 * set the dialog's page number and refresh flag before calling requestOnDemandList, so the
 * completion handler knows which kind of load ended. An item click copies the adapter's list into
 * the detail fragment's player, then either restarts the current program or switches to the
 * clicked one, and records the selected id.
 */
package com.dravator.basic.rft.widget

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.dravator.basic.dao.model.response.rtf.VodProgramBean
import com.dravator.basic.rft.adapter.RtfOnDemandListAdapter
import com.dravator.basic.rft.databinding.FragmentRftOnDemandBinding
import com.dravator.basic.rft.fragment.RtfOnDemandDetailFragment

internal class DialogListListener(private val dialog: OnDemandListDialog) : OnRefreshListener, OnLoadMoreListener, OnItemClickListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Page 1 with refresh true makes RefreshCompleteAction call finishRefresh when the request
        // ends.
        dialog.pageNum = 1
        dialog.refresh = true
        dialog.requestOnDemandList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Next page; refresh false sends completion to finishLoadMore.
        dialog.pageNum++
        dialog.refresh = false
        dialog.requestOnDemandList()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val model = adapter.getItem(position) as VodProgramBean
        model.let { it2 ->
            dialog.listener?.let {
                val dialog = it.dialog
                val programBeanList = (dialog.adapter as RtfOnDemandListAdapter).data //播放列表
                val binding = RtfOnDemandDetailFragment.getBinding(it.fragment) as FragmentRftOnDemandBinding

                val player = binding.player
                player.setProgramBeanList(programBeanList)
                // Index of the clicked bean in the list just handed to the player; indexOf gives
                // -1 if the bean is absent.
                val position = programBeanList.indexOf(model)
                if (position == player.playIdx) {
                    //The same program is clicked, only start the operation
                    player.startButton.performClick()
                } else{
                    it.fragment.updateProgramInfo(model)
                    player.playIdx = position
                    player.setUp(model.playUrl, true, "")
                    // Playback starts 50 ms after setUp.
                    player.postDelayed({ player.startButton.performClick() }, 50)
                    dialog.dismiss()
                }
            }
            // Runs even when listener is null, so the clicked id is marked on this dialog either
            // way.
            dialog.setSelectedId(it2.id)
        }
    }
}
