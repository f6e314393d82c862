/*
 * Runs one of several deferred actions chosen by an integer task code, so a caller can hand a
 * single Runnable to a handler or executor. Each branch casts target and payload to the types that
 * code expects and passes them to one handler. A mismatched pair therefore fails with
 * ClassCastException only when run executes. Two secondary constructors fix the code for the
 * politics and reporter-connect cases. Any code without its own branch, including numbers outside
 * the listed constants, lands in the export-error branch.
 */
package com.dravator.basic.core.widget.web.miniprogram

import android.app.Activity
import android.graphics.Bitmap
import android.text.SpannableString
import android.widget.EditText
import com.dravator.basic.common.service.PoliticsService
import com.dravator.basic.common.service.ReporterConnectService
import com.dravator.basic.dao.model.notification.PushCustomBean
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.PopDataBean
import com.dravator.basic.dao.model.response.topic.TopicDetailResult
import com.dravator.basic.main.launch.SplashMainActivity
import com.dravator.basic.main.shortvideo.ShortVideoListFragment
import com.dravator.basic.news.fragment.FirstNewsFragment
import com.dravator.basic.news.fragment.TopicDetailCTimeFragment
import com.dravator.basic.news.fragment.TopicDetailWithChannel2Fragment
import com.dravator.client.bridge.O2OJsInterface
import com.dravator.client.bridge.data.LocationData
import com.dravator.client.ui.fragment.AbsBaseFragment
import com.dravator.xinhuasdk.widget.keyboard.KeyBoardDialogUtils
import java.io.File
import java.util.concurrent.CountDownLatch
import net.dravator.miniprogram.bridge.DefaultBridgeCallback
import tv.danmaku.ijk.media.exo2.Media3CacheExportUtils

/**
 * target and payload are typed Any? and are checked only by the casts in run, so callers must pair
 * them with taskType by hand.
 */
class ActionRunnable(val taskType: Int, val target: Any?, val payload: Any?) :
    Runnable {
    /**
     * Codes are matched in run; 13 is export success, while export failure has no constant and is
     * reached through the else branch with any other value, such as 14.
     */
    companion object {
        private const val TASK_EXPORT_SUCCESS = 13
        private const val TASK_FIRST_PAINT_TIMEOUT = 0
        private const val TASK_PUSH_CONNECT = 1
        private const val TASK_POLITICIAN = 2
        private const val TASK_CHANNEL_NOTIFY = 3
        private const val TASK_SHORT_VIDEO = 4
        private const val TASK_POP_AD = 5
        private const val TASK_TOPIC_HTML = 6
        private const val TASK_TOPIC_CHANNEL_HTML = 7
        private const val TASK_O2O_LOCATION = 8
        private const val TASK_O2O_QR_CODE = 9
        private const val TASK_THREAD_WRITER = 10
        private const val TASK_KEYBOARD_EVALUATE = 11
        private const val TASK_CALLBACK_EVALUATE = 12
    }

    /**
     * Uses the politics task code, storing the politics service as target and the channel name as
     * payload.
     */
    constructor(politicsService: PoliticsService, activity: Activity, channelContentName: String) : this(
        TASK_POLITICIAN,
        politicsService,
        channelContentName
    )

    /**
     * Uses the reporter-connect task code, storing the service as target and the push bean as
     * payload.
     */
    constructor(
        reporterConnectService: ReporterConnectService,
        activity: Activity,
        pushCustomBean: PushCustomBean,
        channelContentName: String
    ) : this(TASK_PUSH_CONNECT, reporterConnectService, pushCustomBean)

    override fun run() {
        when (taskType) {
            // Blocks the running thread until the latch reaches zero, so this must not run on the
            // UI thread. On a normal return it posts ErrorRunnable with code 1 onto the web view's
            // thread. If await throws, for example on interruption, only the stack trace is
            // printed and nothing is posted.
            TASK_FIRST_PAINT_TIMEOUT -> {
                val countDownLatch = target as CountDownLatch
                val miniProgramWebView = payload as X5MiniProgramWebView
                runCatching {
                    countDownLatch.await()
                }.onSuccess {
                    miniProgramWebView.post(ErrorRunnable(1, miniProgramWebView))
                }.onFailure {
                    it.printStackTrace()
                }
            }

            TASK_PUSH_CONNECT -> {
                val customBean = payload as PushCustomBean
                val action = customBean.id
                val city = customBean.connectionId
                val haveConnected = customBean.phone
                val reporterConnectService = target as ReporterConnectService
                reporterConnectService.connectReporter()

            }

            TASK_POLITICIAN -> {
                val politicsService = target as PoliticsService
                payload as String
                politicsService.openPoliticsPage()
            }

            // This and the following delegate branches only cast both values and pass them to a
            // handler on the target's class, so their behaviour is that handler's.
            TASK_CHANNEL_NOTIFY -> {
                val splashMainActivity = target as SplashMainActivity
                val channelBean = payload as ChannelBean
                SplashMainActivity.handleChannelBean(splashMainActivity, channelBean)
            }

            TASK_SHORT_VIDEO -> {
                val vodVideoDetailFragment = target as ShortVideoListFragment
                val newsItemBean = payload as NewsItemBean
                ShortVideoListFragment.handleNewsItem(vodVideoDetailFragment, newsItemBean)
            }

            TASK_POP_AD -> {
                val firstNewsFragment = target as FirstNewsFragment
                val bea = payload as PopDataBean
                FirstNewsFragment.invokePopAdvertBean(firstNewsFragment, bea)
            }

            TASK_TOPIC_HTML -> {
                val topicDetailCTimeFragment = target as TopicDetailCTimeFragment
                val topicDetailResult = payload as TopicDetailResult
                TopicDetailCTimeFragment.handleTopicDetail(topicDetailCTimeFragment, topicDetailResult)
            }

            TASK_TOPIC_CHANNEL_HTML -> {
                val topicDetailWithChannel2Fragment = target as TopicDetailWithChannel2Fragment
                val searchStr = payload as SpannableString
                TopicDetailWithChannel2Fragment.handleSpannableString(topicDetailWithChannel2Fragment, searchStr)
            }

            TASK_O2O_LOCATION -> {
                val o2oJsInterface = target as O2OJsInterface
                val bean = payload as LocationData
                O2OJsInterface.handleLocationData(o2oJsInterface, bean)
            }

            TASK_O2O_QR_CODE -> {
                val o2oJsInterface = target as O2OJsInterface
                val base64 = payload as Bitmap
                O2OJsInterface.handleBitmap(o2oJsInterface, base64)
            }

            TASK_THREAD_WRITER -> {
                val fragment = target as AbsBaseFragment
                val loadUrl = payload as String
                fragment.handleString(loadUrl)
            }

            // The dialog is shown and the edit text attached only when both the dialog and
            // keyboardView are non-null; otherwise this branch does nothing.
            TASK_KEYBOARD_EVALUATE -> {
                val keyBoardDialogUtils = target as KeyBoardDialogUtils
                val editText = payload as EditText
                val dialog = keyBoardDialogUtils.dialog
                if (dialog != null && keyBoardDialogUtils.keyboardView != null) {
                    dialog.show()
                    keyBoardDialogUtils.keyboardView.attachEditText(editText)
                }
            }

            TASK_CALLBACK_EVALUATE -> {
                val defaultBridgeCallback = target as DefaultBridgeCallback
                val code = payload as String
                // Passing null as the result callback means any value the script returns is
                // discarded.
                defaultBridgeCallback.webView.evaluateJavascript(code, null)
            }

            TASK_EXPORT_SUCCESS -> {
                val callback = target as Media3CacheExportUtils.ExportCallback
                val stringResult = payload as File
                callback.onSuccess(stringResult)
            }

            else -> {
                val callback = target as Media3CacheExportUtils.ExportCallback
                val e = payload as Exception
                callback.onError(e)
            }
        }
    }
}
