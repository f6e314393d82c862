/*
 * Lets one object, built from an integer and a target, be registered as any of several listener
 * interfaces. Each override casts target to the class its callback needs. accept, itemClick and
 * the adapter onItemClick branch on type, and the other overrides ignore it. Clicks navigate
 * through ARouterUtils using the adapter's context, and subscribe runs a RequestAction and
 * forwards its outcome to the emitter. The remaining callbacks pass progress, a recorded file or a
 * clicked item on to a helper. A target of the wrong class fails with ClassCastException only when
 * the callback fires, not at construction.
 */
package app.listeners

import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment

import app.dispatch.IdKeyedStatement

import com.chad.library.adapter.base.BaseQuickAdapter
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
import io.reactivex.functions.Consumer

import java.io.File


/** Shared listener implementation; [type] selects which callback behaviour applies to [target]. */
class ListenerAdapter(val type: Int, val target: Any?) : ScrollCalculatorHelper.AutoPlayFilter, Consumer<Any?>, ProgressListener, ActivityResultCallback<Any?>, RecordResultListener, OpenUrlOutWindowDialog.AppChooserAdapter.OnItemClickListener, ObservableOnSubscribe<Any?>, BaseRecyclerAdapter.OnItemClickListener<Any?>, com.chad.library.adapter.base.listener.OnItemClickListener, OnItemClickListener<Any?> {
    /**
     * Type 0 hands the value to an IdKeyedStatement; every other type treats target as CaseMapper,
     * so an unexpected type shows up as a ClassCastException.
     */
    override fun accept(t: Any?) {
        when (type) {
            0 ->
                (target as IdKeyedStatement).invoke(t)
            else ->
                (target as androidx.compose.material3.carousel.CaseMapper).invoke(t)
        }
    }

    /**
     * A null result is reported through onError, so subscribers never get onNext(null), and
     * onComplete follows only a non-null value. A thrown exception forwards its cause when it has
     * one, and otherwise the exception itself.
     */
    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        // call() runs on whichever thread subscribes, once per subscription.
        val action: IBaseAction<*> = target as RequestAction<*>
        try {
            val result = action.call()
            if (result == null) {
                Logger.error("return null by DataManager request")
                // The error carries a fixed message and no cause, and the return skips onComplete.
                emitter.onError(Throwable("数据加载失败"))
                return
            }
            emitter.onNext(
                result
            )
            emitter.onComplete()
        } catch (e: Exception) {
            // Only Exception is caught, so an Error thrown by call() propagates out of subscribe
            // instead of reaching the emitter.
            emitter.onError(
                e.cause ?: e
            )
        }
    }

    override fun onActivityResult(result: Any?) {
        // The result is only cast and not read further; its arrival is the signal to detach the
        // fragment.
        result as ActivityResult
        val fragment: Fragment = target as GhostFragment
        // Removes the helper fragment once its result has arrived
        if (fragment.isAdded) {
            // parentFragmentManager throws when the fragment has no manager, which the isAdded
            // check guards against.
            val transaction = fragment.parentFragmentManager.beginTransaction()
            transaction.remove(fragment)
            // commitAllowingStateLoss lets the removal go through even after the host has saved
            // its state, at the cost that the removal may not survive state restoration.
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * When ObsManager has no listener set, progress is dropped; otherwise transferred and total
     * bytes pass through unchanged.
     */
    override fun progressChanged(status: ProgressStatus) {
        (target as ObsManager).listener?.let {
            it.onProgress(status.transferredBytes, status.totalBytes)
        }
    }

    override fun onResult(result: File) {
        // Target is passed along as the callback that AudioRecordHelper uses for the recorded
        // file.
        AudioRecordHelper.sendRecordedFile(target as O2OJsInterface.AudioRecordCallback, result)
    }

    override fun itemClick(position: Int, item: Any?, view: View) {
        // Types 20 and 21 apply the same alias routing to two adapter classes, and 22 always opens
        // the channel. Any other type treats the item as a NewsItemBean on
        // MidNavServiceTBPagerAdapter. position and view are unused throughout.
        when (type) {
            20 ->
                (target as ChildChannelPagerAdapter).run {
                    with(item as ChannelBean)
                    {
                        when {
                            // Alias routing applies only while SiteUtil enables it. The three
                            // aliases map to page type 1 with index 0, 1 or 2, so alias "tgb" with
                            // routing on calls openPageByType(context, 1, 1). Any other alias, or
                            // routing off, opens the channel itself.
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
                            // The mapping matches branch 20 exactly; the two branches differ only
                            // in the adapter class cast.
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
                        // Content type 102 opens page type 2 at index 0 instead of a detail page;
                        // any other value opens the news detail with null as the third argument.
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

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Type 24 reads the item from the clicked adapter and 25 from the target adapter. Any
        // other type treats target as a PhotoCarouselCardBean that supplies the channel id and
        // name, and opens the clicked item from the view's context.
        when (type) {
            24 ->
                (target as MultiChannelPagerAdapter).run {
                    val item = adapter.getItem(position) as PhotoCarouselCardBean
                    // Resource type 4 opens the card's channelUrl; every other value opens the
                    // channel by channelCode.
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

    override fun onItemClick(item: Any?, position: Int) {
        (target as FloatAdvertHelper).run {
            // The clicked item must be a PopDataBean, and position is ignored.
            onFloatAdvertClick(item as PopDataBean)
        }
    }
}
