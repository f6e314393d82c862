/*
 * Shows one media account: its title, a follow toggle, and a tab strip over a pager of its channel
 * pages. Loading takes two requests: initData asks the presenter for the account's info, and
 * handleMediaInfo shows it and asks for the channel list by the account's channel id.
 * handleChannelListByCode then fills the shared channels list and builds the pager and the tabs,
 * whose adapters both read that list. A follow tap sends a follow or unfollow request chosen by
 * isSubscribe, and the add or delete callback sets the button again.
 */
package com.dravator.basic.subscribe.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.utils.Channel2FragmentUtils;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.GetMediaInfoLogic;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.subscribe.GetMediaInfoPresenter;
import com.dravator.basic.dao.wrapper.subscribe.GetMediaInfoWarpper;
import com.dravator.basic.subscribe.R;
import com.dravator.xinhuasdk.utils.HToast;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/** A media account's home: its name and follow button over its channels' pages ("mediaId" names the account). */
@Route(path = "/subscribe/mediaDetailActivity")
public class MediaDetailActivity extends BaseActivity<GetMediaInfoPresenter> implements GetMediaInfoWarpper.View {
    public ViewPager mViewPager;
    public final List<ChannelBean> channels = new ArrayList<>();
    public MagicIndicator magicIndicator;
    public TextView titleTv;
    public TextView followBtn;
    public String mediaId;
    /**
     * 1 means the account is followed, and any other value counts as not followed; it decides
     * which request the next follow tap sends.
     */
    public int isSubscribe;

    @Override
    public int getContentView() {
        return R.layout.activity_media_detail;
    }

    @Override
    public void initData() {
        mediaId = getIntent().getStringExtra("mediaId");
        titleTv = rootView.findViewById(R.id.title_tv);
        followBtn = rootView.findViewById(R.id.follow_btn);
        magicIndicator = rootView.findViewById(R.id.magic_indicator);
        mViewPager = rootView.findViewById(R.id.view_pager);
        rootView.findViewById(R.id.left_btn).setOnClickListener(v -> handleClick(this, v));
        followBtn.setOnClickListener(v -> handleClick(this, v));
        // The presenter must exist before the request below; its callbacks come back to this
        // screen's handle methods.
        presenter = new GetMediaInfoPresenter(this, this);
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(mediaId);
        presenter.sendRequest(params, GetMediaInfoLogic.class);
    }

    /** Back closes the page; follow (after sign-in) follows or unfollows the account. */
    public static void handleClick(MediaDetailActivity activity, View v) {
        if (v.getId() == R.id.left_btn) {
            activity.finish();
        } else if (v.getId() == R.id.follow_btn) {
            // A signed-out user is sent to login, no request is sent, and the button keeps its
            // label.
            if (!UserCache.getInstance().isLogin()) {
                ARouterUtils.startLogin(activity, null);
                return;
            }
            FollowMediaParams params = new FollowMediaParams();
            params.setMediaId(activity.mediaId);
            // For example, isSubscribe 1 sends DelFollowMediaLogic; on success handleDelSubscribe
            // sets it to 0, so the next tap follows again.
            activity.presenter.sendRequest(params, activity.isSubscribe == 1 ? DelFollowMediaLogic.class : FollowMediaLogic.class);
        }
    }

    public void showFollow(int subscribe) {
        isSubscribe = subscribe;
        // Keeps the field and the label in step; the info load and both request callbacks all go
        // through here.
        followBtn.setText(subscribe == 1 ? R.string.string_followed : R.string.string_follow);
    }

    @Override
    public void handleOtherSiteMedia(MediaBean mediaBean) {
        // Handled exactly like handleMediaInfo, so either answer shows the title, sets the follow
        // state and loads the channels.
        handleMediaInfo(mediaBean);
    }

    @Override
    public void handleMediaInfo(MediaBean mediaInfoResponse) {
        titleTv.setText(mediaInfoResponse.getMediaName());
        showFollow(mediaInfoResponse.getIsSubScribe());
        ChannelListParams params = new ChannelListParams();
        // The account's channelId is used as the code of its channel list, so the tabs load only
        // after the info has arrived.
        params.setCode(mediaInfoResponse.getChannelId());
        presenter.loadChannelList(params);
    }

    @Override
    public void handleChannelListByCode(ChannelListResult channelListResult) {
        // The list is final and shared with the pager and tab adapters, so it is refilled in
        // place; a null list in the response leaves no tabs.
        channels.clear();
        if (channelListResult.getList() != null) {
            channels.addAll(channelListResult.getList());
        }
        // The account's channels are none of them the home tab's first page (index 0, which gets its leader card).
        for (ChannelBean channel : channels) {
            channel.setIndex(-1);
        }
        // A new adapter is set on each load; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the
        // page on screen is resumed, and the others stop at started.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // The page is told whose account it is on (a PaiPai tab lists the account's posts).
                Fragment page = Channel2FragmentUtils.createChannelFragment(MediaDetailActivity.this, channels.get(position));
                // A null page, or a page without an argument bundle, gets no mediaId.
                if (page != null && page.getArguments() != null) {
                    page.getArguments().putString("mediaId", mediaId);
                }
                return page;
            }

            @Override
            public int getCount() {
                // This matches ChannelTabAdapter.getCount, since both read channels.
                return channels.size();
            }
        });
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new ChannelTabAdapter(this));
        magicIndicator.setNavigator(navigator);
        // Binding after setNavigator lets the pager's page changes move the indicator and its
        // selected title.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    public void handleAddSubscribe(CommonResponse commonResponse) {
        showFollow(1);
    }

    @Override
    public void handleDelSubscribe(CommonResponse commonResponse) {
        showFollow(0);
    }

    @Override
    public void handleError(boolean show, String errorMessage, int showType, String apiVersion) {
        // Errors from every request land here; only a shown, non-empty message is toasted, and the
        // follow label stays as it was.
        if (show && !TextUtils.isEmpty(errorMessage)) {
            HToast.show(errorMessage);
        }
    }

    @Override
    public void setPresenter(GetMediaInfoWarpper.Presenter presenter) {
        // Anything other than a GetMediaInfoPresenter throws ClassCastException here.
        this.presenter = (GetMediaInfoPresenter) presenter;
    }

    /** Tabs of MediaDetailActivity: one per channel of the account; a tap opens its page. */
    public static final class ChannelTabAdapter extends CommonNavigatorAdapter {
        /**
         * The tab adapter reads the activity's channels on every call and holds no list of its
         * own.
         */
        public final MediaDetailActivity activity;

        public ChannelTabAdapter(MediaDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return activity.channels.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
            // Tab titles are the channel names at 15 sp, dark gray when idle and the same red as
            // the line indicator when selected.
            titleView.setText(activity.channels.get(index).getName());
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            titleView.setNormalColor(Color.DKGRAY);
            titleView.setSelectedColor(0xFFD32F2F);
            // Each tab's listener keeps its own index.
            titleView.setOnClickListener(new MediaDetailViewPagerClickListener(this, index, 0));
            return titleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setColors(0xFFD32F2F);
            return indicator;
        }
    }
}
