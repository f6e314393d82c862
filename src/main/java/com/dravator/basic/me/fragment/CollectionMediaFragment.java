/*
 * Shows the user's collected media contents as a paged list. CollectionMediaPresenter fetches the
 * first page through requestFirstPage, and load-more sends MineCollectionParams with the cached
 * user id, pageNum and a page size of 10 through CollectionMediaListByUserLogic. A delete from a
 * row sends the content id through CancelMediaCollectionLogic, and handleDeleteSuccess then drops
 * the matching rows locally. After a refresh or a delete, onListChanged tells MyCollectActivity
 * whether rows remain and shows the empty view when none do.
 */
package com.dravator.basic.me.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.core.base.BaseRecyclerViewFragment;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.logic.subscribe.CancelMediaCollectionLogic;
import com.dravator.basic.dao.logic.user.CollectionMediaListByUserLogic;
import com.dravator.basic.dao.model.params.user.CancelMediaCollectionParams;
import com.dravator.basic.dao.model.params.subscribe.MineCollectionParams;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.user.CollectionMediaBean;
import com.dravator.basic.dao.presenter.user.CollectionMediaPresenter;
import com.dravator.basic.dao.wrapper.user.CollectionMediaWrapper;
import com.dravator.basic.me.activity.MyCollectActivity;
import com.dravator.basic.me.adapter.CollectionMediaAdapter;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;

import java.util.ArrayList;
import java.util.Iterator;

/** The user's collected media contents, paged; in edit mode a row's delete icon removes it from the collection. */
@Route(path = "/me/activity/CollectionMediaFragment")
public class CollectionMediaFragment extends BaseRecyclerViewFragment<FragmentBaseRecyclerViewBinding> implements CollectionMediaWrapper.View,
        CollectionMediaAdapter.OnItemDeleteClickListener {
    /**
     * Created in initData only if still null, so one set earlier through setPresenter is kept.
     */
    public CollectionMediaPresenter presenter;

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        CollectionMediaAdapter collectionAdapter = new CollectionMediaAdapter(context);
        collectionAdapter.deleteListener = this;
        return collectionAdapter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        hideTitleBar();
        if (presenter == null) {
            presenter = new CollectionMediaPresenter(context, this);
        }
        presenter.requestFirstPage();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        presenter.requestFirstPage();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // The page size of 10 here matches the size checks in both list handlers.
        presenter.sendRequest(new MineCollectionParams(UserCache.getInstance().getUserId(), pageNum, 10), CollectionMediaListByUserLogic.class);
    }

    /** The empty view's retry. */
    public static void onViewClick(CollectionMediaFragment fragment, View view) {
        fragment.runRefresh();
        fragment.presenter.requestFirstPage();
    }

    public void handleEditState(boolean editing) {
        ((CollectionMediaAdapter) adapter).editMode = editing;
        adapter.notifyDataSetChanged();
    }

    public boolean hasData() {
        // Also false while the adapter is not yet created.
        return adapter != null && !adapter.getData().isEmpty();
    }

    private void onListChanged() {
        if (activity instanceof MyCollectActivity) {
            ((MyCollectActivity) activity).changeState(hasData(), this);
        }
        if (!hasData()) {
            emptyLoad.showEmpty();
        }
    }

    @Override
    public void handleRefreshList(ArrayList list) {
        finishRefreshLayout();
        adapter.setList(list);
        // Example: a refresh returning 4 rows ends paging, while exactly 10 allow one more
        // load-more.
        noMoreData(list == null || list.size() < 10);
        onListChanged();
    }

    @Override
    public void handleLoadMoreList(ArrayList list) {
        finishRefreshLayout();
        // A null page adds nothing and, through the check below, ends paging.
        if (list != null) {
            adapter.addData(list);
        }
        noMoreData(list == null || list.size() < 10);
    }

    @Override
    public void onDelete(CollectionMediaBean bean) {
        CancelMediaCollectionParams params = new CancelMediaCollectionParams();
        // Only the content id is sent; the row stays until the server confirms.
        params.setContentId(bean.getId());
        presenter.sendRequest(params, CancelMediaCollectionLogic.class);
    }

    @Override
    public void handleDeleteSuccess(CommonResponse result, String contentId) {
        Iterator<CollectionMediaBean> iterator = ((CollectionMediaAdapter) adapter).getData().iterator();
        while (iterator.hasNext()) {
            // The id arrives as handleDeleteSuccess's own parameter, and every row carrying it is
            // removed.
            if (TextUtils.equals(iterator.next().getId(), contentId)) {
                iterator.remove();
            }
        }
        // Removing through the iterator bypasses the adapter's item notifications, so the whole
        // list is redrawn before the activity is told.
        adapter.notifyDataSetChanged();
        onListChanged();
    }

    @Override
    public void setPresenter(CollectionMediaWrapper.Presenter presenter) {
        this.presenter = (CollectionMediaPresenter) presenter;
    }

    @Override
    public void handleError(boolean show, String tag, int code, String msg) {
        finishRefreshLayout();
        HToast.show(msg);
        // Existing rows stay after a failed page; only an empty list switches to the empty view.
        if (!hasData()) {
            emptyLoad.showEmpty();
        }
    }
}
