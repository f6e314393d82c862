/*
 * Shows a district news list: the parent channel's child channels are loaded, one of them (a saved
 * choice, or else the parent itself) is selected, and that channel's news is loaded. A header
 * shows the selection's name and weather icon and opens a location picker. Refresh runs onRefresh
 * → requestChildChannelList → handleChannelListByCode → changeSubChannel, either directly or
 * through a ChangeChannel event, and changeSubChannel asks the presenter for page 1. A
 * ChangeChannel event for the parent or one of its children saves that channel under
 * "local_channel_bean" and switches to it. When enabled, a delayed side path loads local channels,
 * asks for location permission behind an explanation popup, and offers to switch to the channel
 * whose address code matches the device location.
 */
package com.dravator.basic.news.fragment;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.dravator.basic.dao.presenter.user.UserCallbackDispatcher;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dravator.basic.common.http.bean.AddressInfo;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.common.utils.SPUtils;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.utils.WeatherUtil;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.AppConfigHas;
import com.dravator.basic.dao.AppConfigBoolean;
import com.dravator.basic.dao.location.GetLocation;
import com.dravator.basic.dao.model.events.ChangeChannel;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.news.MiniProgramBeanResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean;
import com.dravator.basic.dao.model.response.user.SignInActivityResponse;
import com.dravator.basic.dao.utils.ChannelUtil;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.news.R;
import com.dravator.basic.news.widget.ChangeLocationPop;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

@Route(path = "/news/fragment/DistrictFragment")
public class DistrictFragment extends NewsFragment {
    /**
     * Address code from the last location fix, set in resolveLocation and read later on the main
     * thread inside its onNext.
     */
    private String addressCode;
    /**
     * District header, built once per fragment instance by loadHeader and reattached to each new
     * adapter; tvSelect and icWeather are views inside it.
     */
    private View localHeader;
    private TextView tvSelect;
    private ImageView icWeather;
    private View emptyView;
    /**
     * Selected child channel. It stays null until initWidget restores it from preferences or
     * handleChannelListByCode picks one. Its alias drives the weather icon and location matching.
     */
    private ChannelBean currentChannel;
    /**
     * Separate copy of channelBean, made in initWidget and passed to the location picker as the
     * parent channel.
     */
    private ChannelBean originChannel;
    /**
     * Popup that explains the location permission. showPopupWindow creates it lazily and reuses
     * it, and onDestroyView drops it.
     */
    private PopupWindow mPermissionPopup;

    /**
     * Resets paging to page 1, points the adapter and header at the given channel, then loads its
     * news. getName and getAlias are called without a null check, so the channel must be non-null.
     */
    private void changeSubChannel(ChannelBean channelBean) {
        noMoreData(false);
        isRefresh = true;
        pageNum = 1;
        currentChannel = channelBean;
        if (adapter instanceof NewsListAdapter) {
            ((NewsListAdapter) adapter).channelBean = currentChannel;
        }
        if (tvSelect != null) {
            tvSelect.setText(currentChannel.getName());
        }
        if (icWeather != null) {
            String alias = currentChannel.getAlias();
            String addressCode = null;
            if (!TextUtils.isEmpty(alias)) {
                // The weather code is the last "_"-separated alias segment, so "a_b_1234" gives
                // "1234" and an alias with no "_" is used whole. An alias made only of "_" splits
                // to an empty array and loads no icon.
                String[] split = alias.split("_");
                if (split != null && split.length > 0) {
                    addressCode = split[split.length - 1];
                }
            }
            if (!TextUtils.isEmpty(addressCode)) {
                WeatherUtil.loadHFWeatherIcon(icWeather, addressCode);
            }
        }

        presenter.loadChannelNewsWithOptions(true, true, false, true, currentChannel, pageNum);
    }

    /**
     * Clears the list and shows the empty view, which is inflated once and kept. Tapping it runs a
     * full refresh.
     */
    @Override
    public void showEmptyRecyclerNoData(String content) {
        adapter.setList(new ArrayList<>());
        if (emptyView == null) {
            emptyView = getLayoutInflater().inflate(R.layout.layout_empty_no_data_news_list, null, false);
            emptyView.setOnClickListener(this::refreshOnEmptyClick);
        }
        adapter.setEmptyView(emptyView);
    }

    private void refreshOnEmptyClick(View view) {
        onRefresh(refreshLayout);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        if (adapter instanceof NewsListAdapter) {
            ((NewsListAdapter) adapter).listPatternCode = 108;
        }
    }

    @Override
    public void initHeadView() {
        super.initHeadView();
        if (headView != null) {
            View viewById = headView.findViewById(R.id.carousel_container);
            if (viewById != null) {
                viewById.setPadding(0, SizeUtils.dp2px(6), 0, 0);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setColor(context.getColor(R.color.white));
                float radius = SizeUtils.dp2px(12);
                // Radii come in (x, y) pairs from top-left clockwise, so only the top-left and
                // top-right corners get 12dp and the bottom corners stay square.
                gradientDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
                viewById.setBackground(gradientDrawable);
            }
        }
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        // Keeps header views shown alongside the empty view, so the district header stays visible
        // when a channel has no news.
        adapter.setHeaderWithEmptyEnable(true);
        recyclerView.setBackgroundColor(context.getColor(R.color.black_p2));
        Gson gson = new Gson();
        // The Gson round trip gives originChannel its own object, independent of channelBean.
        originChannel = gson.fromJson(gson.toJson(channelBean), ChannelBean.class);
        // Restores the sub-channel that onChangeChannel saved earlier. handleChannelListByCode
        // later checks that it is still in the child list.
        String string = SPUtils.getString(context, "local_channel_bean");
        if (!TextUtils.isEmpty(string)) {
            currentChannel = gson.fromJson(string, ChannelBean.class);
        }
        loadHeader();
    }

    /**
     * Builds the header views once, tints the switch icon and label with the theme colour, and
     * shows weather for a restored channel. It then adds the header at position 0 unless the
     * current adapter already holds it.
     */
    private void loadHeader() {
        if (localHeader == null) {
            localHeader = getLayoutInflater().inflate(R.layout.layout_header_district, null);
            tvSelect = localHeader.findViewById(R.id.tv_select);
            icWeather = localHeader.findViewById(R.id.ic_weather);
            //修改颜色
            int themeColor = AppThemeInstance.getInstance().getAppThemeColor();
            Drawable drawable = context.getDrawable(R.drawable.ic_district_change);
            if (drawable != null) {
                // SRC_ATOP keeps the icon's alpha shape and paints it in the theme colour.
                drawable.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
            }
            tvSelect.setTextColor(themeColor);
            tvSelect.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

            if (currentChannel != null) {
                String alias = currentChannel.getAlias();
                String addressCode = null;
                if (!TextUtils.isEmpty(alias)) {
                    String[] split = alias.split("_");
                    if (split != null && split.length > 0) {
                        addressCode = split[split.length - 1];
                    }
                }
                if (!TextUtils.isEmpty(addressCode)) {
                    WeatherUtil.loadHFWeatherIcon(icWeather, addressCode);
                }
            }
            tvSelect.setOnClickListener(this::openLocationSelector);
        }
        // This runs again when the view is recreated, and returning here stops the same header
        // from being added twice.
        if (adapter.getHeaderLayout() != null && adapter.getHeaderLayout().indexOfChild(localHeader) >= 0) {
            return;
        }
        // A view made again has a new adapter; the header leaves the old adapter's header layout.
        if (localHeader.getParent() != null) {
            ((ViewGroup) localHeader.getParent()).removeView(localHeader);
        }
        adapter.addHeaderView(localHeader, 0);
    }

    private void openLocationSelector(View view) {
        // Opens the picker only after child channels have loaded and a channel is selected. It
        // passes both the selected channel and the parent copy.
        if (childChannelList != null && !childChannelList.isEmpty() && currentChannel != null) {
            com.huawei.hms.adapter.Routes.build("/main/selectLocationActivity")
                    .withParcelable("current_channel", currentChannel)
                    .withParcelable("channel", originChannel)
                    .navigation();
        }
    }

    @Override
    public void onLazyLoadResume() {
        showLoading();
        onRefresh(refreshLayout);
        // requestLocalChannels runs on the main thread 200 ms later, through the RecyclerView's
        // handler, after the refresh has started.
        recyclerView.postDelayed(this::requestLocalChannels, 200);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        noMoreData(false);
        isRefresh = true;
        pageNum = 1;
        requestChildChannelList();
    }

    @Override
    public void requestChildChannelList() {
        final ChannelListParams params = new ChannelListParams();
        // Parameters come from the parent channelBean, not from the selected child, and cached
        // data is allowed.
        params.setCode(channelBean.getAlias());
        params.setJsonPath(channelBean.getChannelInfoJsonPath());
        params.setUseCache(true);
        params.setLongCode(channelBean.getLongCode());
        presenter.loadChannelListByCode(params);
    }

    @Override
    public void handleChannelListByCode(ChannelListResult channelListResult) {
        childChannelList = channelListResult.getList();
        if (childChannelList == null) {
            childChannelList = new ArrayList<>();
        }
        if (childChannelList.isEmpty()) {
            // The parent is always put at position 0, so children [A, B] become [parent, A, B],
            // and an empty or null result becomes [parent].
            childChannelList.add(channelBean);
        } else {
            childChannelList.add(0, channelBean);
        }
        ChannelBean defaultSelectedChannel;
        // With no saved selection, the default selection is the parent.
        if (currentChannel == null) {
            changeSubChannel(getDefaultSelectedChannel());
        } else {
            ChannelBean targetChannel = null;
            for (ChannelBean channelBean : childChannelList) {
                if (TextUtils.equals(channelBean.getId(), currentChannel.getId())) {
                    targetChannel = channelBean;
                    break;
                }
            }
            if (targetChannel != null) {
                // The saved channel still exists, so a ChangeChannel event is posted with
                // currentChannel itself. onChangeChannel handles that event: its id check passes,
                // so it saves the channel and switches to it.
                EventBus.getDefault().post(new ChangeChannel(currentChannel));
            } else {
                // The saved channel has left the list, so the saved value is overwritten with null
                // and the parent is selected.
                defaultSelectedChannel = getDefaultSelectedChannel();
                SPUtils.putString2(context, "local_channel_bean", null);
                changeSubChannel(defaultSelectedChannel);
            }
        }
    }

    /**
     * Returns the first entry, which is the parent once handleChannelListByCode has run. It
     * returns null only before the list exists or when the list is empty.
     */
    private ChannelBean getDefaultSelectedChannel() {
        if (childChannelList != null && !childChannelList.isEmpty()) {
            return childChannelList.get(0);
        }
        return null;
    }

    @Override
    public void handleNewsListResult(NewsContentResult NewsContentResult) {
        // Load-more is switched on before the result is handled. It is switched off again if the
        // adapter ends up empty, and the empty view is shown.
        refreshLayout.setEnableLoadMore(true);
        handleNewsListSelf(NewsContentResult);
        final List<?> data = adapter.getData();
        if (data.isEmpty()) {
            refreshLayout.setEnableLoadMore(false);
            showEmptyRecyclerNoData(null);
        }
    }

    @Override
    public ChannelBean getCurrentChannel() {
        return currentChannel;
    }

    @Override
    public void handleFrequentMiniProgramServicesResult(MiniProgramBeanResult miniProgramBeanResult) {

    }

    @Override
    public void handleUserFrequentServiceResult(MiniProgramBeanResult result) {

    }

    @Override
    public void handleSignInActivity(int type, SignInActivityResponse signInActivityResponse, ActivitySignInRuleBean activitySignInRuleBean) {

    }

    @Override
    public void handleLeaderCardData(LeaderHomeCardBean leaderHomeCardBean) {

    }

    /**
     * Asks for coarse and fine location unless a denial was stored earlier or the explanation
     * popup cannot be shown. The channel list is carried through the callback for matching once a
     * location arrives.
     */
    private void reqLocationPermission(List<ChannelBean> list) {
        final String key = "KEY_LOCAL_PERMISSION_DENIED";
        if (SPUtils.getBooleanWithDefault(context, key, false)) {
            return;
        }
        if (!showPopupWindow()) {
            return;
        }

        XXPermissions permissions = XXPermissions.with(this);
        permissions.permission(PermissionLists.getAccessCoarseLocationPermission());
        permissions.permission(PermissionLists.getAccessFineLocationPermission());
        // The explanation popup stays up while the system dialog shows; handlePermissionResult
        // dismisses it.
        permissions.request(new UserCallbackDispatcher(8, this, list));
    }

    /**
     * Static bridge that passes a permission outcome to the given fragment's
     * handlePermissionResult. The raw list is passed on unchanged as the channel list.
     */
    public static void onLocationPermissionApplyContinue(DistrictFragment fragment, List list, List<?> grantedList, List<?> deniedList) {
        fragment.handlePermissionResult(list, grantedList, deniedList);
    }

    private void handlePermissionResult(List<ChannelBean> list, List<?> grantedList, List<?> deniedList) {
        // Location starts only when nothing was denied. Any denial is stored under
        // KEY_LOCAL_PERMISSION_DENIED, so later calls to reqLocationPermission return early.
        if (deniedList.isEmpty()) {
            startLocation(list);
        } else {
            SPUtils.putBoolean2(context, "KEY_LOCAL_PERMISSION_DENIED", true);
        }
        dismissPopupWindow();
    }

    private void startLocation(List<ChannelBean> list) {
        // lon and lat are passed through, but resolveLocation uses only addressInfo.
        GetLocation.requestLocationDefault(activity, (lon, lat, addressInfo) -> resolveLocation(list, lon, lat, addressInfo));
    }

    /**
     * Returns true only after the popup is shown. Every guard must pass: added, view present, view
     * lifecycle at least STARTED, and activity neither finishing nor destroyed. Otherwise the
     * permission request is skipped.
     */
    private boolean showPopupWindow() {
        if (isAdded()) {
            if (getView() != null) {
                if (getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    Activity activity = getActivity();
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
                        // Built once and reused, while the title and message are set again on each
                        // show.
                        if (mPermissionPopup == null) {
                            View contentView = LayoutInflater.from(activity).inflate(com.dravator.basic.core.R.layout.permission_description_popup, rootView, false);
                            mPermissionPopup = new PopupWindow(activity);
                            mPermissionPopup.setContentView(contentView);
                            mPermissionPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                            mPermissionPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                            mPermissionPopup.setAnimationStyle(android.R.style.Animation_Dialog);
                            mPermissionPopup.setBackgroundDrawable(new ColorDrawable(0));
                            mPermissionPopup.setTouchable(true);
                            mPermissionPopup.setOutsideTouchable(true);
                        }
                        final TextView tvPermissionDescriptionTitle = mPermissionPopup.getContentView().findViewById(com.dravator.basic.core.R.id.tv_permission_description_title);
                        tvPermissionDescriptionTitle.setText("定位权限使用说明");
                        final TextView tvPermissionDescriptionMessage = mPermissionPopup.getContentView().findViewById(com.dravator.basic.core.R.id.tv_permission_description_message);
                        tvPermissionDescriptionMessage.setText(ConfigUtils.getLocationPermissionMessage());
                        // Shown at the top of the activity's decor view.
                        mPermissionPopup.showAtLocation(rootView, Gravity.TOP, 0, 0);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void loadChannelListResult(ChannelListResult result) {
        // Only a non-null, non-empty channel list starts the permission request.
        if (result != null) {
            if (result.getList() != null && !result.getList().isEmpty()) {
                reqLocationPermission(result.getList());
            }
        }
    }

    private void requestLocalChannels() {
        // a configured value takes priority over the site default
        if (AppConfigHas.has("isOpenRequestLocalChannel")
                ? !AppConfigBoolean.get("isOpenRequestLocalChannel")
                : !SiteUtil.isLocalChannelSite()) {
            // Example: when the key is present and false, this returns even on a local-channel
            // site; when the key is absent, the site check decides.
            return;
        }
        // Uses the same parameters as requestChildChannelList, but loads through ChannelUtil and
        // sends the result to loadChannelListResult.
        ChannelListParams channelListParams = new ChannelListParams();
        channelListParams.setCode(channelBean.getAlias());
        channelListParams.setJsonPath(channelBean.getChannelInfoJsonPath());
        channelListParams.setUseCache(true);
        channelListParams.setLongCode(channelBean.getLongCode());
        ChannelUtil.loadChannelList(context, channelListParams, this::loadChannelListResult);
    }

    /**
     * Static entry that delegates to resolveLocation and returns its Unit result, which is null.
     */
    public static Unit onLocationResult(DistrictFragment fragment, List channels, Double lon, Double lat, AddressInfo addressInfo) {
        return fragment.resolveLocation(channels, lon, lat, addressInfo);
    }

    /**
     * Stores the location's address code, then on the main thread finds the first channel whose
     * clipped code matches it. If the selected channel's clipped code differs, a popup anchored on
     * the header label offers to switch. A null addressInfo does nothing.
     */
    private Unit resolveLocation(List<ChannelBean> channels, Double lon, Double lat, AddressInfo addressInfo) {
        if (addressInfo != null) {
            addressCode = addressInfo.getAddressCode();
            // Observable.just(1) only moves the work from the io scheduler to the main thread,
            // composed with RxUtils.bindToView(this).
            Observable.just(1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxUtils.bindToView(this))
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull Integer integer) {
                            if (!StringUtils.isEmpty(addressCode)) {
                                if (channels != null && !channels.isEmpty()) {
                                    // Example with city-level clipping on: location 330106 and a
                                    // channel coded 330102 both clip to 3301 and match.
                                    String curCode = clipToLevel(addressCode);
                                    for (ChannelBean channelBean : channels) {
                                        String addressCodeByChannel = getAddressCodeByChannel(channelBean);
                                        if (addressCodeByChannel != null) {
                                            String level = clipToLevel(addressCodeByChannel);
                                            if (curCode.equals(level)) {
                                                // A null currentChannel clips to "", which differs
                                                // from any non-empty code, so the popup still
                                                // appears.
                                                String targetCode = clipToLevel(getAddressCodeByChannel(currentChannel));
                                                if (!curCode.equals(targetCode)) {
                                                    ChangeLocationListener changeListener = new ChangeLocationListener(channelBean);
                                                    BasePopupWindow window = new ChangeLocationPop(context, 0, 0);
                                                    ((TextView) window.findViewById(R.id.tv_location))
                                                            .setText("当前定位" + channelBean.getName() + "，是否切换？");
                                                    GradientDrawable changeBackground = new GradientDrawable();
                                                    changeBackground.setColor(-1);
                                                    changeBackground.setCornerRadius(SizeUtils.dp2px(6));
                                                    TextView tvChange = (TextView) window.findViewById(R.id.tv_change);
                                                    tvChange.setBackground(changeBackground);
                                                    // Tapping change dismisses the popup first and then
                                                    // runs the listener built for the matched channel.
                                                    tvChange.setOnClickListener(v -> {
                                                        window.dismiss();
                                                        changeListener.run();
                                                    });
                                                    ((TextView) window.findViewById(R.id.tv_cancel))
                                                            .setOnClickListener(v -> window.dismiss());
                                                    window.setBackgroundColor(context.getColor(R.color.trans));
                                                    window.showPopupWindow(tvSelect);
                                                }
                                                // Stops at the first matching channel whether or not
                                                // the popup was shown, so no offer appears when the
                                                // selected channel already matches.
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
        // Returns null as the Unit value that the callback signature needs.
        return null;
    }

    /**
     * Returns the second "_"-separated alias segment, so "a_1234_x" gives "1234". A null channel,
     * an empty alias, or an alias with no "_" gives ""; in the last case the out-of-range index is
     * caught and logged. changeSubChannel, by contrast, takes the last segment.
     */
    private String getAddressCodeByChannel(ChannelBean channelBean) {
        if (channelBean == null) {
            return "";
        }
        try {
            String alias = channelBean.getAlias();
            if (!StringUtils.isEmpty(alias)) {
                String[] split = alias.split("_");
                return split[1];
            }
        } catch (Exception e) {
            Logger.error("getAddressCodeByChannel", Log.getStackTraceString(e));
        }
        return "";
    }

    /**
     * Safe to call at any time; it dismisses the popup only if one exists and is showing.
     */
    private void dismissPopupWindow() {
        if (mPermissionPopup != null && mPermissionPopup.isShowing()) {
            mPermissionPopup.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        dismissPopupWindow();
        // Nulled so the next view builds a fresh popup instead of reusing the old one.
        mPermissionPopup = null;
        super.onDestroyView();
    }

    /**
     * Normalises an address code for comparison. If the config key is present it decides city
     * level, otherwise SiteUtil.isSiteVariant7() does. With city level on, codes of four or more
     * characters are cut to their first four, so "330106" gives "3301". Shorter codes, or any code
     * with city level off, stay unchanged, and null gives "".
     */
    private static String clipToLevel(String code) {
        if (code == null) {
            return "";
        }
        boolean flag;
        //配置文件优先生效
        if (AppConfigHas.has("isAdCodeUseCityLevel")) {
            flag = AppConfigBoolean.get("isAdCodeUseCityLevel");
        } else {
            flag = SiteUtil.isSiteVariant7();
        }
        if (flag && code.length() >= 4) {
            code = code.substring(0, 4);
        }
        return code;
    }

    /**
     * 订阅事件,切换频道
     *
     * @param event 频道类
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeChannel(ChangeChannel event) {
        if (event != null) {
            final ChannelBean channelBean = event.getChannelBean();
            if (channelBean != null) {
                // Accepts a child of this district (pid equal to the parent id) or the parent
                // itself, and ignores events for other channels. The choice is saved as JSON so
                // that initWidget can restore it.
                if (TextUtils.equals(channelBean.getPid(), this.channelBean.getId()) || TextUtils.equals(channelBean.getId(), this.channelBean.getId())) {
                    SPUtils.putString2(context, "local_channel_bean", new Gson().toJson(channelBean));
                    changeSubChannel(channelBean);
                }
            }
        }
    }
}
