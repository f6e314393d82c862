package com.dravator.basic.rft.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.base.BaseRecyclerViewFragment;
import com.dravator.basic.core.utils.ShareUtil;
import com.dravator.basic.core.widget.media.XYTVPlayer;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.rtf.EPGBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.EEDSChannelListAdapter;
import com.dravator.basic.rft.databinding.FragmentRftAywBinding;



/**
 * TV page of the tab-rft, new-live and alt-first-news site styles (route /rft/rftAYWFragment): back, the player over the
 * selected live's name and live program with program, share and more, the lives in a row. Its clicks are
 * AywClickListener's (back, share, program guide, more) and MultiActionListener's (a tapped live plays here).
 */
@Route(path = "/rft/rftAYWFragment")
public class RtfAYWFragment extends BaseRecyclerViewFragment<FragmentRftAywBinding> implements EPGFragment.OnProgramListListener {
    public XYTVPlayer currentTVPlayer;
    public RTFLiveBean selectRtfLiveBean;

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new EEDSChannelListAdapter();
    }

    /** The lives listed: the channel's type argument, 1 TV or 2 radio. */
    public int getLiveType() {
        return getArguments() == null ? 1 : getArguments().getInt("type", 1);
    }

    @Override
    public void setRefreshListWidget() {
        recyclerView = viewBinding.channelRecyclerview;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter.setOnItemClickListener(new MultiActionListener(1, this));
        currentTVPlayer = viewBinding.tvPlayer;
        viewBinding.ivBack.setOnClickListener(new AywClickListener(this, 0));
        viewBinding.ivShare.setOnClickListener(new AywClickListener(this, 1));
        viewBinding.tvProgram.setOnClickListener(new AywClickListener(this, 2));
        viewBinding.ivMore.setOnClickListener(new AywClickListener(this, 3));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        emptyLoad.loading();
        RFTFragment.showLives(context, getLiveType(), emptyLoad, adapter, getString(R.string.error_nodata), this::selectLive);
    }

    /** Marks the live selected, plays it and shows its name and live program; an open guide shows the live's. */
    public void selectLive(RTFLiveBean bean) {
        selectRtfLiveBean = bean;
        ((EEDSChannelListAdapter) adapter).selectedId = bean.getId();
        adapter.notifyDataSetChanged();
        currentTVPlayer.setUp(bean.getUrl(), false, bean.getChannelName());
        currentTVPlayer.startPlayLogic();
        updateProgramView();
        if (getChildFragmentManager().findFragmentById(R.id.fl_program) != null) {
            onProgramClick(this, null);
        }
    }

    /** The selected live's name and the program it has on air. */
    public void updateProgramView() {
        if (selectRtfLiveBean == null) {
            return;
        }
        viewBinding.tvChannelName.setText(selectRtfLiveBean.getChannelName());
        viewBinding.tvLiveProgram.setText(selectRtfLiveBean.getLiveProgramName());
    }

    /** A tapped live plays here (a link live opens its link). */
    public static void handleItemClick(RtfAYWFragment fragment, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        RTFLiveBean bean = (RTFLiveBean) adapter.getItem(position);
        if (bean.getLinkType() == 1) {
            RadioMASFragment.openLive(view.getContext(), bean, 22);
            return;
        }
        fragment.selectLive(bean);
        fragment.viewBinding.channelRecyclerview.smoothScrollToPosition(position);
    }

    public static void onBackClick(RtfAYWFragment fragment, View view) {
        fragment.requireActivity().onBackPressed();
    }

    /** Shares the selected live. */
    public static void onShareClick(RtfAYWFragment fragment, View view) {
        if (fragment.selectRtfLiveBean == null) {
            return;
        }
        ShareUtil.getInstance().showShareDialog(fragment.getActivity(), ShareInfo.getShareInfo(fragment.selectRtfLiveBean), false, true);
    }

    /** The selected live's program guide below the lives. */
    public static void onProgramClick(RtfAYWFragment fragment, View view) {
        if (fragment.selectRtfLiveBean == null) {
            return;
        }
        fragment.getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_program, EPGFragment.newInstance(true, fragment.selectRtfLiveBean.getId(),
                        fragment.selectRtfLiveBean.getIsBroadcastImg(), fragment.getLiveType()))
                .commitAllowingStateLoss();
    }

    /** More: the selected live's own page (content type 22). */
    public static void onMoreClick(RtfAYWFragment fragment, View view) {
        if (fragment.selectRtfLiveBean == null) {
            return;
        }
        RadioMASFragment.openLive(view.getContext(), fragment.selectRtfLiveBean, 22);
    }

    /** A guide row picked: its replay, or the live again, plays here. */
    @Override
    public void onClick(EPGBean program) {
        EPGFragment.playProgram(currentTVPlayer, selectRtfLiveBean, program);
    }

    @Override
    public void onDestroyView() {
        currentTVPlayer.release();
        super.onDestroyView();
    }
}
