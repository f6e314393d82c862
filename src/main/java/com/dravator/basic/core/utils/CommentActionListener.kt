/*
 * Serves as both a delete confirmation and an item-click listener for a chooser list, and reads
 * its untyped fields differently in each role. onDelete treats activity and comment as a
 * NewsCommentDetailActivity and a CommentBean. onItemClick treats them as a BaseFragmentKt and an
 * accept-type string, and passes canDelete on to the file chooser.
 */
package com.dravator.basic.core.utils

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dravator.basic.common.widget.dialog.DeleteCommentDialog
import com.dravator.basic.core.base.BaseFragmentKt
import com.dravator.basic.core.base.requestCameraPermission
import com.dravator.basic.dao.model.response.news.CommentBean
import com.dravator.basic.news.detail.NewsCommentDetailActivity

class CommentActionListener(
    private val activity: Any,
    private val comment: Any,
    private val canDelete: Boolean
): OnItemClickListener, DeleteCommentDialog.OnDeleteListener {
    override fun onDelete() {
        NewsCommentDetailActivity.deleteComment(activity as NewsCommentDetailActivity, comment as CommentBean, canDelete)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val fragment = activity as BaseFragmentKt
        // Because both fields are cast here, an instance built for deletion throws if it is used
        // as a click listener, and the reverse.
        val accept = comment as String
        when (position) {
            0 -> {
                // Row 0 requests camera permission and then runs MediaCaptureAction, kind 1 for an
                // accept string containing image and kind 2 for video. Image is checked first, so
                // a string naming both takes kind 1. An empty or other string answers the chooser
                // with null.
                if (accept.isNotEmpty()) {
                    if (accept.contains("image")) {
                        requestCameraPermission(fragment.requireContext(), MediaCaptureAction(fragment, 1))
                    } else if (accept.contains("video")) {
                        requestCameraPermission(fragment.requireContext(), MediaCaptureAction(fragment, 2))
                    } else {
                        WebViewUtil.onFileChooserResult(null)
                    }
                } else {
                    WebViewUtil.onFileChooserResult(null)
                }
            }

            // Row 1 opens the file chooser with the accept type. Row 2 cancels with null, and any
            // other position does nothing.
            1 -> WebViewUtil.openFileChooser(fragment, arrayOf(accept), canDelete)

            2 -> WebViewUtil.onFileChooserResult(null)
        }
    }

}
