package com.dravator.basic.rft.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.base.BaseRecyclerViewFragment;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.utils.ShareUtil;
import com.dravator.basic.core.widget.media.XYTVPlayer;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.dao.model.response.rtf.ProgramListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.services.RTFService;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.EEDSChannelListAdapter;
import com.dravator.basic.rft.adapter.EEDSProgramListAdapter;
import com.dravator.basic.rft.databinding.FragmentRftEerduosBinding;

import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * TV/radio page of the common rft site styles (and of radio style 2): the player over the selected channel's name and
 * live program with share and more, the channels in a row (EEDSChannelListAdapter), the channel's programs below
 * (EEDSProgramListAdapter). Its clicks are the EEDuoS listeners': a channel plays, a program opens on demand, share
 * shares the channel, more opens the live's page.
 */
@Route(path = "/rft/rftEEDSFragment")
public class RtfEEDuoSFragment extends BaseRecyclerViewFragment<FragmentRftEerduosBinding> {
    public XYTVPlayer currentTVPlayer;
    public RTFLiveBean selectRtfLiveBean;
    public EEDSProgramListAdapter programListAdapter;

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new EEDSChannelListAdapter();
    }

    /** The lives listed: the channel's type argument, 1 TV or 2 radio. */
    public int getLiveType() {
        return getArguments() == null ? 2 : getArguments().getInt("type", 2);
    }

    @Override
    public void setRefreshListWidget() {
        recyclerView = viewBinding.channelRecyclerview;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter.setOnItemClickListener(new EEDuoSItemClickListener(this, 0));
        programListAdapter = new EEDSProgramListAdapter();
        programListAdapter.setOnItemClickListener(new EEDuoSItemClickListener(this, 1));
        viewBinding.programRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        viewBinding.programRecyclerview.setAdapter(programListAdapter);
        currentTVPlayer = viewBinding.tvPlayer;
        viewBinding.ivShare.setOnClickListener(new EeDuoSClickListener(this, 0));
        viewBinding.ivMore.setOnClickListener(new EeDuoSClickListener(this, 1));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        emptyLoad.loading();
        RFTFragment.showLives(context, getLiveType(), emptyLoad, adapter, getString(R.string.error_nodata), this::selectChannel);
    }

    /** Marks the channel selected, plays it, shows its name and live program and loads its programs. */
    public void selectChannel(RTFLiveBean bean) {
        selectRtfLiveBean = bean;
        ((EEDSChannelListAdapter) adapter).selectedId = bean.getId();
        adapter.notifyDataSetChanged();
        currentTVPlayer.setUp(bean.getUrl(), false, bean.getChannelName());
        currentTVPlayer.startPlayLogic();
        updateProgramView();
        requestPrograms(context, bean.getId(), programListAdapter);
    }

    /** The selected channel's name and the program it has on air. */
    public void updateProgramView() {
        if (selectRtfLiveBean == null) {
            return;
        }
        viewBinding.tvChannelName.setText(selectRtfLiveBean.getChannelName());
        viewBinding.tvLiveProgram.setText(selectRtfLiveBean.getLiveProgramName());
    }

    /** A channel's programmes, listed in the adapter (none on a failure). */
    static void requestPrograms(Context context, String channelId, BaseQuickAdapter adapter) {
        HashMap<String, String> map = new HashMap<>();
        map.put("channelId", channelId);
        Observable.fromCallable(() -> RetrofitManager.getInstance().retrofit.create(RTFService.class).requestProgramList(map).execute().body())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.<ProgramListResult>bindToLifecycle(context))
                .subscribe(new Observer<ProgramListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ProgramListResult result) {
                        adapter.setList(result.isSuccess() ? result.getList() : null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        adapter.setList(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** A tapped channel plays (a link live opens its link). */
    public static void handleItemClick(RtfEEDuoSFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        RTFLiveBean bean = (RTFLiveBean) adapter.getItem(position);
        if (bean.getLinkType() == 1) {
            RadioMASFragment.openLive(view.getContext(), bean, fragment.getLiveType() == 1 ? 22 : 23);
            return;
        }
        fragment.selectChannel(bean);
        fragment.viewBinding.channelRecyclerview.smoothScrollToPosition(position);
    }

    /** A tapped program opens on demand (the live type's on-demand page). */
    public static void handleOtherItemClick(RtfEEDuoSFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        ProgramBean program = (ProgramBean) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("channelId", program.getChannelId());
        bundle.putString("programId", program.getId());
        bundle.putInt("type", fragment.getLiveType());
        ARouterUtils.navigate(null, bundle, SiteUtil.getVodDetailPath(fragment.getLiveType()));
    }

    /** Shares the selected channel. */
    public static void onShareClick(RtfEEDuoSFragment fragment, View view) {
        if (fragment.selectRtfLiveBean == null) {
            return;
        }
        ShareUtil.getInstance().showShareDialog(fragment.getActivity(), ShareInfo.getShareInfo(fragment.selectRtfLiveBean), false, true);
    }

    /** More: the selected live's own page (content type 22 TV, 23 radio). */
    public static void onMoreClick(RtfEEDuoSFragment fragment, View view) {
        if (fragment.selectRtfLiveBean == null) {
            return;
        }
        RadioMASFragment.openLive(view.getContext(), fragment.selectRtfLiveBean, fragment.getLiveType() == 1 ? 22 : 23);
    }

    @Override
    public void onDestroyView() {
        currentTVPlayer.release();
        super.onDestroyView();
    }
}
