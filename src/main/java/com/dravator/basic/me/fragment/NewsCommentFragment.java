/*
 * Shows the signed-in user's own paged comment list, loaded through CommentListPresenter, and lets
 * the user delete comments. loadData, onRefresh and onLoadMore all call requestComments, and the
 * page that comes back in handleCommentListResult sets pageNo. A long press, when configuration
 * allows it, opens a bottom sheet and then a confirmation popup before deleteCommentById runs,
 * while the adapter's delete button calls it directly. A successful delete removes the row and
 * tells a MyCollectActivity host whether any rows remain.
 */
package com.dravator.basic.me.fragment;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.GraySetting;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.widget.ConfirmPopView2;
import com.dravator.basic.dao.logic.user.RequestMyCommentListLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.subscribe.MyMediaComment;
import com.dravator.basic.dao.presenter.user.CommentListPresenter;
import com.dravator.basic.dao.services.StraitCircleService;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.wrapper.user.CommentListWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.activity.MyCollectActivity;
import com.dravator.basic.me.adapter.CommentAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@Route(path = "/me/activity/NewsCommentFragment")
public class NewsCommentFragment extends BaseLRecyclerViewFragment implements CommentListWrapper.View {

    private CommentListPresenter presenter;
    // Ids of comments whose delete request is still running
    private final Set<String> deletingCommentIds = new HashSet<>();

    public static NewsCommentFragment newInstance() {
        return new NewsCommentFragment();
    }

    @Override
    public void initData() {
        super.initData();
        ARouter.getInstance().inject(this);
        emptyView.setImgBg(R.drawable.ic_no_data);
        // Removes the divider decoration set up by the base class, so rows are drawn with no
        // separator.
        recyclerView.removeItemDecoration(divider);
        // requestComments dereferences presenter, so it has to be created here before any load is
        // triggered.
        presenter = new CommentListPresenter(activity, this);
        presenter.attach();
        // The long-press delete path is installed only when an adapter exists and
        // ConfigUtils.canDeleteComment() is true; otherwise a long press does nothing here.
        if (mAdapter != null && ConfigUtils.canDeleteComment()) {
            mAdapter.onItemLongClickListener = (position, data) -> {
                // The adapter hands over the data item of the long-pressed row.
                CommentBean commentBean = (CommentBean) data;
                if (commentBean != null) {
                    deleteComment(commentBean.getId());
                }
            };
        }
    }

    @Override
    public void loadData() {
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        requestComments(pageNo);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the response replace the list rather than extend it.
        pageNo = 1;
        requestComments(pageNo);
    }

    @Override
    public void onLoadMore() {
        // pageNo is not advanced here, only when a successful page arrives, so a failed load-more
        // retries the same page: with pageNo 2 this asks for 3, and pageNo stays 2 until page 3 is
        // handled.
        requestComments(pageNo + 1);
    }

    private void requestComments(int page) {
        MyCommentsParams params = new MyCommentsParams();
        params.setPageNum(page);
        params.setPageSize(this.pageSize);
        // The answer comes back through handleCommentListResult on success or handleError on
        // failure.
        presenter.sendRequest(params, RequestMyCommentListLogic.class);
    }

    private void deleteComment(String commentId) {
        // The sheet holds a delete button (share_btn) and a cancel button, and the delete button
        // only opens the confirmation popup.
        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.Theme_Dialog_BottomSheet);
        View view = activity.getLayoutInflater().inflate(R.layout.bottom_delete, null);
        view.findViewById(R.id.share_btn).setOnClickListener(v -> showConfirmPopView(commentId, dialog, v));
        view.findViewById(R.id.share_cancel).setOnClickListener(view1 -> dialog.dismiss());
        dialog.setContentView(view);
        GraySetting.getInstance().refreshGray(dialog.getWindow());
        // Clears the background of the Material sheet container so only the inflated layout's own
        // background shows.
        View sheetView = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheetView != null) {
            sheetView.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
        }
        dialog.show();
    }

    /**
     * The sheet is dismissed as soon as the popup is shown, and the delete request is sent only
     * from the popup's confirm callback.
     */
    private void showConfirmPopView(String commentId, BottomSheetDialog dialog, View v) {
        new ConfirmPopView2(context, "删除评论后将不可恢复，确认删除？", () -> {
            deleteCommentById(commentId);
        }).showPopupWindow();
        dialog.dismiss();
    }

    private void deleteCommentById(String commentId) {
        if (TextUtils.isEmpty(commentId)) {
            return;
        }
        // Set.add returns false when the id is already present, so a second tap while a delete is
        // in flight sends nothing; the id is released in onError or onComplete, which allows a
        // later retry.
        if (!deletingCommentIds.add(commentId)) {
            return;
        }
        // The request map starts from BaseParam's common fields, with commentId added.
        HashMap<String, String> params = new BaseParam().getMap();
        params.put("commentId", commentId);
        RetrofitManager.getInstance().retrofit
                .create(StraitCircleService.class)
                .delMyComment(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.transformer(context))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // A null or unsuccessful response keeps the row and shows the failure
                        // toast.
                        if (baseResponse != null && baseResponse.isSuccess()) {
                            HToast.show("删除成功！");
                            removeComment(commentId);
                        } else {
                            HToast.show("删除失败！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        deletingCommentIds.remove(commentId);
                        HToast.show("删除失败！");
                    }

                    @Override
                    public void onComplete() {
                        deletingCommentIds.remove(commentId);
                    }
                });
    }

    private void removeComment(String commentId) {
        // Linear search by id that removes only the first match; if no row matches, nothing is
        // removed but the list state is still refreshed.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            CommentBean bean = (CommentBean) mAdapter.getItem(i);
            if (bean != null && TextUtils.equals(commentId, bean.getId())) {
                mAdapter.removeAt(i);
                break;
            }
        }
        updateCommentListState();
    }

    private void updateCommentListState() {
        boolean hasData = hasData();
        // Only a MyCollectActivity host is told whether rows remain; other hosts get no notice.
        if (getHostActivity() instanceof MyCollectActivity) {
            ((MyCollectActivity) getHostActivity()).changeState(hasData, this);
        }
        if (!hasData) {
            // An emptied list switches to the no-comment state rather than staying blank.
            emptyView.setErrorType(EmptyLayout.VIDEO_NO_COMMENT);
        }
    }


    @Override
    public BaseRecyclerAdapter getRecyclerViewAdapter() {
        CommentAdapter commentAdapter = new CommentAdapter(getHostActivity());
        // The adapter's delete button skips the bottom sheet and confirmation popup that the
        // long-press path shows.
        commentAdapter.deleteConsumer = comment -> onDeleteClick((CommentBean) comment);
        return commentAdapter;
    }


    @Override
    public void handleCommentListResult(CommentListResult data) {
        // Only status 200 is handled; any other status leaves the list and empty view as they are.
        if (data.status == 200) {
            int pageNum = data.getPageNum();
            pageNo = pageNum;
            // The second argument is true only for page 1.
            mAdapter.replaceData(data.getList(), pageNum == 1);
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            recyclerView.refreshComplete(this.pageSize, data.getPages());
            // With pageNum 2 of 3 pages, loading more stays enabled; at pageNum 3, setNoMore(true)
            // stops further loads.
            boolean loadMoreEnable = pageNo < data.getPages();
            recyclerView.setNoMore(!loadMoreEnable);
            updateCommentListState();
        }
    }

    private void onDeleteClick(CommentBean commentBean) {
        deleteCommentById(commentBean.getId());
    }

    /**
     * Reports false when the adapter is null as well as when it has no rows.
     */
    public boolean hasData() {
        return mAdapter != null && !mAdapter.getData().isEmpty();
    }

    @Override
    public void handleError(boolean isNoData, String msg, int errorCode, String errorMsg) {
        super.handleError(errorCode, errorMsg);
        HToast.show(errorMsg);
        recyclerView.refreshComplete(this.pageSize);
        // Existing rows stay visible after an error, and the empty view shows only when nothing
        // has loaded.
        if (mAdapter.getData().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handleStraitCircleCommentListResult(CommentListResponse data) {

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
        // The row is read from the adapter's data by position rather than from item, and its
        // content id, type, list pattern and original title are copied into a NewsItemBean for the
        // detail screen.
        CommentBean bean = (CommentBean) mAdapter.getData().get(position);
        NewsItemBean newsItemBean = new NewsItemBean(bean.getContentId(), bean.getContentType());
        newsItemBean.setListpattern(bean.getmListpattern());
        newsItemBean.setTitle(bean.getOriginalTitle());
        ARouterUtils.openNewsDetail(context, newsItemBean, new AudioBean(1));
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    public void handleEditState(boolean isEdit) {
        if (mAdapter instanceof CommentAdapter) {
            CommentAdapter adapter = (CommentAdapter) mAdapter;
            // Rebinding happens only when the flag actually changes, so repeated calls with the
            // same state cost nothing.
            if (adapter.showDelete != isEdit) {
                adapter.showDelete = isEdit;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed and cleared so no response reaches this fragment after it is
        // gone.
        if (this.presenter != null) {
            this.presenter.destroy();
            this.presenter = null;
        }
    }
}
