/*
 * Binds one reply inside a comment's reply list. bindData builds the label and posts a
 * CommentPopChildRunnable on the content view, carrying the same values that updateCommentText
 * takes. updateCommentText then gives the ShrinkTimerTextView the label length, the time, the view
 * width and the full text. It also wires tap and long press to the adapter's
 * normalChildClickListener, which may be null.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.CommentCommonAdapter;
import com.dravator.basic.core.widget.comment.ShrinkTimerTextView;
import com.dravator.basic.dao.model.response.news.CommentBean;

/** Reply row of the comment sheet: "author 回复 other：" then the folded text and its time. */
public class NewsCommentPopChildHolder extends RecyclerViewHolder<CommentCommonAdapter, XYBaseViewHolder, CommentBean> {

    public NewsCommentPopChildHolder(CommentCommonAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, CommentBean item, int position) {
        ShrinkTimerTextView content = holder.getView(R.id.tv_comment_content);
        // With a reply target the label reads, for example, "Ann 回复 Bob："; TextUtils.isEmpty
        // treats both null and "" as no target, giving just "Ann：".
        String label = TextUtils.isEmpty(item.getReplyUsername()) ? item.getUsername() + "：" : item.getUsername() + " 回复 " + item.getReplyUsername() + "：";
        // Posting defers the work to the UI thread's queue, after this bind returns, instead of
        // running it while the row is still being bound.
        content.post(new CommentPopChildRunnable(this, content, item, item.getContent(), label, getAdapter(), position, 0));
    }

    /** Sets the folded text once the view has its width; a tap replies to the reply, a long press offers its deletion. */
    public static void updateCommentText(NewsCommentPopChildHolder holder, ShrinkTimerTextView view, CommentBean bean, String text, String label, CommentCommonAdapter adapter, int position) {
        // The label's char count marks where the head ends in the text set below: 11 for "Ann 回复
        // Bob：" and 4 for "Ann：".
        view.setHeadContentLength(label.length());
        view.setTime(" " + bean.getCreateTime());
        // getWidth reads 0 before the view has been laid out; the width is copied in before the
        // text is set.
        view.expandableWidth = view.getWidth();
        view.setCloseText(label + text);
        view.setOnClickListener(v -> onCommentClick(adapter, position, bean, v));
        view.setOnLongClickListener(v -> {
            if (adapter.normalChildClickListener != null) {
                adapter.normalChildClickListener.onChildPress(bean);
            }
            // Returning true consumes the long press, so the tap listener does not also fire.
            return true;
        });
    }

    public static void onCommentClick(CommentCommonAdapter adapter, int position, CommentBean bean, View view) {
        // Without a listener the tap does nothing; the bind position is passed on unchanged.
        if (adapter.normalChildClickListener != null) {
            adapter.normalChildClickListener.onChildClick(position, bean);
        }
    }
}
