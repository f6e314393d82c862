/*
 * Lists the live items of one column in a pull-to-refresh list. The first load, refresh and
 * load-more all go through requestChannelList, which asks the presenter for the current page.
 * Pages arrive in handleChannelListById: on refresh they replace the adapter data, and on
 * load-more they are added to it. Failures end the refresh animation and show a no-content view
 * only if the list is empty. Tapping an item opens it with ARouterUtils.openLiveNew.
 */
package com.dravator.basic.main.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.dravator.basic.core.base.BaseNewsListFragment
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.dao.model.params.main.ChannelLiveListparams
import com.dravator.basic.dao.model.response.LiveChannelListResult
import com.dravator.basic.dao.model.response.news.LiveNewBean
import com.dravator.basic.dao.model.response.news.NewsLiveContentResult
import com.dravator.basic.dao.presenter.main.LiveFullscreenChannelPresenter
import com.dravator.basic.dao.wrapper.main.LiveFullscreenChannelWrapper
import com.dravator.basic.main.R
import com.dravator.basic.main.adapter.ViedeoLiveListAdapter
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration

import java.util.ArrayList

@Route(path = "/main/VideoLiveListFragment")
class VideoLiveListFragment : BaseNewsListFragment<FragmentBaseNewsListBinding>(), LiveFullscreenChannelWrapper.View {

    /**
     * The presenter passed in here is ignored; the fragment uses the livePresenter it builds
     * itself.
     */
    override fun setPresenter(presenter: LiveFullscreenChannelWrapper.Presenter?) {
    }

    private var livePresenter: LiveFullscreenChannelWrapper.Presenter? = null
    /**
     * Stays empty when there is no bundle or no "columnId" key, and is then sent as an empty
     * column id.
     */
    private var columnId: String = ""
    override fun initBundle(bundle: Bundle?) {
        super.initBundle(bundle)
        if (bundle != null) {
            columnId = bundle.getString("columnId") ?: ""
        }
    }


    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        requestChannelList()
    }

    private fun requestChannelList() {
        // The presenter is created and attached on the first request only; later refreshes and
        // page loads reuse it.
        if (livePresenter == null) {
            val presenter = LiveFullscreenChannelPresenter(context, this)
            livePresenter = presenter
            presenter.attach()
        }
        val channelLiveListparams = ChannelLiveListparams()
        channelLiveListparams.columnId = columnId
        // pageNum, pageSize and isRefresh come from the base class; the super calls in onRefresh
        // and onLoadMore run first, so any page state they change is already in place here.
        channelLiveListparams.pageNum = pageNum
        channelLiveListparams.pageSize = pageSize
        livePresenter!!.getLiveChannelList(channelLiveListparams)
    }


    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return ViedeoLiveListAdapter()
    }

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        return HorizontalDividerItemDecoration.Builder(context)
            .setSize(R.dimen.dimen0_5)
            .setMargin(R.dimen.dimen12, R.dimen.dimen12)
            .setDrawable(R.drawable.shape_divider)
            .build()
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        super.onLoadMore(refreshlayout)
        requestChannelList()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        super.onRefresh(refreshlayout)
        requestChannelList()
    }

    override fun handleChannelListById(result: NewsLiveContentResult?) {
        finishRefreshLayout()
        // A null result or a null list leaves the adapter untouched and does not hide the empty
        // layout.
        if (result != null) {
            result.list?.apply {
                hideEmptyLayout()
                finishRefreshLayout()
                // An empty page on load-more keeps the items already shown; only a refresh clears
                // the list and may show no content.
                if (isEmpty()) {

                    if (isRefresh) {
                        adapter.setList(ArrayList<LiveNewBean>())
                        if (adapter.itemCount == 0) {
                            showNoContent()
                        }
                    }
                } else {

                    // For example, a refresh returning 10 items shows just those 10, and a
                    // following load-more with 10 more shows 20.
                    if (isRefresh) {
                        adapter.setList(this)
                    } else {
                        adapter.addData(this)
                    }
                }
            }
        }
    }

    override fun handleChannelList(result: LiveChannelListResult?) {
        // The presenter reports a failed column request here, with null.
        if (result == null) {
            // A non-null result is ignored here, because list items only reach the adapter through
            // handleChannelListById.
            handleError(isRefresh, null, 0, null)
        }
    }


    /**
     * All four arguments are ignored; because no content shows only on an empty adapter, a failed
     * load-more keeps the current items on screen.
     */
    override fun handleError(refresh: Boolean, msg: String?, code: Int, detail: String?) {
        finishRefreshLayout()
        if (adapter.itemCount == 0) {
            showNoContent()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast requires every adapter item to be a LiveNewBean.
        val liveNewBean = adapter.getItem(position) as LiveNewBean
        ARouterUtils.openLiveNew(context, liveNewBean)
    }


}
