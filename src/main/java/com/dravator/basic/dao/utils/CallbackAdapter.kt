/*
 * Lets one object serve as both an RxJava Consumer<Long> and a Function, with the constructor's
 * type and target choosing what it does. As a consumer, target must be an AdvertManager, and its
 * advert fetch runs on the io scheduler and is observed on the main thread. As a function, type 1
 * checks a ShortVideoBindDataResult and fills in its id. Any other type hands the value to a
 * FileCopyAction and casts the result to String.
 */
package com.dravator.basic.dao.utils

import android.text.TextUtils
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.dao.model.params.news.ShortVideoParams
import com.dravator.basic.dao.model.response.news.ShortVideoBindDataResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException

class CallbackAdapter(private val type: Int, private val target: Any):
    Consumer<Long>, Function<Any?, Any?> {

    /**
     * The received value is not read, so every emission starts one new advert fetch.
     */
    override fun accept(expires: Long?) {
        val manager = target as AdvertManager
        manager.fetchAdvertResponse(RetrofitManager.getInstance().retrofit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AdvertManagerObserver())
    }

    override fun apply(content: Any): Any? {
        return when(type) {
            1 -> {
                val result = content as ShortVideoBindDataResult
                val pattern = ContentGoodsLinkLoader.LINK_PATTERN
                // A failed result becomes an IOException, which ends the stream through onError
                // instead of passing the result on.
                if (!result.isSuccess) {
                    throw IOException("商品链接请求失败，status=${result.status}")
                }
                // A null or empty id is replaced with the contentId of target, so target must be a
                // ShortVideoParams for type 1.
                if (TextUtils.isEmpty(result.id)) {
                    result.id = (target as ShortVideoParams).contentId
                }
                result
            }
            else -> (target as FileCopyAction).invoke(content) as String
        }
    }
}
