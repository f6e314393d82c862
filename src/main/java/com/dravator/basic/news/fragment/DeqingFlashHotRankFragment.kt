/*
 * Loads one page of news for the channel given in the arguments bundle and hands the result to
 * DeqingFlashHotRankObserver, which calls back into this fragment to fill the list or show the
 * empty state. initBundle has to run before getData, because getData reads selectedChannel. The
 * page number comes from the base fragment, while the page size is fixed at ten.
 */
package com.dravator.basic.news.fragment

import android.os.Bundle
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.dao.model.params.news.NewsContentListParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.presenter.user.CallbackDispatcher
import com.dravator.basic.dao.services.NewsService
import com.dravator.basic.dao.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DeqingFlashHotRankFragment : NewsFragment() {
    private var selectedChannel: ChannelBean? = null
    private val rankPageSize = 10 // 每页10条

    companion object {
        const val KEY_CHANNEL = "channel"
    }

    override fun initBundle(bundle: Bundle?) {
        super.initBundle(bundle)
        // Both a null bundle and a missing KEY_CHANNEL entry leave selectedChannel null, and
        // getData then sends a null channelId.
        selectedChannel = bundle?.getParcelable(KEY_CHANNEL)
    }

    override fun getData() {
        // 设置每页10条数据
        val params = NewsContentListParams().apply {
            channelId = selectedChannel?.id
            this.pageNum = this@DeqingFlashHotRankFragment.pageNum
            this.pageSize = rankPageSize
        }
        // The request runs on the io scheduler and is observed on the main thread. If the cast
        // inside map fails, the exception becomes onError, so the observer shows the no-content
        // state instead of crashing.
        RetrofitManager.getInstance().retrofit.create(NewsService::class.java)
            .requestNewsByPublishTime48(params.mapNotNull)
            .map { CallbackDispatcher(20).apply(it) as NewsContentResult }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxUtils.bindToView(this))
            .subscribe(DeqingFlashHotRankObserver(this))
    }
}
