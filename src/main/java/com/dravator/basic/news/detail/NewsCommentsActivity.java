/*
 * Lists an article's comments ten at a time, in the chosen order, and lets the user post new
 * comments, reply to comments and delete their own. initData reads the article and the starting
 * total from the intent and wires the views. It then hands the adapter and a CommentControlFactory
 * to a CommentListControl, which is registered on EventBus and reports removed rows so the title's
 * total shrinks. Requests go out through the factory's presenter, and the answers come back
 * through handleNormalComments, handleRequestError and the addComment callbacks. pageNum is shared
 * by request and response: it names the page to ask for and advances only after that page arrives.
 */
package com.dravator.basic.news.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.common.widget.dialog.DeleteCommentDialog;
import com.dravator.basic.core.adapter.CommentCommonAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.utils.comment.CommentControlFactory;
import com.dravator.basic.core.widget.CommentView2;
import com.dravator.basic.core.widget.comment.CommentSortingPopupWindow;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.logic.news.GetFirstCommentListLogic;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.news.GetFirstCommentListParams;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.news.R;


import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * All comments of an article (intent extras "article", an ArticleDetailResult, and "commentTotal"), paged and
 * sortable, with reply, delete and a new comment.
 */
@Route(path = "/news/newsComments")
public class NewsCommentsActivity extends BaseActivity implements CommentControlFactory.NormalCommentsInterface,
        CommentControlFactory.AddCommentListener {
    public ArticleDetailResult article;
    /**
     * Shown in the title; it rises by one for each posted comment and falls by the number of
     * removed rows, never below zero.
     */
    public int commentTotal;
    /**
     * Page to ask for next. It starts at 1, goes back to 1 for a reload and is advanced by
     * handleNormalComments, so page 1 replaces the list and any later page is appended.
     */
    public int pageNum = 1;
    /**
     * 1 for the default order and 2 for sorting by likes, as onSortingSelected sets it; every page
     * request sends it.
     */
    public int sortStyle = 1;
    public TextView tvTitle;
    public TextView tvSorting;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView rvComment;
    public CommentCommonAdapter commentAdapter;
    public CommentControlFactory controlFactory;
    public CommentListControl commentList;
    public CommentSortingPopupWindow sortingPopup;

    @Override
    public int getContentView() {
        return R.layout.activity_news_comments;
    }

    @Override
    public void initData() {
        article = getIntent().getParcelableExtra("article");
        commentTotal = getIntent().getIntExtra("commentTotal", 0);
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvSorting = rootView.findViewById(R.id.tv_comment_sorting);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        rvComment = rootView.findViewById(R.id.rv_comment);
        rootView.findViewById(R.id.iv_back).setOnClickListener(new NewsCommentsClickListener(this, 0));
        tvSorting.setOnClickListener(new NewsCommentsClickListener(this, 1));
        rootView.findViewById(R.id.tv_write_comment).setOnClickListener(new NewsCommentsClickListener(this, 2));
        commentAdapter = new CommentCommonAdapter(context);
        commentAdapter.itemType = 11;
        commentAdapter.onItemViewClickListener = (adapter, view, position) -> commentList.onItemViewClick(view, position);
        rvComment.setLayoutManager(new LinearLayoutManager(context));
        rvComment.setAdapter(commentAdapter);
        refreshLayout.setOnRefreshListener(layout -> layout.getLayout().post(new NewsCommentsRunnable(this, 0)));
        refreshLayout.setOnLoadMoreListener(layout -> getCommentList());
        controlFactory = new CommentControlFactory(this);
        controlFactory.normalCommentsInterface = this;
        controlFactory.addCommentListener = this;
        // Removed rows lower the total but stop at zero: a total of 3 with 5 rows removed shows 0.
        commentList = new CommentListControl(commentAdapter, controlFactory, this::onReplyClick, removed -> {
            commentTotal = Math.max(0, commentTotal - removed);
            showTotal();
        });
        // Registered here and unregistered in onDestroy, so the list control gets bus events only
        // while this page exists.
        EventBus.getDefault().register(commentList);
        showTotal();
        // The first load goes onto the root view's queue, so it runs after initData has returned
        // and the views are set up.
        rootView.post(new NewsCommentsRunnable(this, 0));
    }

    private void showTotal() {
        tvTitle.setText(getString(R.string.news_comment_total, commentTotal));
    }

    /** Task 0: the comments from page 1. */
    public static void runFirstTask(NewsCommentsActivity activity) {
        activity.pageNum = 1;
        activity.getCommentList();
    }

    /** Task 1: back to the top of the list, where a new comment appears. */
    public static void runSecondTask(NewsCommentsActivity activity) {
        activity.rvComment.scrollToPosition(0);
    }

    public void getCommentList() {
        GetFirstCommentListParams params = new GetFirstCommentListParams();
        params.setId(article.getId());
        // Ten per page. Paging stops on the server's page count, not on this size.
        params.setPageSize(10);
        params.setPageNum(pageNum);
        params.setCommentSortStyle(sortStyle);
        controlFactory.presenter.sendRequest(params, GetFirstCommentListLogic.class);
    }

    @Override
    public void handleNormalComments(CommentListResult result) {
        // Both ends are closed because the same answer serves a pull-to-refresh and a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null result becomes a null list and also turns paging off below.
        List<CommentBean> list = result == null ? null : result.getList();
        if (pageNum == 1) {
            commentAdapter.replaceData(list, true);
        } else {
            commentAdapter.addDataList(list);
        }
        // Paging stops once the page just shown reaches the server's page count: with 3 pages,
        // pageNum 2 still allows more and pageNum 3 does not.
        refreshLayout.setNoMoreData(result == null || result.getPages() <= pageNum);
        // Advanced only after a page arrives. A failed request leaves it as it is, so the next
        // load-more asks for the same page again.
        pageNum++;
    }

    @Override
    public void handleNormalChildComments(CommentListResult result) {
    }

    @Override
    public void handleRequestError(String message, int failCode) {
        // Marks the attempt as failed; the list and pageNum keep their values.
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
        commentTotal++;
        showTotal();
        // Reloads from page 1 (task 0) and then scrolls to the top (task 1). Both go onto the same
        // queue in this order.
        rootView.post(new NewsCommentsRunnable(this, 0));
        rootView.post(new NewsCommentsRunnable(this, 1));
    }

    @Override
    public void addCommentSuccess(String msg, CommentBean commentBean, AddCommentParams params) {
        // Only the reply id is passed on; null params count as no reply id.
        addCommentSuccess(msg, commentBean, params == null ? null : params.getReplyId());
    }

    /** Opens the comment input; the text comes back to submitComment. */
    public void showCommentInput(String hint, String commentId, String firstCommentId) {
        // A logged-out user is sent to login and gets no input dialog.
        if (!UserCache.getInstance().isLogin()) {
            ARouterUtils.startLogin(this, null, null);
            return;
        }
        CommentView2 dialog = new CommentView2(this, hint, null);
        dialog.clickListener = (view, msg) -> submitComment(this, commentId, firstCommentId, view, msg);
        dialog.show();
    }

    public static void submitComment(NewsCommentsActivity activity, String commentId, String firstCommentId, View view, String msg) {
        // Null or empty text stops here with a prompt and sends no request.
        if (TextUtils.isEmpty(msg)) {
            HToast.show(activity.getString(R.string.comment_empty_prompt));
            return;
        }
        AddCommentParams params = new AddCommentParams();
        params.setTxt(msg);
        params.setContentId(activity.article.getId());
        // A top-level comment passes empty strings for both ids, as onThirdViewClicked does.
        params.setReplyId(commentId);
        params.setFirstCommentId(firstCommentId);
        params.setPost(1);
        activity.controlFactory.addComment(params);
    }

    /** Back. */
    public static void onFirstViewClicked(NewsCommentsActivity activity, View view) {
        activity.finish();
    }

    /** The sorting choice. */
    public static void onSecondViewClicked(NewsCommentsActivity activity, View view) {
        if (activity.sortingPopup == null) {
            // The popup is created once, so its first selection reflects sortStyle at the first
            // opening: default unless sortStyle is 2.
            activity.sortingPopup = new CommentSortingPopupWindow(activity.context, activity.sortStyle != 2);
            activity.sortingPopup.sortingSelectedListener = new NewsDetailScrollListener(activity, 1);
        }
        activity.sortingPopup.showAt(view);
    }

    /** A new comment on the article. */
    public static void onThirdViewClicked(NewsCommentsActivity activity, View view) {
        activity.showCommentInput("", "", "");
    }

    public static void onSortingSelected(NewsCommentsActivity activity, boolean isDefaultSorting) {
        activity.sortStyle = isDefaultSorting ? 1 : 2;
        activity.tvSorting.setText(isDefaultSorting ? R.string.default_sorting : R.string.like_sorting);
        runFirstTask(activity);
    }

    /** Replies to a comment or a reply (in the first comment's thread); one's own offers its deletion. */
    private void onReplyClick(CommentBean comment) {
        // Own comments are detected by comparing user ids with TextUtils.equals, which accepts
        // nulls.
        if (TextUtils.equals(comment.getUserId(), UserCache.getInstance().getUserId())) {
            new DeleteCommentDialog(comment.getTxt(), new CommentActionListener(2, this, comment))
                    .showDialog(getSupportFragmentManager());
        } else {
            // The commenter's name becomes the input hint; the reply carries the clicked comment's
            // id and the id of the first comment in its thread.
            showCommentInput(comment.getUsername(), comment.getId(), CommentListControl.firstCommentId(comment));
        }
    }

    /** The server deletes the comment; the row goes once it answers (CommentListControl.handleDelComment). */
    public static void onDeleteComment(NewsCommentsActivity activity, CommentBean comment) {
        activity.controlFactory.presenter.deleteNormalComment(comment.getId(), false);
    }

    @Override
    public void onDestroy() {
        // The list control is unregistered before the presenter is released and the base class
        // tears down.
        EventBus.getDefault().unregister(commentList);
        controlFactory.releasePresenter();
        super.onDestroy();
    }
}
