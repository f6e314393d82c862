/*
 * Adds a local-channel switch to the first news list. Unless the app is in market checking, the
 * first leader card result schedules, 500 ms later, a config-gated load of a fixed local channel
 * list. That load leads to a permission explanation popup and a location permission request. Once
 * permission is granted, the device is located and the list switches to the first channel whose
 * alias carries the located address code. originChannel is a Gson copy of the initial channel;
 * currentChannel, localChannel and isLocal track which one is shown, and switch events toggle
 * between them. isRequestNews blocks switching while a refresh is in flight and is cleared 500 ms
 * after data arrives. A denial is persisted so later requests are skipped.
 */
package com.dravator.basic.news.fragment;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.dravator.basic.dao.presenter.user.UserCallbackDispatcher;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.dravator.basic.common.http.bean.AddressInfo;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.common.utils.SPUtils;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.AppConfigHas;
import com.dravator.basic.dao.AppConfigBoolean;
import com.dravator.basic.dao.location.GetLocation;
import com.dravator.basic.dao.model.events.AqShowSwitchChannelEvent;
import com.dravator.basic.dao.model.events.AqSwitchChannelEvent;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean;
import com.dravator.basic.dao.model.response.user.SignInActivityResponse;
import com.dravator.basic.dao.utils.ChannelUtil;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.SiteUtil;

import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/news/fragment/FirsAQtNewsFragment")
public class FirstAQNewsFragment extends FirstNewsFragment {

    /**
     * Starts true and is set false on the first leader card result, so the local channel lookup is
     * scheduled at most once per fragment instance.
     */
    private boolean needRequestLocation = true;


    /**
     * currentChannel is what the list shows now; originChannel is the initial channel, compared by
     * ID to decide whether a channel is local.
     */
    private ChannelBean  currentChannel;
    private ChannelBean  originChannel;

    private String addressCode;

    private ChannelBean localChannel;
    private boolean isLocal;
    private boolean isAndroidMarketChecking;

    /**
     * The request is skipped if a denial was stored earlier or if the popup could not be shown.
     * Both coarse and fine location are requested, and the channel list travels with the callback
     * dispatcher.
     */
    private void reqLocationPermission(List<ChannelBean> channels) {
        if (SPUtils.getBooleanWithDefault(context, "KEY_LOCAL_PERMISSION_DENIED", false)) {
            return;
        }
        if (!showPopupWindow()){
            return;
        }
        XXPermissions.with(this)
                .permission(PermissionLists.getAccessCoarseLocationPermission())
                .permission(PermissionLists.getAccessFineLocationPermission())
                .request(new UserCallbackDispatcher(9, this, channels));
    }

    /**
     * Location starts only when nothing was denied; any denial is persisted under the same key
     * reqLocationPermission checks. The popup is dismissed in both cases.
     */
    public static void onManuscriptPermissionApplyContinue(FirstAQNewsFragment fragment, List channels, List<?> grantedList, List<?> deniedList) {
                    if (deniedList.isEmpty()) {
                        fragment.startLocation(channels);
                    } else {
                        SPUtils.putBoolean2(fragment.context, "KEY_LOCAL_PERMISSION_DENIED", true);
                    }
                    fragment.dismissPopupWindow();
    }

    private PopupWindow mPermissionPopup;

    private boolean showPopupWindow() {
        // Returns false without showing anything when the view is not at least STARTED or the
        // activity is finishing or destroyed. The caller then skips the permission request.
        if (!isAdded() || getView() == null || !getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return false;
        }
        final Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        final View decorView = activity.getWindow().getDecorView();
        // The popup is inflated once and reused; its title and message are set again on every
        // show.
        if (mPermissionPopup == null) {
            View contentView = LayoutInflater.from(activity).inflate(com.dravator.basic.core.R.layout.permission_description_popup, (ViewGroup) decorView, false);
            mPermissionPopup = new PopupWindow(activity);
            mPermissionPopup.setContentView(contentView);
            mPermissionPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mPermissionPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mPermissionPopup.setAnimationStyle(android.R.style.Animation_Dialog);
            mPermissionPopup.setBackgroundDrawable(new ColorDrawable(0));
            // 设置外部可点击
            mPermissionPopup.setTouchable(true);
            mPermissionPopup.setOutsideTouchable(true);
        }

        TextView tvTitle = mPermissionPopup.getContentView().findViewById(com.dravator.basic.core.R.id.tv_permission_description_title);
        tvTitle.setText("定位权限使用说明");

        TextView tvMsg = mPermissionPopup.getContentView().findViewById(com.dravator.basic.core.R.id.tv_permission_description_message);
        tvMsg.setText(ConfigUtils.getLocationPermissionMessage());

        mPermissionPopup.showAtLocation(decorView, Gravity.TOP, 0, 0);
        return true;
    }

    @Override
    public ChannelBean getCurrentChannel() {
        return currentChannel;
    }

    private void startLocation(List<ChannelBean> channels) {
        // The channel list is captured in the callback so the result can be matched against it.
        GetLocation.requestLocationDefault(activity,
                (latitude, longitude, addressInfo) -> onLocationResult(channels, latitude, longitude, addressInfo));
    }

    public static Unit onLocationResult(FirstAQNewsFragment fragment, List channels, Double latitude, Double longitude, AddressInfo addressInfo) {
        // Delegates to the instance method of the given fragment.
        return fragment.onLocationResult(channels, latitude, longitude, addressInfo);
    }

    private Unit onLocationResult(List<ChannelBean> channels, Double latitude, Double longitude, AddressInfo addressInfo) {
        // A missing address info or empty address code leaves the current channel unchanged.
        if (addressInfo == null || TextUtils.isEmpty(addressInfo.getAddressCode())) {
            return null;
        }
        addressCode = addressInfo.getAddressCode();
        // switch to the first channel whose alias carries the located address code
        for (ChannelBean channel : channels) {
            // This local variable shadows the field. The comparison is between the located code in
            // the field and this channel's code.
            String addressCode = getAddressCodeByChannel(channel);
            if (StringUtils.equals(this.addressCode, addressCode)) {
                changeSubChannel(channel);
                break;
            }
        }
        return null;
    }

    private void dismissPopupWindow() {
        if (mPermissionPopup != null && mPermissionPopup.isShowing()) {
            mPermissionPopup.dismiss();
        }
    }

    /**
     * Returns the second part of the alias split on "_", for example "a_123_b_1" gives "123". An
     * alias with no underscore throws, is logged and yields "", as does a null channel or empty
     * alias.
     */
    private String getAddressCodeByChannel(ChannelBean channel) {
        if (channel == null) {
            return "";
        }
        try {
            String alias = channel.getAlias();
            if (!StringUtils.isEmpty(alias)) {
                String[] arr = alias.split("_");
                return arr[1];
            }
        } catch (Exception e) {
            Logger.error("getAddressCodeByChannel", Log.getStackTraceString(e));
        }

        return "";
    }

    /**
     * Returns the fourth part of the alias, for example "a_123_b_1" gives "1". Aliases with three
     * parts or fewer give "". A value of "0" makes changeSubChannel refuse the channel.
     */
    private String getChangeNameParam(ChannelBean channel) {
        if (channel == null) {
            return "";
        }
        try {
            String alias = channel.getAlias();
            if (!StringUtils.isEmpty(alias)) {
                String[] arr = alias.split("_");
                if (arr != null && arr.length > 3) {
                    return arr[3];
                }
                return "";
            }
        } catch (Exception e) {
            Logger.error("getAddressCodeByChannel", Log.getStackTraceString(e));
        }
        return "";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSwitchChannelBtn(AqSwitchChannelEvent e) {
        // Switching is ignored while a refresh started by a previous switch is still in flight.
        if (isRequestNews) {
            return;
        }
        // Toggles between the origin and the local channel; a null localChannel ends in
        // changeSubChannel's null check.
        changeSubChannel(isLocal ? originChannel : localChannel);
    }

    private boolean isRequestNews = false;

    private void changeSubChannel(ChannelBean channel) {
        if (channel == null || TextUtils.equals("0", getChangeNameParam(channel))) {
            return;
        }
        // A channel is local whenever its ID differs from the origin's; only local channels are
        // remembered as localChannel.
        isLocal = !TextUtils.equals(channel.getId(), originChannel.getId());
        if (isLocal) {
            localChannel = channel;
        }
        currentChannel = channel;
        // The adapter's channel is kept in step with the channel being shown.
        if (adapter instanceof NewsListAdapter) {
            ((NewsListAdapter) adapter).channelBean = channel;
        }
        isRequestNews = true;
        // With noMoreData set, the refresh goes through autoRefresh; otherwise onRefresh is called
        // directly.
        if (noMoreData) {
            refreshLayout.autoRefresh();
        } else {
            onRefresh(refreshLayout);
        }

        showSwitchChannelBtn();

    }

    private void showSwitchChannelBtn(){
        // The local name is sent as "" until a local channel has been chosen.
        EventBus.getDefault().post(new AqShowSwitchChannelEvent(
                isLocal,
                currentChannel.getName(),
                localChannel == null ? "" : localChannel.getName()));
    }

    @Override
    public void handleSignInActivity(int type, SignInActivityResponse signInActivityResponse, ActivitySignInRuleBean activitySignInRuleBean) {

    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        currentChannel = channelBean;
        Gson gson = new Gson();
        // The Gson round trip makes originChannel a separate object, so later changes to
        // channelBean do not reach it.
        String json = gson.toJson(channelBean);
        originChannel = gson.fromJson(json, ChannelBean.class);

        isAndroidMarketChecking = AppThemeInstance.getInstance().isAndroidMarketChecking(context);

    }

    @Override
    public void requestLeaderCardData(List<NewsItemBean> newsItemBeans) {
        // Leader card data is requested only for the origin channel.
        if (!isLocal) {
            super.requestLeaderCardData(newsItemBeans);
        }
    }

    @Override
    public void handleLeaderCardData(LeaderHomeCardBean leaderHomeCardBean) {
        if (!isLocal) {
            super.handleLeaderCardData(leaderHomeCardBean);
        }
        // During market checking the whole local flow is skipped, and isRequestNews is not cleared
        // here.
        if (!isAndroidMarketChecking) {
            // first load looks up the local channels; later loads only clear the switching flag
            if (needRequestLocation) {
                needRequestLocation = false;
                recyclerView.postDelayed(this::requestLocalChannels, 500);
            } else {
                recyclerView.postDelayed(() -> isRequestNews = false, 500);
            }
        }
    }

    @Override
    public void handleNewsList(List newsItemBeans) {
        super.handleNewsList(newsItemBeans);
        // Leader card data is not requested in local mode, so in that mode the switching flag is
        // cleared here, 500 ms after the list arrives.
        if (isLocal) {
            if (!isAndroidMarketChecking) {
                if (!needRequestLocation) {
                    recyclerView.postDelayed(() -> {
                        isRequestNews = false;
                    }, 500);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The popup is dismissed and dropped, so a recreated view inflates a fresh one against the
        // new window.
        dismissPopupWindow();
        mPermissionPopup = null;
        super.onDestroyView();
    }

    private void requestLocalChannels() {
        List<String> domains = ConfigUtils.defaultDomains;
        // A configured value wins; when the key is absent, the site variant check decides.
        boolean agree = AppConfigHas.hasAppConfig("isOpenRequestLocalChannel") ?
                AppConfigBoolean.getAppConfigBoolean("isOpenRequestLocalChannel") :
                SiteUtil.isSiteVariant40();
        if (!agree) {
            return;
        }
        ChannelListParams params = new ChannelListParams();
        params.setCode("local_anqing_101220601");

        ChannelUtil.loadChannelList(context, params, result -> onLocalChannelsResult(result));
    }

    private void onLocalChannelsResult(ChannelListResult result) {
        // A null or empty channel list ends the flow without asking for permission.
        if (result == null || result.getList() == null || result.getList().isEmpty()) {
            return;
        }
        reqLocationPermission(result.getList());
    }

}
