/*
 * Shows the user's paged comments on circle posts and opens the post detail when a row is tapped.
 * loadData, onRefresh and onLoadMore request a page through the presenter's loadCommentList. The
 * result comes back in handleStraitCircleCommentListResult, which sets pageNo from the response.
 * The other two list callbacks are left empty, and unlike the news comment list no delete path is
 * set up.
 */
package com.dravator.basic.me.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.strait.PostCommentData;
import com.dravator.basic.dao.model.response.subscribe.MyMediaComment;
import com.dravator.basic.dao.presenter.user.CommentListPresenter;
import com.dravator.basic.dao.wrapper.user.CommentListWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.CommentAdapter;

@Route(path = "/me/activity/StraitCircleCommentFragment")
public class StraitCircleCommentFragment extends BaseLRecyclerViewFragment implements CommentListWrapper.View {

    private CommentListPresenter presenter;

    public static StraitCircleCommentFragment newInstance() {
        return new StraitCircleCommentFragment();
    }

    @Override
    public void initData() {
        super.initData();
        ARouter.getInstance().inject(this);
        emptyView.setImgBg(R.drawable.ic_no_data);
        recyclerView.removeItemDecoration(divider);
        presenter = new CommentListPresenter(activity, this);
        presenter.attach();
    }

    @Override
    public void loadData() {
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        // pageNo is inherited from the base fragment, so the first load asks for whatever page it
        // holds at that point.
        requestComments(pageNo);
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        requestComments(pageNo);
    }

    @Override
    public void onLoadMore() {
        // pageNo moves only when a page is handled, so a failed load-more asks for the same page
        // again.
        requestComments(pageNo + 1);
    }

    private void requestComments(int page) {
        MyCommentsParams params = new MyCommentsParams();
        params.setPageNum(page);
        params.setPageSize(this.pageSize);
        // loadCommentList, not sendRequest, is used, so results arrive in
        // handleStraitCircleCommentListResult; handleCommentListResult is left empty here.
        presenter.loadCommentList(params);
    }

    @Override
    public BaseRecyclerAdapter getRecyclerViewAdapter() {
        CommentAdapter commentAdapter = new CommentAdapter(getHostActivity());
        // The adapter is given viewType 2, and no delete consumer is attached.
        commentAdapter.viewType = 2;
        return commentAdapter;
    }

    @Override
    public void handleStraitCircleCommentListResult(CommentListResponse data) {
        // Responses whose status is not 200 are ignored, leaving the previous view state in place.
        if (data.status == 200) {
            int pageNum = data.getPageNum();
            pageNo = pageNum;
            mAdapter.replaceData(data.getList(), pageNum == 1);
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // With pageNum 1 of 1 page, setNoMore(true) below ends load-more right after the first
            // page.
            recyclerView.refreshComplete(this.pageSize, data.getPages());
            boolean loadMoreEnable = pageNo < data.getPages();
            recyclerView.setNoMore(!loadMoreEnable);
            // An empty first page replaces the HIDE_LAYOUT state just set with the no-comment
            // state.
            if (mAdapter.getItemCount() == 0) {
                emptyView.setErrorType(EmptyLayout.VIDEO_NO_COMMENT);
            }
        }
    }

    @Override
    public void handleCommentListResult(CommentListResult data) {

    }

    @Override
    public void setPresenter(CommentListWrapper.Presenter presenter) {
        this.presenter = (CommentListPresenter) presenter;
    }

    @Override
    public void handleMediaCommentListResult(MyMediaComment data) {

    }

    @Override
    public void itemClick(int position, Object item, View view) {
        // Rows whose item is not a PostCommentData are ignored, and a matching row's content id is
        // passed under KEY_POST_ID to the post detail route.
        if (item instanceof PostCommentData) {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_POST_ID", ((PostCommentData) item).getContentId());
            ARouterUtils.navigate(null, bundle, "/topics/ScPostDetailActivity");
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            this.presenter.destroy();
            this.presenter = null;
        }
    }

    @Override
    public void handleError(boolean isNoData, String msg, int errorCode, String errorMsg) {
        super.handleError(errorCode, errorMsg);
        HToast.show(errorMsg);
        recyclerView.refreshComplete(this.pageSize);
        // Rows already shown survive an error, and the empty view appears only when the adapter
        // holds nothing.
        if (mAdapter.getData().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
