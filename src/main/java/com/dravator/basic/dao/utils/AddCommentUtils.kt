/*
 * Sends a user comment through NewsService and reports the outcome to one callback. The isPost
 * flag picks the endpoint: the city-comment endpoint with an added type field, or the plain
 * comment endpoint. Both chains have the same shape. Each response goes to the callback on the
 * main thread. On an error, the callback gets a newly constructed AddCommentResponse instead, so a
 * failed request still reaches the caller.
 */
package com.dravator.basic.dao.utils

import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.dao.model.params.news.AddCommentParams
import com.dravator.basic.dao.model.response.news.AddCommentResponse
import com.dravator.basic.dao.services.NewsService

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

object AddCommentUtils {
    /**
     * 发送评论，isPost 时走城市评论接口并附带 type=1
     */
    fun sendComment(params: AddCommentParams, callback: app.dispatch.MultiCallbackFunction) {
        if (params.isPost) {
            val map = params.mapNotNull
            // Only the city branch adds type "1". The other branch sends params.mapNotNull without
            // adding anything.
            map["type"] = "1"
            // The request runs on the Schedulers.io() scheduler, and the callback is invoked on the
            // Android main thread.
            RetrofitManager.getInstance().retrofit.create(NewsService::class.java).addCityCommentRx(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<AddCommentResponse> {
                    // The Disposable is not kept, so nothing here can cancel the request once it
                    // is subscribed.
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(response: AddCommentResponse) {
                        callback.invoke(response)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        // A default-constructed response marks the failure. Callers must tell it
                        // apart from a real reply by its fields.
                        val response = AddCommentResponse()
                        callback.invoke(response)
                    }

                    override fun onComplete() {}
                })
        } else {
            // Plain comment endpoint: same threading and error handling as the city branch, with
            // no extra field.
            RetrofitManager.getInstance().retrofit.create(NewsService::class.java).addCommentRx(params.mapNotNull)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<AddCommentResponse> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(response: AddCommentResponse) {
                        callback.invoke(response)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        val response = AddCommentResponse()
                        callback.invoke(response)
                    }

                    override fun onComplete() {}
                })
        }
    }
}
