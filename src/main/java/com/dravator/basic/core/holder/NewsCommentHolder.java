/*
 * Binds a comment row together with a nested list of its replies. Text folding is posted to run
 * after layout, because showCommentText reads the view's current width. Content, praise and reply
 * taps go through notifyItemViewClick to the adapter's onItemViewClickListener. On each bind the
 * reply list gets a new CommentCommonAdapter that shares the outer adapter's
 * normalChildClickListener, so reply gestures reach the same host as the parent row's. The media
 * comment rows use the static helpers too.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.StringUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.CommentCommonAdapter;
import com.dravator.basic.core.widget.comment.ShrinkTextView;
import com.dravator.basic.dao.model.response.news.CommentBean;

import java.util.List;

/**
 * Comment row: author, time, folded text, praise and reply, its replies (childList) below; taps go to the list's
 * item-view listener, a reply's tap and long press to its child listener.
 */
public class NewsCommentHolder extends RecyclerViewHolder<CommentCommonAdapter, XYBaseViewHolder, CommentBean> {

    public NewsCommentHolder(CommentCommonAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, CommentBean item, int position) {
        holder.setImgViewCircle(R.id.iv_head, item.getHeadImg(), R.drawable.vc_default_image_1_1);
        holder.setText(R.id.tv_user_name, item.getUsername());
        holder.setText(R.id.tv_comment_time, item.getCreateTime());
        holder.setText(R.id.tv_comment_praise, StringUtils.toStringOrDefault(item.getPraiseNum(), ""));
        ShrinkTextView content = holder.getView(R.id.tv_comment_content);
        // Run after layout, because on a first bind getWidth() can still be 0.
        content.post(() -> showCommentText(content, item.getContent()));
        content.setOnClickListener(v -> onContentClick(this, position, v));
        holder.getView(R.id.tv_comment_praise).setOnClickListener(v -> onPraiseClick(this, position, v));
        holder.getView(R.id.tv_comment_reply).setOnClickListener(v -> onReplyClick(this, position, v));
        List<CommentBean> children = item.getChildList();
        RecyclerView rvChild = holder.getView(R.id.rv_child_comment);
        // A null or empty reply list hides the nested list, but an adapter is still attached and
        // filled below.
        rvChild.setVisibility(children == null || children.isEmpty() ? View.GONE : View.VISIBLE);
        if (rvChild.getLayoutManager() == null) {
            rvChild.setLayoutManager(new LinearLayoutManager(holder.getContext()));
        }
        CommentCommonAdapter childAdapter = new CommentCommonAdapter(holder.getContext());
        // The child adapter is given item type 12 before any data goes in.
        childAdapter.itemType = 12;
        // Copied from the outer adapter so replies reach the same listener; without it, reply taps
        // and long presses would find no listener and do nothing.
        childAdapter.normalChildClickListener = getAdapter().normalChildClickListener;
        rvChild.setAdapter(childAdapter);
        childAdapter.replaceData(children, true);
    }

    /** Folds the text to the view's laid-out width. */
    public static void showCommentText(ShrinkTextView textView, String text) {
        // The width is stored before the text is set, so the fold uses the current width.
        textView.expandableWidth = textView.getWidth();
        textView.setCloseText(text);
    }

    public static void onContentClick(NewsCommentHolder holder, int position, View view) {
        notifyItemViewClick(holder, position, view);
    }

    public static void onPraiseClick(NewsCommentHolder holder, int position, View view) {
        notifyItemViewClick(holder, position, view);
    }

    public static void onReplyClick(NewsCommentHolder holder, int position, View view) {
        notifyItemViewClick(holder, position, view);
    }

    /** The list's host tells content, praise and reply apart by the view's id. */
    public static void notifyItemViewClick(RecyclerViewHolder<CommentCommonAdapter, ?, ?> holder, int position, View view) {
        // Any holder over a CommentCommonAdapter is accepted, which lets the media rows share this
        // helper; with no listener the tap does nothing.
        CommentCommonAdapter adapter = holder.getAdapter();
        if (adapter.onItemViewClickListener != null) {
            adapter.onItemViewClickListener.itemViewClick(adapter, view, position);
        }
    }
}
