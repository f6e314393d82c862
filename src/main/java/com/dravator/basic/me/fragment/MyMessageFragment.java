/*
 * Shows a paged, refreshable list of push messages loaded by a PushMessagePresenter. initData
 * creates the presenter if setPresenter has not supplied one and loads the current pageNum.
 * Refresh and load-more each run the base handler first and then load pageNum, so the page
 * requested is whatever the base handler leaves in pageNum. showPushMessageList either replaces or
 * appends rows depending on isRefresh, and hideLoading finishes the refresh layout. Tapping a
 * message of type "1" opens the push detail route with the message as a parcelable; any other type
 * opens a news detail built from the message's fields.
 */
package com.dravator.basic.me.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.core.base.BaseRecyclerViewFragment;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.PushMsgChildEntity;
import com.dravator.basic.dao.presenter.user.PushMessagePresenter;
import com.dravator.basic.dao.wrapper.user.PushMessageWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.PushMessageAdapter;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/me/MyMessageFragment")
public class MyMessageFragment extends BaseRecyclerViewFragment<FragmentBaseRecyclerViewBinding> implements PushMessageWrapper.View {
    /**
     * Created in initData only when setPresenter has not already set it.
     */
    PushMessagePresenter presenter;

    @Nullable
    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Builds a thin divider from the color and dimension resources and also draws it after the
        // last row.
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(context);
        builder.colorResId(R.color.color_ef);
        builder.sizeResId(R.dimen.size_0_5);
        builder.showLastDivider();
        return builder.build();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        // Returns a new adapter on each call.
        return new PushMessageAdapter();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // super runs first so that the base handler can set pageNum and isRefresh before the load.
        super.onRefresh(refreshLayout);
        presenter.loadPushMessages(pageNum);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        presenter.loadPushMessages(pageNum);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (presenter == null) {
            presenter = new PushMessagePresenter(context, this);
        }
        presenter.loadPushMessages(pageNum);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PushMsgChildEntity item = (PushMsgChildEntity) adapter.getItem(position);
        // Calling equals on the literal avoids a NullPointerException when the type is null.
        if ("1".equals(item.getType())) {
            ARouter.getInstance().getClass();
            ARouter.getInstance().build("/me/PushDetailActivity")
                    .withParcelable("PUSH_DETAIL",
                            item)
                    .navigation();
        } else {
            // Non-detail messages are wrapped as a NewsItemBean with content id, type, title and
            // url so that the standard news detail screen can open them.
            NewsItemBean newsItemBean = new NewsItemBean(item.getContentId(), item.getContentType());
            newsItemBean.setTitle(item.getTitle());
            newsItemBean.setUrl(item.getUrl());
            ARouterUtils.openNewsDetail(context, newsItemBean, null);
        }
    }

    @Override
    public void handleError(boolean reqStat, String msg, int code, String throwMsg) {
        // The toast shows throwMsg rather than msg.
        HToast.show(throwMsg);
        // An error shows the empty state only when no items are listed.
        if (adapter.getItemCount() == 0) {
            emptyLoad.showEmpty();
        }
    }

    @Override
    public void showPushMessageList(List<PushMsgChildEntity> messageList, boolean hasMore) {
        // The no-more state is updated before the page is checked, so it also applies when an
        // empty page arrives.
        noMoreData(hasMore);
        if (messageList == null || messageList.size() == 0) {
            // An empty page on refresh clears the list and shows the empty view. An empty
            // load-more page leaves the current items in place.
            if (isRefresh) {
                adapter.setList(new ArrayList<>());
                emptyLoad.showEmpty();
            }
        } else {

            // A refresh replaces the list and a load-more appends to it.
            if (isRefresh) {
                adapter.setList(messageList);
            } else {
                adapter.addData(messageList);
            }

        }

    }

    @Override
    public void hideLoading() {
        // Ends both the refresh and load-more animations through the base helper.
        finishRefreshLayout();
    }

    @Override
    public void setPresenter(PushMessageWrapper.Presenter presenter) {
        // The cast assumes a PushMessagePresenter and throws ClassCastException for any other
        // Presenter type.
        this.presenter = (PushMessagePresenter) presenter;
    }
}
