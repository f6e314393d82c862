/*
 * Shows one first-level comment and its replies, loaded ten at a time through
 * CommentControlFactory's presenter. pageNum tracks the next page: 1 replaces the list, higher
 * values append, and every reply response advances it. A new reply is sent with the first comment
 * as its thread. On success the page reloads from page 1 and scrolls to the top. Deleting one's
 * own reply calls the server and drops the row locally at once.
 */
package com.dravator.basic.news.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.common.widget.dialog.DeleteCommentDialog;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.adapter.CommentCommonAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.utils.comment.CommentControlFactory;
import com.dravator.basic.core.widget.CommentView2;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.logic.news.NormalCommentChildLogic;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.news.GetChildCommentListParams;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.news.R;

import java.util.List;

/**
 * One first-level comment (intent extra "comment_bean", a CommentBean) with its replies, paged,
 * with reply and delete.
 */
public class NewsCommentDetailActivity extends BaseActivity implements OnRefreshLoadMoreListener,
        CommentControlFactory.NormalCommentsInterface, CommentControlFactory.AddCommentListener {
    /**
     * Read from the "comment_bean" extra and used right away in initData, so the extra must be
     * present.
     */
    public CommentBean firstComment;
    /**
     * The page to request next. handleNormalChildComments raises it after each response, and a
     * refresh resets it to 1.
     */
    public int pageNum = 1;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView rvComment;
    public CommentCommonAdapter commentAdapter;
    public CommentControlFactory controlFactory;

    @Override
    public int getContentView() {
        return R.layout.activity_news_comment_detail;
    }

    @Override
    public void initData() {
        // The title line on the next step reads this object directly.
        firstComment = getIntent().getParcelableExtra("comment_bean");
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        tvTitle.setText(firstComment.getUsername() + "：" + firstComment.getTxt());
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        rvComment = rootView.findViewById(R.id.rv_comment);
        rootView.findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        rootView.findViewById(R.id.tv_write_comment).setOnClickListener(v -> showCommentInput(firstComment.getUsername(), firstComment.getId()));
        commentAdapter = new CommentCommonAdapter(context);
        commentAdapter.itemType = 13;
        // Row taps are routed to onCommentClick with the adapter and position.
        commentAdapter.onItemViewClickListener = (adapter, view, position) -> onCommentClick(adapter, position);
        rvComment.setLayoutManager(new LinearLayoutManager(context));
        rvComment.setAdapter(commentAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        controlFactory = new CommentControlFactory(this);
        controlFactory.normalCommentsInterface = this;
        controlFactory.addCommentListener = this;
        // Starts the first load: pageNum is set to 1 and page 1 is requested.
        runPendingTask(this, "refresh");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // The reload is posted to the layout's view so it runs on a later turn of the main thread,
        // not inside the callback.
        layout.getLayout().post(new RefreshRunnable(this, "refresh", 1));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        // Requests the current pageNum, which the last response already advanced past the page it
        // held.
        getChildComments();
    }

    /** "refresh" reloads the replies from page 1; "top" scrolls back to the first reply. */
    public static void runPendingTask(NewsCommentDetailActivity activity, String task) {
        // Any task other than "top" is treated as a refresh.
        if ("top".equals(task)) {
            activity.rvComment.scrollToPosition(0);
            return;
        }
        activity.pageNum = 1;
        activity.getChildComments();
    }

    public void getChildComments() {
        GetChildCommentListParams params = new GetChildCommentListParams();
        params.setId(firstComment.getContentId());
        // Replies are fetched for this content under the first comment's id.
        params.setReplyId(firstComment.getId());
        // The request carries the current time along with page size 10 and pageNum.
        params.setCurrentTimeMillis(System.currentTimeMillis());
        params.setPageSize(10);
        params.setPageNum(pageNum);
        controlFactory.presenter.sendRequest(params, NormalCommentChildLogic.class);
    }

    @Override
    public void handleNormalComments(CommentListResult result) {
    }

    @Override
    public void handleNormalChildComments(CommentListResult result) {
        // Both indicators are finished, since the same handler serves a refresh and a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        List<CommentBean> list = result == null ? null : result.getList();
        // Page 1 replaces the list and later pages append. A null result passes a null list either
        // way.
        if (pageNum == 1) {
            commentAdapter.replaceData(list, true);
        } else {
            commentAdapter.addDataList(list);
        }
        // For example, with pages = 3, loading page 3 gives 3 <= 3 and turns off further loading,
        // while page 2 leaves it on. A null result also turns it off.
        refreshLayout.setNoMoreData(result == null || result.getPages() <= pageNum);
        // Advances even on a null result, so the next load-more asks for the following page.
        pageNum++;
    }

    @Override
    public void handleRequestError(String message, int failCode) {
        // pageNum is not advanced, so a later load-more asks for the same page again.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void addCommentFailure(int failCode, String failMsg) {
        HToast.show(failMsg);
    }

    @Override
    public void addCommentSuccess(String msg, CommentBean commentBean, String replyId) {
        HToast.show(msg);
        // Both runnables go to the same view's queue, so the reload is started before the scroll
        // to the top.
        rootView.post(new RefreshRunnable(this, "refresh", 1));
        rootView.post(new RefreshRunnable(this, "top", 1));
    }

    @Override
    public void addCommentSuccess(String msg, CommentBean commentBean, AddCommentParams params) {
        // Reduces the params form to its reply id, which is null when params is null.
        addCommentSuccess(msg, commentBean, params == null ? null : params.getReplyId());
    }

    /** Opens the comment input for a reply to commentId; the text comes back to onCommentViewClick. */
    public void showCommentInput(String hint, String commentId) {
        // Not logged in means the login screen opens and no input is shown.
        if (!UserCache.getInstance().isLogin()) {
            ARouterUtils.startLogin(this, null, null);
            return;
        }
        CommentView2 dialog = new CommentView2(this, hint, null);
        // The listener carries commentId, so the submitted text is sent as a reply to that
        // comment.
        dialog.clickListener = new CommentActionListener(4, this, commentId);
        dialog.show();
    }

    public static void onCommentViewClick(NewsCommentDetailActivity activity, String replyId, View view, String msg) {
        // Empty text only shows a prompt, and nothing is sent.
        if (TextUtils.isEmpty(msg)) {
            HToast.show(activity.getString(R.string.comment_empty_prompt));
            return;
        }
        AddCommentParams params = new AddCommentParams();
        params.setTxt(msg);
        params.setContentId(activity.firstComment.getContentId());
        // replyId is the comment being answered, while firstCommentId is always this page's head
        // comment, so a reply to a reply stays in this thread.
        params.setReplyId(replyId);
        params.setFirstCommentId(activity.firstComment.getId());
        params.setPost(1);
        activity.controlFactory.addComment(params);
    }

    /** Tapping a reply answers it; tapping one's own offers to delete it. */
    private void onCommentClick(BaseRecyclerAdapter adapter, int position) {
        Object item = adapter.getItem(position);
        if (!(item instanceof CommentBean)) {
            return;
        }
        CommentBean comment = (CommentBean) item;
        // Ownership compares the comment's user id with the logged-in user's id.
        boolean own = TextUtils.equals(comment.getUserId(), UserCache.getInstance().getUserId());
        if (own) {
            new DeleteCommentDialog(comment.getTxt(), new com.dravator.basic.core.utils.CommentActionListener(this, comment, true))
                    .showDialog(getSupportFragmentManager());
        } else {
            showCommentInput(comment.getUsername(), comment.getId());
        }
    }

    public static void deleteComment(NewsCommentDetailActivity activity, CommentBean comment, boolean canDelete) {
        // When canDelete is false nothing is sent and the list is untouched.
        if (!canDelete) {
            return;
        }
        // The local list is changed right after the request, without waiting for the server's
        // answer.
        activity.controlFactory.presenter.deleteNormalComment(comment.getId(), false);
        // Removal is by object from the adapter's data, followed by a full redraw.
        activity.commentAdapter.getData().remove(comment);
        activity.commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the activity's own teardown.
        controlFactory.releasePresenter();
        super.onDestroy();
    }
}
