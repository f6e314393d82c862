package com.dravator.basic.main.shortvideo;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.model.params.news.AlreadyPraiseVideoListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

/**
 * The vertical short-video page: a channel's short videos one per page (Channel2FragmentUtils, channel
 * type 3 or a "_shushipin" alias), or, opened without a channel, the videos the user has praised
 * (AlreadyPraiseVideoActivity, with its shortVideoType). Loads through the list page's short-video presenter.
 */
@Route(path = "/main/VerticalShortVideoFragment")
public class VerticalShortVideoFragment extends ShortVideoListFragment {

    public ChannelBean channel;
    public int shortVideoType;

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            channel = args.getParcelable("channel");
            shortVideoType = args.getInt("shortVideoType");
        }
        findViewById(R.id.ic_back).setVisibility(View.GONE);
        if (channel != null) {
            getAdapter().channelAlias = channel.getAlias();
            channelId = channel.getId();
        }
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        onRefresh(refreshLayout);
    }

    /** The channel's page pageNum, or the praised videos when no channel was given. */
    @Override
    public void loadVideos() {
        if (channel == null) {
            presenter.currentPage = pageNum;
            presenter.loadAlreadyPraiseVideoList(new AlreadyPraiseVideoListParams());
            return;
        }
        super.loadVideos();
    }
}
