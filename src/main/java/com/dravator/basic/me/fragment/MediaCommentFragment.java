/*
 * Shows a paged list of comments that a CommentListPresenter loads through MMCommentListLogic, and
 * deletes rows in two ways: from a long-press bottom sheet followed by a confirm popup, or
 * straight from the adapter's delete callback. Refresh and load-more call requestComments with a
 * page number. handleMediaCommentListResult stores the page that came back, updates the rows, sets
 * the no-more flag and then calls updateCommentListState. Deletion calls
 * StraitCircleService.delMyComment and, on success, removes the row locally. deletingCommentIds is
 * shared between deleteThis and its observer so that a repeat request for an id already in flight
 * is dropped.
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
import com.dravator.basic.dao.logic.subscribe.MMCommentListLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.news.CommentListParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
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
import java.util.List;
import java.util.Set;

@Route(path = "/me/activity/MediaCommentFragment")
public class MediaCommentFragment extends BaseLRecyclerViewFragment implements CommentListWrapper.View {

    // ids of comments whose delete request is still running
    private final Set<String> deletingCommentIds = new HashSet<>();

    /**
     * Created and attached in initData, can be replaced through setPresenter, and set to null in
     * onDestroy.
     */
    private CommentListPresenter presenter;


    /**
     * Opens a bottom sheet from a long press. Its delete button goes to confirmDelete, which shows
     * the confirm popup and closes this sheet. Its cancel button only closes the sheet.
     */
    private void deleteComment(final String id) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.Theme_Dialog_BottomSheet);

        View contentView = activity.getLayoutInflater().inflate(R.layout.bottom_delete, null);

        //删除
        contentView.findViewById(R.id.share_btn).setOnClickListener(view -> confirmDelete(id, dialog, view));

        //取消
        contentView.findViewById(R.id.share_cancel).setOnClickListener(view -> dialog.dismiss());
        dialog.setContentView(contentView);
        GraySetting.getInstance().refreshGray(dialog.getWindow());
        // design_bottom_sheet is the Material container that wraps the content view. Making it
        // transparent lets the inflated layout's own background show, and the null check covers
        // the case where the view is not found.
        View parent = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (parent != null) {
            parent.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
        }

        dialog.show();

    }


    @Override
    public void setPresenter(CommentListWrapper.Presenter presenter) {
        // The cast assumes a CommentListPresenter and throws ClassCastException for any other
        // Presenter type.
        this.presenter = (CommentListPresenter) presenter;
    }


    @Override
    public void handleCommentListResult(CommentListResult result) {
    }

    @Override
    public void handleMediaCommentListResult(MyMediaComment result) {
        // Only status 200 changes the list. Any other status leaves the rows and the refresh
        // indicator untouched.
        if (result.status == 200) {
            // pageNo follows the page the server returned, so the next load-more asks for the page
            // after it. For example, pageNum 2 with pages 3 gives setNoMore(false), and pageNum 3
            // with pages 3 gives setNoMore(true).
            pageNo = result.getPageNum();
            mAdapter.replaceData(result.getList(), pageNo == 1);
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            recyclerView.refreshComplete(pageSize, result.getPages());
            recyclerView.setNoMore(pageNo >= result.getPages());
            //用于我的收藏列表,传递列表数据为空的状态
            updateCommentListState();
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * pageNo is not changed here; it moves only when a page actually comes back. pageSize is
     * inherited from the base fragment.
     */
    private void requestComments(final int pageNum) {
        CommentListParams param = new CommentListParams();
        param.setPageNum(pageNum);
        param.setPageSize(pageSize);
        presenter.sendRequest(param, MMCommentListLogic.class);
    }

    @Override
    public void handleStraitCircleCommentListResult(CommentListResponse straitCircleResults) {

    }

    @Override
    public BaseRecyclerAdapter getRecyclerViewAdapter() {
        CommentAdapter commentAdapter = new CommentAdapter<>(getActivity());
        commentAdapter.viewType = 1;
        // Adapter-driven deletes go to deleteFromItem, which skips the bottom sheet and confirm
        // popup and calls deleteThis directly. The item is cast to MyMediaComment.
        commentAdapter.deleteConsumer = comment -> deleteFromItem((MyMediaComment) comment);
        return commentAdapter;
    }

    @Override
    public void handleError(boolean reqStat, String msg, int code, String throwMsg) {
        super.handleError(code, throwMsg);
        HToast.show(throwMsg);
        // Ends the refresh or load-more spinner. The empty view is then shown only when the
        // adapter holds no rows, so a failed load-more keeps the existing list visible.
        recyclerView.refreshComplete(pageSize);
        List data = mAdapter.getData();
        if (data.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void loadData() {
        // Shows the loading state and requests whatever pageNo currently holds.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        requestComments(pageNo);
    }

    @Override
    public void initData() {
        super.initData();
        ARouter.getInstance().getClass();
        ARouter.getInstance().inject(this);
        emptyView.setImgBg(R.drawable.ic_no_data);
        recyclerView.removeItemDecoration(divider);
        // The presenter is created and attached here, before any request can go out.
        presenter = new CommentListPresenter(activity, this);
        presenter.attach();
        // Long-press deletion is wired only when the adapter exists and
        // ConfigUtils.canDeleteComment() is true. Otherwise a long press does nothing in this
        // fragment.
        if (mAdapter != null && ConfigUtils.canDeleteComment()) {
            mAdapter.onItemLongClickListener = (position, data) -> {
                // The adapter hands over the data item of the long-pressed row.
                MyMediaComment item = (MyMediaComment) data;
                if (item != null) {
                    deleteComment(item.getId());
                }
            };
        }
    }

    @Override
    public void itemClick(int position, Object o, View v) {
        // position indexes the adapter's data list directly and is passed to openContentDetail
        // along with the item's content fields.
        List<MyMediaComment> items = mAdapter.getData();
        MyMediaComment item = items.get(position);
        ARouterUtils.openContentDetail(context, item.getContentId(), item.getContentType(), item.getmListpattern(), item.getContentTitle());
    }


    @Override
    public void onRefresh() {
        // Resetting to 1 first makes the result handler treat the response as the first page.
        pageNo = 1;
        requestComments(1);
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page without advancing pageNo. If the request fails, pageNo stays the
        // same, so the next load-more retries the same page.
        requestComments(pageNo + 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check guards against destroying twice; the field is cleared afterwards.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    /**
     * True only when the adapter exists and holds at least one item.
     */
    public boolean hasData() {
        boolean flag = false;
        if (mAdapter != null && !mAdapter.getData().isEmpty()) {
            flag = true;
        }
        return flag;
    }

    /**
     * Writes showDelete and redraws only when the value actually changes. Nothing happens if the
     * adapter is not a CommentAdapter.
     */
    public void handleEditState(boolean editState) {
        if (mAdapter instanceof CommentAdapter) {
            final CommentAdapter adapter = (CommentAdapter) mAdapter;
            if (adapter.showDelete != editState) {
                adapter.showDelete = editState;
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Runs after each successful page and after each removal. It reports hasData to a hosting
     * MyCollectActivity and switches the empty view to VIDEO_NO_COMMENT when the list is empty.
     */
    private void updateCommentListState() {
        boolean hasData = hasData();
        if (getActivity() instanceof MyCollectActivity) {
            ((MyCollectActivity) getActivity()).changeState(hasData, this);
        }
        if (!hasData) {
            emptyView.setErrorType(EmptyLayout.VIDEO_NO_COMMENT);
        }
    }

    /**
     * Scans linearly and removes the first row whose id matches, then stops. The state update runs
     * even when no row matched.
     */
    private void removeComment(final String id) {
        final List<MyMediaComment> items = mAdapter.getData();
        for (int i = 0; i < items.size(); i++) {
            final MyMediaComment item = (MyMediaComment) mAdapter.getItem(i);
            if (item != null && TextUtils.equals(id, item.getId())) {
                mAdapter.removeAt(i);
                break;
            }
        }
        updateCommentListState();
    }

    private void confirmDelete(final String commentId, BottomSheetDialog dialog, View v) {
        // The popup's confirm action runs deleteThis. The bottom sheet is dismissed right after
        // the popup is shown.
        ConfirmPopView2 confirmPopView = new ConfirmPopView2(context, "删除评论后将不可恢复，确认删除？", () -> deleteThis(commentId));
        confirmPopView.showPopupWindow();
        dialog.dismiss();

    }

    private void deleteThis(final String commentId) {
        // Null or empty ids are ignored. Set.add returns false when the id is already present, so
        // a second delete for the same id returns while the first is still running.
        if (TextUtils.isEmpty(commentId) || !deletingCommentIds.add(commentId)) {
            return;
        }
        // Starts from BaseParam's map and adds commentId to it.
        HashMap<String, String> map = new BaseParam().getMap();
        map.put("commentId", commentId);
        StraitCircleService service = RetrofitManager.getInstance().retrofit.create(StraitCircleService.class);
        // The request runs on the io scheduler and its callbacks on the main thread. It is bound
        // to the context through RxUtils.bindToContext.
        service.delMyComment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToContext(context))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse o) {

                        // A null or unsuccessful response shows the failure toast and leaves the
                        // row in place.
                        if (o != null && o.isSuccess()) {
                            HToast.show("删除成功！");
                            removeComment(commentId);
                        } else {
                            HToast.show("删除失败！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        HToast.show("删除失败！");
                        // Releasing the id lets the same comment be deleted again after a failure.
                        deletingCommentIds.remove(commentId);
                    }

                    @Override
                    public void onComplete() {
                        // Releases the id after the response has been handled.
                        deletingCommentIds.remove(commentId);
                    }
                });

    }

    /**
     * This path is used by the adapter's delete callback and has no confirmation step.
     */
    private void deleteFromItem(MyMediaComment ds) {
        deleteThis(ds.getId());
    }
}
