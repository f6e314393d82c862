/*
 * Receives one DuoCaiBaoResponse from an RxJava stream. When its status is 200, it opens the
 * returned auth URL in a web page that carries the given page info. Any other status is ignored,
 * and errors are only printed.
 */
package com.dravator.basic.core.js.tools

import android.content.Context
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.dao.model.response.allive.DuoCaiBaoResponse
import com.dravator.module_uar.bean.param.PageInfoBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class DuoCaiBaoObserver(private val context: Context, private val pageInfoBean: PageInfoBean?) : Observer<DuoCaiBaoResponse> {

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(response: DuoCaiBaoResponse) {
        if (response.status == 200) {
            ARouterUtils.openWebPage(context, 4, response.obj.authUrl, pageInfoBean, isFullUrl = false, splitUrlParams = false)
        }

    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onComplete() {

    }
}
