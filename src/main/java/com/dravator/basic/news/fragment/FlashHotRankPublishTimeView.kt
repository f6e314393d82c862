/*
 * Adapts NewsListPresenter callbacks to FlashHotRankListFragment. A response, even a null one,
 * goes to handleNewsListSelf. Every error shows the no-content state whatever its code or
 * isLoadMore value, and the presenter reference is not kept.
 */
package com.dravator.basic.news.fragment

import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.wrapper.news.NewsListWrapper

class FlashHotRankPublishTimeView(
    private val fragment: FlashHotRankListFragment
) : NewsListWrapper.View {

    override fun setPresenter(presenter: NewsListWrapper.Presenter?) {
    }

    override fun handleNewsListResponse(result: NewsContentResult?) {
        fragment.handleNewsListSelf(result)
    }

    override fun handleError(
        isLoadMore: Boolean,
        message: String?,
        errorCode: Int,
        errorDetail: String?
    ) {
        fragment.showNoContent()
    }


}
