package app.privacy

import android.content.Intent
import android.content.IntentSender
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.profileinstaller.DeviceProfileWriter
import com.dravator.basic.core.adapter.NewsRelatedContentAdapter
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.xinhuasdk.mvvm.privacy.BasePrivacyDialog
import java.io.Serializable

/**
 * Runs one action chosen by mode. data and arg are cast per mode, and value serves as a height,
 * request code or list index.
 */
class DispatchRunnable(
    @JvmField val data: Any?,
    @JvmField val arg: Any?,
    @JvmField val value: Int,
    @JvmField val mode: Int
) : Runnable {

    /**
     * The argument order differs here: the serializable goes into arg and mode is fixed to 4.
     */
    constructor(writer: DeviceProfileWriter, value: Int, serializable: Serializable?) :
            this(writer, serializable, value, 4)

    constructor(data: Any?, value: Int, arg: Any?, mode: Int) : this(data, arg, value, mode)

    override fun run() {
        when (mode) {
            0 -> {
                val dialog = data as BasePrivacyDialog
                val titleHeight = dialog.binding!!.tvTitle.height
                val withButtons = dialog.binding!!.layoutButtons.height + titleHeight
                val withTop = dialog.binding!!.root.paddingTop + withButtons
                // Space left for the scroll view after title, buttons, paddings and a 32dp margin
                val maxScrollHeight = value - (dialog.binding!!.root.paddingBottom + withTop +
                        ((arg as DisplayMetrics).density * 32.0f).toInt())
                if (maxScrollHeight > 0) {
                    // This only shrinks the scroll view, and it is left unchanged when no positive
                    // space remains.
                    if (dialog.binding!!.scrollView.height > maxScrollHeight) {
                        val layoutParams = dialog.binding!!.scrollView.layoutParams
                        layoutParams.height = maxScrollHeight
                        dialog.binding!!.scrollView.layoutParams = layoutParams
                    }
                }
            }
            1 -> {
                val result = (arg as ActivityResultContract.SynchronousResult<*>).value as Serializable?
                (data as ActivityResultRegistry).dispatchResult(value, result)
            }
            2 -> {
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra(
                        "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                        arg as IntentSender.SendIntentException
                    )
                (data as ActivityResultRegistry).dispatchResult(value, 0, intent)
            }
            3 -> {
                val dispatcher = data as DrmSessionEventListener.EventDispatcher
                (arg as DrmSessionEventListener).onDrmSessionAcquired(
                    dispatcher.windowIndex,
                    dispatcher.mediaPeriodId,
                    value
                )
            }
            4 -> (data as DeviceProfileWriter).VVUUUUVVV.UVVVUUV(value, arg as Serializable?)
            5 -> {
                // value must be a valid index into the adapter data.
                val title = ((data as NewsRelatedContentAdapter).data[value] as NewsItemBean).title
                (arg as TextView).text = title
            }
            else -> {
                val view = data as TextView
                val lineHeight: Int
                if (Build.VERSION.SDK_INT >= 28) {
                    val firstBaselineToTopHeight = view.firstBaselineToTopHeight
                    lineHeight = view.lastBaselineToBottomHeight + firstBaselineToTopHeight
                } else {
                    val height = view.lineHeight.toFloat()
                    lineHeight = (view.lineSpacingExtra + view.lineSpacingMultiplier * height).toInt()
                }
                // Number of lines that fit into the space left beside the other view
                val maxLines = Math.floorDiv(value - (arg as TextView).height, if (lineHeight < 1) 1 else lineHeight)
                if (maxLines > 0) {
                    if (maxLines == 1) {
                        view.setSingleLine(true)
                    } else {
                        view.setSingleLine(false)
                        view.maxLines = maxLines
                    }
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.GONE
                }
            }
        }
    }
}
