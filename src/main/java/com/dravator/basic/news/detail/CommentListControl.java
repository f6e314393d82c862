package com.dravator.basic.news.detail;

import android.text.TextUtils;
import android.view.View;

import com.dravator.basic.core.adapter.CommentCommonAdapter;
import com.dravator.basic.core.event.CommentPraiseEvent;
import com.dravator.basic.core.event.DeleteNormalCommentEvent;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.utils.comment.CommentControlFactory;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.news.R;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.IntConsumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The comments list of the article, video and comments pages: a tap on a comment's praise praises it (or takes the
 * praise back), another tap on a comment or a tap or long press on one of its replies goes to the page's reply (which
 * offers one's own for deletion). The server's answers, posted on EventBus while the page registers this, reach the
 * list: a comment's praise count, and a deletion, which the page counts.
 */
public final class CommentListControl {
    public final CommentCommonAdapter adapter;
    public final CommentControlFactory controlFactory;
    public final Consumer<CommentBean> onReply;
    /** Told how many comments a deletion took: a comment with its replies, or one reply. */
    public final IntConsumer onDeleted;

    public CommentListControl(CommentCommonAdapter adapter, CommentControlFactory controlFactory,
                              Consumer<CommentBean> onReply, IntConsumer onDeleted) {
        this.adapter = adapter;
        this.controlFactory = controlFactory;
        this.onReply = onReply;
        this.onDeleted = onDeleted;
        adapter.normalChildClickListener = new CommentCommonAdapter.OnNormalChildClickListener() {
            @Override
            public void onChildClick(int position, CommentBean reply) {
                onReply.accept(reply);
            }

            @Override
            public void onChildPress(CommentBean reply) {
                onReply.accept(reply);
            }
        };
    }

    /** The page's item-view listener hands the comment rows' taps here. */
    public void onItemViewClick(View view, int position) {
        Object item = adapter.getItem(position);
        if (!(item instanceof CommentBean)) {
            return;
        }
        CommentBean comment = (CommentBean) item;
        if (view.getId() == R.id.tv_comment_praise) {
            if (!UserCache.getInstance().isLogin()) {
                ARouterUtils.startLogin(view.getContext(), null, null);
                return;
            }
            NormalCommentPraiseParams params = new NormalCommentPraiseParams();
            params.setCommentId(comment.getId());
            params.setCommentUserId(comment.getUserId());
            controlFactory.praiseNormalComment(comment.getIsPraise() == 0, params);
        } else {
            onReply.accept(comment);
        }
    }

    /** The thread that a reply to this comment or reply goes in: its first comment's. */
    public static String firstCommentId(CommentBean comment) {
        return TextUtils.isEmpty(comment.getFirstCommentId()) ? comment.getId() : comment.getFirstCommentId();
    }

    /** A deleted comment leaves the list with its replies, a deleted reply its comment. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDelComment(DeleteNormalCommentEvent event) {
        List<CommentBean> comments = adapter.getData();
        for (int i = 0; i < comments.size(); i++) {
            CommentBean comment = comments.get(i);
            List<CommentBean> replies = comment.getChildList();
            if (TextUtils.equals(comment.getId(), event.commentId)) {
                adapter.removeAt(i);
                onDeleted.accept(comment.getChildNum() + 1);
                return;
            } else if (replies != null && replies.removeIf(reply -> TextUtils.equals(reply.getId(), event.commentId))) {
                comment.setChildNum(comment.getChildNum() - 1);
                adapter.notifyItemChanged(i);
                onDeleted.accept(1);
                return;
            }
        }
    }

    /** The server's praise count and the praised mark of a comment (payload 1 redraws its praise only). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentPraiseEvent(CommentPraiseEvent event) {
        List<CommentBean> comments = adapter.getData();
        for (int i = 0; i < comments.size(); i++) {
            if (TextUtils.equals(comments.get(i).getId(), event.commentId)) {
                comments.get(i).setPraiseNum(event.position);
                comments.get(i).setIsPraise(event.praised ? 1 : 0);
                adapter.notifyItemChanged(i, 1);
            }
        }
    }
}
