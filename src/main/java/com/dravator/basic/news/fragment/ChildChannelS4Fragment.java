/*
 * Lists the child channels of the channel passed as the "channel" argument and opens one on tap.
 * initData reads the argument and issues the first load, and a refresh reloads with the same id.
 * Results arrive in handleChannelListByCode, and errors switch the list to its error state.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dravator.basic.core.base.BaseRecyclerViewFragment;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.presenter.main.ChildChannelPresenter;
import com.dravator.basic.dao.wrapper.main.ChildChannelWrapper;
import com.dravator.basic.news.adapter.ChildChannelS4Adapter;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;

/**
 * A channel of alias child_channel_s4_*: its child channels (ChildChannelPresenter.loadChannelList by the channel's
 * id), each a picture and a name (ChildChannelS4Adapter); a row opens its channel.
 */
@Route(path = "/news/fragment/ChildChannelS4")
public class ChildChannelS4Fragment extends BaseRecyclerViewFragment<FragmentBaseRecyclerViewBinding> implements ChildChannelWrapper.View {
    public ChildChannelPresenter presenter;
    public ChannelBean channelBean;

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new ChildChannelS4Adapter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        hideTitleBar();
        // Missing arguments leave channelBean null, and then no load is ever requested.
        channelBean = getArguments() == null ? null : getArguments().getParcelable("channel");
        presenter = new ChildChannelPresenter(context, this);
        loadChannels();
    }

    private void loadChannels() {
        if (channelBean != null) {
            presenter.loadChannelList(new ChannelListParams(channelBean.getId()));
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The base refresh runs first, then the same channel id is requested again.
        super.onRefresh(refreshLayout);
        loadChannels();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Each row's item is cast to ChannelBean and opened.
        ARouterUtils.openChannel(context, (ChannelBean) adapter.getItem(position));
    }

    @Override
    public void handleChannelListByCode(ChannelListResult data) {
        // A null result passes a null list to showListPage.
        showListPage(data == null ? null : data.getList());
    }

    @Override
    public void setPresenter(ChildChannelWrapper.Presenter presenter) {
        this.presenter = (ChildChannelPresenter) presenter;
    }

    @Override
    public void handleError(boolean show, String errorMessage, int showType, String apiVersion) {
        // Every error shows the list's error state, whatever its message or type.
        showListError();
    }
}
