/*
 * Takes a news content result and, when its list is non-empty, hands at most its first ten items
 * to addSpecialRecommendView on the given layout. Errors are only printed.
 */
package com.dravator.basic.main.utils

import android.widget.RelativeLayout
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.main.utils.StackCardsMainUtil.addSpecialRecommendView
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class NewsContentObserver(val layout: RelativeLayout) : Observer<NewsContentResult> {

    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: NewsContentResult) {
        val cards = t.list
        if (!cards.isNullOrEmpty()) {
            val len = cards.size
            // For example, 14 items pass their first 10, while 7 items are passed whole.
            if (len > 10) {
                addSpecialRecommendView(layout, cards.take(10))
            } else {
                addSpecialRecommendView(layout, cards)
            }
        }
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

}
