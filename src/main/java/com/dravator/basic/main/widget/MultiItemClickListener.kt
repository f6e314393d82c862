/*
 * Shared item-tap handler in which kind picks the behaviour and target is cast to the matching
 * owner. For the toolbar pop, the tapped ChannelBean is opened with ARouterUtils.openChannel and
 * the pop is dismissed. Any kind other than the two constants expects a SearchProgramHeadView. In
 * that case the tapped VodProgramBean and a list of its siblings go into a Bundle that is sent to
 * the VOD detail route. A target of the wrong type makes the cast throw ClassCastException.
 */
package com.dravator.basic.main.widget

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.rtf.VodProgramBean
import com.dravator.basic.main.adapter.GridNavigationAdapter

class MultiItemClickListener(val kind:Int,@JvmField val target:Any):GridNavigationAdapter.OnItemClickListener,
    OnItemClickListener {
    companion object {
        const val KIND_JXXW_HOME_TOOLBAR_POP: Int = 2
        const val KIND_CHOOSE_AREA_DIALOG: Int = 1
    }
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(kind){
            KIND_JXXW_HOME_TOOLBAR_POP->{
                (target as JXXWHomeToolbarPop)
                ARouterUtils.openChannel(target.context,
                    (adapter.getItem(position) as ChannelBean))
                target.dismiss()
            }
            KIND_CHOOSE_AREA_DIALOG->{
                (target as ChooseAreaDialog)
                throw NullPointerException()
            }
            else->{
                target as SearchProgramHeadView
                // The item is read from target.adapter, not from the adapter passed to
                // onItemClick.
                val bean: VodProgramBean = target.adapter.getItem(position) as VodProgramBean
                // Type 1 counts as a program: the bundle gets type 0 and the full list, while any
                // other type gets type 1 and only the entries of type 2.
                var isProgram = bean.type == 1
                var bundle = Bundle()
                bundle.putString(
                    "programId",
                    bean.programId)
                bundle.putString(
                    "PID",
                    bean.id)
                bundle.putString(
                    "share_url",
                    bean.shareUrl)
                // PID and snippetId both carry bean.id.
                bundle.putString(
                    "snippetId", bean.id)
                bundle.putInt(
                    "type",
                    if (isProgram) 0 else 1)
                // page_num is always 1 here.
                bundle.putInt(
                    "page_num", 1)
                var data: ArrayList<VodProgramBean>? =
                    target.adapter.data as ArrayList<VodProgramBean>
                // Example: if the list has types [1,2,3,2] and the tapped item has type 2,
                // KEY_DATA holds the two type-2 entries; if the tapped item has type 1, it holds
                // all four.
                data=if (isProgram){
                    data!!
                }else{
                    val vodList: MutableList<VodProgramBean> = ArrayList()
                    if (data != null && data!!.size > 0) {
                        for (vodProgramBean in data!!) {
                            if (vodProgramBean.type == 2) {
                                vodList.add(vodProgramBean)
                            }
                        }
                    }
                    vodList as ArrayList<VodProgramBean>
                }

                bundle.putParcelableArrayList(
                    "KEY_DATA", data)
                // The first argument is null, and the route string must match the destination
                // activity's registered path.
                ARouterUtils.navigate(
                    null,
                    bundle,
                    "/rft/RftVodDetailHaveCommentActivity")
            }
        }

    }
}
