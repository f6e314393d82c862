/*
 * Builds the personal page and keeps its header in step with the cached user. initWidget binds the
 * views and routes every header and shortcut tap to the static onViewClick. It also creates a
 * LoginPresenter when none was set, fills the other-functions list from resource arrays and
 * registers for EventBus events. loadUserInfo runs on each onResume and on every
 * LoginSuccessEvent. It either shows the signed-out state or fills the header and asks the
 * presenter for user info and points, which come back through handleUserInfo and
 * handlePersonalIntegral. MeFragmentListener instances are handed to the list adapter, the media
 * pop-up and the location timer. onDestroy unregisters from EventBus, stops the timer and releases
 * the presenter.
 */
package com.dravator.basic.me.fragment;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dravator.basic.common.http.bean.AddressInfo;
import com.dravator.basic.common.utils.DoubleClickUtils;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.location.GetLocation;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.UpdateIntegralEvent;
import com.dravator.basic.dao.model.params.user.PersonalIntegralParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.subscribe.MeItemBean;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.user.LoginPresenter;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.wrapper.user.LoginWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.MeOtherFunctionAdapter;
import com.dravator.basic.me.widget.ChangeMediaPopWindow;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Personal page: the user's header (avatar, name, media switch), shortcuts to collections,
 * comments, messages, history and settings, and the list of other functions.
 */
@Route(path = "/me/meFragment")
public class MeFragment extends BaseFragment implements LoginWrapper.View {
    /**
     * Set to null in onDestroy; the location and token callbacks check for null because they can
     * run after that.
     */
    public LoginWrapper.Presenter presenter;
    public ImageView ivUserLogo;
    public TextView tvUsername;
    public TextView tvDesc;
    public ImageView ivModifyInfo;
    public ImageView ivChangeMedia;
    public TextView tvScore;
    public RecyclerView recyclerOtherFunction;
    /**
     * Null while signed out and rebuilt by each loadUserInfo for a signed-in user; the
     * media-switch tap checks it for null.
     */
    public ChangeMediaPopWindow mPopWindow;
    /**
     * The hourly location timer. It is disposed before a new one starts and again in onDestroy.
     */
    public Disposable uploadDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        View view = rootView;
        ivUserLogo = view.findViewById(R.id.iv_user_logo);
        tvUsername = view.findViewById(R.id.tv_username);
        tvDesc = view.findViewById(R.id.iv_desc);
        ivModifyInfo = view.findViewById(R.id.iv_modify_info);
        ivChangeMedia = view.findViewById(R.id.iv_change_media_id);
        tvScore = view.findViewById(R.id.tv_score);
        recyclerOtherFunction = view.findViewById(R.id.me_recycle_other_function);
        // Every id here must exist in fragment_me, because each lookup's result gets a listener
        // without a null check.
        int[] clickIds = {R.id.iv_user_logo, R.id.tv_username, R.id.iv_modify_info, R.id.iv_change_media_id,
                R.id.barrier_ll_collect, R.id.ll_comment, R.id.ll_subscribe, R.id.rl_read_history,
                R.id.tv_score_detail, R.id.system_settings};
        for (int id : clickIds) {
            view.findViewById(id).setOnClickListener(v -> onViewClick(this, v));
        }
        if (presenter == null) {
            presenter = new LoginPresenter(context, this);
        }
        initOtherFunctionList();
        // EventBus throws if the same subscriber registers twice, so initWidget running again must
        // not register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadUserInfo();
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops events from reaching views and a presenter that are being torn
        // down.
        EventBus.getDefault().unregister(this);
        if (uploadDisposable != null) {
            uploadDisposable.dispose();
        }
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        super.onDestroy();
    }

    private void initOtherFunctionList() {
        // Texts and icons are paired by index, so both arrays must list their entries in the same
        // order.
        String[] texts = getResources().getStringArray(R.array.me_other_function_array_text_item2);
        android.content.res.TypedArray icons = getResources().obtainTypedArray(R.array.me_other_function_array_icon_item2);
        List<MeItemBean> list = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) {
            MeItemBean item = new MeItemBean();
            item.setItem_txt(texts[i]);
            item.setItem_pic(icons.getResourceId(i, 0));
            list.add(item);
        }
        // The TypedArray is recycled only after every icon id has been read.
        icons.recycle();
        MeOtherFunctionAdapter adapter = new MeOtherFunctionAdapter(activity, list);
        // Row clicks go through a MeFragmentListener built with 1, the same kind of listener the
        // media pop-up receives.
        adapter.onItemClickListener = new MeFragmentListener(this, 1);
        recyclerOtherFunction.setLayoutManager(new LinearLayoutManager(context));
        recyclerOtherFunction.setAdapter(adapter);
    }

    /**
     * Logged out: the sign-in prompt. Logged in: name, phone, avatar and the media switch, then the
     * user's details are asked for again.
     */
    public void loadUserInfo() {
        UserInfoBean user = UserCache.getInstance().getUserInfo();
        // A missing user or an empty id counts as signed out. The header is reset, the points are
        // cleared to "" and the pop-up is dropped so that the media-switch tap does nothing.
        if (user == null || TextUtils.isEmpty(user.getId())) {
            mPopWindow = null;
            ivModifyInfo.setVisibility(View.GONE);
            ivChangeMedia.setVisibility(View.GONE);
            tvUsername.setText(R.string.me_login_account);
            tvDesc.setText(R.string.me_login_more_experience);
            ivUserLogo.setImageResource(R.drawable.ic_user_default);
            tvScore.setText("");
            return;
        }
        // The edit icon appears only when the user has a media id.
        ivModifyInfo.setVisibility(TextUtils.isEmpty(user.getMediaId()) ? View.GONE : View.VISIBLE);
        tvUsername.setText(user.getUsername());
        tvDesc.setText(user.getPhone());
        if (TextUtils.isEmpty(user.getHeadimg())) {
            ivUserLogo.setImageResource(R.drawable.ic_user_default);
        } else {
            ImageLoaderUtils.loadRoundedImageWithPlaceholders(3, context, ivUserLogo, user.getHeadimg(), R.drawable.ic_circle_replace, R.drawable.ic_user_default);
        }
        // The switch shows only for users with more than one media account.
        boolean manyMedia = user.getMediaList() != null && user.getMediaList().size() > 1;
        ivChangeMedia.setVisibility(manyMedia ? View.VISIBLE : View.GONE);
        // Rebuilt on every call, so the pop-up follows the current cached user.
        mPopWindow = new ChangeMediaPopWindow(activity, new MeFragmentListener(this, 1));
        UserInfoParams params = new UserInfoParams();
        params.setUserId(user.getId());
        // Both requests go out on every resume and login event; their answers refresh the name and
        // the points.
        presenter.requestUpdateUserInfo(params);
        presenter.requestPersonalIntegral(new PersonalIntegralParams());
    }

    @Override
    public void handlePersonalIntegral(PersonalIntegralResponse response) {
        // A null response shows "0", unlike the signed-out state, which shows an empty text.
        tvScore.setText(response == null ? "0" : response.getAvailableIntegral());
    }

    @Override
    public void handleUserInfo(UserInfoBean userInfoBean) {
        // Only the name is refreshed from the answer; the phone and avatar stay as read from the
        // cache.
        if (userInfoBean != null) {
            tvUsername.setText(userInfoBean.getUsername());
        }
    }

    @Override
    public void setPresenter(LoginWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /** As the other me pages, a failed request adds no message of its own (an expired sign-in says so itself). */
    @Override
    public void handleError(boolean show, String tag, int code, String msg) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent event) {
        // onMediaChanged posts this event too, so switching media also redraws the header.
        loadUserInfo();
    }

    /** A web page reports the user's new points balance. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntegralUpdated(UpdateIntegralEvent event) {
        // Shows the pushed balance directly without a new request.
        tvScore.setText(String.valueOf(event.integral));
    }

    /**
     * Reporters send their position now and then hourly while the page lives.
     */
    @Override
    public void uploadReporterLocation() {
        // Asks for both location permissions. A denial sends requestBindPhone with three empty
        // strings. A grant cancels any earlier timer and starts one that ticks at once and then
        // hourly on the main thread, bound to this view's lifetime by RxUtils.bindToView.
        new RxPermissions(requireActivity())
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (!granted) {
                        presenter.requestBindPhone("", "", "");
                        return;
                    }
                    if (uploadDisposable != null) {
                        uploadDisposable.dispose();
                    }
                    uploadDisposable = Observable.interval(0, 1, TimeUnit.HOURS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(RxUtils.bindToView(this))
                            .subscribe(new MeFragmentListener(this, 2));
                });
    }

    public static void onTimerTick(MeFragment fragment, Long tick) {
        // Each tick asks GetLocation for a position; the answer arrives in onLocationResolved.
        GetLocation.INSTANCE.requestLocation(fragment.activity, "", "", (lon, lat, info) -> onLocationResolved(fragment, lon, lat, info));
    }

    /**
     * Returns Unit because it serves as the Kotlin callback's body. It sends nothing once the
     * presenter is gone. Without address info it sends empty strings; otherwise it sends latitude,
     * longitude and address taken from info.
     */
    public static Unit onLocationResolved(MeFragment fragment, Double lon, Double lat, AddressInfo info) {
        if (fragment.presenter != null) {
            if (info == null) {
                fragment.presenter.requestBindPhone("", "", "");
            } else {
                fragment.presenter.requestBindPhone(String.valueOf(info.getLatitude()), String.valueOf(info.getLongitude()), info.getAddress());
            }
        }
        return Unit.INSTANCE;
    }

    public static void onViewClick(MeFragment fragment, View view) {
        int id = view.getId();
        // The edit icon is handled before the double-tap guard, so repeated taps all go through.
        if (id == R.id.iv_modify_info) {
            ARouterUtils.openMediaDetail(fragment.activity, UserCache.getInstance().getUserMediaId(), "1", null);
            return;
        }
        // Every other target is ignored when DoubleClickUtils reports a repeated tap.
        if (DoubleClickUtils.isDoubleClick()) {
            return;
        }
        boolean login = UserCache.getInstance().isLogin();
        // Signed out, the name and the avatar both open login. Signed in, only the avatar opens
        // ModifyInfoActivity and the name does nothing.
        if (id == R.id.tv_username || id == R.id.iv_user_logo) {
            if (!login) {
                ARouterUtils.openLogin(fragment.activity, null, null);
            } else if (id == R.id.iv_user_logo) {
                ARouterUtils.navigate(null, null, "/me/ModifyInfoActivity");
            }
        } else if (id == R.id.barrier_ll_collect) {
            ARouterUtils.navigate(null, null, "/me/MyCollectActivity");
        } else if (id == R.id.ll_comment) {
            // Comments need a login and a bound phone. They open the same activity as collections,
            // with isComment set to true.
            if (ARouterUtils.checkLoginAndBindPhone()) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isComment", true);
                ARouterUtils.navigate(null, bundle, "/me/MyCollectActivity");
            }
        } else if (id == R.id.ll_subscribe) {
            ARouterUtils.navigate(null, null, "/me/MyMsgActivity");
        } else if (id == R.id.system_settings) {
            ARouterUtils.navigate(null, null, "/me/activity/SettingActivity");
        } else if (id == R.id.iv_change_media_id) {
            // The pop-up opens only when it was built and the icon is visible, which means a
            // signed-in user with more than one media account.
            if (fragment.mPopWindow != null && fragment.ivChangeMedia.getVisibility() == View.VISIBLE) {
                fragment.mPopWindow.showAsDropDown(fragment.ivChangeMedia);
            }
        } else if (id == R.id.tv_score_detail) {
            ARouterUtils.openIntegral(fragment.context);
        } else if (id == R.id.rl_read_history) {
            ARouterUtils.openHistory(fragment.context);
        }
    }

    /**
     * Picking another media account makes it current and tells the app the user changed.
     */
    public static void onMediaChanged(MeFragment fragment, MediaIdListBean bean) {
        // Dismisses first, then relies on a cached user being present. Picking the current media
        // id changes nothing and posts no event.
        fragment.mPopWindow.dismiss();
        UserInfoBean userInfo = UserCache.getInstance().getUserInfo();
        if (!TextUtils.equals(bean.getMediaId(), userInfo.getMediaId())) {
            userInfo.setCurrentChangeMediaId(bean.getMediaId());
            UserCache.getInstance().setUserInfo(userInfo);
            UserCache.getInstance().cacheSnapMediaId(bean.getMediaId());
            // The event reaches this fragment's onLoginChangedEvent and any other subscriber, so
            // the new media id is shown everywhere.
            EventBus.getDefault().post(new LoginSuccessEvent());
        }
    }

    /**
     * The O2O token is kept on the cached user so later pages reuse it.
     */
    public static void onTokenReceived(MeFragment fragment, O2oTokenResponse response) {
        // The token is stored on the cached user first; the O2O user info is requested only while
        // the presenter is alive.
        onO2oTokenLoaded(response);
        if (fragment.presenter != null) {
            fragment.presenter.requestO2oUserInfo(response);
        }
    }

    public static void onO2oTokenLoaded(O2oTokenResponse token) {
        UserInfoBean userInfo = UserCache.getInstance().getUserInfo();
        // When either the token or the cached user is null, nothing is stored.
        if (token != null && userInfo != null) {
            userInfo.setUtoken(token.getUtoken());
            userInfo.setLesseeCode(token.getLesseeCode());
            UserCache.getInstance().setUserInfo(userInfo);
        }
    }

    /**
     * Rows of the other-functions list are told apart by their label.
     */
    public static void onRecyclerItemClick(MeFragment fragment, int position, Object bean, View v) {
        // Repeated taps and rows that are not MeItemBean are ignored.
        if (DoubleClickUtils.isDoubleClick() || !(bean instanceof MeItemBean)) {
            return;
        }
        String text = ((MeItemBean) bean).getItem_txt();
        // Rows are matched against these resource strings, so a label that matches none of them
        // does nothing when tapped.
        if (TextUtils.equals(text, fragment.getString(R.string.ck_person_info))) {
            if (UserCache.getInstance().isLogin()) {
                ARouterUtils.navigate(null, null, "/me/ModifyInfoActivity");
            } else {
                ARouterUtils.openLogin(fragment.activity, null, null);
            }
        } else if (TextUtils.equals(text, fragment.getString(R.string.ck_text_size))) {
            ARouterUtils.navigate(null, null, "/me/FontSizeSettingActivity");
        } else if (TextUtils.equals(text, fragment.getString(R.string.ck_more_setting))) {
            ARouterUtils.navigate(null, null, "/me/activity/SettingActivity");
        } else if (TextUtils.equals(text, fragment.getString(R.string.m_string_feedback_and_complaint))) {
            ARouterUtils.startPage("/me/FeedBackActivity");
        }
    }

    /**
     * The menu, service, tool and grid handlers all behave the same way through openChannelItem.
     */
    public static void onMenuItemClick(MeFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        openChannelItem(fragment, adapter, position);
    }

    public static void onServiceItemClick(MeFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        openChannelItem(fragment, adapter, position);
    }

    public static void onToolItemClick(MeFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        openChannelItem(fragment, adapter, position);
    }

    public static void onGridItemClick(MeFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        openChannelItem(fragment, adapter, position);
    }

    private static void openChannelItem(MeFragment fragment, BaseQuickAdapter adapter, int position) {
        Object item = adapter.getItem(position);
        // The double-tap check runs only for ChannelBean items, because && stops at the type test.
        if (item instanceof ChannelBean && !DoubleClickUtils.isDoubleClick()) {
            ARouterUtils.openChannel(fragment.context, (ChannelBean) item);
        }
    }

    /**
     * True for the personal tab of the bottom bar.
     */
    public static boolean filterFootItem(FootListBean item) {
        // A null item gives false, and the literal on the left keeps a null tool type from
        // throwing.
        return item != null && "personal".equals(item.getToolType());
    }
}
