/*
 * Sends the direct Retrofit request's outcome to FlashHotRankListFragment. Each parsed result goes
 * to handleNewsListSelf, and any error, including one thrown by the parsing map, shows the
 * no-content state.
 */
package com.dravator.basic.news.fragment

import com.dravator.basic.dao.model.response.news.NewsContentResult
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class FlashHotRankNewsListObserver(
    private val fragment: FlashHotRankListFragment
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
