/*
 * Plays radio lives from a channel row, with the selected live's tab pages below it.
 * RFTFragment.showLives fills the row and hands back the first live. The callback copies the whole
 * row list into the radio player and selects that first live. selectChannel marks the row, points
 * the player at the live and hands it to the page adapter. Rows picked on a schedule page return
 * through onClick and play in the same player.
 */
package com.dravator.basic.rft.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.base.BaseRecyclerViewFragment;
import com.dravator.basic.dao.model.response.rtf.EPGBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.ListenerRadioPageAdapter;
import com.dravator.basic.rft.adapter.RtfRadioChannelListAdapter;
import com.dravator.basic.rft.databinding.FragmentRftListenerRadioBinding;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Listen to radio (a radio channel of radio style 1): the channels in a row, the picked one plays (a link live opens its
 * link); its live schedule, on-demand and chat pages below.
 */
@Route(path = "/rft/rftListenerRadioFragment")
public class RtfListenerRadioFragment extends BaseRecyclerViewFragment<FragmentRftListenerRadioBinding> implements EPGFragment.OnProgramListListener {
    /**
     * Live on play; onClick plays schedule rows against it.
     */
    public RTFLiveBean selectedChannel;
    public ListenerRadioPageAdapter pageAdapter;

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new RtfRadioChannelListAdapter();
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        pageAdapter = new ListenerRadioPageAdapter(this);
        viewBinding.viewPager.setAdapter(pageAdapter);
        // The tab text indexes this array by page position, so it needs an entry for each page the
        // adapter has.
        String[] titles = getResources().getStringArray(R.array.rft_listener_radio_pages);
        new TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager, (tab, position) -> tab.setText(titles[position])).attach();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        emptyLoad.loading();
        // Missing arguments or a missing type read as 2.
        RFTFragment.showLives(context, getArguments() == null ? 2 : getArguments().getInt("type", 2), emptyLoad, adapter,
                getString(R.string.error_nodata), first -> {
                    // Clearing and then refilling keeps the player's list equal to the adapter's
                    // rows, so indexOf in selectChannel finds the live.
                    viewBinding.radioPlayer.radioList.clear();
                    viewBinding.radioPlayer.radioList.addAll(adapter.getData());
                    selectChannel(first);
                });
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        RTFLiveBean bean = (RTFLiveBean) adapter.getItem(position);
        // A link live opens elsewhere as content type 23, and the current selection stays.
        if (bean.getLinkType() == 1) {
            RadioMASFragment.openLive(view.getContext(), bean, 23);
            return;
        }
        selectChannel(bean);
    }

    /** Marks the channel selected, plays it and shows its pages. */
    public void selectChannel(RTFLiveBean bean) {
        selectedChannel = bean;
        ((RtfRadioChannelListAdapter) adapter).selectedChannel = bean;
        adapter.notifyDataSetChanged();
        // indexOf returns -1 when the live is not in radioList.
        viewBinding.radioPlayer.playIndex = viewBinding.radioPlayer.radioList.indexOf(bean);
        viewBinding.radioPlayer.setUp(bean.getUrl(), false, bean.getChannelName());
        viewBinding.radioPlayer.startPlayLogic();
        // The pages take the new live and then refresh.
        pageAdapter.liveBean = bean;
        pageAdapter.notifyDataSetChanged();
    }

    /** A schedule row picked: its replay, or the live again, plays here. */
    @Override
    public void onClick(EPGBean program) {
        EPGFragment.playProgram(viewBinding.radioPlayer, selectedChannel, program);
    }

    @Override
    public void onDestroyView() {
        // Released before super so playback stops while the view still exists.
        viewBinding.radioPlayer.release();
        super.onDestroyView();
    }

    /** The page's all-channels pick callback; MultiActionListener runs it for [fragment]. */
    public static class ChannelPickCallback {
        /**
         * The fragment that the pick acts on, fixed at construction.
         */
        public final RtfListenerRadioFragment fragment;

        public ChannelPickCallback(RtfListenerRadioFragment fragment) {
            this.fragment = fragment;
        }
    }
}
