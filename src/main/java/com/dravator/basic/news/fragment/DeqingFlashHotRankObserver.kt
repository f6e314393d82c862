/*
 * Sends the result of the hot-rank request back to DeqingFlashHotRankFragment. Each result goes to
 * handleNewsListSelf, and any error, including one thrown in the upstream map, shows the
 * no-content state.
 */
package com.dravator.basic.news.fragment

import com.dravator.basic.dao.model.response.news.NewsContentResult
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class DeqingFlashHotRankObserver(
    private val fragment: DeqingFlashHotRankFragment
) : Observer<NewsContentResult> {

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(result: NewsContentResult) {
        fragment.handleNewsListSelf(result)
    }

    override fun onError(e: Throwable) {
        fragment.showNoContent()
    }

    override fun onComplete() {}
}
