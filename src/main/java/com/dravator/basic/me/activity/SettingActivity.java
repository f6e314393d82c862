/*
 * Runs the settings screen: it finds and wires the views, shows or hides optional rows per site
 * variant and config, loads stored preferences into the toggles, and writes each toggle change
 * back to storage. One click listener sends every row tap to onViewClicked. The screen registers
 * with EventBus in initData and unregisters in onDestroy; between those two calls,
 * setSelectPageName keeps the default-page label current. Logout goes through
 * ModifyUserInfoPresenter, and both handleLoginOutResult and handleError (for the logout request)
 * run the same local sign-out and then close the screen.
 */
package com.dravator.basic.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.igexin.sdk.PushManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.service.UniService;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.utils.CacheUtil;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.common.utils.SPUtils;
import com.dravator.basic.common.widget.LoadingDialog;
import com.dravator.basic.common.widget.MyToggleButton;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.night.NightModeActivityLifecycleCallbacks;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.utils.PrivacyUtil;
import com.dravator.basic.core.utils.ScanUtils;
import com.dravator.basic.core.utils.UniUtils;
import com.dravator.basic.core.utils.WebViewUtil;
import com.dravator.basic.core.widget.floatUtil.FloatWindow;
import com.dravator.basic.core.widget.media.XYVideoManager;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.AppConfigHas;
import com.dravator.basic.dao.AppConfigBoolean;
import com.dravator.basic.dao.launch.SplashManager;
import com.dravator.basic.dao.logic.user.LoginOutLogic;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.SelectMainPageEvent;
import com.dravator.basic.dao.model.params.user.LoginOutParams;
import com.dravator.basic.dao.model.params.user.ModifyUserInfoParams;
import com.dravator.basic.dao.model.params.user.RecommendSwitchParam;
import com.dravator.basic.dao.model.response.user.UploadHeadImgResult;
import com.dravator.basic.dao.presenter.user.ModifyUserInfoPresenter;
import com.dravator.basic.dao.services.UserService;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.dao.wrapper.user.ModifyUserInfoWrapper;
import com.dravator.basic.me.R;
import com.dravator.xinhuasdk.utils.DataHelper;
import com.dravator.xinhuasdk.utils.EncryptedPreferences;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置界面
 */
@Route(path = "/me/activity/SettingActivity")
public class SettingActivity extends BaseActivity implements MyToggleButton.OnCheckedChangeListener, ModifyUserInfoWrapper.View {
    /**
     * Push toggle; its stored key holds the opposite of what the toggle shows, as initView and
     * onCheckedChanged both invert it.
     */
    private MyToggleButton btn_push_switch;
    private MyToggleButton btn_wifi_switch, btn_night_switch, btn_small_video_switch;
    private MyToggleButton btn_recommend_switch;
    private RelativeLayout rl_recommend_switch;
    /**
     * Initial Wi-Fi toggle state read in initView; later changes are written straight to storage,
     * not to this field.
     */
    private boolean isONWiFi;
    /**
     * True when the stored PUSH_SWITCH says push is off, so the toggle shows its negation.
     */
    private boolean isOffPush;
    /**
     * Negation of the stored SMALL_VIDEO_SWITCH value, so a stored true leaves the small-video
     * toggle unchecked.
     */
    private boolean isSmallVideo;
    private ImageButton leftBtn;
    private TextView titleTv;

    /**
     * Created in initData and used only to send the logout request; its outcome returns through
     * handleLoginOutResult or handleError.
     */
    private ModifyUserInfoPresenter presenter;

    private TextView tvCleanCache;
    private View mRlCleanCache;
    private RelativeLayout rl_small_video_switch;
    private View mRlAboutUs;
    private View mRlBroadcastSetting;
    private View mRlFontSizeSetting;
    private View mRlEyeCareMode;
    private View mRlPersonalInfoExport, mRlPrivacy, mRlPrivacySetting, mRelatedAgreements, mRlScan;
    private RelativeLayout rl_personal_info;
    private RelativeLayout rl_share_third_info;

    @Override
    public int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {
        // EventBus throws if the same subscriber is registered twice, so registration is guarded
        // in case initData runs again on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ARouter.getInstance().inject(this);
        presenter = new ModifyUserInfoPresenter(context, this);
        // bindView must come before initToolbar and initView, because both read the view fields it
        // assigns.
        bindView(rootView);
        initToolbar();
        initView();

        AppStatisticUtils.getInstance().openSettingPage();
    }

    /**
     * Looks up every view, points all tappable rows at the shared clickListener, and then applies
     * the site-variant checks. These checks only make rows visible, so a row's starting visibility
     * comes from the layout.
     */
    private void bindView(View rootView) {
        rl_recommend_switch = rootView.findViewById(R.id.rl_recommend_switch);
        btn_push_switch = rootView.findViewById(R.id.btn_push_switch);
        btn_wifi_switch = rootView.findViewById(R.id.btn_wifi_switch);
        btn_night_switch = rootView.findViewById(R.id.btn_night_switch);
        btn_recommend_switch = rootView.findViewById(R.id.btn_recommend_switch);
        btn_small_video_switch = rootView.findViewById(R.id.btn_small_video_switch);
        rl_small_video_switch = rootView.findViewById(R.id.rl_small_video_switch);
        leftBtn = rootView.findViewById(R.id.left_btn);
        titleTv = rootView.findViewById(R.id.title_tv);
        tvCleanCache = rootView.findViewById(R.id.tv_clean_cache);
        btnLogout = rootView.findViewById(R.id.btn_logout);
        mRlCleanCache = rootView.findViewById(R.id.rl_clean_cache);
        rlDefaultMainFragment = rootView.findViewById(R.id.rl_default_main_fragment);
        tvDefaultMainFragment = rootView.findViewById(R.id.tv_default_main_fragment);
        mRlAboutUs = rootView.findViewById(R.id.rl_about_us);
        mRlBroadcastSetting = rootView.findViewById(R.id.rl_broadcast_setting);
        mRlFontSizeSetting = rootView.findViewById(R.id.rl_font_size_setting);
        mRlEyeCareMode = rootView.findViewById(R.id.rl_eye_care_mode);
        mRlPersonalInfoExport = rootView.findViewById(R.id.rl_personal_info_export);
        mRlPrivacy = rootView.findViewById(R.id.rl_privacy);
        mRlPrivacySetting = rootView.findViewById(R.id.rl_privacy_setting);
        mRelatedAgreements = rootView.findViewById(R.id.tv_related_agreements);
        mRlScan = rootView.findViewById(R.id.rl_scan);

        rl_personal_info = rootView.findViewById(R.id.rl_personal_info);
        rl_share_third_info = rootView.findViewById(R.id.rl_share_third_info);

        // clickListener is a field with an initializer, so it is already set when the constructor
        // finishes and is non-null here.
        leftBtn.setOnClickListener(clickListener);
        mRlCleanCache.setOnClickListener(clickListener);
        mRlAboutUs.setOnClickListener(clickListener);
        mRlBroadcastSetting.setOnClickListener(clickListener);
        mRlFontSizeSetting.setOnClickListener(clickListener);
        mRlEyeCareMode.setOnClickListener(clickListener);
        mRlPersonalInfoExport.setOnClickListener(clickListener);
        btnLogout.setOnClickListener(clickListener);
        mRlPrivacy.setOnClickListener(clickListener);
        mRlPrivacySetting.setOnClickListener(clickListener);
        mRelatedAgreements.setOnClickListener(clickListener);
        mRlScan.setOnClickListener(clickListener);
        rlDefaultMainFragment.setOnClickListener(clickListener);
        mRelatedAgreements.setOnClickListener(clickListener);
        rl_personal_info.setOnClickListener(clickListener);
        rl_share_third_info.setOnClickListener(clickListener);

        if (SiteUtil.isSiteVariant49()) {
            mRlPersonalInfoExport.setVisibility(View.VISIBLE);
        }
        if (SiteUtil.isSiteVariant37()) {
            mRelatedAgreements.setVisibility(View.VISIBLE);
        }
        if (SiteUtil.isSiteVariant22()) {
            mRlScan.setVisibility(View.VISIBLE);
        }

        if (SiteUtil.isSiteVariant35()) {
            rl_personal_info.setVisibility(View.VISIBLE);
            rl_share_third_info.setVisibility(View.VISIBLE);
        }
        List defaultDomains = ConfigUtils.defaultDomains;
        // When the config has no isOpenPrivacySetting key, the condition counts as true and the
        // privacy-setting row is shown. In either case exactly one of the two privacy rows is made
        // visible.
        if (AppConfigHas.hasAppConfig("isOpenPrivacySetting") ? AppConfigBoolean.getAppConfigBoolean("isOpenPrivacySetting") : true) {
            mRlPrivacySetting.setVisibility(View.VISIBLE);
        } else {
            mRlPrivacy.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Shows the title and back button that are part of the shared toolbar layout, and sets the
     * settings title.
     */
    private void initToolbar() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.me_setting);
        leftBtn.setVisibility(View.VISIBLE);
    }


    /**
     * Fills each row and toggle from stored state and the theme; it depends on bindView having run
     * first.
     */
    private void initView() {
        // Only the row is hidden for these variants; the recommend toggle still gets its checked
        // state and listener below.
        if (SiteUtil.isSiteVariant49() || SiteUtil.isSiteVariant38()
                || SiteUtil.isSiteVariant28() || SiteUtil.isSiteVariant5() || SiteUtil.isSiteVariant61() || SiteUtil.isSiteVariant26()) {
            rl_recommend_switch.setVisibility(View.GONE);
        }
        List defaultDomains = ConfigUtils.defaultDomains;
        rl_small_video_switch.setVisibility(View.VISIBLE);

        // The default-page row shows only when choosing a default page is enabled and the app is
        // not in market-checking mode.
        rlDefaultMainFragment.setVisibility(ConfigUtils.isOpenSelectDefaultPage() && !AppThemeInstance.getInstance().isAndroidMarketChecking(this) ? View.VISIBLE : View.GONE);
        // All five toggles get the same "on" color, blue or red, chosen by the theme.
        if (AppThemeInstance.getInstance().treadAsBlue()) {
            btn_wifi_switch.setColorBackLayerOn(getColor(R.color.color_theme_blue));
            btn_push_switch.setColorBackLayerOn(getColor(R.color.color_theme_blue));
            btn_night_switch.setColorBackLayerOn(getColor(R.color.color_theme_blue));
            btn_recommend_switch.setColorBackLayerOn(getColor(R.color.color_theme_blue));
            btn_small_video_switch.setColorBackLayerOn(getColor(R.color.color_theme_blue));
        } else {
            btn_wifi_switch.setColorBackLayerOn(getColor(R.color.color_theme_red));
            btn_push_switch.setColorBackLayerOn(getColor(R.color.color_theme_red));
            btn_night_switch.setColorBackLayerOn(getColor(R.color.color_theme_red));
            btn_recommend_switch.setColorBackLayerOn(getColor(R.color.color_theme_red));
            btn_small_video_switch.setColorBackLayerOn(getColor(R.color.color_theme_red));
        }
        // Push is stored inverted: a stored true gives isOffPush true and leaves the push toggle
        // unchecked, while a stored false leaves it checked.
        isOffPush = SPUtils.getBoolean(this, "PUSH_SWITCH");
        isONWiFi = SPUtils.getBoolean(this, "WIFI_SWITCH");
        // Small video is stored inverted as well: a stored false gives isSmallVideo true and a
        // checked toggle.
        isSmallVideo = !SPUtils.getBoolean(this, "SMALL_VIDEO_SWITCH");
        btn_push_switch.setChecked(!isOffPush);
        if (isONWiFi) {
            btn_wifi_switch.setChecked(true);
        } else {
            btn_wifi_switch.setChecked(false);
        }
        // The night-mode row is hidden in the theme's special mode, but its toggle is still
        // initialised and wired below.
        findViewById(R.id.rl_night_switch).setVisibility(AppThemeInstance.getInstance().isSpecialMode() ? View.GONE : View.VISIBLE);
        // DataHelper.with runs before the static encryptedPreferences is read, so the night-mode
        // value comes from a prepared store.
        DataHelper.with(getApplicationContext());
        EncryptedPreferences preferences = DataHelper.encryptedPreferences;
        Boolean defaultValue = Boolean.FALSE;
        // Reads the night-mode flag with Boolean.FALSE as its default, so a value that was never
        // stored shows night mode off.
        btn_night_switch.setChecked((Boolean) preferences.get("is_night_mode_sp", defaultValue, defaultValue));
        // Recommendation defaults to on when RECOMMEND_SWITCH has never been stored.
        btn_recommend_switch.setChecked(SPUtils.getBooleanWithDefault(this, "RECOMMEND_SWITCH", true));
        // Each listener is attached only after that toggle's initial setChecked. If setChecked
        // notifies listeners, restoring the state therefore cannot save values again or call the
        // push SDK.
        btn_night_switch.setOnCheckedChangeListener(this);
        btn_small_video_switch.setChecked(isSmallVideo);
        btn_small_video_switch.setOnCheckedChangeListener(this);
        btn_push_switch.setOnCheckedChangeListener(this);
        btn_wifi_switch.setOnCheckedChangeListener(this);
        btn_small_video_switch.setOnCheckedChangeListener(this);
        btn_recommend_switch.setOnCheckedChangeListener(this);
        // The label shows the cache size measured at screen setup; the clean-cache click measures
        // it again after deleting.
        tvCleanCache.setText(CacheUtil.getTotalCacheSize(this));

        // Logout is offered only on these two site variants and only to a logged-in user.
        if (SiteUtil.isSiteVariant35() || SiteUtil.isSiteVariant56()) {
            if (UserCache.getInstance().isLogin()) {
                // The cast requires the logout button's background to be a GradientDrawable; it is
                // tinted with the current theme color.
                btnLogout.setVisibility(View.VISIBLE);
                ((GradientDrawable) btnLogout.getBackground()).setColor(AppThemeInstance.getInstance().getAppThemeColor());
            }
        }
        // About-us is hidden while the app is in market-checking mode.
        if (AppThemeInstance.getInstance().isAndroidMarketChecking(this)) {
            findViewById(R.id.rl_about_us).setVisibility(View.GONE);
        }
        // setSelectPageName ignores its argument, so passing null fills the default-page label
        // when the screen opens.
        setSelectPageName(null);
    }

    /**
     * Dispatches on the id of the toggle that changed. Each branch saves the new state, and some
     * branches also act on it right away.
     */
    @Override
    public void onCheckedChanged(MyToggleButton button, boolean isChecked) {
        if (button.getId() == R.id.btn_push_switch) {
            // Stores the negation of the toggle state, matching how initView reads it, and then
            // turns the push SDK on or off to match.
            SPUtils.putBoolean2(this, "PUSH_SWITCH", !isChecked);
            if (isChecked) {
                PushManager.getInstance().turnOnPush(this);
            } else {
                PushManager.getInstance().turnOffPush(this);
            }
        } else if (button.getId() == R.id.btn_wifi_switch) {
            SPUtils.putBoolean2(this, "WIFI_SWITCH", isChecked);
        } else if (button.getId() == R.id.btn_night_switch) {
            // Applies night mode at once, then saves the choice as the string "true" or "false"
            // under the key that initView reads; apply() writes it without waiting.
            NightModeActivityLifecycleCallbacks.applyNightMode(this, isChecked);
            DataHelper.with(this);
            EncryptedPreferences.EncryptedEditor encryptedEditor = DataHelper.encryptedPreferences.editor;
            encryptedEditor.putString("is_night_mode_sp", String.valueOf(isChecked));
            encryptedEditor.editor.apply();
        } else if (button.getId() == R.id.btn_small_video_switch) {
            // Turning small video off first releases all playing videos and destroys the floating
            // window, then saves the inverted flag.
            if (!isChecked) {
                XYVideoManager.releaseAllVideos();
                FloatWindow.destroy();
            }
            SPUtils.putBoolean2(this, "SMALL_VIDEO_SWITCH", !isChecked);
        } else if (button.getId() == R.id.btn_recommend_switch) {
            // The local value is saved first and the server is told with 1 or 0. Errors are only
            // printed, so the local setting stays even if the request fails.
            SPUtils.putBoolean2(this, "RECOMMEND_SWITCH", isChecked);
            RetrofitManager.getInstance().retrofit.create(UserService.class)
                    .openOrCloseRecommend("https://www.news-site.example/",
                            new RecommendSwitchParam(isChecked ? 1 : 0).getMapNotNull())
                    .subscribeOn(Schedulers.io())
                    .compose(RxUtils.bindToContext(context))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseResponse response) {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * Adds this screen to SplashManager's activity list at most once. A class-name match found in
     * the list returns early; if the scan throws, the error is printed and the screen is still
     * added. cachedItems gets the simple class name only on the adding path.
     */
    @Override
    public void onResume() {
        super.onResume();
        // register this screen once in the splash manager's activity list
        try {
            for (Activity act : SplashManager.activities) {
                if (act.getClass().getName().equalsIgnoreCase(SettingActivity.class.getName())) {
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SplashManager.activities.add(this);
        SplashManager.cachedItems.add(this.getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so that no EventBus delivery reaches a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Builds a "#" hex string from the ARGB color int, for example 0xFF112233 becomes "#ff112233".
     * toHexString drops leading zeros, so a color with a small alpha gives fewer than eight
     * digits.
     */
    @Override
    public String getStatusBarColor() {
        return "#" + Integer.toHexString(getColor(R.color.color_bg_ff_1d1d1e));
    }

    /**
     * Left empty because the presenter is built directly in initData.
     */
    @Override
    public void setPresenter(ModifyUserInfoWrapper.Presenter presenter) {

    }

    /**
     * Single listener shared by every clickable row; it forwards to onViewClicked, which
     * dispatches on the view id.
     */
    private View.OnClickListener clickListener = v -> onViewClicked(v);
    /**
     * Logout button, assigned in bindView and shown only under the conditions checked in initView.
     */
    private Button btnLogout;

    /**
     * Routes each tap to its action, either a local operation or navigation to a route or web
     * page.
     */
    private void onViewClicked(View v) {
        int viewId = v.getId();
        if (viewId == R.id.left_btn) {
            //返回
            finish();
        } else if (viewId == R.id.rl_clean_cache) {
            //清除缓存
            CacheUtil.deleteDir(getCacheDir());
            // The external cache is deleted only while external storage is mounted; the internal
            // cache is always deleted. The size label is then measured again.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                CacheUtil.deleteDir(getExternalCacheDir());
            }
            HToast.show("清理完成");
            tvCleanCache.setText(CacheUtil.getTotalCacheSize(this));
        } else if (viewId == R.id.rl_about_us) {
            ARouterUtils.openWebUrl(this, "MediaConvergenceXinhua-qmtUserCenter#/pages/about/about-us?hideTopView=1");
        } else if (viewId == R.id.rl_broadcast_setting) {
            ARouterUtils.navigate(null, null, "/me/BroadcastSettingActivity");
        } else if (viewId == R.id.rl_font_size_setting) {
            ARouterUtils.navigate(null, null, "/me/FontSizeSettingActivity");
        } else if (viewId == R.id.rl_eye_care_mode) {
            // Eye-care mode is handed off to the system display settings.
            openEyeCareModeSetting();
        } else if (viewId == R.id.rl_personal_info_export) {
            ARouterUtils.openWebUrl(this, "MediaConvergenceXinhua-QMTexportProfile#/page/index?hideTopView=1&login=1");
        } else if (viewId == R.id.btn_logout) {
            //登出
            LoadingDialog.show(this, "正在退出", true, dialog -> {
            });
            // Sends the logout request while the loading dialog shows; handleLoginOutResult or
            // handleError dismisses it later.
            presenter.sendRequest(new LoginOutParams(), LoginOutLogic.class);
            UniService uniService = UniUtils.getUniService();
            // The uni cache is cleared as soon as logout is tapped, without waiting for the
            // request result, and only when a uni service is available.
            if (uniService != null) {
                uniService.clearUniCache();
            }
        } else if (viewId == R.id.rl_privacy_setting) {
            ARouterUtils.openWebUrl(context, "MediaConvergenceXinhua-qmtUserCenter#/pages/privacy/privacy-setting?hideTopView=1");
        } else if (viewId == R.id.rl_privacy) {
            // PrivacyUtil checks the privacy protocol and then calls openPrivacyStatement with a
            // flag that decides whether a site id is appended.
            PrivacyUtil.checkPrivacyProtocol("https://www.news-site.example/html/privacyStatement.html", this::openPrivacyStatement);
        } else if (viewId == R.id.tv_related_agreements) {
            ARouterUtils.openWebUrl(context, "https://agreements.example/html/Relatedagreements.html");
        } else if (viewId == R.id.rl_default_main_fragment) {
            // Opens the default-page picker in settings mode; a SelectMainPageEvent posted
            // afterwards refreshes this screen's label.
            ARouter.getInstance().build("/main/SelectFirstActivity")
                    .withBoolean("isSetting", true)
                    .navigation(context);
        } else if (viewId == R.id.rl_personal_info) {
            // Personal-info gathering is shown only to a logged-in user; anyone else gets a toast
            // asking them to log in.
            if (UserCache.getInstance().isLogin()) {
                ARouterUtils.openWebUrl(context, "https://www.news-site.example/html/informationGathering.html");
            } else {
                HToast.show("请登录后查看");
            }
        } else if (viewId == R.id.rl_share_third_info) {
            ARouterUtils.openWebUrl(context, "https://www.news-site.example/html/eventList.html");
        } else if (viewId == R.id.rl_scan) {
            // Scanning starts by requesting the needed permission.
            ScanUtils.requestScanPermission(this);
        }
    }

    /**
     * On API 26 and above, first tries the night-display settings action. If starting it throws,
     * for example because no activity handles it, the general display settings are tried, and if
     * that also fails a toast is shown. Below API 26 the display settings are opened directly.
     */
    private void openEyeCareModeSetting() {
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                Intent intent = new Intent("android.settings.NIGHT_DISPLAY_SETTINGS");
                startActivity(intent);
            } else {
                Intent intent = new Intent(android.provider.Settings.ACTION_DISPLAY_SETTINGS);
                startActivity(intent);
            }
        } catch (Exception e) {
            try {
                Intent intent = new Intent(android.provider.Settings.ACTION_DISPLAY_SETTINGS);
                startActivity(intent);
            } catch (Exception e1) {
                HToast.show("暂无法打开系统设置");
            }
        }
    }

    /**
     * Default-page row and its label, assigned in bindView and filled by setSelectPageName.
     */
    private View rlDefaultMainFragment;
    private TextView tvDefaultMainFragment;


    /**
     * Delivered on the main thread, so it can update the label. The event is never read, which is
     * why initView can call it with null. A stored selectFragmentType of 0, or none at all, shows
     * the news label; any other value shows the service label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSelectPageName(SelectMainPageEvent event) {
        int type = SPUtils.get(0, "selectFragmentType", this);
        if (type == 0) {
            tvDefaultMainFragment.setText(getString(R.string.string_news_fragment));
        } else {
            tvDefaultMainFragment.setText(getString(R.string.string_service_fragment));
        }
    }

    @Override
    public void handleUploadHeadImgResult(UploadHeadImgResult response) {
    }

    @Override
    public void handleError(boolean requestOutside, String pagerUrl, int code, String exception) {
        // Only a failed logout is handled here: it runs the same local sign-out as a successful
        // one, so the user is logged out on the device even when the server call fails. Errors
        // from other requests are ignored.
        if (TextUtils.equals(LoginOutLogic.class.getName(), pagerUrl)) {
            LoadingDialog.dismiss();
            ValueCallback callback = WebViewUtil.filePathCallback;
            WebViewUtil.Companion.clearCookies();
            UserCache.getInstance().setUserInfo(null);
            EventBus.getDefault().post(new LoginSuccessEvent(null));
            ARouterUtils.openLogin(activity, null, null);
            finish();
        }
    }

    @Override
    public void handleModifyUserInfoResult(CommonResponse response, ModifyUserInfoParams params) {
    }

    @Override
    public void handleSendCodeResult(CommonResponse response) {

    }

    /**
     * After a successful logout this dismisses the dialog, clears web cookies, drops the cached
     * user, posts a LoginSuccessEvent with null so subscribers see the user as logged out, opens
     * login and closes this screen.
     */
    @Override
    public void handleLoginOutResult(CommonResponse response) {
        LoadingDialog.dismiss();
        ValueCallback callback = WebViewUtil.filePathCallback;
        WebViewUtil.Companion.clearCookies();
        UserCache.getInstance().setUserInfo(null);
        EventBus.getDefault().post(new LoginSuccessEvent(null));
        ARouterUtils.openLogin(activity, null, null);
        finish();
    }

    /**
     * Static entry point that passes a privacy check result to the given screen's
     * openPrivacyStatement.
     */
    public static void onPrivacyResult(SettingActivity activity, boolean result) {
        activity.openPrivacyStatement(result);
    }

    /**
     * When withoutSiteId is true the bare statement URL is opened; when it is false a siteId query
     * parameter is appended.
     */
    private void openPrivacyStatement(boolean withoutSiteId) {
        String url = "https://www.news-site.example/html/privacyStatement.html"
                + (!withoutSiteId ? "?siteId=YOUR_SITE_ID" : "");
        openWeb(url);
    }

    /**
     * Opens the URL through the web route, asking it to take the page title from the HTML and to
     * allow going back, with the given open and close animations.
     */
    private void openWeb(String url) {
        com.huawei.hms.adapter.Routes.withWebBean(13, null, url, com.huawei.hms.adapter.Routes.build("/main/url"),
                        "web_bean")
                .withBoolean("getHtmlTitle", true).withBoolean("isBack", true)
                .withTransition(R.anim.activity_open, R.anim.activity_un_anim).navigation(activity);
    }
}
