/*
 * Shows one page of hot-rank news for channelBean. Pull-to-refresh and load-more are both turned
 * off, so getData runs for a single page. Page size comes from app config when the key exists.
 * getData chooses one of two request paths from a config flag or a site check. One path is
 * NewsListPresenter with FlashHotRankPublishTimeView; the other is a direct Retrofit call parsed
 * by ParseNewsUtils and observed by FlashHotRankNewsListObserver. Both paths end in
 * handleNewsListSelf on success and showNoContent on failure.
 */
package com.dravator.basic.news.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.dao.AppConfigBoolean
import com.dravator.basic.dao.AppConfigHas
import com.dravator.basic.dao.AppConfigInt
import com.dravator.basic.dao.model.params.news.NewsContentListParams
import com.dravator.basic.dao.presenter.news.NewsListPresenter
import com.dravator.basic.dao.services.NewsService
import com.dravator.basic.dao.utils.ParseNewsUtils
import com.dravator.basic.dao.utils.RxUtils
import com.dravator.basic.dao.utils.SiteUtil
import com.dravator.basic.news.R
import com.dravator.basic.news.adapter.FlashHotNewsAdapter
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FlashHotRankListFragment : NewsFragment() {
    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        // 关闭下拉刷新
        refreshLayout.setEnableRefresh(false)
        // 关闭上拉加载
        refreshLayout.setEnableLoadMore(false)
    }

    /**
     * Draws a one-size divider in the theme background colour, including one after the last item.
     */
    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        val builder = HorizontalDividerItemDecoration.Builder(context)
        builder.colorResId(R.color.theme_big_bg_color)
        builder.sizeResId(R.dimen.size_1)
        builder.showLastDivider()
        return builder.build()
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return FlashHotNewsAdapter()
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // When the config key is present, its value wins over the built-in default.
        pageSize = if (AppConfigHas.hasAppConfig("newsStyleCardFlashHotRankNewsListSize")) {
            AppConfigInt.getAppConfigInt("newsStyleCardFlashHotRankNewsListSize")
        } else {
            if (TextUtils.equals(
                            "43f8a9ce3f258ebe2af7bf6c1f304fc1",
                            "43f8a9ce3f258ebe2af7bf6c1f304fc1"
                    )
            ) {
                20
            } else {
                10
            }
        }
    }

    override fun getData() {
        // When the config key is set, it alone decides the path; otherwise SiteUtil decides. True
        // selects the presenter path.
        val utilSite = if (AppConfigHas.hasAppConfig("isNewsStyleCardFlashHotRankUsePublishTimeSort")) {
            AppConfigBoolean.getAppConfigBoolean("isNewsStyleCardFlashHotRankUsePublishTimeSort")
        } else {
            SiteUtil.isSiteVariant41()
        }
        if (utilSite) {
            val channelParams = NewsContentListParams().apply {
                this.channelId = channelBean.id
                this.pageNum = this@FlashHotRankListFragment.pageNum
                this.pageSize = this@FlashHotRankListFragment.pageSize
            }
            // A new presenter is built on each call, with FlashHotRankPublishTimeView passing its
            // callbacks back to this fragment.
            NewsListPresenter(
                context,
                FlashHotRankPublishTimeView(this)
            ).loadNewsContentList(channelParams)
        } else {
            val channelParams = NewsContentListParams().apply {
                this.channelId = channelBean.id
                this.pageNum = this@FlashHotRankListFragment.pageNum
                this.pageSize = this@FlashHotRankListFragment.pageSize
            }
            // Errors from the request or from parseResponseBody inside map both reach the
            // observer's onError, which shows the no-content state.
            RetrofitManager.getInstance().retrofit.create(
                NewsService::class.java
            )
                .requestNewsContentAsync(channelParams.map)
                .map { ParseNewsUtils.parseResponseBody(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToContext(context))
                .subscribe(FlashHotRankNewsListObserver(this))
        }

    }

    /**
     * Left empty, so the no-more-data signal is ignored; load-more is already disabled.
     */
    override fun noMoreData(noMore: Boolean) {
    }
}
