/*
 * Observes the result of a content check and decides whether the comment is sent. If the check
 * succeeds and returns flagged words, type "1" shows a confirmation dialog. The comment is then
 * sent only after the user confirms, with the words attached. Any other type shows a toast and
 * drops the comment. In every other case the comment goes straight to AddCommentUtils: a failed
 * check, an empty word list, or an error.
 */
package com.dravator.basic.dao.utils

import android.app.Activity
import android.content.Context

import com.blankj.utilcode.util.SizeUtils
import com.dravator.basic.common.utils.HToast
import com.dravator.basic.dao.R
import com.dravator.basic.dao.model.params.news.AddCommentParams
import com.dravator.basic.dao.model.response.news.ContentCheckResponse
import com.dravator.xinhuasdk.widget.dialog.CommonDialog

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class CommentCheckObserver(private val params: AddCommentParams,
                           private val callback: app.dispatch.MultiCallbackFunction,
                           private val type: String,
                           private val context: Context) : Observer<ContentCheckResponse> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(response: ContentCheckResponse) {
        if (response.isSuccess && !response.list.isNullOrEmpty()) {
            if ("1" == type) {
                val title = "评论内容中含有敏感词，确认发布？"
                val negativeName = "取消"
                val positiveName = "确认"
                // The cast throws if the context is not an Activity, so type "1" callers must pass
                // an Activity.
                val builder = CommonDialog.Builder(context as Activity)
                builder.setPadding(SizeUtils.dp2px(10f), SizeUtils.dp2px(25f), SizeUtils.dp2px(10f), SizeUtils.dp2px(25f))
                val dialog = builder.dialog
                dialog.title = title
                dialog.negativeName = negativeName
                dialog.negativeSize = 16
                builder.setNegativeColor(R.color.black_40)
                val positiveDialog = builder.dialog
                positiveDialog.positiveName = positiveName
                positiveDialog.positiveSize = 16
                builder.setPositiveColor(R.color.color_theme_blue)
                val shownDialog = builder.dialog
                // The user has to press a button; neither back nor a tap outside dismisses the
                // dialog.
                shownDialog.cancelable = false
                shownDialog.cancelOutside = false
                shownDialog.onDialogClickListener = object : CommonDialog.OnDialogClickListener {
                    // Cancelling sends nothing and never invokes the callback.
                    override fun onCancelClick() {}
                    override fun onConfirmClick() {
                        //敏感词以逗号拼接
                        var words = ""
                        for (word in response.list) {
                            words += "$word,"
                        }
                        // Drops the trailing comma. Example: ["a","b"] becomes "a,b," and then
                        // "a,b". The list is non-empty here, so words always ends in a comma.
                        words = words.substring(0, words.length - 1)
                        params.words = words
                        AddCommentUtils.sendComment(params, callback)
                    }

                    override fun onContentInput(text: String) {}
                }
                shownDialog.showDialog()
            } else {
                // The comment is dropped and the callback is never invoked.
                HToast.showFormat("评论内容中含有敏感词，不允许发布")
            }
        } else {
            AddCommentUtils.sendComment(params, callback)
        }
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        // A failed check does not block posting; the comment is sent without a words value.
        AddCommentUtils.sendComment(params, callback)
    }

    override fun onComplete() {}
}
