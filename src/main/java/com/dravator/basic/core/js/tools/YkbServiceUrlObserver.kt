/*
 * Receives a service URL response. It opens the URL in a web page as a full URL only when the
 * response succeeded and the URL is not empty; otherwise it shows the server's message as a toast.
 */
package com.dravator.basic.core.js.tools

import android.content.Context
import android.text.TextUtils
import com.dravator.basic.common.utils.HToast
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.dao.model.response.allive.JxxwServiceUrlResponse
import com.dravator.module_uar.bean.param.PageInfoBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class YkbServiceUrlObserver(private val context: Context, private val pageInfoBean: PageInfoBean?) : Observer<JxxwServiceUrlResponse> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(response: JxxwServiceUrlResponse) {
        if (response.isSuccess && !TextUtils.isEmpty(response.url)) {
            ARouterUtils.openWebPage(context, 4, response.url, pageInfoBean, isFullUrl = true, splitUrlParams = false)
        } else {
            HToast.showFormat(response.msg)
        }
    }

    override fun onError(e: Throwable) {
        // Any stream error shows a fixed link-error toast instead of the exception text.
        HToast.showFormat("链接错误！")
    }

    override fun onComplete() {
    }

}
