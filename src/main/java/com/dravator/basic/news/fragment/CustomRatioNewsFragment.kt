package com.dravator.basic.news.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.adapter.CustomRatioNewsListAdapter

/**
 * A "dzbl_<width>_<height>" channel: its news in CustomRatioNewsListAdapter rows, each under the
 * channel's name as the list's title.
 */
@Route(path = "/news/fragment/CustomRatioNewsFragment")
class CustomRatioNewsFragment : NewsFragment() {

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        val adapter = CustomRatioNewsListAdapter(context)
        adapter.ratioTitle = getCurrentChannel()?.name
        return adapter
    }
}
