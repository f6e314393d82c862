/*
 * Receives the pop-up advert list and picks the first entry whose time window contains the current
 * moment. It preloads that entry's image through Glide, and PopAdvertImageListener posts the
 * sticky PopEvent once the image is ready. When no entry qualifies or the request fails, a sticky
 * PopEvent with null is posted instead. In every path of onNext and onError, the flow's callback
 * receives FlowResult.Success without waiting for the image.
 */
package com.dravator.basic.main.launch.task.flows

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dravator.basic.dao.model.events.PopEvent
import com.dravator.basic.dao.model.response.news.PopDataBean
import com.dravator.basic.dao.model.response.news.PopNewsBean
import com.dravator.basic.main.launch.task.FlowResult
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

class PopAdvertObserver(
    private val flow: PopAdvertFlow,
    private val context: Context,
    private val callback: (FlowResult) -> Unit
) : Observer<PopNewsBean> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(bean: PopNewsBean) {
        if (bean.data?.isNotEmpty() == true) {
            val now = System.currentTimeMillis()
            val size: Int = bean.data.size
            var popDataBean: PopDataBean? = null
            // 判断是否在有效期内,取第一个满足条件的
            for (i in 0 until size) {
                val start = bean.data[i].startTime
                val end = bean.data[i].getEndTime()
                // Both bounds are exclusive: with startTime 1000 and end 2000, now 1500 matches,
                // while now 1000 or now 2000 does not.
                if (start < now && end > now) {
                    popDataBean = bean.data[i]
                    break
                }
            }
            if (popDataBean != null) {
                val ejectUrl = popDataBean.ejectUrl
                // A chosen entry with a null or empty ejectUrl gets no event of either kind,
                // though the callback below still runs.
                if (ejectUrl?.isNotEmpty() == true) {
                    val options = RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH)
                    try {
                        Glide.with(context.applicationContext)
                            .load(ejectUrl)
                            .apply(options)
                            .listener(PopAdvertImageListener(popDataBean))
                            .preload()
                    } catch (e: IllegalArgumentException) {
                        // If building the request throws IllegalArgumentException, the bean is
                        // announced at once, without its image being loaded.
                        EventBus.getDefault().postSticky(PopEvent(popDataBean))
                    }
                }
            } else {
                EventBus.getDefault().postSticky(PopEvent(null))
            }
        } else {
            EventBus.getDefault().postSticky(PopEvent(null))
        }
        // Called right after the preload starts rather than when it finishes, so the flow
        // completes without waiting for the download.
        callback(FlowResult.Success)
    }

    /**
     * A failed request still reports success, so an advert error does not stop the launch
     * sequence.
     */
    override fun onError(e: Throwable) {
        EventBus.getDefault().postSticky(PopEvent(null))
        callback(FlowResult.Success)
    }

    override fun onComplete() {
    }
}
