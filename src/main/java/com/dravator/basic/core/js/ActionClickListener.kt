/*
 * Bundles several UI callbacks into one object: it implements four listener interfaces and,
 * instead of typed fields, keeps five untyped slots plus a mode set at construction. Each callback
 * casts those slots back to the types it expects and hands them to a static handler. The
 * constructor used, the values passed and the mode must therefore match the callback that will
 * actually fire. A mismatch only fails, with a ClassCastException, when that event arrives.
 */
package com.dravator.basic.core.js

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.dravator.basic.common.utils.HToast
import com.dravator.basic.core.R
import com.dravator.basic.core.adapter.BaseRecyclerAdapter
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.event.ShareEvent
import com.dravator.basic.core.utils.PermissionsUtils
import com.dravator.basic.core.utils.ShareUtil
import com.dravator.basic.core.widget.CommentView
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.main.guide.UrlActivity
import com.dravator.basic.news.detail.NewsDetailActivity
import com.dravator.luck.picture.lib.dialog.PermissionApplyInformDialog
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

/**点击事件*/
class ActionClickListener : OnItemClickListener, Consumer<Any?>,
        BaseRecyclerAdapter.OnItemClickListener<Any?>, CommentView.IClickListener {

    /**
     * Branch selector: onSubmit treats 4 as the UrlActivity path and any other value as
     * NewsDetailActivity, while accept treats 1 specially and every other value alike.
     */
    val mode: Int
    /**
     * The meaning of each slot depends on the constructor and the callback. For example, for
     * itemClick host is a ShareUtil, callback and data2 are Activities, data is a ShareInfo and
     * text is a WeakReference to an Activity.
     */
    val host: Any?
    val callback: Any?
    val data: Any?
    val text: Any?
    val data2: Any?

    constructor(activity: BaseActivity<*>, comeFrom: String, inputText: String, linkSubContentId: String,
                commentId: String, mode: Int) {
        // Comment-submit form: the slots are filled so that onSubmit passes comeFrom, inputText,
        // linkSubContentId and commentId, in that order, after the activity.
        this.mode = mode
        host = activity
        text = comeFrom
        callback = inputText
        data = linkSubContentId
        data2 = commentId
    }

    constructor(dialog: PermissionApplyInformDialog, listener: PermissionsUtils.IPermissionListener,
                activity: FragmentActivity, permissionHint: String, permissions: Array<String>, mode: Int) {
        // Permission-result form for accept: host is the dialog to dismiss, data is the activity
        // used to re-prompt, and data2 holds the permissions that are spread back as varargs.
        this.mode = mode
        host = dialog
        text = permissionHint
        callback = listener
        data = activity
        data2 = permissions
    }

    /**
     * Generic form used by the other callbacks; text comes last in the parameter list even though
     * it is assigned before callback.
     */
    constructor(host: Any?, callback: Any?, data: Any?, data2: Any?, text: Any?, mode: Int) {
        this.mode = mode
        this.host = host
        this.text = text
        this.callback = callback
        this.data = data
        this.data2 = data2
    }

    /**
     * The submitted text and view are forwarded along with the four stored strings; host must be a
     * UrlActivity when mode is 4 and a NewsDetailActivity otherwise.
     */
    override fun onSubmit(view: View, content: String) {
        when (mode) {
            4 -> UrlActivity.onCommentSubmit(
                    host as UrlActivity,
                    text as String,
                    callback as String,
                    data as String,
                    data2 as String,
                    view,
                    content
            )
            else -> NewsDetailActivity.onCommentSubmit(
                    host as NewsDetailActivity,
                    text as String,
                    callback as String,
                    data as String,
                    data2 as String,
                    view,
                    content
            )
        }
    }

    override fun accept(t: Any?) {
        // t must be a non-null Boolean permission result; anything else throws here, before the
        // dialog is dismissed.
        val grant = t as Boolean
        when (mode) {
            1 -> {
                (host as PermissionApplyInformDialog).dismiss()
                if (grant) {
                    (callback as PermissionsUtils.IPermissionListener).permissionGranted()
                } else {
                    // On denial, the same hint, listener and permissions are handed back for
                    // another check; with mode 1, data must also be a BaseActivity, not only a
                    // FragmentActivity.
                    PermissionsUtils.checkPermissionsAndPrompt(
                            data as BaseActivity<*>,
                            text as String,
                            callback as PermissionsUtils.IPermissionListener,
                            *(data2 as Array<String>)
                    )
                }
            }
            else -> {
                (host as PermissionApplyInformDialog).dismiss()
                if (grant) {
                    (callback as PermissionsUtils.IPermissionListener).permissionGranted()
                } else {
                    PermissionsUtils.checkPermissionsAndPrompt(
                            data as FragmentActivity,
                            text as String,
                            callback as PermissionsUtils.IPermissionListener,
                            *(data2 as Array<String>)
                    )
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Requires host to be a MutableList, callback an XhJsCallback2, data and data2
        // Ref.DoubleRef holders, and text a nullable String; the click arguments pass through
        // unchanged.
        XhJsCallback2.onMenuItemClick(
                host as MutableList<Any>,
                callback as XhJsCallback2,
                data as Ref.DoubleRef,
                data2 as Ref.DoubleRef,
                text as String?,
                adapter,
                view,
                position
        )
    }

    override fun itemClick(position: Int, item: Any?, view: View?) {
        val shareUtil = host as ShareUtil
        // Cleared before either branch runs.
        shareUtil.shared = false
        val replicationHyperlinks: String = "复制链接"
        // position must be a valid index into shareBeans; the label is matched against the fixed
        // copy-link text, ignoring case.
        val equals = shareUtil.shareBeans.get(position).label.equals(replicationHyperlinks, true)
        if (equals) {
            shareUtil.mClipboardManager = (callback as Activity).getSystemService(
                    Context.CLIPBOARD_SERVICE
            ) as ClipboardManager
            // Copy branch: the share URL goes to the clipboard as plain text and the user is
            // notified. copyLink2 then runs with the activity in data2, the dialog closes, and no
            // platform share happens.
            val clipData = ClipData.newPlainText("text", (data as ShareInfo).shareUrl)
            shareUtil.mClipboardManager.setPrimaryClip(clipData)
            HToast.show((callback as Activity).getString(R.string.copied))
            ShareUtil.copyLink2((data2 as Activity), (data as ShareInfo))
            shareUtil.dismissDialog()
            return
        }
        val sharePlatform: SHARE_MEDIA = shareUtil.shareBeans.get(position).media
        // The share payload is an image built from the share URL, with the share picture as its
        // thumbnail.
        val umImage = UMImage((callback as Activity), (data as ShareInfo).getShareUrl())
        umImage.setThumb(UMImage((callback as Activity), (data as ShareInfo).getSharePic()))
        // The sharing activity comes from the weak reference in text, so it is null if that
        // activity has already been collected.
        ShareAction((text as WeakReference<*>).get() as Activity?).withMedia(umImage).setPlatform(
                sharePlatform
        ).setCallback(shareUtil.callbackListener).share()
        // Statistics and the ShareEvent carrying the platform's result string are sent right after
        // the share starts, without waiting for its callback.
        ShareUtil.reportShareStatistics(callback as Activity, data as ShareInfo, sharePlatform)
        val form: String = AiYiWuJsProxy.getShareToResult(sharePlatform)
        EventBus.getDefault().post(ShareEvent(form))
        val bottomSheetDialog: Dialog? = shareUtil.bottomSheetDialog
        // Unlike the copy branch, which calls dismissDialog, this path closes bottomSheetDialog
        // directly, and only when it exists and is showing.
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing())
            bottomSheetDialog.dismiss()
    }
}
