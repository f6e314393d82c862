/*
 * Packs several small UI and media callbacks into one Runnable: mode picks the branch, data and
 * arg are untyped inputs, and value is an integer. Running it delivers an activity result or an
 * intent-sender failure through ActivityResultRegistry, reports a DRM session acquisition to a
 * listener, copies a news item's title into a TextView, or limits a TextView to the lines that fit
 * a height. The secondary constructor only swaps the order of value and arg.
 */
package app.privacy

import android.content.Intent
import android.content.IntentSender
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import com.dravator.basic.core.adapter.NewsRelatedContentAdapter
import com.dravator.basic.dao.model.response.news.NewsItemBean
import java.io.Serializable

class DispatchRunnable(
    @JvmField val data: Any?,
    @JvmField val arg: Any?,
    @JvmField val value: Int,
    @JvmField val mode: Int
) : Runnable {

    constructor(data: Any?, value: Int, arg: Any?, mode: Int) : this(data, arg, value, mode)

    override fun run() {
        // Modes 1, 2, 3 and 5 have their own branches; 4 and any other value run the line-fitting
        // branch.
        when (mode) {
            1 -> {
                // value is passed as the request code, and the contract's synchronous result as
                // the result.
                val result = (arg as ActivityResultContract.SynchronousResult<*>).value as Serializable?
                (data as ActivityResultRegistry).dispatchResult(value, result)
            }
            2 -> {
                // The exception travels as an extra in the intent, which is delivered for request
                // code value with result code 0, Activity.RESULT_CANCELED.
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra(
                        "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                        arg as IntentSender.SendIntentException
                    )
                (data as ActivityResultRegistry).dispatchResult(value, 0, intent)
            }
            3 -> {
                // value is passed as the session state, alongside the dispatcher's window index
                // and media period id.
                val dispatcher = data as DrmSessionEventListener.EventDispatcher
                (arg as DrmSessionEventListener).onDrmSessionAcquired(
                    dispatcher.windowIndex,
                    dispatcher.mediaPeriodId,
                    value
                )
            }
            5 -> {
                // value is the position in the adapter's data list, whose item there must be a
                // NewsItemBean.
                val title = ((data as NewsRelatedContentAdapter).data[value] as NewsItemBean).title
                (arg as TextView).text = title
            }
            else -> {
                val view = data as TextView
                val lineHeight: Int
                // From API 28 the line height is the sum of the two baseline paddings; earlier
                // versions use extra spacing plus multiplier times line height, truncated to Int.
                if (Build.VERSION.SDK_INT >= 28) {
                    val firstBaselineToTopHeight = view.firstBaselineToTopHeight
                    lineHeight = view.lastBaselineToBottomHeight + firstBaselineToTopHeight
                } else {
                    val height = view.lineHeight.toFloat()
                    lineHeight = (view.lineSpacingExtra + view.lineSpacingMultiplier * height).toInt()
                }
                // Number of lines that fit into the space left beside the other view
                val maxLines = Math.floorDiv(value - (arg as TextView).height, if (lineHeight < 1) 1 else lineHeight)
                // Example: value 200, an other view 80 high and a line height of 40 give
                // floorDiv(120, 40) = 3 lines; with value 100 the result is 0 and the view is
                // hidden. The divisor is at least 1, and floorDiv rounds negative space down, so
                // that space stays non-positive.
                if (maxLines > 0) {
                    // One line switches to single-line mode; more lines clear that mode and set
                    // maxLines.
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
