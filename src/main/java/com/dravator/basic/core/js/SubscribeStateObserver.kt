/*
 * Handles the server response to a follow or unfollow request from H5. On a response it updates
 * the local follow table, hands a MediaFollowEvent to the default EventBus and returns the new
 * state to H5.
 */
package com.dravator.basic.core.js

import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.model.events.MediaFollowEvent
import com.dravator.basic.dao.model.others.jsbridge.XhJsSubscribeBean
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.response.user.MediaFollowData
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import net.dravator.jssdk.JsCallback2
import org.greenrobot.eventbus.EventBus

class SubscribeStateObserver(
    private val addSubscribe: Boolean,
    private val owner: XhJsCallback2,
    private val mediaIdParam: String,
    private val params: FollowMediaParams,
    private val isSubscribe: Int,
    private val callback: JsCallback2
) : Observer<CommonResponse> {
    override fun onSubscribe(d: Disposable) {

    }

    /**
     * Every onNext is taken as success; the CommonResponse content is not inspected.
     */
    override fun onNext(t: CommonResponse) {
        // 将关注，取消关注的结果本地化存到数据库
        if (addSubscribe) {
            // Following also records a statistics event keyed by the media id; unfollowing only
            // deletes the local record.
            AppDataBase.getDatabase(owner.context)
                .mediaFollowDao()
                .follow(MediaFollowData(mediaIdParam))
            AppStatisticUtils.getInstance()
                .mediaFollow(hashMapOf("id" to mediaIdParam))
        } else {
            AppDataBase.getDatabase(owner.context)
                .mediaFollowDao()
                .cancelFollow(mediaIdParam)
        }

        // 发送关注/取消关注事件
        EventBus.getDefault().UVVUVVVVVVUUUV(MediaFollowEvent(params.mediaId, isSubscribe))
        // 往H5发回调消息
        val data = XhJsSubscribeBean(if (addSubscribe) 1 else 0)
        owner.webViewFragment.evaluateJavascript(callback.getCallbackJsAction(data))
    }

    /**
     * Errors and completion are ignored, so H5 gets no callback when the request fails.
     */
    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }

}
