/*
 * Binds one reply in a media comment's reply list, working on MNewsCommentResponse. bindData posts
 * a CommentPopChildRunnable with the label and passes 1 as its last argument, where the
 * comment-sheet reply row passes 0. updateCommentText takes the same values and sets the label
 * length, width and full text on the ShrinkTimerTextView. It routes taps and long presses to the
 * adapter's mediaChildClickListener.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.CommentCommonAdapter;
import com.dravator.basic.core.widget.comment.ShrinkTimerTextView;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

/** Media reply row of the comment sheet: "author：" then the folded text. */
public class NewsMCommentPopChildHolder extends RecyclerViewHolder<CommentCommonAdapter, XYBaseViewHolder, MNewsCommentResponse> {

    public NewsMCommentPopChildHolder(CommentCommonAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, MNewsCommentResponse item, int position) {
        ShrinkTimerTextView content = holder.getView(R.id.tv_comment_content);
        // The label has no reply target: "Ann：" for user Ann.
        content.post(new CommentPopChildRunnable(this, content, item, item.getContent(), item.getUserName() + "：", getAdapter(), position, 1));
    }

    /** Sets the folded text once the view has its width; a tap replies to the reply, a long press offers its deletion. */
    public static void updateCommentText(NewsMCommentPopChildHolder holder, ShrinkTimerTextView view, MNewsCommentResponse bean, String text, String label, CommentCommonAdapter adapter, int position) {
        // The head length is the label's char count, for example 4 for "Ann："; unlike the
        // comment-sheet reply row, no time is set.
        view.setHeadContentLength(label.length());
        view.expandableWidth = view.getWidth();
        view.setCloseText(label + text);
        view.setOnClickListener(v -> onCommentClick(adapter, position, bean, v));
        view.setOnLongClickListener(v -> {
            if (adapter.mediaChildClickListener != null) {
                adapter.mediaChildClickListener.onChildPress(bean);
            }
            // Returning true consumes the long press, so no tap follows.
            return true;
        });
    }

    public static void onCommentClick(CommentCommonAdapter adapter, int position, MNewsCommentResponse bean, View view) {
        // A null listener drops the tap; the bind position is passed on unchanged.
        if (adapter.mediaChildClickListener != null) {
            adapter.mediaChildClickListener.onChildClick(position, bean);
        }
    }
}
