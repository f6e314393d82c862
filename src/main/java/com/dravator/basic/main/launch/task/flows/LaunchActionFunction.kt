/*
 * Implements the launch steps that need the screen, as one callable that a flow passes to
 * suspendUI together with a fixed type: ShowUserTagPageFlow uses 4, StorageCheckFlow 5, and
 * StreetBindFlow 6, which falls into the else branch. A branch either calls resume itself or hands
 * it to a dialog, Rx observer or ghost-fragment callback that ends the step later. Every resume
 * call made in this file passes FlowResult.Success, so a branch only decides when the flow
 * continues, never whether it fails. Branches 2, 3 and 4 open their screens the same way, through
 * a GhostFragment and the shared Ghost request-code counter.
 */
package com.dravator.basic.main.launch.task.flows

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.window.layout.ElderGuideAnswerConsumer
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.dravator.basic.common.ghost.Ghost
import com.dravator.basic.common.ghost.GhostFragment
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.Logger
import com.dravator.basic.common.utils.SPUtils
import com.dravator.basic.core.base.DialogClickHandler
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.dao.AppConfigBoolean
import com.dravator.basic.dao.AppConfigHas
import com.dravator.basic.dao.AppConfigInt
import com.dravator.basic.dao.AppConfigString
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.response.main.HotWordsBean
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.user.BindRankModilarConfig
import com.dravator.basic.dao.presenter.user.ActionTask
import com.dravator.basic.dao.services.NewsService
import com.dravator.basic.dao.services.UserService
import com.dravator.basic.dao.utils.ConfigUtils
import com.dravator.basic.dao.utils.NewsUtils
import com.dravator.basic.dao.utils.RxUtils
import com.dravator.basic.dao.utils.SiteUtil
import com.dravator.basic.dao.utils.videopreload.VideoPreLoader
import com.dravator.basic.main.launch.task.FlowResult
import com.dravator.basic.main.widget.GuideBindingStreetDialog
import com.dravator.basic.main.widget.OlderEntranceDialog
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 启动流程中需要界面交互的各个步骤，按 type 分派，完成后通过 resume 回传结果。
 */
internal class LaunchActionFunction(
    private val context: Context,
    private val type: Int
) : Function1<Function1<FlowResult, Unit>, Unit> {
    /**
     * Returns as soon as the step has started. The result arrives later through resume, so callers
     * cannot expect it to have been called yet, except on branch 5's early exits.
     */
    override fun invoke(resume: Function1<FlowResult, Unit>) {
        when (type) {
            0 -> {
                // resume is not called here. It is handed to ElderGuideAnswerConsumer with 1, so
                // finishing this step depends on that consumer.
                val olderEntranceDialog = OlderEntranceDialog(
                    context,
                    ElderGuideAnswerConsumer(1, resume)
                )
                olderEntranceDialog.show()
            }

            1 -> {
                val defaultDomains = ConfigUtils.defaultDomains
                // Preloading counts as enabled when isVideoPreloadEnabled is absent. Only an
                // explicit false turns it off.
                val channelCode = if (AppConfigHas.hasAppConfig("isVideoPreloadEnabled")) {
                    AppConfigBoolean.getAppConfigBoolean("isVideoPreloadEnabled")
                } else {
                    true
                }
                // Stays empty when preloading is off. The channel list request below is still
                // made, with the empty code.
                var str = ""
                if (channelCode) {
                    // The configured channel code wins. Site variant 40 falls back to a fixed
                    // channel, and any other site leaves the code empty.
                    str = if (AppConfigHas.hasAppConfig("ShortVideoPreloadVideoFromChannelCode")) {
                        AppConfigString.getAppConfigString("ShortVideoPreloadVideoFromChannelCode")
                    } else if (SiteUtil.isSiteVariant40()) {
                        "smallvideo_fullscreen"
                    } else {
                        ""
                    }
                }

                // The lifecycle transformer exists only for RxAppCompatActivity contexts. Any
                // other context gets the unbound stream.
                val transformer = if (context is RxAppCompatActivity) {
                    RxUtils.bindToActivity<Any>(context)
                } else {
                    null
                }

                // Emissions are shifted by one second. The request runs on the io scheduler and
                // callbacks land on the main thread, where the preloader and resume are called.
                val observable =
                    NewsUtils.requestChannelList(str).delay(1L, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())

                val finalObservable = transformer?.let { observable.compose(it) } ?: observable

                // The arguments are onNext, onError and onComplete. The step resumes after every
                // emitted value, whatever its content, and also on error. Completion is handed to
                // ActionTask together with resume.
                finalObservable.subscribe(
                    { result ->
                        if (result is NewsContentResult && result.isSuccess) {
                            val items: List<NewsItemBean>? = result.getList()
                            if (items != null && !items.isEmpty()) {
                                for (item in items) {
                                    // Items are tried in order; the loop stops at the first one
                                    // the preloader caches.
                                    if (VideoPreLoader.getInstance().preloadVideoAt(context, item)) {
                                        break
                                    }
                                }
                            }
                        }
                        resume(FlowResult.Success)
                    }, { resume(FlowResult.Success) }, ActionTask(
                        1, resume
                    )
                )
            }

            2 -> {
                // The route is built only to get its destination class. The screen is started
                // through a GhostFragment that carries the intent, the request code and the
                // callback.
                val route = ARouterUtils.buildRoutePostcard(null, "/main/QinLaiNagivationActivity")
                val intent = Intent(context, route.destination)
                // This cast throws ClassCastException unless context is a FragmentActivity. The
                // same holds for branches 3 and 4.
                val fragmentManager = (context as FragmentActivity).supportFragmentManager
                val ghostFragment = GhostFragment()
                intent.putExtra("GHOST_REQUEST_FLAG", true)
                // The shared counter is bumped before it is read, so a counter at 3 makes this
                // request use 4.
                Ghost.setRequestCode(Ghost.getRequestCode() + 1)
                val reqCode = Ghost.getRequestCode()
                val onResultCallback = ShowQinLaiNavResultCallback(
                    fragmentManager, ghostFragment, resume
                )
                // All three fields are set before the fragment is added, so they are in place when
                // the transaction commits.
                ghostFragment.requestCode = reqCode
                ghostFragment.intent = intent
                ghostFragment.callback = onResultCallback
                val beginTransaction = fragmentManager.beginTransaction()
                beginTransaction.add(ghostFragment, "GhostFragment")
                // The fragment is added without a container. commitAllowingStateLoss lets the add
                // go through even after the activity state was saved, instead of throwing.
                beginTransaction.commitAllowingStateLoss()
            }

            3 -> {
                // The flag is written before the screen opens, so it is set even if the user never
                // finishes that screen.
                SPUtils.putBoolean2(context, "SHOW_FIRST_SELECT_PAGE", true)

                val defaultDomains = ConfigUtils.defaultDomains
                // The default index is the config value if present. Otherwise it is 1 for site
                // variant 1 and 0 for every other site. It is stored under selectFragmentType
                // before the screen starts.
                val defaultIndex = if (AppConfigHas.hasAppConfig("selectHomePageDefaultIndex")) {
                    AppConfigInt.getAppConfigInt("selectHomePageDefaultIndex")
                } else {
                    if (SiteUtil.isSiteVariant1()) 1 else 0
                }
                SPUtils.putInt2(defaultIndex, "selectFragmentType", context)

                val route = ARouterUtils.buildRoutePostcard(null, "/main/SelectFirstActivity")
                val intent = Intent(context, route.destination)
                val fragmentManager = (context as FragmentActivity).supportFragmentManager
                val ghostFragment = GhostFragment()
                intent.putExtra("GHOST_REQUEST_FLAG", true)
                Ghost.setRequestCode(Ghost.getRequestCode() + 1)
                val reqCode = Ghost.getRequestCode()
                // Unlike branch 2, this callback also receives the context.
                val onResultCallback = ShowSelectFistResultCallback(
                    fragmentManager, ghostFragment, resume, context
                )
                ghostFragment.requestCode = reqCode
                ghostFragment.intent = intent
                ghostFragment.callback = onResultCallback
                val beginTransaction = fragmentManager.beginTransaction()
                beginTransaction.add(ghostFragment, "GhostFragment")
                beginTransaction.commitAllowingStateLoss()
            }

            4 -> {
                // Cleared before the request, so the check on this key in
                // ShowUserTagPageFlow.shouldRun fails on later launches, whether or not the page
                // is shown.
                SPUtils.putBoolean2(context, "SHOW_USER_TAG", false)
                val hotWordsObserver =
                    RetrofitManager.getInstance().retrofit.create(
                        NewsService::class.java
                    ).requestHotWord()
                hotWordsObserver.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        object : Observer<List<HotWordsBean>> {
                            override fun onSubscribe(d: Disposable) {}
                            override fun onNext(result: List<HotWordsBean>) {
                                // The hot words only decide whether the web page opens. Their
                                // contents are not passed on.
                                if (result.isNotEmpty()) {
                                    val webBean = WebBean(
                                        4,
                                        "",
                                        "MediaConvergenceXinhua-qmtUserCenter#/pages/about/interest-selection?hideTopView=1"
                                    )
                                    val bundle = Bundle()
                                    bundle.putParcelable("web_bean", webBean)
                                    bundle.putBoolean("getHtmlTitle", true)
                                    val route =
                                        ARouterUtils.buildRoutePostcard(null, "/main/url")
                                    val intent = Intent(context, route.destination)
                                    intent.putExtras(bundle)
                                    val fragmentManager =
                                        (context as FragmentActivity).supportFragmentManager
                                    val ghostFragment = GhostFragment()
                                    intent.putExtra("GHOST_REQUEST_FLAG", true)
                                    Ghost.setRequestCode(Ghost.getRequestCode() + 1)
                                    val reqCode = Ghost.getRequestCode()
                                    ghostFragment.requestCode = reqCode
                                    ghostFragment.intent = intent
                                    // When the page reports back, the step resumes first and then
                                    // removes its own ghost fragment from the manager.
                                    ghostFragment.callback = { _, _ ->
                                        resume(FlowResult.Success)
                                        val beginTransaction = fragmentManager.beginTransaction()
                                        beginTransaction.remove(ghostFragment)
                                        beginTransaction.commitAllowingStateLoss()
                                    }
                                    val beginTransaction = fragmentManager.beginTransaction()
                                    beginTransaction.add(ghostFragment, "GhostFragment")
                                    beginTransaction.commitAllowingStateLoss()
                                } else {
                                    // An empty list, like a failed request below, lets the flow
                                    // continue without showing the page.
                                    resume(FlowResult.Success)
                                }
                            }

                            override fun onError(e: Throwable) {
                                resume(FlowResult.Success)
                            }

                            // Completion is ignored. resume depends only on onNext or onError.
                            override fun onComplete() {}
                        })
            }

            5 -> {
                val path = Environment.getExternalStorageDirectory().absolutePath
                val stat = StatFs(path)
                val blockSize = stat.blockSizeLong
                val availableBlocks = stat.availableBlocksLong
                // Free bytes are divided by 1024 * 1024 with integer division. For example,
                // 4096-byte blocks with 100000 available give 409600000 bytes, which is 390 MB
                // after truncation and below the threshold.
                val sdFreeSpaceMB = blockSize * availableBlocks / 1048576
                Logger.debug("StorageChecker.getSDFreeSpace-可用存储空间: $sdFreeSpaceMB MB")
                val currentActivity = context as? Activity
                // A finishing or destroyed activity skips the check and continues. A context that
                // is not an Activity passes this test and goes on to the size check.
                if (currentActivity != null && (currentActivity.isFinishing || currentActivity.isDestroyed)) {
                    resume(FlowResult.Success)
                    return
                }
                // 空间充足时直接继续，不足 500 MB 时提示清理
                if (sdFreeSpaceMB >= 500) {
                    // Exactly 500 MB counts as enough.
                    resume(FlowResult.Success)
                    return
                }
                try {
                    // The positive button hands resume to DialogClickHandler with 1 and the
                    // context. The negative button continues the flow directly.
                    AlertDialog.Builder(context).setTitle("存储空间不足")
                        .setMessage("设备存储空间不足，可能导致数据无法保存。是否前往系统设置进行清理？")
                        .setPositiveButton("前往设置", DialogClickHandler(1, context, resume))
                        .setNegativeButton("取消") { _, _ -> resume(FlowResult.Success) }
                        .show()
                } catch (e: Exception) {
                    // If the dialog cannot be built or shown, the flow continues instead of
                    // stalling.
                    resume(FlowResult.Success)
                }
            }

            else -> {
                // Reached by type 6 from StreetBindFlow and by any type not matched above.
                val observer = RetrofitManager.getInstance().retrofit.create(
                    UserService::class.java
                ).rankModilarConfig("https://www.portal.example/json/yw-template.json")
                observer.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    object : Observer<BindRankModilarConfig> {
                        override fun onSubscribe(d: Disposable) {}
                        override fun onNext(result: BindRankModilarConfig) {
                            // The guide shows only when enabled is exactly 1 and a cover image is
                            // set. Anything else continues at once.
                            if (result.enabled == 1 && !TextUtils.isEmpty(result.coverLayerImage)) {
                                val guideDialog = GuideBindingStreetDialog(
                                    context as Activity, result.coverLayerImage
                                )
                                // Resuming on dismiss makes the flow wait until the dialog closes.
                                guideDialog.setOnDismissListener { resume(FlowResult.Success) }
                                guideDialog.show()
                            } else {
                                resume(FlowResult.Success)
                            }
                        }

                        override fun onError(e: Throwable) {
                            resume(FlowResult.Success)
                        }

                        override fun onComplete() {}
                    })
            }
        }
    }
}
