/*
 * Lets the user edit the news channel list. initData sorts the intent's channels into fixed,
 * subscribed, unsubscribed and unsubscribed study-time groups. It snapshots each kept channel's
 * alias and subscription in tempList and passes the groups to a fragment built through ARouter.
 * While the screen is open, EventBus delivers ChannelSelectEvents that set the chosen channel.
 * finish compares the snapshot with the fragment's current list to decide whether the list
 * changed, and the back key goes to the fragment's cancelEdit first.
 */
package com.dravator.basic.news.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.events.ChannelListChangeEvent;
import com.dravator.basic.dao.model.events.ChannelSelectEvent;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelTempBean;
import com.dravator.basic.dao.utils.ChannelUtil;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.news.R;
import com.dravator.basic.news.fragment.BaseNavFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the channel-editing fragment. On finish it stores a ChannelListChangeEvent in
 * ChannelUtil.channelListChangeEvent and sets RESULT_OK.
 */
@Route(path = "/news/changeChannel")
public class ChannelEditActivity extends BaseActivity {

    private View mToolbar;
    private BaseNavFragment labelSelectionFragment;
    /**
     * One entry per channel kept by initData, in intent order, holding its alias and 1 when it is
     * fixed or subscribed, else 0.
     */
    private List<ChannelTempBean> tempList=new ArrayList<>();

    public static final String BUNDLE_ALWAYS_SELECTED_LABELS = "always_selected_labels";
    public static final String BUNDLE_UNSELECTED_LABELS = "unselected_labels";
    public static final String BUNDLE_UNSELECTED_EXPAND_LOCAL_LABELS = "unselected_expand_local_labels";
    public static final String BUNDLE_SELECTED_LABELS = "selected_labels";
    public static final String BUNDLE_CHANNEL_ID = "channel_id";

    /**
     * Stays null until a ChannelSelectEvent carrying a channel arrives.
     */
    private ChannelBean mSelectBean;

    private void bindView(View rootView) {
        mToolbar = rootView.findViewById(R.id.toolbar);
        // A click anywhere on the toolbar finishes the activity.
        mToolbar.setOnClickListener(v -> handleToolbarClick(this, v));
    }

    /**
     * Pairs tempList with the fragment's list by index, so the fragment must hold at least as many
     * channels in the same order; fixed channels are skipped. Example: the entry (sports, 0)
     * against a non-fixed sports channel that is now subscribed gives true.
     */
    private boolean isChangeChannel(){
        List<ChannelBean> channels = labelSelectionFragment.getNewChannelList();
        for (int i = 0;i < tempList.size(); i++){
            ChannelTempBean bean = tempList.get(i);
            ChannelBean channelBean = channels.get(i);
            if(channelBean.getIsFixed() == 0){
                //如果名称或是否隐藏变化,就修改了列表
                if(!TextUtils.equals(bean.getAlias(), channelBean.getAlias())){
                    return true;
                }else if(!(bean.getIsDefaultSub()==channelBean.getIsDefaultSub())){
                    return true;
                }

            }
        }
        return false;
    }

    public static void handleToolbarClick(ChannelEditActivity activity, View view) {
        activity.onViewClicked();
    }

    private void onViewClicked() {
        finish();
    }

    @Override
    public void finish() {
        // If initData returned early, there is no fragment. No result is set and channelListChangeEvent stays
        // as it was.
        if (labelSelectionFragment != null&& tempList != null) {
            // Runs before super.finish so the event and RESULT_OK are in place when the activity
            // closes.
            boolean isChangeChannel = isChangeChannel();
            ChannelUtil.channelListChangeEvent = new ChannelListChangeEvent(mSelectBean, isChangeChannel, labelSelectionFragment.getNewChannelList());
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_news_channel;
    }

    @Override
    public void initData() {
        bindView(rootView);
        // The guard stops a second registration of the same object, which onDestroy unregisters.
        if(!EventBus.getDefault().isRegistered(context)){
            EventBus.getDefault().register(context);
        }
        ARouter.getInstance().inject(this);
        List<ChannelBean> mAlwaysSelectedLabels = new ArrayList<>();
        List<ChannelBean> mSelectedLabels = new ArrayList<>();
        List<ChannelBean> mUnSelectedLabels = new ArrayList<>();
        List<ChannelBean> mUnSelectedExpandLabels = new ArrayList<>();
        // isShenHe is true while the app is under market review; it only affects the live-channel
        // skip below.
        boolean isShenHe=AppThemeInstance.getInstance().isAndroidMarketChecking(this);
        List<ChannelBean> intentList = getIntent().getParcelableArrayListExtra("channelList");
        int selectIndex = getIntent().getIntExtra("selectIndex", 0);
        String channelId = getIntent().getStringExtra("channelId");
        // Returning here leaves the screen empty; EventBus is already registered and is still
        // released in onDestroy.
        if (intentList == null) {
            return;
        }
        for (int index = 0; index < intentList.size(); index++) {
            ChannelBean channel = intentList.get(index);
            // The main-selected flag is set before the skip below, so selectIndex counts channels
            // in the intent, not the kept ones.
            channel.setMainSelected(selectIndex == index);
            // While under market review, the live channel is hidden on this site
            if(isShenHe&&SiteUtil.isSiteVariant18()&&TextUtils.equals(channel.getAlias(),"zhibo")&&TextUtils.equals(channel.getSourceType(),"live")){
                continue;
            }
            // Each kept channel adds exactly one tempList entry whichever group it joins, so
            // tempList has one entry per kept channel, in order.
            if (channel.getIsFixed() == 1) {
                tempList.add(new ChannelTempBean(channel.getAlias(),1));
                mAlwaysSelectedLabels.add(channel);
            } else {
                if (channel.getIsDefaultSub() == 1) {
                    tempList.add(new ChannelTempBean(channel.getAlias(),1));
                    mSelectedLabels.add(channel);
                } else {

                    tempList.add(new ChannelTempBean(channel.getAlias(),0));
                    String channelIdTemp = ChannelUtil.channelId;
                    // Unsubscribed channels whose long code contains the study-time alias go to
                    // the separate expand group.
                    if(!TextUtils.isEmpty(channel.getLongCode())&&channel.getLongCode().contains(ChannelUtil.getStudyTimeAlias())){
                        mUnSelectedExpandLabels.add(channel);
                    }else {
                        mUnSelectedLabels.add(channel);
                    }
                }
            }
        }
        // The casts hold because every list here is an ArrayList.
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_ALWAYS_SELECTED_LABELS, (Serializable) mAlwaysSelectedLabels);
        bundle.putSerializable(BUNDLE_SELECTED_LABELS, (Serializable) mSelectedLabels);
        bundle.putSerializable(BUNDLE_UNSELECTED_LABELS, (Serializable) mUnSelectedLabels);
        bundle.putSerializable(BUNDLE_UNSELECTED_EXPAND_LOCAL_LABELS, (Serializable) mUnSelectedExpandLabels);
        bundle.putString(BUNDLE_CHANNEL_ID, channelId);
        // navigation() returns the fragment instance for a fragment route; the cast expects a
        // BaseNavFragment there.
        labelSelectionFragment = (BaseNavFragment) ARouter.getInstance().build("/news/LabelEerDuoSiFragment").with(bundle).navigation();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Replaces any fragment in content_view without a back stack entry, so back presses do not
        // pop it.
        transaction.replace(R.id.content_view, labelSelectionFragment, null);
        transaction.commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChannelSelectEvent(ChannelSelectEvent channelSelectEvent) {
        // Null events and events without a channel are ignored, which keeps the earlier selection.
        if (channelSelectEvent == null || channelSelectEvent.getChannelBean() == null)
            return;
        mSelectBean = channelSelectEvent.getChannelBean();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If cancelEdit returns true, the fragment has consumed the press and the activity stays
        // open; otherwise back proceeds and finish records the result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (labelSelectionFragment != null && labelSelectionFragment.cancelEdit()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
