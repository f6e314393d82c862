/*
 * Lists messages tied to the user's bound phone number, page by page, and opens a message's detail
 * on tap. Initial load, refresh and load-more all go through getList, which sends the phone and
 * the inherited pageNum to the presenter. Results land in handleTranslationMsgList, where the
 * inherited isRefresh flag decides between replacing and appending. Without a bound phone no
 * request is sent, and the empty view is shown instead.
 */
package com.dravator.basic.me.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dravator.basic.core.base.BaseRecyclerViewFragment;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.model.params.user.UserPhoneListParams;
import com.dravator.basic.dao.model.response.user.TranslationMsgListBean;
import com.dravator.basic.dao.presenter.user.TranslationMsgPresenter;
import com.dravator.basic.dao.wrapper.user.TranslationMsgWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.TranslationMsgListAdapter;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Route(path = "/me/TranslationMessageFragment")
public class TranslationMessageFragment extends BaseRecyclerViewFragment<FragmentBaseRecyclerViewBinding> implements TranslationMsgWrapper.View {

    private TranslationMsgPresenter presenter;

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(context);
        builder.sizeResId(R.dimen.size_0_5);
        builder.color(R.color.theme_small_bg_color);
        builder.showLastDivider();
        return builder.build();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new TranslationMsgListAdapter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getList();
    }

    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
        // The base call runs first, so getList and the later result handler see whatever pageNum
        // and isRefresh it leaves.
        super.onLoadMore(refreshLayout);
        getList();
    }

    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        getList();
    }

    private void getList() {
        // Without a bound phone, the refresh indicator is stopped and the empty view shown,
        // because no response would ever stop it.
        if (UserCache.getInstance().isBindPhone()) {
            // The presenter is created lazily on the first request and reused for later pages.
            if (presenter == null) {
                presenter = new TranslationMsgPresenter(context, this);
            }
            UserPhoneListParams params = new UserPhoneListParams();
            params.setPhone(UserCache.getInstance().getUserPhone());
            params.setPageNum(pageNum);
            presenter.loadMessages(params);
        } else {
            finishRefreshLayout();
            emptyLoad.showEmpty();

        }
    }

    @Override
    public void setPresenter(TranslationMsgWrapper.Presenter presenter) {
        this.presenter = (TranslationMsgPresenter) presenter;
    }

    @Override
    public void handleTranslationMsgList(List<TranslationMsgListBean> list) {
        // A null or empty page shows the empty view on refresh; during load-more it marks the end
        // of the list instead, and the rows already shown are not cleared here.
        if (list == null || list.isEmpty()) {
            if (isRefresh) {
                emptyLoad.showEmpty();
            } else {
                noMoreData(true);
            }
        } else {
            if (isRefresh) {
                // A refresh replaces the rows, while load-more appends the new page after the
                // existing ones.
                adapter.setList(list);
            } else {
                adapter.addData(list);
            }
        }
        // Runs on every path, so the refresh or load-more indicator always stops.
        finishRefreshLayout();
    }

    @Override
    public void handleError(boolean isNoData, String msg, int errorCode, String errorMsg) {
        finishRefreshLayout();
        // Existing rows stay after an error, and the empty view is shown only when nothing has
        // loaded yet.
        if (adapter.getItemCount() == 0) {
            emptyLoad.showEmpty();
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        Bundle bundle = new Bundle();
        // The clicked row's id is passed under "id" to the message detail route.
        bundle.putString("id", ((TranslationMsgListBean) adapter.getItem(position)).getId());
        ARouterUtils.navigate(null, bundle, "/me/MyCKXXMsgDetailActivity");
    }
}
