package com.dravator.basic.rft.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseViewBindingActivity;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.utils.ShareUtil;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.rtf.EPGBean;
import com.dravator.basic.dao.model.response.rtf.LiveListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.main.utils.CallbackDispatcher;
import com.dravator.basic.rft.adapter.RftLiveAdapter;
import com.dravator.basic.rft.databinding.ActivityRftLiveDetailPzhBinding;
import com.dravator.basic.rft.fragment.EPGFragment;
import com.dravator.basic.rft.fragment.RFTFragment;
import com.dravator.basic.subscribe.widget.JiaXiuMediaNavigatorAdapter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Live TV/radio room: the tapped live ("RTFLiveBean") plays; the lives of its kind ("RTFType": 1 TV, 2 radio) are
 * the channel tabs, each with its programme guide (a live that keeps recordings replays its past programmes here), and
 * a tab plays its channel; all channels lists them, where a tap opens that live (a link live its page). Share shares
 * the channel playing. The shared hubs name it too: closing a popup brings the dimmed window back, and the like state
 * is re-read from the intent.
 */
@Route(path = "/rft/RftLiveDetailActivity")
public class RftLiveDetailActivity extends BaseViewBindingActivity<ActivityRftLiveDetailPzhBinding> implements EPGFragment.OnProgramListListener {
    public boolean liked;
    public RTFLiveBean liveBean;
    public int type;
    public final List<RTFLiveBean> lives = new ArrayList<>();
    public RftLiveAdapter adapter;

    @Override
    public void initWidget(Bundle savedInstanceState) {
        liveBean = getIntent().getParcelableExtra("RTFLiveBean");
        type = getIntent().getIntExtra("RTFType", 1);
        viewBinding.ivBack.setOnClickListener(v -> finish());
        viewBinding.ivVideoShare.setOnClickListener(v -> ShareUtil.getInstance().showShareDialog(this, ShareInfo.getShareInfo(liveBean), false, true));
        viewBinding.ivAllChannel.setOnClickListener(v -> viewBinding.refreshLayoutLiveList.setVisibility(
                viewBinding.refreshLayoutLiveList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        adapter = new RftLiveAdapter(this);
        adapter.onItemClickListener = new CallbackDispatcher(13, this);
        viewBinding.recyclerViewLiveList.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerViewLiveList.setAdapter(adapter);
        viewBinding.refreshLayoutLiveList.setEnableRefresh(false);
        viewBinding.refreshLayoutLiveList.setEnableLoadMore(false);
        viewBinding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                RTFLiveBean live = lives.get(position);
                return EPGFragment.newInstance(live.isOpenRecord(), live.getId(), live.getIsBroadcastImg(), type);
            }

            @Override
            public int getCount() {
                return lives.size();
            }
        });
        viewBinding.emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        play(liveBean);
    }

    /** The lives of the page's kind: the tabs, the tapped one's selected, and the all-channels list. */
    @Override
    public void initData() {
        RFTFragment.requestLives(this, type).subscribe(new Observer<LiveListResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(LiveListResult result) {
                if (!result.isSuccess() || result.getList() == null) return;
                // A link live plays nothing here: it is no tab, and all channels opens its page.
                for (RTFLiveBean live : result.getList()) {
                    if (live.getLinkType() != 1) lives.add(live);
                }
                adapter.setList(result.getList());
                List<String> titles = new ArrayList<>();
                int current = 0;
                for (RTFLiveBean live : lives) {
                    if (TextUtils.equals(live.getId(), liveBean.getId())) current = titles.size();
                    titles.add(live.getChannelName());
                }
                CommonNavigator navigator = new CommonNavigator(RftLiveDetailActivity.this);
                navigator.setAdapter(new JiaXiuMediaNavigatorAdapter(15, titles, viewBinding.viewPager, 20, 3));
                viewBinding.magicIndicator.setNavigator(navigator);
                viewBinding.viewPager.getAdapter().notifyDataSetChanged();
                viewBinding.viewPager.setCurrentItem(current, false);
                ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.viewPager);
                viewBinding.magicIndicator.onPageSelected(current);
                viewBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        play(lives.get(position));
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                viewBinding.emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /** Plays a live channel: its name as the title, its stream in the player; its share address is asked for. */
    public void play(RTFLiveBean live) {
        liveBean = live;
        viewBinding.rftTitle.setText(live.getChannelName());
        viewBinding.videoView.setUp(live.getUrl(), false, live.getChannelName());
        viewBinding.videoView.startPlayLogic();
        if (TextUtils.isEmpty(live.getShareUrl())) RtfBroadcastDetailActivity.requestShareUrl(this, live);
    }

    /** A guide row picked: its replay, or the live again, plays here. */
    @Override
    public void onClick(EPGBean program) {
        EPGFragment.playProgram(viewBinding.videoView, liveBean, program);
    }

    @Override
    public void onDestroy() {
        viewBinding.videoView.release();
        super.onDestroy();
    }

    public static void onPopupDismissed(RftLiveDetailActivity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1f;
        activity.getWindow().setAttributes(params);
    }

    public static void refreshLikeState(RftLiveDetailActivity activity) {
        activity.liked = activity.getIntent().getBooleanExtra("isLike", false);
    }

    public static void onLoadDataItemClick(RftLiveDetailActivity activity, int position, Object item, View view) {
        RTFLiveBean liveBean = (RTFLiveBean) item;
        if (liveBean.getLinkType() == 1) {
            ARouterUtils.openWebUrl(activity, liveBean.getOtherUrl());
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("RTFLiveBean", liveBean);
        bundle.putInt("RTFType", activity.type);
        bundle.putString("roomId", liveBean.getRoomId());
        ARouterUtils.startActivity(activity, bundle, "/rft/RftLiveDetailActivity");
    }
}
