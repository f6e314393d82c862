/*
 * Shows the user's collected news as a paged list. CollectionPresenter loads the first page, and
 * load-more sends MineCollectionParams with the cached user id, pageNum and a page size of 10. In
 * edit mode, set by handleEditState, row clicks are ignored, and a row's delete callback sends a
 * CancelCollectLogic request; on success, every row with that content id is dropped from the
 * adapter. After a refresh or a delete, onListChanged tells MyCollectActivity whether rows remain
 * and shows the empty view when none do.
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
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.user.CollectionListByUserLogic;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MineCollectionParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.CollectionBean;
import com.dravator.basic.dao.presenter.user.CollectionPresenter;
import com.dravator.basic.dao.wrapper.user.CollectionWrapper;
import com.dravator.basic.me.activity.MyCollectActivity;
import com.dravator.basic.me.adapter.CollectionAdapter;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;

import java.util.ArrayList;
import java.util.Iterator;

/** The user's collected news, paged; in edit mode a row's delete icon removes it from the collection. */
@Route(path = "/me/activity/CollectionFragment")
public class CollectionFragment extends BaseRecyclerViewFragment<FragmentBaseRecyclerViewBinding> implements CollectionWrapper.View,
        CollectionAdapter.OnItemDeleteClickListener {
    public CollectionPresenter presenter;

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        CollectionAdapter collectionAdapter = new CollectionAdapter(context);
        collectionAdapter.deleteListener = this;
        return collectionAdapter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        hideTitleBar();
        if (presenter == null) {
            presenter = new CollectionPresenter(context, this);
        }
        presenter.loadCollectionList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        presenter.loadCollectionList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        presenter.sendRequest(new MineCollectionParams(UserCache.getInstance().getUserId(), pageNum, 10), CollectionListByUserLogic.class);
    }

    /** The empty view's retry. */
    public static void onViewClick(CollectionFragment fragment, View view) {
        fragment.runRefresh();
        fragment.presenter.loadCollectionList();
    }

    /**
     * The whole list is redrawn so every visible row picks up the new mode.
     */
    public void handleEditState(boolean editing) {
        ((CollectionAdapter) adapter).editMode = editing;
        adapter.notifyDataSetChanged();
    }

    public boolean hasData() {
        // False before the adapter exists, as well as when it holds no rows.
        return adapter != null && !adapter.getData().isEmpty();
    }

    private void onListChanged() {
        // Only an activity of type MyCollectActivity is told; hosted elsewhere, the fragment just
        // updates its own empty view.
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
        noMoreData(list == null || list.size() < 10);
        onListChanged();
    }

    @Override
    public void handleLoadMoreList(ArrayList list) {
        finishRefreshLayout();
        if (list != null) {
            adapter.addData(list);
        }
        // Unlike a refresh, a loaded page is not reported to MyCollectActivity.
        noMoreData(list == null || list.size() < 10);
    }

    @Override
    public void onDelete(CollectionBean bean) {
        CancelCollectParams params = new CancelCollectParams();
        // Only the id and content type go to the server; the row stays in the list until
        // handleDeleteSuccess.
        params.setContentIds(bean.getId());
        params.setContentType(bean.getContentType());
        presenter.sendRequest(params, CancelCollectLogic.class);
    }

    @Override
    public void handleDeleteSuccess(NewsCollectBean result, CancelCollectParams params) {
        // Rows are matched on id alone against the id sent in the request, so every row with that
        // id is removed, whatever its content type. TextUtils.equals treats two nulls as equal.
        Iterator<CollectionBean> iterator = ((CollectionAdapter) adapter).getData().iterator();
        while (iterator.hasNext()) {
            if (TextUtils.equals(iterator.next().getId(), params.getContentIds())) {
                iterator.remove();
            }
        }
        // The iterator changes the adapter's list directly, which raises no per-item notification,
        // so the whole list is redrawn.
        adapter.notifyDataSetChanged();
        onListChanged();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        CollectionBean bean = (CollectionBean) adapter.getItem(position);
        // The row is read before this check but dropped in edit mode, so a tap while editing opens
        // nothing.
        if (((CollectionAdapter) adapter).editMode) {
            return;
        }
        // Builds a NewsItemBean from the row's id, content type and title for
        // ARouterUtils.openNewsDetail.
        NewsItemBean item = new NewsItemBean(bean.getId(), bean.getContentType());
        item.setTitle(bean.getTitle());
        ARouterUtils.openNewsDetail(context, item, null);
    }

    @Override
    public void setPresenter(CollectionWrapper.Presenter presenter) {
        this.presenter = (CollectionPresenter) presenter;
    }

    @Override
    public void handleError(boolean show, String tag, int code, String msg) {
        finishRefreshLayout();
        // A failed load-more keeps the rows already shown; the empty view appears only when there
        // are none.
        HToast.show(msg);
        if (!hasData()) {
            emptyLoad.showEmpty();
        }
    }
}
