/*
 * Routes many listener and callback interfaces through one class, so a single object can be
 * registered wherever any of them is expected. Each callback casts the fixed target to the type
 * that branch needs and forwards the call there, often to a static handler on that type. In
 * methods with several behaviours, kind picks the branch, and a kind paired with the wrong target
 * type throws ClassCastException only when the callback fires. Methods with one behaviour ignore
 * kind, so the caller must construct the object with a target that suits whichever interface it is
 * registered under.
 */
package com.dravator.basic.core.holder

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dravator.basic.common.utils.DoubleClickUtils
import com.dravator.basic.core.o2o.O2OClientFragment
import com.dravator.basic.core.platform.AutoLoginUtils
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.core.utils.PermissionsUtils
import com.dravator.basic.core.utils.PrivacyUtil
import com.dravator.basic.core.utils.ShareUtil
import com.dravator.basic.core.utils.video.VideoActivityCallback
import com.dravator.basic.core.widget.ActivityVideoPlayer
import com.dravator.basic.core.widget.BottomBar
import com.dravator.basic.core.widget.CommentView
import com.dravator.basic.core.widget.FlashBottomNewsDialog
import com.dravator.basic.core.widget.PaiPaiPrivacyPop
import com.dravator.basic.core.widget.SearchDgMediaHeadView
import com.dravator.basic.core.widget.carousel.OnScreenCarouselView
import com.dravator.basic.core.widget.comment.MediaNewsCommentFragment
import com.dravator.basic.core.widget.comment.NewsCommentFragment
import com.dravator.basic.core.widget.video.VideoActivityAdapter
import com.dravator.basic.dao.appConfig.OtherStatisticServiceImpl
import com.dravator.basic.dao.appConfig.WDXCLastLoginTimeManager
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.main.AuxiliaryData
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult
import com.dravator.basic.dao.model.response.main.SplashADResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean
import com.dravator.basic.dao.model.response.news.ShortVideoBindDataResult
import com.dravator.basic.dao.model.response.news.StyleCardBean
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean
import com.dravator.basic.dao.model.response.user.ServiceBean
import com.dravator.basic.dao.presenter.subscribe.MediaShortVideoPresenter
import com.dravator.basic.dao.wrapper.subscribe.MediaShortVideoWrapper
import com.dravator.basic.main.adapter.GovernmentServiceCategoryAdapter
import com.dravator.basic.main.adapter.JxxwHeaderServiceAdapter
import com.dravator.basic.main.launch.SplashAdvertFragment
import com.dravator.basic.main.shortvideo.ShortVideoSingleDetailActivity
import com.dravator.basic.main.widget.SplashSkipTextView
import com.dravator.carousel.OnItemClickListener as CarouselOnItemClickListener
import com.dravator.basic.core.adapter.BaseRecyclerAdapter.OnItemClickListener as RecyclerOnItemClickListener
import com.dravator.basic.dao.wrapper.IBaseView

import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Function3

/**
 * Shared callback object; [kind] selects which of the listener behaviours is run
 * against [target].
 */
class DispatchingCallback(
    val kind: Int,
    val target: Any,
) : Consumer<Any?>,
    AutoLoginUtils.UrlCallback,
    Function3<Any, Any, Any, Any>,
    Function<Any, Any?>,
    OnItemClickListener,
    CarouselOnItemClickListener<Any>,
    OnItemChildClickListener,
    MediaNewsCommentFragment.ShowCommentViewListener,
    NewsCommentFragment.ShowCommentViewListener,
    VideoActivityCallback,
    CommentView.IClickListener,
    RecyclerOnItemClickListener<Any?>,
    PrivacyUtil.Callback,
    SplashSkipTextView.OnCountDownFinishListener {
    /**
     * Sets the popup's agreement address from the flag: true stores the plain agreement page,
     * false stores the same page with a siteId query parameter appended.
     */
    public override fun onResult(flag: Boolean) {
        val popupView = target as PaiPaiPrivacyPop
        if (flag) {
            popupView.url = "https://www.news-portal.example/html/agreement.html"
        } else {
            popupView.url = "https://www.news-portal.example/html/agreement.html?siteId=YOUR_SITE_ID"
        }
    }

    /**
     * Forwards the loaded list unchanged, null included, to the player's static handler, with the
     * player itself as the first argument.
     */
    public override fun onVideoListLoaded(list: List<*>?) {
        ActivityVideoPlayer.handleVideoList(target as ActivityVideoPlayer, list)
    }

    /**
     * Passes the URL straight to the fragment, null included, without checking it.
     */
    public override fun loadPageUrl(url: String?) {
        (target as O2OClientFragment).loadUrl(url)
    }

    /**
     * Kinds 0, 4 and 5 select a vertical video holder; every other kind assumes the target is the
     * single detail activity. The handlers take flag before position, the reverse of this method's
     * parameters.
     */
    public override fun updateCommentCount(position: Int, flag: Boolean) {
        when (kind) {
            0 -> MediaVerticalVideoHolder.handleCommentCount(
                target as MediaVerticalVideoHolder,
                flag,
                position
            )

            4 -> NormalVerticalVideoHolder.handleCommentCount(
                target as NormalVerticalVideoHolder,
                flag,
                position
            )

            5 -> PostVerticalVideoHolder.handleCommentCount(
                target as PostVerticalVideoHolder,
                flag,
                position
            )

            else -> ShortVideoSingleDetailActivity.handleCommentCount(
                target as ShortVideoSingleDetailActivity,
                flag,
                position
            )
        }
    }

    /**
     * The view argument is not used, and a submission is dropped when the bar has no click
     * listener set.
     */
    public override fun onSubmit(view: View?, text: String?) {
        val listener = (target as BottomBar).clickListener
        if (listener != null) {
            listener.onCommentSubmit(text)
        }
    }

    /**
     * Kind 13 triggers sharing and ignores the adapter, view and position; any other kind treats
     * the target as a video activity adapter and forwards all three.
     */
    public override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        when (kind) {
            13 -> (target as ShareUtil).onShareClick()
            else -> ActivityVideoPlayer.onVideoItemChildClick(
                target as VideoActivityAdapter,
                adapter,
                view,
                position
            )
        }
    }

    /**
     * The target must be a three-argument function; its result is cast to the non-null
     * RequestSiteInfoResult type, so a null or differently typed result fails here rather than
     * downstream.
     */
    public override fun apply(first: Any, second: Any, third: Any): Any {
        return (target as (Any?, Any?, Any?) -> Any?).invoke(
            first,
            second,
            third
        ) as RequestSiteInfoResult
    }

    /**
     * Kinds 8 and 9 run the target function and check its result as ObservableSource or
     * SplashADResult, allowing null in both cases; any other kind records app-open statistics from
     * an AuxiliaryData input.
     */
    public override fun apply(t: Any): Any? {
        when (kind) {
            8 -> return (target as (Any?) -> Any?).invoke(t) as ObservableSource<*>?

            9 -> return (target as (Any?) -> Any?).invoke(t) as SplashADResult?

            else -> return OtherStatisticServiceImpl.appOpenRecordForData(
                target as OtherStatisticServiceImpl,
                t as AuxiliaryData?
            )
        }
    }

    /**
     * Ignores kind; the card bean, position, clicked data and view all go to the vertical video
     * holder's static handler.
     */
    public override fun itemClick(position: Int, t: Any?, view: View) {
        NewsRecommendVerticalVideoHolder.onCardItemClick(
            target as StyleCardBean,
            position,
            t,
            view
        )
    }

    /**
     * Each branch reads its item from the clicked adapter by position, while the target only
     * supplies the list or context the branch needs.
     */
    public override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        when (kind) {
            1 -> NewsCityPostImageMultiHolder.onImageItemClick(
                target as List<*>,
                adapter,
                view,
                position
            )

            19 -> {
                val headView = target as SearchDgMediaHeadView
                // A null item is still passed to the router, unlike the default branch below.
                val item = adapter.getItem(position) as SubscribeBean?
                ARouterUtils.startMediaHome(headView.context, item)
            }

            23 -> {
                val serviceAdapter = target as GovernmentServiceCategoryAdapter
                // Taps that DoubleClickUtils reports as fast repeats are dropped, so a quick
                // second tap does not open the detail page twice.
                if (!DoubleClickUtils.isFastClick()) {
                    val item = adapter.getItem(position) as ServiceBean?
                    ARouterUtils.startServiceDetail(serviceAdapter.context, item)
                }
            }

            else -> {
                val headerAdapter = target as JxxwHeaderServiceAdapter
                val item = adapter.getItem(position) as ChannelBean?
                if (item != null) {
                    ARouterUtils.startChannelPage(headerAdapter.context, item)
                }
            }
        }
    }

    /**
     * Kind 2 requires a PhotoCarouselCardBean item; any other kind requires a NewsItemBean and
     * opens its detail page from the dialog's context with null as the third argument.
     */
    public override fun onItemClick(t: Any, position: Int) {
        when (kind) {
            2 -> NewsMultiChannelV2BaseHolder.onCarouselItemClick(
                target as OnScreenCarouselView,
                t as PhotoCarouselCardBean,
                position
            )

            else -> {
                val newsItemBean = t as NewsItemBean
                ARouterUtils.startNewsDetail(
                    (target as FlashBottomNewsDialog).context,
                    newsItemBean,
                    null
                )
            }
        }
    }

    /**
     * Every branch except 12 and 22 hands the emitted value, null included, to the target function
     * or to a static handler that takes it.
     */
    public override fun accept(t: Any?) {
        when (kind) {
            10 -> (target as (Any?) -> Any?).invoke(t)

            11 -> (target as (Any?) -> Any?).invoke(t)

            12 -> {
                // Kind 12 expects a non-null Boolean permission result: true calls
                // permissionGranted, and false calls permissionDenied with false.
                val granted = t as Boolean
                if (granted) {
                    (target as PermissionsUtils.IPermissionListener).permissionGranted()
                } else {
                    (target as PermissionsUtils.IPermissionListener).permissionDenied(false)
                }
            }

            21 -> {
                WDXCLastLoginTimeManager.onUploadDownloadLog(
                    target as (Any?) -> Any?,
                    t
                )
            }

            22 -> {
                // The result is delivered only while the presenter still has a view; if the view
                // is null, the value is dropped.
                val shortVideoBindDataResult = t as ShortVideoBindDataResult?
                val iView: IBaseView<*>? = (target as MediaShortVideoPresenter).view
                val shortVideoView = iView as MediaShortVideoWrapper.View?
                if (shortVideoView != null) {
                    shortVideoView.handleShortVideoBindDataResult(shortVideoBindDataResult)
                }
            }

            26 -> (target as (Any?) -> Any?).invoke(t)

            27 -> (target as (Any?) -> Any?).invoke(t)

            else -> (target as (Any?) -> Any?).invoke(t)
        }
    }

    /**
     * Notifies the fragment's advert callback when the countdown ends; nothing happens if no
     * callback is set.
     */
    public override fun onCountDownFinish() {
        val imageCallback = (target as SplashAdvertFragment).advertRealCallback
        if (imageCallback != null) {
            imageCallback.onAdvertFinish()
        }
    }
}
