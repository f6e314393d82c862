/*
 * Shows one video news item with its comments. initData reads the NewsItemBean, binds the views
 * and posts the detail request. handleNewsDetailResult then fills the title, counts and praise and
 * collect states, starts playback and records history, and only after that posts the first comment
 * page and the reward ring, so a failed detail leaves the comments unloaded. Comments go out
 * through controlFactory's presenter and come back in handleNormalComments, paged by pageNum and
 * ordered by sortStyle. articleDetail is the shared state that the praise and comment handlers
 * update in place.
 */
package com.dravator.basic.news.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.dialog.DeleteCommentDialog;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.adapter.CommentCommonAdapter;
import com.dravator.basic.core.adapter.NewsReporterTextAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.utils.comment.CommentControlFactory;
import com.dravator.basic.core.widget.CommentView2;
import com.dravator.basic.core.widget.IntegralRewardCountDownRing;
import com.dravator.basic.core.widget.comment.CommentSortingPopupWindow;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.logic.news.GetFirstCommentListLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.GetFirstCommentListParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.ReporterArrBean;
import com.dravator.basic.dao.presenter.news.NewsDetailActivityPresenter;
import com.dravator.basic.dao.utils.HistoryCache;
import com.dravator.basic.dao.wrapper.news.NewsDetailActivityWrapper;
import com.dravator.basic.news.R;


import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Video news detail (intent extra "news_item", a NewsItemBean): the player, title, reporters,
 * praise and collect, and the comments below, paged and sortable.
 */
@Route(path = "/news/videoDetail")
public class VideoDetailActivity extends BaseActivity<NewsDetailActivityPresenter> implements NewsDetailActivityWrapper.View,
        CommentControlFactory.NormalCommentsInterface, CommentControlFactory.AddCommentListener {
    /**
     * Read from the intent in initData and dereferenced without a check; its id keys the detail,
     * comment, praise, collect and reward requests.
     */
    public NewsItemBean newsItemBean;
    /**
     * Null until handleNewsDetailResult receives a detail; after that the praise and comment-count
     * handlers change its counts locally instead of fetching it again.
     */
    public ArticleDetailResult articleDetail;
    /**
     * Next comment page to request: runSecondTask resets it to 1 and handleNormalComments advances
     * it after each page, so a load-more asks for the page after the last one shown.
     */
    public int pageNum = 1;
    /**
     * Comment order sent with each page request: 1 for the default sorting and 2 for sorting by
     * likes, as set in onSortingSelected.
     */
    public int sortStyle = 1;
    public XYVideoPlayer videoPlayer;
    public TextView tvTitle;
    public RecyclerView rvReporter;
    public TextView tvSorting;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView rvComment;
    public TextView tvCommentCount;
    public TextView tvPraiseCount;
    public ImageView ivCollect;
    public ImageView ivPraise;
    public IntegralRewardCountDownRing rewardCountDownRing;
    public CommentCommonAdapter commentAdapter;
    public CommentControlFactory controlFactory;
    public CommentListControl commentList;
    public CommentSortingPopupWindow sortingPopup;
    public EmptyLayout emptyView;

    @Override
    public int getContentView() {
        return R.layout.activity_video_detail;
    }

    @Override
    public void initData() {
        newsItemBean = getIntent().getParcelableExtra("news_item");
        videoPlayer = rootView.findViewById(R.id.video_player);
        tvTitle = rootView.findViewById(R.id.tv_title);
        rvReporter = rootView.findViewById(R.id.rv_reporter);
        tvSorting = rootView.findViewById(R.id.tv_comment_sorting);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        rvComment = rootView.findViewById(R.id.rv_comment);
        tvCommentCount = rootView.findViewById(R.id.tv_comment_count);
        tvPraiseCount = rootView.findViewById(R.id.tv_praise_count);
        ivCollect = rootView.findViewById(R.id.iv_collect);
        ivPraise = rootView.findViewById(R.id.iv_praise);
        rewardCountDownRing = rootView.findViewById(R.id.reward_count_down_ring);
        emptyView = rootView.findViewById(R.id.empty_view);
        // The loading state stays until a detail arrives; handleNewsDetailResult hides it, and
        // handleError replaces it when the detail request fails.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        rootView.findViewById(R.id.iv_back).setOnClickListener(new VideoDetailClickListener(this, 0));
        rootView.findViewById(R.id.tv_write_comment).setOnClickListener(new VideoDetailClickListener(this, 1));
        ivCollect.setOnClickListener(new VideoDetailClickListener(this, 2));
        ivPraise.setOnClickListener(new VideoDetailClickListener(this, 3));
        tvSorting.setOnClickListener(v -> {
            // The popup is built on the first tap and reused after that; its initial choice is the
            // default sorting unless sortStyle is already 2.
            if (sortingPopup == null) {
                sortingPopup = new CommentSortingPopupWindow(context, sortStyle != 2);
                sortingPopup.sortingSelectedListener = new VideoDetailListener(this);
            }
            sortingPopup.showAt(tvSorting);
        });
        commentAdapter = new CommentCommonAdapter(context);
        commentAdapter.itemType = 11;
        commentAdapter.onItemViewClickListener = new VideoDetailListener(this);
        rvComment.setLayoutManager(new LinearLayoutManager(context));
        rvComment.setAdapter(commentAdapter);
        rvReporter.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Pull-to-refresh is off, so only load-more fetches comments, using whatever pageNum
        // handleNormalComments left.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(layout -> getCommentList());
        controlFactory = new CommentControlFactory(this);
        controlFactory.normalCommentsInterface = this;
        controlFactory.addCommentListener = this;
        // Reply taps and removals from the comment list come back here; the removed count is
        // subtracted from the comment count and clamped at zero, so a count of 3 with 5 removed
        // shows 0.
        commentList = new CommentListControl(commentAdapter, controlFactory, comment -> onReplyClick(this, comment), removed -> {
            articleDetail.setCommentCount(Math.max(0, articleDetail.getCommentCount() - removed));
            tvCommentCount.setText(String.valueOf(articleDetail.getCommentCount()));
        });
        // Registered so commentList receives events for as long as the page lives; onDestroy
        // unregisters it.
        EventBus.getDefault().register(commentList);
        // This presenter serves the detail, praise and collect requests; comments go through
        // controlFactory's own presenter, which onDestroy releases separately.
        presenter = new NewsDetailActivityPresenter(context, this);
        // Posted rather than run directly, so the detail request is queued until after initData
        // has returned.
        rootView.post(new VideoDetailRunnable(this, 0));
    }

    /** Task 0: the video's detail. */
    public static void runFirstTask(VideoDetailActivity activity) {
        // The detail is requested by the item's id and content type, both taken from the intent's
        // NewsItemBean.
        NewsDetailParams params = new NewsDetailParams();
        params.setId(activity.newsItemBean.getId());
        params.setContentType(activity.newsItemBean.getContentType());
        activity.presenter.requestNewsDetail(params);
    }

    /** Task 1: the first page of comments. */
    public static void runSecondTask(VideoDetailActivity activity) {
        // Going back to page 1 makes handleNormalComments replace the rows instead of appending;
        // sort changes and newly added comments reload this way.
        activity.pageNum = 1;
        activity.getCommentList();
    }

    /** Task 2: the watching reward ring for a signed-in user. */
    public static void runThirdTask(VideoDetailActivity activity) {
        // Guests get no ring; for a signed-in user, the map holding CONTENT_ID goes to the
        // listener and is completed in onRewardProgressEnd.
        if (UserCache.getInstance().isLogin()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("CONTENT_ID", activity.newsItemBean.getId());
            activity.rewardCountDownRing.setVisibility(View.VISIBLE);
            activity.rewardCountDownRing.setOnProgressEndListener(new CommentActionListener(1, activity, map));
        }
    }

    public void getCommentList() {
        GetFirstCommentListParams params = new GetFirstCommentListParams();
        params.setId(newsItemBean.getId());
        // Ten comments per page; pageNum is only read here and advances when the page comes back.
        params.setPageSize(10);
        params.setPageNum(pageNum);
        params.setCommentSortStyle(sortStyle);
        controlFactory.presenter.sendRequest(params, GetFirstCommentListLogic.class);
    }

    @Override
    public void handleNewsDetailResult(NewsDetailResult newsDetailResult) {
        // A null result, or a result without a detail, returns early, which leaves the loading
        // state shown and articleDetail null.
        articleDetail = newsDetailResult == null ? null : newsDetailResult.getArticleDetailResult();
        if (articleDetail == null) {
            return;
        }
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        tvTitle.setText(articleDetail.getTitle());
        tvCommentCount.setText(String.valueOf(articleDetail.getCommentCount()));
        tvPraiseCount.setText(String.valueOf(articleDetail.getPraiseCount()));
        // A flag of 1 marks the item as already praised or collected; any other value shows it
        // unselected.
        ivPraise.setSelected(articleDetail.getIsPraise() == 1);
        ivCollect.setSelected(articleDetail.getIsCollect() == 1);
        // History is written only once the detail has loaded.
        HistoryCache.getInstance().addHistory(newsItemBean);
        // Playback is set up and started only when a play URL is present; otherwise the player is
        // left untouched.
        if (!TextUtils.isEmpty(articleDetail.getPlayUrl())) {
            videoPlayer.setUp(articleDetail.getPlayUrl(), true, articleDetail.getTitle());
            videoPlayer.startPlayLogic();
        }
        List<ReporterArrBean> reporters = articleDetail.getReporterArr();
        // The reporter row appears only when the detail lists at least one reporter.
        if (reporters != null && !reporters.isEmpty()) {
            NewsReporterTextAdapter reporterAdapter = new NewsReporterTextAdapter(reporters);
            reporterAdapter.setOnItemClickListener(new CommentActionListener(1, this, reporterAdapter));
            rvReporter.setAdapter(reporterAdapter);
            rvReporter.setVisibility(View.VISIBLE);
        }
        // Comments and the reward ring are queued in this order, and only once a detail has
        // arrived.
        rootView.post(new VideoDetailRunnable(this, 1));
        rootView.post(new VideoDetailRunnable(this, 2));
    }

    @Override
    public void handleNormalComments(CommentListResult result) {
        // Load-more is closed before the data is applied, for the first page as well as later
        // ones.
        refreshLayout.finishLoadMore();
        List<CommentBean> list = result == null ? null : result.getList();
        // Page 1 replaces the rows, which also drops old rows after a sort change or a new
        // comment; later pages are appended.
        if (pageNum == 1) {
            commentAdapter.replaceData(list, true);
        } else {
            commentAdapter.addDataList(list);
        }
        // There is no more data when the result is null or the server has no page beyond this one:
        // with 3 pages, handling page 3 gives 3 <= 3 and ends load-more, and pageNum then moves on
        // to 4.
        refreshLayout.setNoMoreData(result == null || result.getPages() <= pageNum);
        // The page advances even when the result is null.
        pageNum++;
    }

    @Override
    public void handleNormalChildComments(CommentListResult result) {
    }

    @Override
    public void handleRequestError(String message, int failCode) {
        // Marks the load as failed without touching pageNum, so the next load-more asks for the
        // same page again.
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void handleAddPraise(NewsPraiseBean newsPraiseBean) {
        // Counts change locally: 12 praises become 13 and the icon turns selected, with no new
        // detail request.
        articleDetail.setIsPraise(1);
        articleDetail.setPraiseCount(articleDetail.getPraiseCount() + 1);
        tvPraiseCount.setText(String.valueOf(articleDetail.getPraiseCount()));
        ivPraise.setSelected(true);
    }

    @Override
    public void handleCancelPraise(NewsPraiseBean newsPraiseBean) {
        articleDetail.setIsPraise(0);
        // Withdrawing clamps at zero, so a count of 0 stays 0.
        articleDetail.setPraiseCount(Math.max(0, articleDetail.getPraiseCount() - 1));
        tvPraiseCount.setText(String.valueOf(articleDetail.getPraiseCount()));
        ivPraise.setSelected(false);
    }

    @Override
    public void addCommentFailure(int failCode, String failMsg) {
        HToast.show(failMsg);
    }

    /** A comment or reply is counted, and the comments reload to show it (a reply under its comment). */
    @Override
    public void addCommentSuccess(String msg, CommentBean commentBean, String replyId) {
        HToast.show(msg);
        // The count changes only once a detail is loaded; the reload below runs either way.
        if (articleDetail != null) {
            articleDetail.setCommentCount(articleDetail.getCommentCount() + 1);
            tvCommentCount.setText(String.valueOf(articleDetail.getCommentCount()));
        }
        // Reloads from page 1 so the new comment or reply appears in the server's order.
        runSecondTask(this);
    }

    @Override
    public void addCommentSuccess(String msg, CommentBean commentBean, AddCommentParams params) {
        // A null params passes a null reply id.
        addCommentSuccess(msg, commentBean, params == null ? null : params.getReplyId());
    }

    @Override
    public void handleAddCollect(NewsCollectBean newsCollectBean) {
        // Only the icon changes; onThirdViewClicked reads its selected state to choose between
        // adding and cancelling.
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

    /** A failed video shows the error state (the presenter hands over the failed logic's name and the server's message). */
    @Override
    public void handleError(boolean show, String tag, int statusCode, String errorMessage) {
        if (RequestNewsDetailLogic.class.getName().equals(tag)) {
            // Only a failure of the detail request changes the page; failures of other logic are
            // ignored here.
            emptyView.showState(9, errorMessage);
        }
    }

    /** Back. */
    public static void onFirstViewClicked(VideoDetailActivity activity, View view) {
        activity.finish();
    }

    /** A new comment on the video. */
    public static void onSecondViewClicked(VideoDetailActivity activity, View view) {
        activity.showCommentInput("", "", "");
    }

    /** Collect or un-collect; needs a signed-in user. */
    public static void onThirdViewClicked(VideoDetailActivity activity, View view) {
        // Guests are sent to login and nothing is requested.
        if (!UserCache.getInstance().isLogin()) {
            ARouterUtils.startLogin(activity, null, null);
            return;
        }
        // The icon's selected state, set by the detail and collect handlers, decides whether this
        // tap cancels or adds.
        if (activity.ivCollect.isSelected()) {
            CancelCollectParams params = new CancelCollectParams();
            params.setContentIds(activity.newsItemBean.getId());
            activity.presenter.requestCancelCollect(params);
        } else {
            AddCollectParams params = new AddCollectParams();
            params.setContentId(activity.newsItemBean.getId());
            activity.presenter.requestAddCollect(params);
        }
    }

    /** Praise or withdraw it; needs a signed-in user. */
    public static void onFourthViewClicked(VideoDetailActivity activity, View view) {
        // Ignored until the detail has loaded, because the praise flag comes from articleDetail.
        if (activity.articleDetail == null) {
            return;
        }
        if (!UserCache.getInstance().isLogin()) {
            ARouterUtils.startLogin(activity, null, null);
            return;
        }
        NewsAddPraiseParams params = new NewsAddPraiseParams();
        params.setId(activity.newsItemBean.getId());
        // The detail's flag, not the icon, picks withdraw or praise; the handlers then update
        // both.
        if (activity.articleDetail.getIsPraise() == 1) {
            activity.presenter.requestCancelPraise(params);
        } else {
            activity.presenter.requestAddPraise(params);
        }
    }

    /**
     * Opens the input for a new comment or a reply: empty strings mean a top-level comment, while
     * a reply passes the author's name as the hint along with the comment and thread ids.
     */
    public void showCommentInput(String hint, String commentId, String firstCommentId) {
        // Guests are sent to login before any input is shown.
        if (!UserCache.getInstance().isLogin()) {
            ARouterUtils.startLogin(this, null, null);
            return;
        }
        CommentView2 dialog = new CommentView2(this, hint, null);
        // The lambda captures the ids, so the typed text goes to the target chosen when the input
        // opened.
        dialog.clickListener = (view, msg) -> submitComment(this, commentId, firstCommentId, view, msg);
        dialog.show();
    }

    public static void submitComment(VideoDetailActivity activity, String commentId, String firstCommentId, View view, String msg) {
        // Empty text shows a prompt and sends nothing.
        if (TextUtils.isEmpty(msg)) {
            HToast.show(activity.getString(R.string.comment_empty_prompt));
            return;
        }
        AddCommentParams params = new AddCommentParams();
        params.setTxt(msg);
        params.setContentId(activity.newsItemBean.getId());
        // Both ids are empty for a new comment; for a reply they are the replied-to comment and
        // the first comment of its thread.
        params.setReplyId(commentId);
        params.setFirstCommentId(firstCommentId);
        params.setPost(1);
        activity.controlFactory.addComment(params);
    }

    public static void onSortingSelected(VideoDetailActivity activity, boolean isDefaultSorting) {
        // true maps to 1 (default) and false to 2 (likes); the label follows, and the comments
        // reload from page 1.
        activity.sortStyle = isDefaultSorting ? 1 : 2;
        activity.tvSorting.setText(isDefaultSorting ? R.string.default_sorting : R.string.like_sorting);
        runSecondTask(activity);
    }

    /** A comment's praise praises it (or takes the praise back); another tap replies to it, or offers to delete one's own. */
    public static void onItemViewClick(VideoDetailActivity activity, BaseRecyclerAdapter adapter, View view, int position) {
        // The comment list control handles the tap; replies and removals reach this activity
        // through the callbacks given in initData.
        activity.commentList.onItemViewClick(view, position);
    }

    /** Replies to a comment or a reply (in the first comment's thread); one's own offers its deletion. */
    public static void onReplyClick(VideoDetailActivity activity, CommentBean comment) {
        // A comment whose user id equals the signed-in user's id counts as one's own and offers
        // deletion; any other opens a reply input with its author's name as the hint.
        if (TextUtils.equals(comment.getUserId(), UserCache.getInstance().getUserId())) {
            new DeleteCommentDialog(comment.getTxt(), new CommentActionListener(1, activity, comment))
                    .showDialog(activity.getSupportFragmentManager());
        } else {
            activity.showCommentInput(comment.getUsername(), comment.getId(), CommentListControl.firstCommentId(comment));
        }
    }

    /** A news item of a list on this page opens its own detail. */
    public static void onListItemClick(VideoDetailActivity activity, int position, Object item, View view) {
        if (item instanceof NewsItemBean) {
            ARouterUtils.openNewsDetail(activity, (NewsItemBean) item, null);
        }
    }

    /** The server deletes the comment; the row goes once it answers (CommentListControl.handleDelComment). */
    public static void onDeleteComment(VideoDetailActivity activity, CommentBean comment) {
        activity.controlFactory.presenter.deleteNormalComment(comment.getId(), false);
    }

    /** The ring ran out: the watch counts and is reported. */
    public static void onRewardProgressEnd(VideoDetailActivity activity, HashMap map) {
        // The ring is hidden and the map gets IS_DELAYED before the reading is reported, so the
        // report carries both CONTENT_ID and IS_DELAYED.
        activity.rewardCountDownRing.setVisibility(View.GONE);
        map.put("IS_DELAYED", "true");
        AppStatisticUtils.getInstance().readNews(activity.context, activity, map);
    }

    /** A reporter with a media account opens that account's page. */
    public static void onReporterItemClick(VideoDetailActivity activity, NewsReporterTextAdapter reporterAdapter,
                                           BaseQuickAdapter adapter, View view, int position) {
        ReporterArrBean reporter = reporterAdapter.getItem(position);
        // Reporters without a media id do nothing on tap.
        if (!TextUtils.isEmpty(reporter.getReporterMediaId())) {
            ARouterUtils.openMediaDetail(activity, reporter.getReporterMediaId(), null, null);
        }
    }

    @Override
    public void onPause() {
        // Pauses playback before the base class pauses, so the video stops when the page leaves
        // the foreground.
        videoPlayer.onVideoPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in initData, then releases the comment presenter and the
        // player before the base destroy.
        EventBus.getDefault().unregister(commentList);
        controlFactory.releasePresenter();
        videoPlayer.release();
        super.onDestroy();
    }
}
