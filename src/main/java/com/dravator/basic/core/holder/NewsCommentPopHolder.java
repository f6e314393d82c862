/*
 * Binds a top-level comment and nests its replies in a child RecyclerView, with a fresh
 * CommentCommonAdapter on every bind. Every action of the row and of its replies ends at the
 * holder's single ItemActionListener, set through setItemActionListener or the public field. Each
 * call checks that listener for null, so with no listener actions are dropped. Reply events are
 * bridged by an anonymous child listener that reads the field when the event happens, so a
 * listener set after binding still receives them. The position handed to the listener is the
 * comment's bind-time position.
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
 * Comment of the comment sheet: author, folded text, praise, its replies below and a "more replies"
 * link while the comment has more replies than are shown. The sheet hears the actions.
 */
public class NewsCommentPopHolder extends RecyclerViewHolder<CommentCommonAdapter, XYBaseViewHolder, CommentBean> {
    public ItemActionListener itemActionListener;

    public interface ItemActionListener {
        /**
         * Called from the more-replies link with the comment's bind position and id.
         */
        void loadChildComments(int position, String commentId);

        /**
         * isChild is false for a long press on the comment itself and true for one on a reply.
         */
        void showDeleteDialog(CommentBean commentBean, boolean isChild);

        /**
         * Receives the comment read from the adapter's data at the bind position.
         */
        void onPraiseClick(CommentBean item);

        /**
         * Tapping the comment text and tapping the reply button both land here with the comment.
         */
        void onReplyClick(CommentBean commentBean);

        /**
         * position is the parent comment's position; the reply's own position in the child list is
         * not passed.
         */
        void onChildReplyClick(int position, CommentBean childComment);
    }

    public NewsCommentPopHolder(CommentCommonAdapter adapter) {
        super(adapter);
    }

    public void setItemActionListener(ItemActionListener listener) {
        this.itemActionListener = listener;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, CommentBean item, int position) {
        holder.setImgViewCircle(R.id.iv_head, item.getHeadImg(), R.drawable.vc_default_image_1_1);
        holder.setText(R.id.tv_user_name, item.getUsername());
        holder.setText(R.id.tv_comment_time, item.getCreateTime());
        holder.setText(R.id.tv_comment_praise, StringUtils.toStringOrDefault(item.getPraiseNum(), ""));
        ShrinkTextView content = holder.getView(R.id.tv_comment_content);
        // The text is set through post, so it runs on the UI thread after this bind returns rather
        // than during it.
        content.post(() -> NewsCommentHolder.showCommentText(content, item.getContent()));
        content.setOnClickListener(v -> onCommentClick(this, position, item, v));
        // A long press offers deletion of this comment with isChild false; returning true keeps
        // the tap from also firing.
        content.setOnLongClickListener(v -> {
            if (itemActionListener != null) {
                itemActionListener.showDeleteDialog(item, false);
            }
            return true;
        });
        holder.getView(R.id.tv_comment_reply).setOnClickListener(v -> onCommentReplyClick(this, position, item, v));
        holder.getView(R.id.tv_comment_praise).setOnClickListener(v -> onItemViewClick(this, position, v));

        List<CommentBean> children = item.getList();
        RecyclerView rvChild = holder.getView(R.id.rv_child_comment);
        // A recycled row keeps its layout manager, so one is created only on the first bind of
        // this view.
        if (rvChild.getLayoutManager() == null) {
            rvChild.setLayoutManager(new LinearLayoutManager(holder.getContext()));
        }
        // A new adapter per bind means no reply data or listener from the item this view held
        // before carries over.
        CommentCommonAdapter childAdapter = new CommentCommonAdapter(holder.getContext());
        childAdapter.itemType = 15;
        // The bridge reads itemActionListener at event time rather than capturing it at bind time.
        childAdapter.normalChildClickListener = new CommentCommonAdapter.OnNormalChildClickListener() {
            @Override
            public void onChildClick(int childPosition, CommentBean child) {
                if (itemActionListener != null) {
                    itemActionListener.onChildReplyClick(position, child);
                }
            }

            @Override
            public void onChildPress(CommentBean child) {
                if (itemActionListener != null) {
                    itemActionListener.showDeleteDialog(child, true);
                }
            }
        };
        rvChild.setAdapter(childAdapter);
        childAdapter.replaceData(children, true);
        // A null reply list counts as zero shown.
        int shown = children == null ? 0 : children.size();
        View moreReply = holder.getView(R.id.tv_more_reply);
        // For example, childNum 5 with 2 replies shown makes the link visible; childNum 2 with 2
        // shown, or 0 with a null list, hides it.
        moreReply.setVisibility(item.getChildNum() > shown ? View.VISIBLE : View.GONE);
        moreReply.setOnClickListener(v -> {
            if (itemActionListener != null) {
                itemActionListener.loadChildComments(position, item.getId());
            }
        });
    }

    public static void onCommentClick(NewsCommentPopHolder holder, int position, CommentBean bean, View view) {
        if (holder.itemActionListener != null) {
            holder.itemActionListener.onReplyClick(bean);
        }
    }

    public static void onCommentReplyClick(NewsCommentPopHolder holder, int position, CommentBean bean, View view) {
        if (holder.itemActionListener != null) {
            holder.itemActionListener.onReplyClick(bean);
        }
    }

    /** The praise view praises the comment at this position. */
    public static void onItemViewClick(NewsCommentPopHolder holder, int position, View view) {
        // The item is looked up in the adapter's data at the bind position, rather than taken from
        // a bound bean, and cast to CommentBean.
        if (holder.itemActionListener != null) {
            holder.itemActionListener.onPraiseClick((CommentBean) holder.getAdapter().getData().get(position));
        }
    }
}
