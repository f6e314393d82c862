/*
 * Adapts many unrelated callback interfaces onto one object that holds three untyped payloads
 * (target, arg and extra) and a kind code. Each override casts those payloads to the types its
 * branch expects and forwards them to the real handler. An instance therefore fits only the
 * interface and kind it was built for: a wrong payload type fails with ClassCastException at the
 * first cast. Five overrides (onSubmit, accept, itemClick and both onItemClick) switch on kind,
 * and their else branch takes every unlisted value; the other overrides ignore kind. The only
 * state is the four constructor values, which are never reassigned.
 */
package app.listener2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.core.os.CancellationSignal
import androidx.media3.common.util.Consumer
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.core.OnPermissionFragmentCallback
import com.hjq.permissions.permission.base.IPermission
import com.hjq.permissions.tools.PermissionUtils
import com.dravator.basic.common.download.DownloadHelper
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.common.utils.HToast
import com.dravator.basic.common.utils.Logger
import com.dravator.basic.core.R
import com.dravator.basic.core.adapter.BaseRecyclerAdapter
import com.dravator.basic.core.holder.LeaderStyleCardHolder
import com.dravator.basic.core.holder.NewsBankWealthHolder
import com.dravator.basic.core.holder.NewsCarouselPhotoHorizontalHolder
import com.dravator.basic.core.holder.NewsCarouselPhotoStandardHolder
import com.dravator.basic.core.holder.NewsTwoVerticalPhotoHolder
import com.dravator.basic.core.holder.TopNewsStyle14Holder
import com.dravator.basic.core.holder.TopNewsStyle5Holder
import com.dravator.basic.core.holder.TopNewsStyle8Holder
import com.dravator.basic.core.holder.TopNewsStyle9Holder
import com.dravator.basic.core.holder.TopicWithPicRootHolder
import com.dravator.basic.core.holder.XYBaseViewHolder
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.core.utils.UarStatisticsUtils
import com.dravator.basic.core.widget.CommentView
import com.dravator.basic.core.widget.comment.MediaNewsCommentFragment
import com.dravator.basic.core.widget.comment.NewsCommentFragment
import com.dravator.basic.core.widget.web.microapp.MicroAppManager
import com.dravator.basic.core.widget.web.microapp.MicroAppUtil
import com.dravator.basic.dao.appConfig.UserCache
import com.dravator.basic.dao.location.GetLocation
import com.dravator.basic.dao.logic.subscribe.MAddChildCommentLogic
import com.dravator.basic.dao.logic.subscribe.MAddFirstCommentLogic
import com.dravator.basic.dao.model.params.news.AddCommentParams
import com.dravator.basic.dao.model.params.subscribe.MAddChildCommentParams
import com.dravator.basic.dao.model.params.subscribe.MAddFirstCommentParams
import com.dravator.basic.dao.model.response.main.AppMicroData
import com.dravator.basic.dao.model.response.news.ArticleDetailResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean
import com.dravator.basic.dao.model.response.news.StyleCardBean
import com.dravator.basic.dao.model.response.subscribe.MediaBean
import com.dravator.basic.dao.utils.DataConversionUtil
import com.dravator.basic.main.fragment.FlyCardListFragment
import com.dravator.basic.me.adapter.MeOtherFunctionAdapter
import com.dravator.basic.me.fragment.MeStyleBSGCFragment
import com.dravator.basic.news.detail.NewsCommentsActivity
import com.dravator.basic.news.detail.VideoDetailActivity
import com.dravator.basic.subscribe.activity.MCommentsActivity
import com.dravator.basic.subscribe.activity.MCommentsDetailActivity
import com.dravator.basic.subscribe.activity.MediaVideoDetailActivity
import com.dravator.module_uar.bean.param.NewsStatisticParam
import com.dravator.module_uar.bean.param.PageInfoBean
import com.dravator.sdk.statistics.StatisticsSdk
import com.dravator.xinhuasdk.base.fragment.HBaseWebViewFragment
import com.dravator.xinhuasdk.base.fragment.HBaseX5WebViewFragment
import com.dravator.xinhuasdk.base.fragment.VBaseWebViewFragment
import com.dravator.xinhuasdk.base.fragment.VBaseX5WebViewFragment
import com.dravator.xinhuasdk.utils.FileUtils
import com.dravator.xinhuasdk.utils.MD5
import app.dispatch.MultiCallbackFunction
import app.dispatch2.CallbackDispatcher
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import kotlin.jvm.functions.Function3

/**
 * Shared callback adapter for several listener interfaces; [kind] selects the branch a callback takes.
 */
class ElderEditionEnterClickListener(
    val target: Any?,
    val arg: Any?,
    val kind: Int,
    val extra: Any?,
) : SynchronizationGuard.CriticalSection<Any?>, OnPermissionCallback, Consumer<Any?>,
    CancellationSignal.OnCancelListener, OnPermissionFragmentCallback, OnItemClickListener,
    com.dravator.carousel.OnItemClickListener, BaseRecyclerAdapter.OnItemClickListener,
    CommentView.IClickListener, ObservableOnSubscribe<Any>,
    NewsCommentFragment.ShowCommentViewListener, io.reactivex.functions.Consumer<Any?> {

    /**
     * The request counts as successful only when no permission was denied, even if the granted
     * list is empty. On success, target is the Context and arg the tag for
     * GetLocation.requestLocationWithTag, which receives the callback from extra. On any denial,
     * that same callback is invoked directly with 0.0, 0.0 and null, so the caller still gets an
     * answer when permission is refused.
     */
    override fun onResult(grantedPermissions: List<IPermission>, deniedPermissions: List<IPermission>) {
        val result = deniedPermissions.isEmpty()
        val callback = extra as Function3<Double, Double, Any?, Unit?>
        if (result) {
            GetLocation.requestLocationWithTag(target as Context, arg as String?, callback)
        } else {
            callback.invoke(0.0, 0.0, null)
        }
    }

    /**
     * Adjusts the comment count on target by count, adding when add is true and subtracting
     * otherwise. For example, a commentCount of 10 with count 2 and add false becomes 8. Only
     * ArticleDetailResult and MediaBean targets are changed; any other target is left as is, but
     * the dispatch below still runs.
     */
    override fun updateCommentCount(count: Int, add: Boolean) {
        val detail = target
        if (detail is ArticleDetailResult) {
            detail.commentCount = if (add) detail.commentCount + count else detail.commentCount - count
        } else if (detail is MediaBean) {
            detail.commentCount = if (add) detail.commentCount + count else detail.commentCount - count
        }
        val newsItem = extra as NewsItemBean
        // The !! throws NullPointerException when the item has no id, and by then the count above
        // has already changed. arg must be the FlyCardListFragment whose dispatchDetail receives
        // the id.
        val id = newsItem.id!!
        (arg as FlyCardListFragment).dispatchDetail(id)
    }

    /**
     * Routes a comment submission by kind. Kinds 15 and 16 handle it inline for two comment
     * fragments, 20 to 23 call the static submitComment of the matching activity, and every other
     * kind goes to MediaVideoDetailActivity. In every branch arg is the reply id and extra the
     * first-comment id, both nullable strings.
     */
    override fun onSubmit(view: View?, msg: String?) {
        when (kind) {
            // Checks run in the order login, then phone binding, then empty text. So an empty
            // message from a logged-out user opens login rather than the empty-comment prompt.
            15 -> {
                val fragment = target as MediaNewsCommentFragment
                if (UserCache.getInstance().isLogin) {
                    if (UserCache.getInstance().isBindPhone) {
                        if (TextUtils.isEmpty(msg)) {
                            HToast.show(fragment.context!!.getString(R.string.comment_empty_prompt))
                        } else {
                            // A reply becomes a child comment carrying the reply id and
                            // first-comment id. Otherwise a first-level comment is built with only
                            // content and content id. Each is sent through the presenter's
                            // logicWrapper together with the logic class that handles that params
                            // type.
                            if (fragment.isReply) {
                                val params = MAddChildCommentParams()
                                params.setContent(msg)
                                params.setContentId(fragment.contentId)
                                params.setReplyId(arg as String?)
                                params.setFirstCommentId(extra as String?)
                                fragment.presenter.logicWrapper.request(params, MAddChildCommentLogic::class.java)
                            } else {
                                val params = MAddFirstCommentParams()
                                params.setContent(msg)
                                params.setContentId(fragment.contentId)
                                fragment.presenter.logicWrapper.request(params, MAddFirstCommentLogic::class.java)
                            }
                            // Statistics are reported as soon as the request is issued, not after
                            // it succeeds, and only when the fragment has page info. msg passed
                            // the isEmpty check, so it is non-null here and the !! below cannot
                            // throw.
                            val pageInfoBean: PageInfoBean? = fragment.pageInfoBean
                            if (pageInfoBean != null) {
                                UarStatisticsUtils.reportComment(pageInfoBean)
                                val dataMap: HashMap<String, Any> = DataConversionUtil.toStatisticMap(null, null, fragment.pageInfoBean)
                                dataMap["comment_content"] = msg!!
                                AppStatisticUtils.getInstance().comment(fragment.context, dataMap)
                            }
                        }
                    } else {
                        // Logged in but without a bound phone: the user is sent to the bind-phone
                        // route, and nothing is submitted.
                        com.huawei.hms.adapter.Routes.navigate("/me/bindPhone")
                    }
                } else {
                    ARouterUtils.startLogin(fragment.context, null, null)
                }
            }
            // Same login, phone and empty-text checks as kind 15. Here, however, one
            // AddCommentParams covers both cases: post is 1 for a reply and 0 otherwise, and the
            // reply id and first-comment id are set either way.
            16 -> {
                val fragment = target as NewsCommentFragment
                if (UserCache.getInstance().isLogin) {
                    if (UserCache.getInstance().isBindPhone) {
                        if (TextUtils.isEmpty(msg)) {
                            HToast.show(fragment.context!!.getString(R.string.comment_empty_prompt))
                        } else {
                            val params = AddCommentParams()
                            params.setTxt(msg)
                            params.setContentId(fragment.contentId)
                            params.setReplyId(arg as String?)
                            params.setPost(if (fragment.isReply) 1 else 0)
                            params.setFirstCommentId(extra as String?)
                            fragment.presenter.addComment(params)
                            val pageInfoBean: PageInfoBean? = fragment.pageInfoBean
                            if (pageInfoBean != null) {
                                // Copies six page-info fields into the statistics parameter
                                // exactly as assigned below. These go to StatisticsSdk before the
                                // comment report and the app statistics map, which both use the
                                // same page info.
                                val statisticParam = NewsStatisticParam()
                                statisticParam.newsId = pageInfoBean.sourceId
                                statisticParam.newsTitle = pageInfoBean.pageType
                                statisticParam.newsUrl = pageInfoBean.pageTitle
                                statisticParam.publishTime = pageInfoBean.pageExtra
                                statisticParam.channelId = pageInfoBean.pageUrl
                                statisticParam.thumbUrl = pageInfoBean.leaveTime
                                StatisticsSdk.getInstance().newsComment(NewsStatisticParam.toMap(statisticParam))
                                UarStatisticsUtils.reportComment(fragment.pageInfoBean)
                                val dataMap: HashMap<String, Any> = DataConversionUtil.toStatisticMap(null, null, fragment.pageInfoBean)
                                dataMap["comment_content"] = msg!!
                                AppStatisticUtils.getInstance().comment(fragment.context, dataMap)
                            }
                        }
                    } else {
                        com.huawei.hms.adapter.Routes.navigate("/me/bindPhone")
                    }
                } else {
                    ARouterUtils.startLogin(fragment.context, null, null)
                }
            }
            // Kinds 20 to 23 pass target, both ids, the view and the message unchanged to the
            // activity's static submitComment.
            20 -> NewsCommentsActivity.submitComment(target as NewsCommentsActivity, arg as String?, extra as String?, view, msg)
            21 -> VideoDetailActivity.submitComment(target as VideoDetailActivity, arg as String?, extra as String?, view, msg)
            22 -> MCommentsActivity.submitComment(target as MCommentsActivity, arg as String?, extra as String?, view, msg)
            23 -> MCommentsDetailActivity.submitComment(target as MCommentsDetailActivity, arg as String?, extra as String?, view, msg)
            else -> MediaVideoDetailActivity.submitComment(target as MediaVideoDetailActivity, arg as String?, extra as String?, view, msg)
        }
    }

    /**
     * Downloads a micro-app package for the AppMicroData in target. The directory comes from
     * MicroAppUtil, given the Context in arg and the app code extracted from the data's code, and
     * the file is saved as the app code plus .zip. Results reach the emitter through a
     * MultiCallbackFunction of kind 23 wrapping the CallbackDispatcher in extra.
     */
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val info = MicroAppManager.downloadSubjects
        val detail = target as AppMicroData
        val appCode = MicroAppUtil.extractAppCode(detail.code)
        val filePath = MicroAppUtil.getAppDir(arg as Context, appCode)
        val fileName = appCode + ".zip"
        // A null path becomes empty. A blank path skips the rewrite below and is handed to the
        // downloader unchanged.
        var path: String = detail.path ?: ""
        if (!path.isBlank()) {
            try {
                val uri = Uri.parse(path)
                // Opaque URIs, such as mailto: ones, have no hierarchical query to rewrite, so
                // they are only logged and kept as they are.
                if (!uri.isHierarchical) {
                    Logger.warn("UrlUtils", "非层级 URL，跳过时间戳追加: $path")
                } else {
                    val builder = uri.buildUpon()
                    val currentTime = System.currentTimeMillis().toString()
                    // Clearing and rebuilding the query drops every existing t value, so exactly
                    // one t holding the current millis ends the query. Other keys keep all their
                    // values, grouped by key in first-appearance order. For example, a?x=1&t=5&x=2
                    // becomes a?x=1&x=2&t=<now>.
                    builder.clearQuery()
                    uri.queryParameterNames?.forEach { key ->
                        if (key == "t") return@forEach
                        uri.getQueryParameters(key)?.forEach { value ->
                            builder.appendQueryParameter(key, value)
                        }
                    }
                    builder.appendQueryParameter("t", currentTime)
                    path = builder.build().toString()
                }
            } catch (e: UnsupportedOperationException) {
                Logger.error("UrlUtils", "解析 URL 参数失败 (UnsupportedOperationException): $path: ${e.message}")
            } catch (e: Exception) {
                Logger.error("UrlUtils", "为 URL 追加时间戳时发生未知异常: $path: ${e.message}")
            }
        }
        DownloadHelper.download(path, filePath, fileName, MultiCallbackFunction(23, extra as CallbackDispatcher, emitter))
    }

    /**
     * Returns without reporting anything when PermissionUtils finds the activity in target
     * unavailable. Otherwise each requested permission in arg goes to the granted list when
     * UVUUVVVVVVVU, called with the activity and false, returns true, and to the denied list when
     * it returns false. Both lists are then passed to UVVVUUUUU on extra. Each list is presized to
     * the request count, so neither has to grow.
     */
    override fun onRequestPermissionFinish() {
        val activity = target as Activity
        if (PermissionUtils.isActivityUnavailable(activity)) {
            return
        }
        val fragment = extra as androidx.compose.foundation.text.input.internal.UVVVUUV_2
        val requestPermissions = arg as ArrayList<IPermission>
        val grantedPermissions: ArrayList<IPermission> = ArrayList(requestPermissions.size)
        val deniedPermissions: ArrayList<IPermission> = ArrayList(requestPermissions.size)
        for (permission in requestPermissions) {
            if (permission.UVUUVVVVVVVU(activity, false)) {
                grantedPermissions.add(permission)
            } else {
                deniedPermissions.add(permission)
            }
        }
        fragment.UVVVUUUUU(grantedPermissions, deniedPermissions)
    }

    /**
     * With a non-null target, only its run() is called. With a null target, the Transition in arg
     * is cancelled first and then the Runnable in extra runs, so arg and extra are read only in
     * that case.
     */
    override fun onCancel() {
        val runnable = target as androidx.fragment.app.VVUUVUVU?
        if (runnable != null) {
            runnable.run()
        } else {
            (arg as Transition).cancel()
            (extra as Runnable).run()
        }
    }

    /**
     * Serves both Consumer interfaces. Kind 2 forwards a media source event. Kinds 25, 26, 27 and
     * every other value save a downloaded image for one of four web view fragment types; those
     * branches differ only in the fragment class cast from target.
     */
    override fun accept(t: Any?) {
        when (kind) {
            // t is the listener and target the EventDispatcher. Its windowIndex is passed to
            // UVUUUVU together with the MediaPeriodId in arg and the MediaLoadData in extra.
            2 -> {
                val dispatcher = t as MediaSourceEventListener
                val eventTime = target as MediaSourceEventListener.EventDispatcher
                dispatcher.UVUUUVU(
                    eventTime.windowIndex,
                    arg as MediaSource.MediaPeriodId?,
                    extra as MediaLoadData,
                )
            }
            // A null file means the download produced nothing, so only a failure toast is shown.
            25 -> {
                val file = t as File?
                val event = target as HBaseWebViewFragment
                if (file == null) {
                    com.dravator.xinhuasdk.utils.HToast.show("保存失败,请检查网络是否正常")
                } else {
                    val srcPath = file.path
                    val imageUrl = extra as String?
                    val desName = if (TextUtils.isEmpty(imageUrl) || TextUtils.isEmpty(srcPath)) {
                        null
                    } else {
                        // inJustDecodeBounds makes decodeFile read only the header, which fills
                        // outMimeType without allocating pixels. A type containing gif, such as
                        // image/gif, gives .gif. Anything else, including a file that cannot be
                        // decoded and so leaves outMimeType null, gives .jpg.
                        val bfo = BitmapFactory.Options()
                        bfo.inJustDecodeBounds = true
                        BitmapFactory.decodeFile(srcPath, bfo)
                        if (bfo.outMimeType != null && bfo.outMimeType?.lowercase(Locale.getDefault())?.contains("gif") == true) {
                            "${MD5.getMD5(imageUrl)}.gif"
                        } else {
                            "${MD5.getMD5(imageUrl)}.jpg"
                        }
                    }
                    // arg is the destination directory. Because the same URL always maps to the
                    // same name, an existing file means the image was saved before: the copy is
                    // skipped, but the success toast is still shown.
                    val folder = File(arg as String?, desName)
                    if (folder.exists()) {
                        com.dravator.xinhuasdk.utils.HToast.show("保存成功,请到相册查看")
                    } else {
                        // After copying, a media scanner broadcast for the new file lets gallery
                        // apps index it. activity!! throws if the fragment is no longer attached.
                        FileUtils.copyFile(file, folder)
                        event.activity!!.sendBroadcast(
                            Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(folder.path))),
                        )
                        com.dravator.xinhuasdk.utils.HToast.show("保存成功,请到相册查看")
                    }
                }
            }
            // Same save flow as kind 25, with an HBaseX5WebViewFragment as target.
            26 -> {
                val file = t as File?
                val event = target as HBaseX5WebViewFragment
                if (file == null) {
                    com.dravator.xinhuasdk.utils.HToast.show("保存失败,请检查网络是否正常")
                } else {
                    val srcPath = file.path
                    val imageUrl = extra as String?
                    val desName = if (TextUtils.isEmpty(imageUrl) || TextUtils.isEmpty(srcPath)) {
                        null
                    } else {
                        val bfo = BitmapFactory.Options()
                        bfo.inJustDecodeBounds = true
                        BitmapFactory.decodeFile(srcPath, bfo)
                        if (bfo.outMimeType != null && bfo.outMimeType?.lowercase(Locale.getDefault())?.contains("gif") == true) {
                            "${MD5.getMD5(imageUrl)}.gif"
                        } else {
                            "${MD5.getMD5(imageUrl)}.jpg"
                        }
                    }
                    val folder = File(arg as String?, desName)
                    if (folder.exists()) {
                        com.dravator.xinhuasdk.utils.HToast.show("保存成功,请到相册查看")
                    } else {
                        FileUtils.copyFile(file, folder)
                        event.activity!!.sendBroadcast(
                            Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(folder.path))),
                        )
                        com.dravator.xinhuasdk.utils.HToast.show("保存成功,请到相册查看")
                    }
                }
            }
            // Same save flow as kind 25, with a VBaseWebViewFragment as target.
            27 -> {
                val file = t as File?
                val event = target as VBaseWebViewFragment
                if (file == null) {
                    com.dravator.xinhuasdk.utils.HToast.show("保存失败,请检查网络是否正常")
                } else {
                    val srcPath = file.path
                    val imageUrl = extra as String?
                    val desName = if (TextUtils.isEmpty(imageUrl) || TextUtils.isEmpty(srcPath)) {
                        null
                    } else {
                        val bfo = BitmapFactory.Options()
                        bfo.inJustDecodeBounds = true
                        BitmapFactory.decodeFile(srcPath, bfo)
                        if (bfo.outMimeType != null && bfo.outMimeType?.lowercase(Locale.getDefault())?.contains("gif") == true) {
                            "${MD5.getMD5(imageUrl)}.gif"
                        } else {
                            "${MD5.getMD5(imageUrl)}.jpg"
                        }
                    }
                    val folder = File(arg as String?, desName)
                    if (folder.exists()) {
                        com.dravator.xinhuasdk.utils.HToast.show("保存成功,请到相册查看")
                    } else {
                        FileUtils.copyFile(file, folder)
                        event.activity!!.sendBroadcast(
                            Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(folder.path))),
                        )
                        com.dravator.xinhuasdk.utils.HToast.show("保存成功,请到相册查看")
                    }
                }
            }
            else -> {
                // Every other kind runs the same save flow with a VBaseX5WebViewFragment as
                // target, so any unexpected kind fails at this cast.
                val file = t as File?
                val event = target as VBaseX5WebViewFragment
                if (file == null) {
                    com.dravator.xinhuasdk.utils.HToast.show("保存失败,请检查网络是否正常")
                } else {
                    val srcPath = file.path
                    val imageUrl = extra as String?
                    val desName = if (TextUtils.isEmpty(imageUrl) || TextUtils.isEmpty(srcPath)) {
                        null
                    } else {
                        val bfo = BitmapFactory.Options()
                        bfo.inJustDecodeBounds = true
                        BitmapFactory.decodeFile(srcPath, bfo)
                        if (bfo.outMimeType != null && bfo.outMimeType?.lowercase(Locale.getDefault())?.contains("gif") == true) {
                            "${MD5.getMD5(imageUrl)}.gif"
                        } else {
                            "${MD5.getMD5(imageUrl)}.jpg"
                        }
                    }
                    val folder = File(arg as String?, desName)
                    if (folder.exists()) {
                        com.dravator.xinhuasdk.utils.HToast.show("保存成功,请到相册查看")
                    } else {
                        FileUtils.copyFile(file, folder)
                        event.activity!!.sendBroadcast(
                            Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(folder.path))),
                        )
                        com.dravator.xinhuasdk.utils.HToast.show("保存成功,请到相册查看")
                    }
                }
            }
        }
    }

    /**
     * Runs as the SynchronizationGuard critical section. It stores the event from extra under the
     * transport context from arg in the scheduler's event store, then schedules upload work for
     * that context with attempt number 1. Persisting first means the scheduled work can find the
     * event in the store. The section returns null because it produces no result.
     */
    override fun execute(): Any? {
        val scheduler = target as DefaultScheduler
        val event = extra as EventInternal
        val transportContext = arg as TransportContext
        scheduler.eventStore.persist(transportContext, event)
        scheduler.workScheduler.schedule(transportContext, 1)
        return null
    }

    /**
     * Carousel item clicks. Kind 14 goes to TopicWithPicRootHolder with the view holder and card
     * bean. Every other kind goes to MeStyleBSGCFragment with the adapter, RecyclerView and
     * fragment. position, item and view pass through unchanged in both cases.
     */
    override fun itemClick(position: Int, item: Any?, view: View?) {
        when (kind) {
            14 -> TopicWithPicRootHolder.onTopicItemClick(
                target as TopicWithPicRootHolder,
                arg as XYBaseViewHolder,
                extra as StyleCardBean,
                position,
                item,
                view,
            )
            else -> MeStyleBSGCFragment.onFunctionItemClick(
                target as MeOtherFunctionAdapter,
                arg as RecyclerView,
                extra as MeStyleBSGCFragment,
                position,
                item,
                view,
            )
        }
    }

    /**
     * Quick-adapter item clicks. The payload order differs by kind: 5 takes the news item in arg
     * and the view holder in extra, while 6 takes a Context in arg and the item in extra. Kinds
     * 10, 11, 12 and every other value pass the item list in arg and the view holder in extra to
     * one of four top-news holders.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (kind) {
            5 -> LeaderStyleCardHolder.onLeaderItemClick(
                target as LeaderStyleCardHolder,
                arg as NewsItemBean,
                extra as XYBaseViewHolder,
                adapter,
                view,
                position,
            )
            6 -> NewsBankWealthHolder.onWealthItemClick(
                target as NewsBankWealthHolder,
                arg as Context,
                extra as NewsItemBean,
                adapter,
                view,
                position,
            )
            10 -> TopNewsStyle14Holder.onNewsItemClick(
                target as TopNewsStyle14Holder,
                arg as List<NewsItemBean>,
                extra as XYBaseViewHolder,
                adapter,
                view,
                position,
            )
            11 -> TopNewsStyle5Holder.onNewsItemClick(
                target as TopNewsStyle5Holder,
                arg as List<NewsItemBean>,
                extra as XYBaseViewHolder,
                adapter,
                view,
                position,
            )
            12 -> TopNewsStyle8Holder.onNewsItemClick(
                target as TopNewsStyle8Holder,
                arg as List<NewsItemBean>,
                extra as XYBaseViewHolder,
                adapter,
                view,
                position,
            )
            else -> TopNewsStyle9Holder.onNewsItemClick(
                target as TopNewsStyle9Holder,
                arg as List<NewsItemBean>,
                extra as XYBaseViewHolder,
                adapter,
                view,
                position,
            )
        }
    }

    /**
     * Photo carousel clicks for three holder types that share one payload layout: the news item in
     * arg, the view holder in extra, and data cast to PhotoCarouselCardBean. Kind 7 is horizontal,
     * 8 standard, and every other kind the two-vertical holder.
     */
    override fun onItemClick(data: Any?, position: Int) {
        when (kind) {
            7 -> NewsCarouselPhotoHorizontalHolder.onPhotoClick(
                target as NewsCarouselPhotoHorizontalHolder,
                arg as NewsItemBean,
                extra as XYBaseViewHolder,
                data as PhotoCarouselCardBean,
                position,
            )
            8 -> NewsCarouselPhotoStandardHolder.onPhotoClick(
                target as NewsCarouselPhotoStandardHolder,
                arg as NewsItemBean,
                extra as XYBaseViewHolder,
                data as PhotoCarouselCardBean,
                position,
            )
            else -> NewsTwoVerticalPhotoHolder.onPhotoClick(
                target as NewsTwoVerticalPhotoHolder,
                arg as NewsItemBean,
                extra as XYBaseViewHolder,
                data as PhotoCarouselCardBean,
                position,
            )
        }
    }
}
