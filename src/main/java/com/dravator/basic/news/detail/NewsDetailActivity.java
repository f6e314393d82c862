/*
 * Shows one news item: it requests the item's detail, renders the article (or a live page) in a
 * WebView and lists its comments below, with paging, sorting, replies and deletion. initData wires
 * the views and posts task 0, the detail request. An answer that holds an article then posts task
 * 1 (first comment page) and task 3 (reading reward ring), so both wait on the article. The
 * article's state lives in articleDetail, which stays null until an article arrives; praise, the
 * comment count and the comments-page link read it. Comment requests and answers go through
 * CommentControlFactory's presenter, while detail, praise and collect go through this activity's
 * own NewsDetailActivityPresenter.
 */
package com.dravator.basic.news.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.common.utils.SPUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.dialog.DeleteCommentDialog;
import com.dravator.basic.core.js.ActionClickListener;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.adapter.CommentCommonAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.utils.TextSizeUtil;
import com.dravator.basic.core.utils.comment.CommentControlFactory;
import com.dravator.basic.core.widget.CommentView2;
import com.dravator.basic.core.widget.IntegralRewardCountDownRing;
import com.dravator.basic.core.widget.comment.CommentSortingPopupWindow;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.logic.news.GetFirstCommentListLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams;
import com.dravator.basic.dao.model.params.news.GetFirstCommentListParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.presenter.news.NewsDetailActivityPresenter;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.DataConversionUtil;
import com.dravator.basic.dao.utils.HistoryCache;
import com.dravator.basic.dao.wrapper.news.NewsDetailActivityWrapper;
import com.dravator.basic.news.R;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.utils.HToast;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Article detail (intent extra "news_item", a NewsItemBean): the article page, praise and
 * collect, and the article's comments below it, paged and sortable.
 */
@Route(path = "/news/newsDetail")
public class NewsDetailActivity extends BaseActivity<NewsDetailActivityPresenter> implements NewsDetailActivityWrapper.View,
        CommentControlFactory.NormalCommentsInterface, CommentControlFactory.AddCommentListener {
    public NewsItemBean newsItemBean;
    /**
     * Null until handleNewsDetailResult receives an article; togglePraise, gotoCommentDetail and
     * addCommentSuccess check it before use.
     */
    public ArticleDetailResult articleDetail;
    /**
     * Page of comments last asked for. It goes back to 1 for a reload, and CommentRefreshListener
     * raises it before each load-more request, so handleNormalComments sees the page that was
     * requested.
     */
    public int pageNum = 1;
    public int sortStyle = 1;
    public TextView tvTitle;
    public WebView webView;
    public NestedScrollView scrollView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView rvComment;
    public TextView tvSorting;
    public TextView tvCommentCount;
    public TextView tvPraiseCount;
    public ImageView ivPraise;
    public ImageView ivCollect;
    public IntegralRewardCountDownRing rewardCountDownRing;
    public CommentCommonAdapter commentAdapter;
    public CommentControlFactory controlFactory;
    public CommentListControl commentList;
    public CommentSortingPopupWindow sortingPopup;
    public EmptyLayout emptyView;

    @Override
    public int getContentView() {
        return R.layout.activity_news_detail;
    }

    @Override
    public void initData() {
        newsItemBean = getIntent().getParcelableExtra("news_item");
        tvTitle = rootView.findViewById(R.id.tv_title);
        webView = rootView.findViewById(R.id.web_view);
        scrollView = rootView.findViewById(R.id.nested_scroll_view);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        rvComment = rootView.findViewById(R.id.rv_comment);
        tvSorting = rootView.findViewById(R.id.tv_comment_sorting);
        tvCommentCount = rootView.findViewById(R.id.tv_comment_count);
        tvPraiseCount = rootView.findViewById(R.id.tv_praise_count);
        ivPraise = rootView.findViewById(R.id.iv_praise);
        ivCollect = rootView.findViewById(R.id.iv_collect);
        rewardCountDownRing = rootView.findViewById(R.id.reward_count_down_ring);
        emptyView = rootView.findViewById(R.id.empty_view);
        // The loading state covers the page until the detail answer or an error sets another
        // state.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        rootView.findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // An empty hint and empty ids post a top-level comment on the item.
        rootView.findViewById(R.id.tv_write_comment).setOnClickListener(v -> showCommentView("", "", "", newsItemBean.getId()));
        tvCommentCount.setOnClickListener(v -> gotoCommentDetail());
        ivPraise.setOnClickListener(v -> togglePraise());
        ivCollect.setOnClickListener(v -> toggleCollect());
        tvSorting.setOnClickListener(v -> {
            if (sortingPopup == null) {
                // The popup is created once; its first selection is the default order unless
                // sortStyle is already 2.
                sortingPopup = new CommentSortingPopupWindow(context, sortStyle != 2);
                sortingPopup.sortingSelectedListener = new NewsDetailScrollListener(this, 2);
            }
            sortingPopup.showAt(tvSorting);
        });
        scrollView.setOnScrollChangeListener(new NewsDetailScrollListener(this, 2));
        refreshLayout.setOnRefreshLoadMoreListener(new CommentRefreshListener(this));
        commentAdapter = new CommentCommonAdapter(context);
        commentAdapter.itemType = 11;
        commentAdapter.onItemViewClickListener = new NewsDetailScrollListener(this, 2);
        rvComment.setLayoutManager(new LinearLayoutManager(context));
        rvComment.setAdapter(commentAdapter);
        // the chosen font size (settings' 字体大小), as the reading page takes it
        if (ConfigUtils.isNotHonorDevice()) {
            TextSizeUtil.applyTextZoom(SPUtils.getInt(2, "WORD_SIZE", context), webView, context);
        }
        controlFactory = new CommentControlFactory(this);
        // Removed rows lower the stored comment count, stopping at zero (4 minus 6 shows 0), and
        // the count label follows.
        commentList = new CommentListControl(commentAdapter, controlFactory, comment -> onReplyClick(this, comment), removed -> {
            articleDetail.setCommentCount(Math.max(0, articleDetail.getCommentCount() - removed));
            tvCommentCount.setText(String.valueOf(articleDetail.getCommentCount()));
        });
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(commentList);
        controlFactory.normalCommentsInterface = this;
        controlFactory.addCommentListener = this;
        // The detail presenter is created before task 0 is posted, because that task calls it.
        presenter = new NewsDetailActivityPresenter(context, this);
        // Task 0, the detail request, runs from the root view's queue after initData has returned.
        rootView.post(new NewsDetailRunnable(this, 0));
    }

    /** Task 0: the article. */
    public static void runFirstTask(NewsDetailActivity activity) {
        NewsDetailParams params = new NewsDetailParams();
        params.setId(activity.newsItemBean.getId());
        // Both the id and the content type come from the intent's item, and the answer may hold an
        // article or a live.
        params.setContentType(activity.newsItemBean.getContentType());
        activity.presenter.requestNewsDetail(params);
    }

    /** Task 1: the first page of comments. */
    public static void runSecondTask(NewsDetailActivity activity) {
        activity.pageNum = 1;
        activity.getCommentList();
    }

    /** Task 2: scroll to the comments. */
    public static void runThirdTask(NewsDetailActivity activity) {
        // Smoothly scrolls the outer scroll view to the comment list's top edge.
        activity.scrollView.smoothScrollTo(0, activity.rvComment.getTop());
    }

    /** Task 3: the reading reward ring, once the article is shown. */
    public static void runFourthTask(NewsDetailActivity activity) {
        // Readers who are not logged in get no reward ring.
        if (UserCache.getInstance().isLogin()) {
            new RewardRingTask(activity).run();
        }
    }

    public void getCommentList() {
        GetFirstCommentListParams params = new GetFirstCommentListParams();
        params.setId(newsItemBean.getId());
        // Ten comments per page; paging stops on the server's page count.
        params.setPageSize(10);
        params.setPageNum(pageNum);
        params.setCommentSortStyle(sortStyle);
        controlFactory.presenter.sendRequest(params, GetFirstCommentListLogic.class);
    }

    /** The article's comments page (NewsServiceImp: inside the article page the comment list opens directly). */
    public void gotoCommentDetail() {
        // Nothing opens before the article has loaded, since the comment total and page info come
        // from it.
        if (articleDetail == null) {
            return;
        }
        CommentActionBean bean = new CommentActionBean();
        bean.setArticleDetailResult(articleDetail);
        bean.setCommentTotal(articleDetail.getCommentCount());
        ARouterUtils.openNewsComments(bean, this, articleDetail.getPageInfo());
    }

    @Override
    public void handleNewsDetailResult(NewsDetailResult newsDetailResult) {
        // A null answer and an answer without an article both go on to the live check.
        articleDetail = newsDetailResult == null ? null : newsDetailResult.getArticleDetailResult();
        if (articleDetail == null) {
            showLive(newsDetailResult == null ? null : newsDetailResult.getLiveDetailResult());
            return;
        }
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        tvTitle.setText(articleDetail.getTitle());
        // A URL is loaded as it is; without one, the title and body text are joined into one HTML
        // string.
        if (!TextUtils.isEmpty(articleDetail.getUrl())) {
            webView.loadUrl(articleDetail.getUrl());
        } else {
            // the reply's own text, headed by its title (the bar shows the title once the page scrolls past it)
            webView.loadDataWithBaseURL(null, "<h3>" + articleDetail.getTitle() + "</h3>" + articleDetail.getTxt(), "text/html", "utf-8", null);
        }
        tvCommentCount.setText(String.valueOf(articleDetail.getCommentCount()));
        tvPraiseCount.setText(String.valueOf(articleDetail.getPraiseCount()));
        // Icon selection mirrors the server flags, where 1 means set. Later, togglePraise reads
        // isPraise from articleDetail, while toggleCollect reads this icon's selection.
        ivPraise.setSelected(articleDetail.getIsPraise() == 1);
        ivCollect.setSelected(articleDetail.getIsCollect() == 1);
        // Only an article answer is recorded in history and starts the comments and the reward
        // ring; the live path does neither.
        HistoryCache.getInstance().addHistory(newsItemBean);
        rootView.post(new NewsDetailRunnable(this, 1));
        rootView.post(new NewsDetailRunnable(this, 3));
    }

    /** A live (content type 7) shows its page; a reply that holds neither an article nor a live shows the empty state. */
    private void showLive(NewsLiveBean live) {
        // A missing live, or one without a URL, shows the no-data state.
        if (live == null || TextUtils.isEmpty(live.getUrl())) {
            emptyView.setErrorType(EmptyLayout.NODATA);
            return;
        }
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        tvTitle.setText(live.getTitle());
        webView.loadUrl(live.getUrl());
    }

    @Override
    public void handleNormalComments(CommentListResult result) {
        // Only the load-more end is closed here; a pull-to-refresh is handed to RefreshRunnable.
        refreshLayout.finishLoadMore();
        List<CommentBean> list = result == null ? null : result.getList();
        if (pageNum == 1) {
            commentAdapter.replaceData(list, true);
        } else {
            commentAdapter.addDataList(list);
        }
        // Paging stops once the requested page reaches the server's page count: with 4 pages, page
        // 3 allows more and page 4 does not. A null result also stops paging.
        refreshLayout.setNoMoreData(result == null || result.getPages() <= pageNum);
    }

    @Override
    public void handleNormalChildComments(CommentListResult result) {
    }

    @Override
    public void handleRequestError(String message, int failCode) {
        // Marks the load-more as failed and leaves the list as it was.
        refreshLayout.finishLoadMore(false);
    }

    private void togglePraise() {
        if (articleDetail == null) {
            return;
        }
        if (!UserCache.getInstance().isLogin()) {
            ARouterUtils.startLogin(this, null, null);
            return;
        }
        NewsAddPraiseParams params = new NewsAddPraiseParams();
        params.setId(newsItemBean.getId());
        // The stored flag chooses the request: an article with isPraise 1 is un-praised, and any
        // other value praises it.
        if (articleDetail.getIsPraise() == 1) {
            presenter.requestCancelPraise(params);
        } else {
            presenter.requestAddPraise(params);
        }
    }

    private void toggleCollect() {
        if (!UserCache.getInstance().isLogin()) {
            ARouterUtils.startLogin(this, null, null);
            return;
        }
        // The collect state comes from the icon's selection, which handleNewsDetailResult and the
        // collect callbacks keep in step.
        if (ivCollect.isSelected()) {
            CancelCollectParams params = new CancelCollectParams();
            params.setContentIds(newsItemBean.getId());
            presenter.requestCancelCollect(params);
        } else {
            AddCollectParams params = new AddCollectParams();
            params.setContentId(newsItemBean.getId());
            presenter.requestAddCollect(params);
        }
    }

    @Override
    public void handleAddPraise(NewsPraiseBean newsPraiseBean) {
        articleDetail.setIsPraise(1);
        // The count is raised locally in the success callback instead of being reloaded.
        articleDetail.setPraiseCount(articleDetail.getPraiseCount() + 1);
        tvPraiseCount.setText(String.valueOf(articleDetail.getPraiseCount()));
        ivPraise.setSelected(true);
        // The like is also reported to app statistics with the article's default parameters.
        AppStatisticUtils.getInstance().like(DataConversionUtil.buildDefaultArticleParams(articleDetail));
    }

    @Override
    public void handleCancelPraise(NewsPraiseBean newsPraiseBean) {
        articleDetail.setIsPraise(0);
        // Stops at zero, so a count of 0 stays 0.
        articleDetail.setPraiseCount(Math.max(0, articleDetail.getPraiseCount() - 1));
        tvPraiseCount.setText(String.valueOf(articleDetail.getPraiseCount()));
        ivPraise.setSelected(false);
        AppStatisticUtils.getInstance().cancelLike(DataConversionUtil.buildDefaultArticleParams(articleDetail));
    }

    @Override
    public void handleAddCollect(NewsCollectBean newsCollectBean) {
        ivCollect.setSelected(true);
    }

    @Override
    public void handleCancelCollect(NewsCollectBean newsCollectBean) {
        ivCollect.setSelected(false);
    }

    @Override
    public void handleArticlesTxtInfo(GetArticlesTxtInfoResponse getArticlesTxtInfoResponse) {
    }

    @Override
    public void setPresenter(NewsDetailActivityWrapper.Presenter presenter) {
        this.presenter = (NewsDetailActivityPresenter) presenter;
    }

    /** A failed article shows the error state (the presenter hands over the failed logic's name and the server's message). */
    @Override
    public void handleError(boolean show, String tag, int statusCode, String errorMessage) {
        // Only failures tagged with the detail logic's class name change the empty view; other
        // failed requests leave the page as it is.
        if (RequestNewsDetailLogic.class.getName().equals(tag)) {
            emptyView.showState(9, errorMessage);
        }
    }

    @Override
    public void showCommentView(String hint, String commentId, String firstCommentId, String articleId) {
        if (!UserCache.getInstance().isLogin()) {
            ARouterUtils.startLogin(this, null, null);
            return;
        }
        CommentView2 dialog = new CommentView2(this, hint, null);
        // ActionClickListener receives the reply id and the first-comment id for the text typed in
        // the dialog.
        dialog.clickListener = new ActionClickListener(this, "", "", commentId, firstCommentId, 0);
        dialog.show();
    }

    @Override
    public void addCommentSuccess(String msg, CommentBean commentBean, String replyId) {
        HToast.show(msg);
        // The count rises only when an article is loaded; the comments reload from page 1 in
        // either case.
        if (articleDetail != null) {
            articleDetail.setCommentCount(articleDetail.getCommentCount() + 1);
            tvCommentCount.setText(String.valueOf(articleDetail.getCommentCount()));
        }
        rootView.post(new NewsDetailRunnable(this, 1));
    }

    @Override
    public void addCommentSuccess(String msg, CommentBean commentBean, AddCommentParams params) {
        // Only the reply id is passed on; null params count as no reply id.
        addCommentSuccess(msg, commentBean, params == null ? null : params.getReplyId());
    }

    @Override
    public void addCommentFailure(int failCode, String failMsg) {
        HToast.show(failMsg);
    }

    /** The title bar shows the article title once the page has scrolled past it. */
    public static void onScrollChange(NewsDetailActivity activity, NestedScrollView view, int x, int y, int oldX, int oldY) {
        // Compares the scroll offset with the title's own height: with a 48 px title, a y of 60
        // shows it and a y of 30 hides it while keeping its space.
        activity.tvTitle.setVisibility(y > activity.tvTitle.getHeight() ? View.VISIBLE : View.INVISIBLE);
    }

    /** Sorting by time (true) or by heat shows its name and reloads the comments from page 1. */
    public static void onSortingSelected(NewsDetailActivity activity, boolean isDefaultSorting) {
        activity.sortStyle = isDefaultSorting ? 1 : 2;
        activity.tvSorting.setText(isDefaultSorting ? R.string.default_sorting : R.string.like_sorting);
        // Starting at page 1 makes the new order replace the list instead of being appended.
        activity.pageNum = 1;
        activity.getCommentList();
    }

    /** A comment's praise praises it (or takes the praise back); another tap replies to it, or offers to delete one's own. */
    public static void onItemViewClick(NewsDetailActivity activity, BaseRecyclerAdapter adapter, View view, int position) {
        activity.commentList.onItemViewClick(view, position);
    }

    /** Replies to a comment or a reply (in the first comment's thread); one's own offers its deletion. */
    public static void onReplyClick(NewsDetailActivity activity, CommentBean comment) {
        if (TextUtils.equals(comment.getUserId(), UserCache.getInstance().getUserId())) {
            new DeleteCommentDialog(comment.getTxt(), new CommentActionListener(3, activity, comment))
                    .showDialog(activity.getSupportFragmentManager());
        } else {
            activity.showCommentView(comment.getUsername(), comment.getId(), CommentListControl.firstCommentId(comment),
                    activity.newsItemBean.getId());
        }
    }

    /** The server deletes the comment; the row goes once it answers (CommentListControl.handleDelComment). */
    public static void onDeleteComment(NewsDetailActivity activity, CommentBean comment) {
        activity.controlFactory.presenter.deleteNormalComment(comment.getId(), false);
    }

    /** A comment typed in the article page's own input, posted as a reply when ids are given. */
    public static void onCommentSubmit(NewsDetailActivity activity, String text, String callback, String commentId,
                                       String firstCommentId, View view, String content) {
        AddCommentParams params = new AddCommentParams();
        params.setTxt(content);
        params.setContentId(activity.newsItemBean.getId());
        // Empty ids, as from the write-comment button, make a top-level comment.
        params.setReplyId(commentId);
        params.setFirstCommentId(firstCommentId);
        params.setPost(1);
        activity.controlFactory.addComment(params);
    }

    /** No divider under the last comment. */
    public static boolean isDividerHidden(int position, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Hides the divider at the last position and beyond: with 5 items, positions 0 to 3 keep
        // it and position 4 does not. A missing or empty adapter hides it everywhere.
        return adapter == null || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void onDestroy() {
        // Unregisters the list control, releases the comment presenter and destroys the WebView
        // before the base class tears down.
        EventBus.getDefault().unregister(commentList);
        controlFactory.releasePresenter();
        webView.destroy();
        super.onDestroy();
    }

    /**
     * Paging of the article's comments: a pull reloads page 1 (through RefreshRunnable), a push loads
     * the next page.
     */
    static class CommentRefreshListener implements OnRefreshLoadMoreListener {
        public final NewsDetailActivity activity;

        CommentRefreshListener(NewsDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // A pull hands the reload to RefreshRunnable, posted on the refresh layout's own
            // queue.
            refreshLayout.getLayout().post(new RefreshRunnable(this, refreshLayout, 0));
        }

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Raised before the request, so the answer is handled against the page just asked for.
            activity.pageNum++;
            activity.getCommentList();
        }
    }

    /**
     * Shows the reading reward ring; when it runs out the read is reported (CommentActionListener 0).
     */
    static class RewardRingTask implements Runnable {
        public final NewsDetailActivity activity;

        RewardRingTask(NewsDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            HashMap<String, String> map = new HashMap<>();
            // The item's id goes under CONTENT_ID for the listener that runs when the ring ends.
            map.put("CONTENT_ID", activity.newsItemBean.getId());
            // The ring becomes visible before its end listener is attached.
            activity.rewardCountDownRing.setVisibility(View.VISIBLE);
            activity.rewardCountDownRing.setOnProgressEndListener(new CommentActionListener(0, this, map));
        }
    }
}
