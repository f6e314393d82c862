package app.listeners

import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.fragment.app.Fragment
import androidx.media3.common.util.Util
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import androidx.room.RxRoom

import app.dispatch.IdKeyedStatement

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.common.base.Function
import com.google.common.graph.EndpointPair
import com.google.common.graph.Network
import com.google.common.graph.ValueGraph
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import com.obs.services.model.ProgressListener
import com.obs.services.model.ProgressStatus
import com.dravator.basic.common.http.action.concqueue.IBaseAction
import com.dravator.basic.common.http.action.concqueue.RequestAction
import com.dravator.basic.common.utils.Logger
import com.dravator.basic.common.widget.dialog.OpenUrlOutWindowDialog
import com.dravator.basic.core.adapter.BaseRecyclerAdapter
import com.dravator.basic.core.adapter.ChildChannelPagerAdapter
import com.dravator.basic.core.adapter.ChildChannelPagerDgActivityAdapter
import com.dravator.basic.core.adapter.JxxwHeaderChildAdapter
import com.dravator.basic.core.adapter.MidNavServiceTBPagerAdapter
import com.dravator.basic.core.adapter.MultiChannelPagerAdapter
import com.dravator.basic.core.adapter.NewsMultiChannelHorizontalAdapter
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.core.utils.ScrollCalculatorHelper
import com.dravator.basic.core.widget.floatadvert.FloatAdvertHelper
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean
import com.dravator.basic.dao.model.response.news.PopDataBean
import com.dravator.basic.dao.oss.hw.ObsManager
import com.dravator.basic.dao.utils.SiteUtil
import com.dravator.carousel.OnItemClickListener
import com.dravator.client.AudioRecordHelper
import com.dravator.client.bridge.O2OJsInterface
import com.dravator.xinhuasdk.mvvm.ghost.GhostFragment
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Consumer

import java.io.File
import java.lang.reflect.Constructor
import java.util.Objects
import java.util.concurrent.Callable

import okhttp3.Call
import okhttp3.EventListener

/** Shared listener implementation; [type] selects which callback behaviour applies to [target]. */
class ListenerAdapter(val type: Int, val target: Any?) : ScrollCalculatorHelper.AutoPlayFilter, Function<Any, Any>, Consumer<Any?>, ProgressListener, ActivityResultCallback<Any?>, RecordResultListener, OpenUrlOutWindowDialog.AppChooserAdapter.OnItemClickListener, ObservableOnSubscribe<Any?>, BaseRecyclerAdapter.OnItemClickListener, com.chad.library.adapter.base.listener.OnItemClickListener, BinarySearchSeeker.SeekTimestampConverter, AccessibilityViewCommand, MaterialShapeDrawable.OnCornerSizeChangeListener, SingleOnSubscribe<Any?>, ObjectConstructor<Any?>, SynchronizationGuard.CriticalSection<Any?>, EventListener.Factory, OnItemClickListener {
    /**
     * Type 0 expects an IdKeyedStatement target, and every other type expects the carousel type.
     */
    override fun accept(t: Any?) {
        when (type) {
            0 ->
                (target as IdKeyedStatement).invoke(t)
            else ->
                (target as androidx.compose.material3.carousel.VVUUUUVVV_2).invoke(t)
        }
    }

    /**
     * Type 14 reads from a Network. Otherwise t must be an EndpointPair, and requireNonNull throws
     * NullPointerException when the graph lookup yields null.
     */
    override fun apply(t: Any): Any {
        return when (type) {
            14 ->
                (target as Network<Any, Any>).VVUUUVUVV(t)
            else ->
                (t as EndpointPair<Any>).let {
                    (target as ValueGraph<Any, Any>).VVUUVVVVU(
                        it.VUVVUVUUUU, it.UVUVV
                    )
                }.let { Objects.requireNonNull(it) }
        }
    }

    /**
     * A null result is reported through onError, so subscribers never get onNext(null), and
     * onComplete follows only a non-null value. A thrown exception forwards its cause rather than
     * the exception itself.
     */
    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        val action: IBaseAction = target as RequestAction
        try {
            val result = action.call()
            if (result == null) {
                Logger.error("return null by DataManager request")
                emitter.onError(Throwable("数据加载失败"))
                return
            }
            emitter.onNext(
                result
            )
            emitter.onComplete()
        } catch (e: Exception) {
            emitter.onError(
                e.cause
            )
        }
    }

    /**
     * Type 16 expects a Constructor target, and every other type expects a Class.
     */
    override fun construct(): Any? {
        return when (type) {
            16 ->
                ConstructorConstructor.UVVUUU(target as Constructor<*>)
            else ->
                ConstructorConstructor.VUUVV(target as Class<*>)
        }
    }

    override fun subscribe(emitter: SingleEmitter<Any?>) {
        RxRoom.VVUUVUVU(target as Callable<Any?>, emitter)
    }

    /**
     * The result's contents are never read. Its arrival only triggers removal of the target
     * fragment.
     */
    override fun onActivityResult(result: Any?) {
        result as ActivityResult
        val fragment: Fragment = target as GhostFragment
        // Removes the helper fragment once its result has arrived
        if (fragment.isAdded) {
            // parentFragmentManager throws IllegalStateException for a fragment with no manager.
            // The isAdded check therefore also makes a second result for a removed fragment do
            // nothing.
            val transaction = fragment.parentFragmentManager.UVUUUVU()
            transaction.UVVUUVVVU(fragment)
            transaction.VUUVV()
        }
    }

    /**
     * Types 8 and 9 return the store's value. Type 10 and the default branch fall through and
     * return null.
     */
    override fun execute(): Any? {
        when (type) {
            8 ->
                return (target as ClientHealthMetricsStore).loadClientMetrics()
            9 ->
                return (target as EventStore).cleanUp()
            10 ->
                (target as Uploader).UVUVVUVUUVV.UVVVUUV()
            else ->
                (target as WorkInitializer).store.loadActiveContexts().forEach {
                    (target as WorkInitializer).scheduler.schedule(
                        it, 1
                    )
                }
        }
        return null
    }

    /**
     * The decision depends only on target, and the view is ignored.
     */
    override fun canAutoPlay(view: android.view.View): Boolean {
        return (target as BottomSheetDragHandleView).VVUUVUVU()
    }

    /**
     * Converts microseconds to a sample index and clamps it to 0..totalSamples-1. Multiplying
     * before dividing keeps sub-second precision, and the product is Long because timeUs is Long.
     * For example, 44100 Hz at 2,000,000 us gives 88200, which becomes 49999 if totalSamples is
     * 50000.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        return (target as FlacStreamMetadata).let {
            Util.constrainValue(
                (it.sampleRate * timeUs / 1000000L), 0L, it.totalSamples - 1
            )
        }
    }

    /**
     * Nothing is reported while the manager has no listener.
     */
    override fun progressChanged(status: ProgressStatus) {
        (target as ObsManager).listener?.let {
            it.onProgress(status.transferredBytes, status.totalBytes)
        }
    }

    override fun onResult(result: File) {
        AudioRecordHelper.sendRecordedFile(target as O2OJsInterface.AudioRecordCallback, result)
    }

    /**
     * Types 20 and 21 route identically. The aliases "dbz", "tgb" and "kds" open page type 1 with
     * 0, 1 or 2 only while alias routing is on. Any other alias, or alias routing being off, opens
     * the channel itself.
     */
    override fun itemClick(position: Int, item: Any?, view: View) {
        when (type) {
            20 ->
                (target as ChildChannelPagerAdapter).run {
                    with(item as ChannelBean)
                    {
                        when {
                            SiteUtil.useAliasRouting() && this.alias == "dbz" ->
                                ARouterUtils.openPageByType(context, 1, 0)
                            SiteUtil.useAliasRouting() && this.alias == "tgb" ->
                                ARouterUtils.openPageByType(context, 1, 1)
                            SiteUtil.useAliasRouting() && this.alias == "kds" ->
                                ARouterUtils.openPageByType(context, 1, 2)
                            else ->
                                ARouterUtils.openChannel(
                                    context, this
                                )
                        }
                    }
                }
            21 ->
                (target as ChildChannelPagerDgActivityAdapter).run {
                    with(item as ChannelBean)
                    {
                        when {
                            SiteUtil.useAliasRouting() && this.alias == "dbz" ->
                                ARouterUtils.openPageByType(context, 1, 0)
                            SiteUtil.useAliasRouting() && this.alias == "tgb" ->
                                ARouterUtils.openPageByType(context, 1, 1)
                            SiteUtil.useAliasRouting() && this.alias == "kds" ->
                                ARouterUtils.openPageByType(context, 1, 2)
                            else ->
                                ARouterUtils.openChannel(
                                    context, this
                                )
                        }
                    }
                }
            22 ->
                (target as JxxwHeaderChildAdapter).run {
                    ARouterUtils.openChannel(context, item as ChannelBean)
                }
            else ->
                (target as MidNavServiceTBPagerAdapter).run {
                    with(
                        item as NewsItemBean
                    )
                    {
                        // Items with contentType 102 open page type 2 instead of the news detail.
                        when (this.contentType) {
                            102 ->
                                ARouterUtils.openPageByType(context, 2, 0)
                            else ->
                                ARouterUtils.openNewsDetail(context, this, null)
                        }
                    }
                }
        }
    }

    override fun create(call: Call): EventListener {
        return okhttp3.internal.Util.UVVVUUV(target as EventListener, call)
    }

    /**
     * Type 24 opens channelUrl for resourceType 4 and otherwise opens by channelCode. Type 25
     * reads the item from its own adapter, not from the adapter argument.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            24 ->
                (target as MultiChannelPagerAdapter).run {
                    val item = adapter.getItem(position) as PhotoCarouselCardBean
                    when (item.resourceType) {
                        4 ->
                            ARouterUtils.openUrl(
                                context, item.channelUrl
                            )
                        else ->
                            ARouterUtils.openChannelByCode(context, item.channelCode)
                    }
                }
            25 ->
                (target as NewsMultiChannelHorizontalAdapter).run {
                    ARouterUtils.openCarouselCard(
                        context, this.getItem(position) as PhotoCarouselCardBean
                    )
                }
            else ->
                ARouterUtils.openNewsWithColumn(
                    null,
                    view.context,
                    adapter.getItem(position) as NewsItemBean,
                    null,
                    (target as PhotoCarouselCardBean).channelId,
                    target.channelName
                )
        }
    }

    /**
     * item must be a PopDataBean, and position is unused.
     */
    override fun onItemClick(item: Any?, position: Int) {
        (target as FloatAdvertHelper).run {
            onFloatAdvertClick(item as PopDataBean)
        }
    }
}
