/*
 * Shows a paged list of comments the user has received, in one of three kinds chosen by the
 * selectType intent extra, and opens the commented content when a row is tapped. initData binds
 * the views, reads selectType and configures the LRecyclerView before it sends the first request.
 * setLoadData sends each request to the presenter for the current kind, using the inherited
 * pageNum and pageSize. The presenter answers through one of three handle callbacks, which replace
 * or extend the adapter rows and switch the EmptyLayout between its hidden and no-message states.
 * Pull-to-refresh resets pageNum to 1, load-more increments it, and handleError rolls that
 * increment back.
 */
package com.dravator.basic.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.logic.user.MediaReceivedCommentLogic;
import com.dravator.basic.dao.logic.user.NewsReceivedCommentLogic;
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.strait.PostCommentData;
import com.dravator.basic.dao.model.response.subscribe.MediaCommentListResponse;
import com.dravator.basic.dao.presenter.user.ReceivedCommentPersenter;
import com.dravator.basic.dao.wrapper.user.ReceivedCommentWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.ReceivedCommentAdapter;

/**
 * Registered with ARouter under this path; callers pass the selectType int extra read in initData.
 */
@Route(path = "/me/ReceivedCommentActivity")
public class ReceivedCommentActivity extends BaseActivity<ReceivedCommentPersenter> implements
        ReceivedCommentWrapper.View {

    protected DividerDecoration divider;
    private ImageButton leftBtn;
    private TextView titleTv;
    private LRecyclerView recyclerView;
    private EmptyLayout emptyView;

    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private ReceivedCommentAdapter mAdapter;
    /**
     * Must be read before initRecycleView copies it into the adapter. It also decides which
     * request setLoadData sends and how onItemClick casts the tapped element.
     */
    private int selectType;


    @Override
    public void setPresenter(ReceivedCommentWrapper.Presenter presenter) {
        // Narrows to the concrete presenter type, so passing any other Presenter implementation
        // throws ClassCastException.
        this.presenter = (ReceivedCommentPersenter) presenter;
    }

    private void bindView(View v) {
        leftBtn = v.findViewById(R.id.left_btn);
        titleTv = v.findViewById(R.id.title_tv);

        recyclerView = v.findViewById(R.id.recycler_view);
        emptyView = v.findViewById(R.id.empty_view);

        leftBtn.setOnClickListener(this::onViewClick);
    }

    @Override
    public void initData() {
        // Must run first, because initToolbar, initRecycleView and the EmptyLayout calls below all
        // use the fields that bindView fills.
        bindView(rootView);
        ARouter.getInstance().inject(this);
        // 0: news comments, 1: media comments, otherwise strait circle comments
        selectType = getIntent().getIntExtra("selectType", 0);
        // Creates a presenter only when setPresenter has not already supplied one, so an injected
        // presenter is kept.
        if (presenter == null) {
            presenter = new ReceivedCommentPersenter(context, this);
        }
        initToolbar();
        // Shows the loading state until one of the handle callbacks or handleError replaces it.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        initRecycleView();
        setLoadData();
        // A tap on the empty layout retries with the current pageNum and does not reset it to 1.
        emptyView.setOnLayoutClickListener(v -> setLoadData());
    }


    private void initRecycleView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);

        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(com.dravator.basic.common.R.drawable.ic_pulltorefresh_arrow);

        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(com.dravator.basic.common.R.string.list_footer_loading),
                getString(com.dravator.basic.common.R.string.list_footer_end),
                getString(com.dravator.basic.common.R.string.list_footer_network_error));

        // The list shows emptyView itself whenever the adapter has no rows.
        recyclerView.setEmptyView(emptyView);
        if (mAdapter == null) {
            mAdapter = new ReceivedCommentAdapter<>(context);
        }
        // LRecyclerViewAdapter wraps the row adapter so the library can add its refresh header and
        // load-more footer.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        recyclerView.setAdapter(mLRecyclerViewAdapter);
        mAdapter.selectType = selectType;

        recyclerView.setOnRefreshListener(() -> reloadFirstPage());
        recyclerView.setOnLoadMoreListener(() -> loadNextPage());
        // Row taps are passed to onItemClick along with the row position, the data element and the
        // clicked view.
        mAdapter.onItemClickListener = (position, element, v) -> {
            onItemClick(position, element, v);
        };
    }

    private void initToolbar() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(getString(R.string.my_receiver_comment));
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
    }
    private void reloadFirstPage() {
        // Resetting to 1 makes the handlers replace the rows rather than append, because they call
        // setDataList with pageNum == 1.
        pageNum = 1;
        setLoadData();

    }

    private void loadNextPage() {
        // Incremented before the request is sent; if it fails, handleError decrements it so the
        // next load-more asks for the same page again.
        pageNum++;
        setLoadData();
    }

    private void onItemClick(int position, Object element, View v) {
        // The element's runtime type must match selectType. Rows of kind 0 are CommentBean and
        // rows of kind 1 are MediaCommentListResponse, and a mismatch throws ClassCastException.
        // The last branch checks with instanceof and ignores any other element.
        if (selectType == 0) {
            CommentBean commentData = (CommentBean) element;
            // Builds a NewsItemBean from only the comment's content id, type, list pattern and
            // title, which is enough to open the detail screen.
            NewsItemBean newsItemBean = new NewsItemBean(commentData.getContentId(), commentData.getContentType());
            newsItemBean.setListpattern(commentData.getmListpattern());
            newsItemBean.setTitle(commentData.getOriginalTitle());
            ARouterUtils.openNewsDetail(context, newsItemBean, null);
        } else if (selectType == 1) {
            MediaCommentListResponse mediaComment = (MediaCommentListResponse) element;
            ARouterUtils.openNewsWithTitle(context, mediaComment.getContentId(), mediaComment.getContentType(),
                    mediaComment.getmListpattern(), mediaComment.getContentTitle());
        } else {
            if (element instanceof PostCommentData) {
                Bundle bundle = new Bundle();
                bundle.putString("KEY_POST_ID", ((PostCommentData) element).getContentId());
                // Opens the post detail screen by route path, with the post id under the
                // KEY_POST_ID key.
                ARouterUtils.navigate(null, bundle, "/topics/ScPostDetailActivity");
            }
        }

    }

    private void onViewClick(View v) {
        final int vId = v.getId();
        if (vId == R.id.left_btn) {
            onBackPressed();
        }
    }

    /**
     * Every load path uses the current pageNum, so callers set it first: reloadFirstPage sets 1
     * and loadNextPage adds one.
     */
    private void setLoadData() {
        if (selectType == 0) {
            setNewsComment();
        } else if (selectType == 1) {
            setMediaComment();
        } else {
            setStraitCircleComment();
        }
    }

    private void setMediaComment() {
        MyCommentsParams straitCommentParams = new MyCommentsParams();
        straitCommentParams.setPageNum(pageNum);
        straitCommentParams.setPageSize(pageSize);
        presenter.sendRequest(straitCommentParams, MediaReceivedCommentLogic.class);
    }

    private void setNewsComment() {
        MyCommentsParams straitCommentParams = new MyCommentsParams();
        straitCommentParams.setPageNum(pageNum);
        straitCommentParams.setPageSize(pageSize);
        presenter.sendRequest(straitCommentParams, NewsReceivedCommentLogic.class);
    }

    private void setStraitCircleComment() {
        MyCommentsParams straitCommentParams = new MyCommentsParams();
        straitCommentParams.setPageNum(pageNum);
        straitCommentParams.setPageSize(pageSize);
        presenter.loadReplyComments(straitCommentParams);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_received_comment;
    }

    @Override
    public void handleReceivedCommentList(CommentListResult data) {
        // Hides the loading layout, then ends the refresh or load-more progress. A null or empty
        // page leaves the existing rows untouched, so a refresh that returns nothing keeps the old
        // rows. The no-message state appears only when the adapter holds no rows at all.
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize);
        if (data != null && data.getList() != null && !data.getList().isEmpty()) {
            mAdapter.setDataList(data.getList(), pageNum == 1);
        }
        if (mAdapter.getItemCount() == 0) {
            emptyView.setErrorType(EmptyLayout.NO_MESSAGE);
        }
    }

    @Override
    public void handleMediaReceivedCommentList(MediaCommentListResponse data) {
        // Works the same way as the news handler, but for media comment pages.
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize);
        if (data != null && data.getList() != null && !data.getList().isEmpty()) {
            mAdapter.setDataList(data.getList(), pageNum == 1);
        }
        if (mAdapter.getItemCount() == 0) {
            emptyView.setErrorType(EmptyLayout.NO_MESSAGE);
        }
    }

    @Override
    public void handleStraitCircleCommentListResult(CommentListResponse response) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Unlike the other two handlers, this one also passes the response's page count to the
        // list when it ends the refresh or load-more.
        recyclerView.refreshComplete(pageSize, response.getPages());
        // The rows change only when the status is 200. With any other status, the rows and the
        // hidden empty layout stay as they are.
        if (response.status == 200) {
            if (!response.getList().isEmpty()) {
                mAdapter.setDataList(response.getList(), pageNum == 1);
            }
            if (mAdapter.getItemCount() == 0) {
                emptyView.setErrorType(EmptyLayout.NO_MESSAGE);
            }
        }

    }

    @Override
    public void handleError(boolean isNet, String msg, int errorCode, String error) {
        HToast.show(error);
        if (pageNum > 1) {
            pageNum--;
        }

        recyclerView.refreshComplete(pageSize);
        if (mAdapter.getData().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /** The entry points of ReceivedCommentClickListener (0 back, else retry) and ReceivedCommentListener. */
    public static void onFirstClick(ReceivedCommentActivity activity, View v) {
        activity.onViewClick(v);
    }

    /**
     * Retries with the current pageNum, the same way a tap on the empty layout does.
     */
    public static void onSecondClick(ReceivedCommentActivity activity, View v) {
        activity.setLoadData();
    }

    /**
     * Same as pull-to-refresh: the list is reloaded from page 1.
     */
    public static void onListRefresh(ReceivedCommentActivity activity) {
        activity.reloadFirstPage();
    }

    /**
     * Same as the list's load-more: the next page is requested.
     */
    public static void onListLoadMore(ReceivedCommentActivity activity) {
        activity.loadNextPage();
    }

    /**
     * Passes the tap through unchanged, so the element type must match selectType just as in
     * onItemClick.
     */
    public static void onListItemClick(ReceivedCommentActivity activity, int position, Object element, View v) {
        activity.onItemClick(position, element, v);
    }
}
