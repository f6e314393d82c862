/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, phone, password and, on one
 * site variant, a bound street or department. Each onResume copies the cached user from UserCache
 * into modifiedUserInfo and the views. Edits go to the presenter as ModifyUserInfoLogic requests,
 * and results come back through the handle* callbacks, which patch modifiedUserInfo, write it back
 * to UserCache, reload the views and post ModifyUserInfoEvent. An avatar comes from the gallery
 * picker (request 188) or from the system picker, then a file copy and a crop; it is uploaded
 * before its URL is saved. EventBus is registered in initData and unregistered in onDestroy, and
 * the click handlers read modifiedUserInfo, so they assume onResume has already run.
 */
package com.dravator.basic.me.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.UriUtils;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RequestBodyFactory;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.bean.AddressInfo;
import com.dravator.basic.common.http.bean.JsMediaFile;
import com.dravator.basic.common.service.UniService;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.common.utils.ResourceUtil;
import com.dravator.basic.common.utils.StringUtils;
import com.dravator.basic.common.utils.Utils;
import com.dravator.basic.common.widget.CommonDialogFragment;
import com.dravator.basic.common.widget.CustomDialog;
import com.dravator.basic.common.widget.LoadingDialog;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.js.tools.FileCopyHelper;
import com.dravator.basic.core.miniprogram.XYMPManager;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.utils.SystemBarUtils;
import com.dravator.basic.core.utils.UniUtils;
import com.dravator.basic.core.utils.WebViewUtil;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.location.GetLocation;
import com.dravator.basic.dao.logic.user.LoginOutLogic;
import com.dravator.basic.dao.logic.user.ModifyUserInfoLogic;
import com.dravator.basic.dao.logic.user.SendCodeLogic;
import com.dravator.basic.dao.logic.user.UploadHeadImgLogic;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.events.BindStreetEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.ModifyPhoneEvent;
import com.dravator.basic.dao.model.events.ModifyPwdEvent;
import com.dravator.basic.dao.model.events.ModifyUserInfoEvent;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.user.LoginOutParams;
import com.dravator.basic.dao.model.params.user.ModifyUserInfoParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.params.user.UploadHeadImgParams;
import com.dravator.basic.dao.model.response.user.BindRankModilarConfig;
import com.dravator.basic.dao.model.response.user.BindRankModularData;
import com.dravator.basic.dao.model.response.user.UploadHeadImgResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.user.ModifyUserInfoPresenter;
import com.dravator.basic.dao.services.UserService;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.dao.utils.VerifyListener;
import com.dravator.basic.dao.utils.VerifyUtils;
import com.dravator.basic.dao.wrapper.user.ModifyUserInfoWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.widget.BindStreetClickListener;
import com.dravator.basic.me.widget.BindStreetOrDeptDialog;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.config.PictureSelectionConfig;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.dravator.luck.picture.lib.tools.PictureFileUtils;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.yalantis.ucrop.UCrop;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.dravator.miniprogram.CCMPSDK;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tasks.ImageVerifyFailedTask;

/**
 * description:修改个人信息
 */
@Route(path = "/me/ModifyInfoActivity")
public class ModifyInfoActivity extends BaseActivity<ModifyUserInfoPresenter> implements ModifyUserInfoWrapper.View, View.OnClickListener {

    /**
     * Request code for BindingStreetActivity; when that screen returns RESULT_OK under this code,
     * onActivityResult fetches the binding info again.
     */
    public static final int REQUEST_CODE_BINDING_STREET = 1;

    /**
     * Request codes for the system document picker and the crop screen. onActivityResult
     * dispatches on the code alone, so these must stay distinct from 188,
     * REQUEST_CODE_BINDING_STREET and 10002.
     */
    private final int mRequestCodeFilePicker = 51426;
    private final int mRequestCodeCrop = 51427;
    private ImageButton leftBtn;
    private TextView titleTv;
    private ImageView my_head;
    private Toolbar toolbar;
    private TextView userNick;
    private TextView tv_sex;
    private TextView tv_bind;
    private TextView tvModifyPwdTitle;
    private Button btn_logout;
    private TextView tvWarning;
    private LinearLayout llBindingStreet;
    private TextView tvBindingStreet;
    /**
     * Sex picker, built once on the first tap of the sex row and reused afterwards; onClick
     * dismisses it after any choice or cancel.
     */
    private CommonDialogFragment dialog;//底部选性别弹出
    /**
     * Working copy of the cached user, replaced on every loadUserInfo; edits change it first and
     * are then written back through UserCache.
     */
    private UserInfoBean modifiedUserInfo;//基本用户信息
    private Button lineOne;
    private Button lineTwo;
    private Button lineThree;
    /**
     * Array index equals the sex value sent to the server (0, 1 or 2 in onClick), and the same
     * entries serve as the labels shown.
     */
    private static final String[] DIALOG_TEXT = {"保密", "男", "女"};
    private CommonDialogFragment moderationDialog;//审核提示
    /**
     * Last binding info accepted by handleYwBindInfo. It stays null until a response with a
     * non-empty rank name arrives, and while it is null a tap on the binding row always opens the
     * binding flow.
     */
    private BindRankModularData bindRankModilarData;

    private View mRlHead,
            mRlNick, mRlSex, mRlBind, mRlModifyPwd;

    /**
     * Rebuilt on every nickname tap by initPopup, so the cancel button and executeRename dismiss
     * the most recent instance.
     */
    CommonDialogFragment renamePopView;//修改昵称

    /**
     * Template codes matched against the config template in goBindingStreet; they pick the street
     * or department title and which option is highlighted.
     */
    public final static String T_COLOMN_BINDING_STREET = "TCOM018";//绑定乡镇模块
    public final static String T_COLOMN_BINDING_DEPT = "TCOM019";//绑定单位模块

    /**
     * Resolves every view from rootView and sends all row clicks to onViewClicked. It must run
     * before initToolbar and handleYwBindInfo, because both use these fields.
     */
    private void bindView(View rootView) {
        leftBtn = rootView.findViewById(R.id.left_btn);
        titleTv = rootView.findViewById(R.id.title_tv);
        my_head = rootView.findViewById(R.id.my_head);
        toolbar = rootView.findViewById(R.id.toolbar);
        userNick = rootView.findViewById(R.id.tv_nick);
        tv_sex = rootView.findViewById(R.id.tv_sex);
        tv_bind = rootView.findViewById(R.id.tv_bind);
        tvModifyPwdTitle = rootView.findViewById(R.id.tv_modify_pwd_title);
        btn_logout = rootView.findViewById(R.id.btn_logout);
        tvWarning = rootView.findViewById(R.id.tv_warning);
        llBindingStreet = rootView.findViewById(R.id.llBindingStreet);
        tvBindingStreet = rootView.findViewById(R.id.tvBindingStreet);

        mRlHead = rootView.findViewById(R.id.rl_head);
        mRlNick = rootView.findViewById(R.id.rl_nick);
        mRlSex = rootView.findViewById(R.id.rl_sex);
        mRlBind = rootView.findViewById(R.id.rl_bind);
        mRlModifyPwd = rootView.findViewById(R.id.rl_modify_pwd);
        leftBtn.setOnClickListener(v -> onViewClicked(v));
        mRlHead.setOnClickListener(v -> onViewClicked(v));
        mRlNick.setOnClickListener(v -> onViewClicked(v));
        mRlSex.setOnClickListener(v -> onViewClicked(v));
        mRlBind.setOnClickListener(v -> onViewClicked(v));
        mRlModifyPwd.setOnClickListener(v -> onViewClicked(v));
        btn_logout.setOnClickListener(v -> onViewClicked(v));
        tvBindingStreet.setOnClickListener(v -> onViewClicked(v));
    }

    @Override
    public int getContentView() {
        return R.layout.activity_modify_info;
    }

    @Override
    public void initData() {
        // EventBus throws if the same subscriber registers twice, so registration only happens
        // when this activity is not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ARouter.getInstance().inject(this);
        presenter = new ModifyUserInfoPresenter(context, this);
        // bindView runs before initToolbar and handleYwBindInfo because both write to the views it
        // resolves.
        bindView(rootView);
        initToolbar();
        handleYwBindInfo();

        // On these two site variants only the logout button is hidden; everything else on the
        // screen stays the same.
        if (SiteUtil.isSiteVariant56() || SiteUtil.isSiteVariant35()) {
            btn_logout.setVisibility(View.GONE);
        }
    }

    /**
     * Only site variant 51 shows the binding row. The request runs on the io scheduler, delivers
     * on the main thread and is tied to the activity through RxUtils.bindToContext. On every other
     * variant the row is hidden and nothing is fetched.
     */
    private void handleYwBindInfo() {
        if (SiteUtil.isSiteVariant51()) {
            llBindingStreet.setVisibility(View.VISIBLE);
            RetrofitManager.getInstance().retrofit.create(UserService.class).getUserBindInfo(new BaseParam().getMapNotNull())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxUtils.bindToContext(activity))
                    .subscribe(new Observer<BindRankModularData>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BindRankModularData data) {
                            // A null response, or one with an empty rank name, is ignored, and the
                            // previously accepted bindRankModilarData and label stay as they were.
                            if (data != null) {
                                if (!TextUtils.isEmpty(data.getRankModilarName())) {
                                    bindRankModilarData = data;

                                    // When a cottage title exists, the label is built from
                                    // R.string.street_cottage with the rank name and the cottage
                                    // title; otherwise it shows the rank name alone.
                                    if (bindRankModilarData.getCottage() != null && !TextUtils.isEmpty(bindRankModilarData.getCottage().getTitle())) {
                                        tvBindingStreet.setText(getString(R.string.street_cottage, bindRankModilarData.getRankModilarName(), bindRankModilarData.getCottage().getTitle()));
                                    } else {
                                        tvBindingStreet.setText(bindRankModilarData.getRankModilarName());
                                    }

                                    LocalDataManager localDataManager = new LocalDataManager(context);
                                    BindRankModularData localModularData = localDataManager.getBindRankModularData();
                                    //数据变更，用户重置乡镇和部门
                                    if (localModularData == null || !TextUtils.equals(data.getRankModilarId(), localModularData.getRankModilarId())
                                            || data.getState() != localModularData.getState()) {
                                        // Stores the fresh data under the "UserBoundStreet" key
                                        // before posting the event, so the cache already holds it
                                        // when subscribers handle the event.
                                        localDataManager.cache.put(data, "UserBoundStreet");
                                        EventBus.getDefault().post(new BindStreetEvent());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed fetch only shows a toast with the error message; the row
                            // keeps its previous text.
                            HToast.show(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            llBindingStreet.setVisibility(View.GONE);
        }
    }

    private void initToolbar() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.me_modify_info);
        leftBtn.setVisibility(View.VISIBLE);
        // setThemeColor casts the logout button's background to GradientDrawable, so the layout
        // has to give btn_logout a shape background or this throws ClassCastException.
        setThemeColor();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The user is reloaded on every resume, so changes made on pages opened from here, such as
        // phone binding or password setup, show up on return.
        loadUserInfo();
    }

    private void loadUserInfo() {
        // The cached user is dereferenced without a null check, so this screen requires a
        // logged-in user in UserCache.
        modifiedUserInfo = UserCache.getInstance().getUserInfo();
        // The avatar is loaded only when the URL is non-empty; otherwise my_head keeps whatever it
        // already shows.
        if (!TextUtils.isEmpty(modifiedUserInfo.getHeadimg())) {
            ImageLoaderUtils.loadRoundedImageWithPlaceholders(3, this, my_head, modifiedUserInfo.getHeadimg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        }
        userNick.setText(modifiedUserInfo.getUsername());
        tv_sex.setText(modifiedUserInfo.getSexStr());
        // Only 11-character phone numbers are masked and shown: "13812345678" becomes
        // "138****5678" because the regex keeps the first three and last four digits. Numbers of
        // any other length leave tv_bind unchanged.
        if (!TextUtils.isEmpty(modifiedUserInfo.getPhone()) && modifiedUserInfo.getPhone().length() == 11) {
            tv_bind.setText(modifiedUserInfo.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }
        // The row title switches between modify and set password depending on the password flag
        // checked in hasSetPass.
        tvModifyPwdTitle.setText(getString(hasSetPass() ? R.string.me_modify_password : R.string.me_setting_password));
        // Status 3 on both avatar and nickname shows the combined warning, 3 on just one shows the
        // matching single warning, and any other pair hides the warning.
        if (modifiedUserInfo.getHeadimgStatus() == 3 && modifiedUserInfo.getUsernameStatus() == 3) {
            tvWarning.setVisibility(View.VISIBLE);
            tvWarning.setText(getString(R.string.string_head_name_warning));
        } else if (modifiedUserInfo.getHeadimgStatus() == 3) {
            tvWarning.setVisibility(View.VISIBLE);
            tvWarning.setText(getString(R.string.string_head_warning));
        } else if (modifiedUserInfo.getUsernameStatus() == 3) {
            tvWarning.setVisibility(View.VISIBLE);
            tvWarning.setText(getString(R.string.string_name_warning));
        } else {
            tvWarning.setVisibility(View.GONE);
        }
    }

    /**
     * Single dispatcher for the row clicks wired in bindView, selected by view id.
     */
    private void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.left_btn) {
            onBackPressed();

        } else if (i == R.id.rl_head) {
            //头像
            if (ConfigUtils.isChooseLocalFileUseSAF()) {
                // ConfigUtils picks between the system document picker, whose result is later
                // cropped by cropImage, and the built-in PictureSelector, which crops by itself.
                openFileSelectPage();
            } else {
                openPictureSelector();
            }

        } else if (i == R.id.rl_nick) {
            //昵称
            initPopup();

        } else if (i == R.id.rl_sex) {
            //性别
            showSexAlert();

        } else if (i == R.id.rl_bind) {
            //手机号码
            if (!SiteUtil.isSiteVariant18()) {
                // On site variant 18 the phone row does nothing. Elsewhere, BIND_PHONE is true
                // when a phone number is already present.
                Bundle bundle = new Bundle();
                bundle.putBoolean("BIND_PHONE", !TextUtils.isEmpty(modifiedUserInfo.getPhone()));
                ARouterUtils.navigate(null, bundle, "/me/bindPhone");
            }

        } else if (i == R.id.rl_modify_pwd) {
            //存在密码时 修改密码
            if (hasSetPass()) {
                ARouterUtils.navigate(null, null, "/me/ModifyPwdActivity");
            } else {//无密码，查看账号是否绑定手机号，无 提示绑定；有 发送验证码
                // With no password set, the user must first have a bound phone, because a
                // verification code is sent to it; otherwise they are prompted to bind one.
                if (UserCache.getInstance().isBindPhone()) {//是否绑定手机号
                    showSendAuthCodeDialog();//发送验证码
                } else {
                    showBindPhoneDialog();//绑定手机号
                }
            }

        } else if (i == R.id.btn_logout) {
            //退出登录
            LoadingDialog.show(this, "正在退出", true, (DialogInterface.OnCancelListener) dialog -> {
            });
            presenter.request(new LoginOutParams(), LoginOutLogic.class);
            UniService uniService = UniUtils.getUniService();
            if (uniService != null) {
                uniService.clearUniCache();
            }

        } else if (i == R.id.tvBindingStreet) {
            if (bindRankModilarData != null) {
                // State 1 allows a change only 30 days after the last one, state 2 allows it at
                // once, and state 3 only shows a pending-review toast; any other state does
                // nothing.
                int state = bindRankModilarData.getState();
                if (state == 1) {
                    long now = System.currentTimeMillis();
                    long lastMifify = bindRankModilarData.getLastModifyTimestamp();
                    // The 30L literal keeps the product in long arithmetic. 30 days is
                    // 2,592,000,000 ms, which exceeds Integer.MAX_VALUE (2,147,483,647) and would
                    // overflow as an int. A change made 10 days ago gives a difference below this,
                    // so the toast is shown.
                    long thirtyDays = 30L * 24 * 3600 * 1000;
                    if (now - lastMifify >= thirtyDays) {
                        goBindingStreet();
                    } else {
                        HToast.show(getString(R.string.bind_cannot_modify_tip));
                    }
                } else if (state == 2) {
                    goBindingStreet();
                } else if (state == 3) {//待审核
                    HToast.show(getString(R.string.modified_to_be_approved_tip));
                }
            } else {
                goBindingStreet();
            }
        }
    }

    /**
     * Fetches the binding config. Exactly one template navigates straight to
     * BindingStreetActivity; a null, empty or longer template list opens a full-screen chooser
     * between street and department.
     */
    private void goBindingStreet() {
        RetrofitManager.getInstance().retrofit.create(UserService.class).rankModilarConfig("https://www.news-site.example/json/yw-template.json")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToContext(activity))
                .subscribe(new Observer<BindRankModilarConfig>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BindRankModilarConfig bindRankModilarConfig) {
                        if (bindRankModilarConfig != null) {
                            List<String> templates = bindRankModilarConfig.getTemplate();
                            if (templates != null && templates.size() == 1) {
                                String template = templates.get(0);

                                Bundle bundle = new Bundle();
                                // KEY_ID is an empty string when nothing is bound yet.
                                bundle.putString("KEY_ID", bindRankModilarData != null ? bindRankModilarData.getRankModilarConfigId() : "");
                                // The street template gets the select_street title, and any other
                                // template, including the department one, gets select_dept.
                                bundle.putString("KEY_TITLE", getString(TextUtils.equals(template, T_COLOMN_BINDING_STREET) ? R.string.select_street : R.string.select_dept));
                                bundle.putString("KEY_TEMPLATE", template);
                                ARouterUtils.startForResult(activity, "/me/activity/BindingStreetActivity", bundle, REQUEST_CODE_BINDING_STREET);
                            } else {
                                // The chooser highlights the template the user is currently bound
                                // to; with no binding, template and id are both empty and nothing
                                // is highlighted.
                                String template = bindRankModilarData == null ? "" : bindRankModilarData.getTemplate();
                                String id = bindRankModilarData == null ? "" : bindRankModilarData.getRankModilarConfigId();
                                BindStreetOrDeptDialog dialog = new BindStreetOrDeptDialog(activity, R.style.user_default_dialog);
                                dialog.setCancelable(false);
                                Window window = dialog.getWindow();
                                // The content view is set on the window before the child views are
                                // looked up, and the window is stretched to fill the screen with
                                // no decor padding.
                                window.setContentView(R.layout.layout_dialog_binding_street);
                                SystemBarUtils.makeStatusBarTransparent(window);
                                window.getDecorView().setPadding(0, 0, 0, 0);
                                WindowManager.LayoutParams lp = window.getAttributes();
                                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                                window.setAttributes(lp);
                                TextView tvCancel = window.findViewById(R.id.tv_cancel);
                                tvCancel.setOnClickListener(v -> dialog.dismiss());
                                TextView tvStreet = window.findViewById(R.id.tv_street);
                                TextView tvDept = window.findViewById(R.id.tv_dept);
                                int color = AppThemeInstance.getInstance().getAppThemeColor();
                                if (TextUtils.equals(template, T_COLOMN_BINDING_STREET)) {
                                    tvStreet.setTextColor(Color.WHITE);
                                    // The selected option gets white text on a pill filled and
                                    // stroked in the app theme color, with a 25dp radius.
                                    tvStreet.setBackground(ResourceUtil.createStrokedDrawable(Color.TRANSPARENT, color, color, (int) DeviceUtils.dp2px(activity, 25)));
                                } else if (TextUtils.equals(template, T_COLOMN_BINDING_DEPT)) {
                                    tvDept.setTextColor(Color.WHITE);
                                    tvDept.setBackground(ResourceUtil.createStrokedDrawable(Color.TRANSPARENT, color, color, (int) DeviceUtils.dp2px(activity, 25)));
                                }
                                // The street option passes 0 to BindStreetClickListener and the
                                // department option passes 1, together with the current config id
                                // and the dialog.
                                tvStreet.setOnClickListener(new BindStreetClickListener(dialog, id, activity, 0));
                                tvDept.setOnClickListener(new BindStreetClickListener(dialog, id, activity, 1));
                                dialog.show();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        HToast.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Opens any openable image through the system picker; the result comes back under
     * mRequestCodeFilePicker.
     */
    private void openFileSelectPage() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, mRequestCodeFilePicker);
    }

    private void openPictureSelector() {
        // Single-image gallery with the camera allowed, square crop at 200x200 under a circular
        // dim overlay, and compression on. The result returns as request 188, where the cropped
        // path is uploaded.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .cropWH(200, 200)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .isGif(false)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .freeStyleCropEnabled(false)
                .previewEggs(true)
                .minimumCompressSize(100)
                .recordVideoSecond(10)
                .forResult(188);

    }

    /**
     * 加载底部弹出性别选择
     */
    private void showSexAlert() {
        // Built on the first tap only; the isVisible check keeps a quick second tap from showing
        // the same fragment again.
        if (dialog == null) {
            dialog = new CommonDialogFragment.Builder()
                    .setLayoutRes(R.layout.bottom_choose_image_dialog_layout)
                    .setOutCancel(true)
                    .setShowBottom(true)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimStyle(R.style.ActionSheetDialogAnimation)
                    .create(view -> initDialogView(view));
        }
        if (!dialog.isVisible()) {
            dialog.show(getSupportFragmentManager(), "CommonDialogFragment");
        }

    }

    private void modifyUserInfo() {
        // Converts the whole cached user, including the sex just chosen, into the update params.
        ModifyUserInfoParams params = modifiedUserInfo.convert2ModifyUserInfo();
        presenter.request(params, ModifyUserInfoLogic.class);
    }

    private void initDialogView(View view) {
        lineOne = (Button) view.findViewById(R.id.line_one);
        lineTwo = (Button) view.findViewById(R.id.line_two);
        lineThree = (Button) view.findViewById(R.id.line_three);

        lineOne.setText(DIALOG_TEXT[0]);
        lineTwo.setText(DIALOG_TEXT[1]);
        lineThree.setText(DIALOG_TEXT[2]);
        // The activity itself is the listener, so these three buttons and btnCancel are handled in
        // onClick.
        lineOne.setOnClickListener(this);
        lineTwo.setOnClickListener(this);
        lineThree.setOnClickListener(this);

        view.findViewById(R.id.btnCancel).setOnClickListener(this);
    }

    private void initPopup() {
        CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
        // A new nickname dialog is created on every tap; handleMethod wires its views once the
        // layout is inflated.
        renamePopView = builder.setLayoutRes(R.layout.pop_rename)
                .setShowBottom(true)
                .setOutCancel(true)
                .create(view -> handleMethod(view));
        renamePopView.show(getSupportFragmentManager(), "CommonDialogFragment");
    }

    private void setThemeColor() {
        // The button's own background drawable is tinted, so the theme color follows whatever
        // AppThemeInstance returns when the screen opens.
        Drawable exitBtnDrawable = btn_logout.getBackground();
        ((GradientDrawable) exitBtnDrawable).setColor(AppThemeInstance.getInstance().getAppThemeColor());
    }

    /**
     * 首次绑定手机号提示
     */
    private void showBindPhoneDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        // The dialog is built before the click listeners are registered so the lambdas can refer
        // to it.
        CustomDialog dialog = builder.build();
        builder.setContentView(R.layout.dialog_change_pass_prompt)
                .setText(R.id.title, getString(R.string.string_please_bind_first))
                .setClickListener(R.id.tv_confirm, v -> confirmBindPhone(dialog, v))
                .setClickListener(R.id.tv_cancel, v -> dialog.dismiss());
        dialog.show(getSupportFragmentManager(), "CustomDialog");
    }

    /**
     * 跳转绑定手机号页面
     */
    private void confirmBindPhone(CustomDialog dialog, View v) {
        Bundle bundle = new Bundle();
        // Same BIND_PHONE flag as the phone row, computed from the current working copy.
        bundle.putBoolean("BIND_PHONE", !TextUtils.isEmpty(modifiedUserInfo.getPhone()));
        ARouterUtils.navigate(null, bundle, "/me/bindPhone");
        dialog.dismiss();
    }

    /**
     * 是否设置密码 0 否 1 是
     */
    private boolean hasSetPass() {
        // Only the exact string "1" counts as a password being set; null or any other value
        // returns false.
        return TextUtils.equals(modifiedUserInfo.getPassword(), "1");
    }

    /**
     * 修改密码提示，已绑定手机号
     */
    private void showSendAuthCodeDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        CustomDialog dialog = builder.build();
        // Builds the content from the masked phone number. getPhone is dereferenced here, so this
        // dialog relies on isBindPhone having been true.
        builder.setContentView(R.layout.dialog_change_pass_prompt)
                .setText(R.id.title, getString(R.string.string_change_pass_prompt_title))
                .setText(R.id.tv_cancel, getString(R.string.cancel))
                .setText(R.id.tv_confirm, getString(R.string.sure))
                .setText(R.id.content, getString(R.string.string_to_phone)
                        + modifiedUserInfo.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") + getString(R.string.me_send_validate_code))
                .setVisibility(R.id.content, View.VISIBLE)
                .setClickListener(R.id.tv_confirm, v -> confirmSendAuthCode(dialog, v))
                .setClickListener(R.id.tv_cancel, v -> dialog.dismiss());
        dialog.show(getSupportFragmentManager(), "CustomDialog");
    }

    private void confirmSendAuthCode(CustomDialog dialog, View v) {
        // With slide verification enabled, the code is requested only after SlidingVerifyActivity
        // returns under request 10002, with its id attached. Otherwise the code is requested at
        // once. Both paths dismiss the prompt.
        if (ConfigUtils.isSlideVerifyCodeEnabled()) {
            KeyboardUtils.hideSoftInput(this);
            ARouterUtils.startForResult(this, "/me/activity/SlidingVerifyActivity", null, 10002);
        } else {
            SendCodeParams params = new SendCodeParams();
            params.setPhone(modifiedUserInfo.getPhone());
            presenter.request(params, SendCodeLogic.class);
        }
        dialog.dismiss();
    }

    public static void startAction(Context context) {
        // Plain explicit intent with no extras, as an alternative to the ARouter route on the
        // class.
        Intent intent = new Intent(context, ModifyInfoActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void handleLoginOutResult(CommonResponse response) {
        AddressInfo addressInfo = GetLocation.addressInfo;
        // Without a known location, latitude and longitude are sent as "0.0" and the address as an
        // empty string.
        String lat = String.valueOf(addressInfo != null ? addressInfo.getLatitude() : 0.0);
        String lon = String.valueOf(addressInfo != null ? addressInfo.getLongitude() : 0.0);
        String address = addressInfo != null && addressInfo.getAddress() != null ? addressInfo.getAddress() : "";
        // The location report is cancelled before the local session is cleared. The user cache is
        // then nulled, LoginSuccessEvent(null) is posted, the login page is opened and this screen
        // finishes.
        presenter.cancelReporterLocation2(lat, lon, address);
        LoadingDialog.dismiss();
        WebViewUtil.Companion.clearCookies();
        UserCache.getInstance().setUserInfo(null);
        EventBus.getDefault().post(new LoginSuccessEvent(null));
        ARouterUtils.openLogin(activity, null, null);
        finish();
    }

    @Override
    public void handleSendCodeResult(CommonResponse response) {
        // Once the code has been sent, the user continues to SetPassActivity to enter it and
        // choose a password.
        ARouterUtils.navigate(null, null, "/me/SetPassActivity");

    }

    @Override
    public void handleModifyUserInfoResult(CommonResponse response, ModifyUserInfoParams params) {
        LoadingDialog.dismiss();
        HToast.show("修改成功");
        // Only the fields carried in params are patched: a new name sets username status 1 and the
        // unaudited name, and a new avatar URL is shown at once and sets avatar status 1.
        if (!TextUtils.isEmpty(params.getUserName())) {
            modifiedUserInfo.setUsernameStatus(1);
            modifiedUserInfo.setUsernameUnaudit(params.getUserName());
        }
        if (!TextUtils.isEmpty(params.getHeadimg())) {
            ImageLoaderUtils.loadRoundedImage(3, context, my_head, params.getHeadimg());
            modifiedUserInfo.setHeadimgUnaudit(params.getHeadimg());
            modifiedUserInfo.setHeadimgStatus(1);
        }
        // After the write-back, loadUserInfo reads the user from UserCache again and refreshes
        // every row. Other screens are told through ModifyUserInfoEvent, and the mini-program SDK
        // is notified only if it has been initialized.
        UserCache.getInstance().setUserInfo(modifiedUserInfo);
        loadUserInfo();
        EventBus.getDefault().post(new ModifyUserInfoEvent());
        if (XYMPManager.INSTANCE.getInitialized()) {
            CCMPSDK.INSTANCE.notifyChangeUserInfo();
        }

    }

    @Override
    public void handleUploadHeadImgResult(UploadHeadImgResult data) {
        // Second step of the default avatar path: the uploaded URL becomes the headimg of a
        // profile update, which ends in handleModifyUserInfoResult.
        ModifyUserInfoParams params = new ModifyUserInfoParams();
        params.setHeadimg(data.getUrl());
        presenter.request(params, ModifyUserInfoLogic.class);
    }

    @Override
    public void handleError(boolean isServerError, String clazzName, int code, String errorMsg) {
        // Errors are told apart by logic class name. A send-code failure only shows a toast, a
        // logout failure still clears the session and opens login like a successful logout but
        // without the location cancel, and any other failure closes the loading dialog and shows
        // the message.
        if (TextUtils.equals(clazzName, SendCodeLogic.class.getName())) {
            HToast.show(errorMsg);
        } else if (TextUtils.equals(LoginOutLogic.class.getName(), clazzName)) {
            LoadingDialog.dismiss();
            WebViewUtil.Companion.clearCookies();
            UserCache.getInstance().setUserInfo(null);
            EventBus.getDefault().post(new LoginSuccessEvent(null));
            ARouterUtils.openLogin(activity, null, null);
            finish();
        } else {
            LoadingDialog.dismiss();
            HToast.show(errorMsg);
        }

    }

    @Override
    public void setPresenter(ModifyUserInfoWrapper.Presenter presenter) {
        this.presenter = (ModifyUserInfoPresenter) presenter;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results are dropped for every request code, so a cancelled picker or crop changes
        // nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 188) {//照片选取
            // Only the first picked item is used, and only when it is an image; its cut path is
            // the cropped output from the picker.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            //存在图片
            if (!selectList.isEmpty()) {
                LocalMedia media = selectList.get(0);
                int pictureType = media.getMimeType();
                //判断是否是图片
                if (pictureType == PictureMimeType.ofImage()) {
                    String path = media.getCutPath();
                    uploadTempHeadImg(path);
                }
            }

        } else if (requestCode == REQUEST_CODE_BINDING_STREET) {//绑定乡镇
            handleYwBindInfo();

        } else if (requestCode == 10002) {
            if (data != null) {
                // The sliding-verify id is sent as the captcha id with the same phone used for the
                // code.
                String verifyId = data.getStringExtra("slidingVerifyId");
                SendCodeParams params = new SendCodeParams();
                params.setPhone(modifiedUserInfo.getPhone());
                params.setCaptchaId(verifyId);
                presenter.request(params, SendCodeLogic.class);
            }

        } else if (requestCode == mRequestCodeFilePicker) {
            if (data != null) {
                ArrayList<Uri> uris = new ArrayList<>();
                ClipData clipData = data.getClipData();
                // Multi-selection results arrive as ClipData; otherwise the single uri from
                // getData is used. The files are copied asynchronously, and handlePickedImages
                // receives the copies.
                if (clipData != null && clipData.getItemCount() > 0) {
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        uris.add(clipData.getItemAt(i).getUri());
                    }
                } else uris.add(data.getData());

                if (!uris.isEmpty()) {
                    FileCopyHelper fileCopyHelper = new FileCopyHelper(files -> handlePickedImages(uris, files));
                    fileCopyHelper.copyFiles(uris.toArray(new Uri[]{}));
                }
            }
        } else if (requestCode == mRequestCodeCrop) {
            // The crop screen returns its output in "extra_output_uri". A content-style path is
            // turned back into a Uri and then into a file path before upload.
            Uri resultUri = (Uri) data.getParcelableExtra("extra_output_uri");
            if (resultUri != null) {
                String path = resultUri.getPath();
                if (PictureMimeType.isContent(path)) {
                    resultUri = Uri.parse(path);
                    File uri2File = UriUtils.uri2File(resultUri);
                    path = uri2File.getPath();
                }
                if (!TextUtils.isEmpty(path)) {
                    uploadTempHeadImg(path);
                }
            }
        }

    }

    /**
     * Builds a UCrop intent for the picked uri: square ratio, at most 200x200, JPEG at quality 90,
     * grid and frame hidden, circular dim layer. The result returns under mRequestCodeCrop.
     */
    private void cropImage(Uri uri, String fileType) {
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(false)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .previewEggs(true)
                .minimumCompressSize(1000)
                .recordVideoSecond(60)
                .enablePictureEditDoodle(true)
                .enablePictureMosaic(true)
                .enablePictureEditWaterMark(false)
                .enablePictureEditAddText(true)
                .enablePictureEditCrop(true)
                .enablePictureEditDoodle(true)
                .enableImageEdit(false)
                .showOriginalBtn(true)
                .withAspectRatio(1f, 1f)
                .useRation(1f);
        UCrop.Options options = new UCrop.Options();
        int rootViewBgColor = Color.parseColor("#393a3e");
        int statusBarBgColor = Color.parseColor("#393a3e");
        Bundle optionBundle = options.getOptionBundle();
        if (rootViewBgColor != 0) {
            optionBundle.putInt("com.dravator.picture_library.ToolbarColor", rootViewBgColor);
        }
        if (statusBarBgColor != 0) {
            optionBundle.putInt("com.dravator.picture_library.StatusBarColor", statusBarBgColor);
        }
        optionBundle.putInt("com.dravator.picture_library.UcropToolbarWidgetColor", Color.WHITE);
        // 裁剪
        optionBundle.putBoolean("com.dravator.picture_library.ShowCropFrame", false);
        optionBundle.putBoolean("com.dravator.picture_library.ShowCropGrid", false);
        optionBundle.putString("com.dravator.picture_library.CompressionFormatName", Bitmap.CompressFormat.JPEG.name());
        optionBundle.putBoolean("com.dravator.picture_library.CircleCrop", false);
        optionBundle.putInt("com.dravator.picture_library.CompressionQuality", 90);
        optionBundle.putBoolean("com.dravator.picture_library.HideBottomControls", true);
        optionBundle.putBoolean("com.dravator.picture_library.FreeStyleCrop", false);
        optionBundle.putParcelable("com.dravator.picture_library.UcropEditConfig", PictureSelectionConfig.getInstance());
        int circleDimmedLayer = 1;
        // circleDimmedLayer is 1, so this comparison always stores true.
        optionBundle.putBoolean("com.dravator.picture_library.CircleDimmedLayer", circleDimmedLayer == 1);

        // The output file sits in the picture disk cache directory and is named with the current
        // millisecond timestamp followed by fileType, unchanged.
        UCrop of = UCrop.of(uri, Uri.fromFile(new File(PictureFileUtils.getDiskCacheDir(activity), System.currentTimeMillis() + fileType)));

        of.withAspectRatio(1f, 1f);
        of.withOptions(options);

        of.withMaxResultSize(200, 200);
        Intent intent = of.getIntent(context);
        startActivityForResult(intent, mRequestCodeCrop);
    }

    //开始上传头像
    private void uploadTempHeadImg(String path) {
        UploadHeadImgParams params = new UploadHeadImgParams();
        params.setFile(new File(path));
        // The file type is the text after the last dot: "/x/head.png" gives "png". A path with no
        // dot makes lastIndexOf return -1, so the whole path is used.
        params.setFileType(path.substring(path.lastIndexOf(".") + 1));
        // Site variants 42 and 43 upload directly as multipart and then run an image check before
        // saving. Every other variant uploads through the presenter, which leads to
        // handleUploadHeadImgResult.
        if (SiteUtil.isSiteVariant42() || SiteUtil.isSiteVariant43()) {
            HashMap<String, File> fileMap = new HashMap<>();
            fileMap.put("file", params.getFile());
            MultipartBody body = RequestBodyFactory.buildMultipartBody(params.getMapNotNull(), fileMap);
            RetrofitManager.getInstance().retrofit.create(UserService.class).updateTempHead(body)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(RxUtils.bindToContext(context)).subscribe(new Observer<UploadHeadImgResult>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(UploadHeadImgResult data) {
                    // The uploaded URL is checked with the token stored in LocalDataManager. Each
                    // outcome is posted to the UI thread through runOnUiThread, and success passes
                    // the params with code 2 to VerifyResultRunnable.
                    VerifyUtils.verifyImage(new LocalDataManager(Utils.getContext()).getAliToken(), data.getUrl(), new VerifyListener() {
                        @Override
                        public void onSuccess() {
                            runOnUiThread(new VerifyResultRunnable(ModifyInfoActivity.this, params, 2));
                        }

                        @Override
                        public void onFailure() {
                            runOnUiThread(new ImageVerifyFailedTask(8));
                        }

                        @Override
                        public void onError(String error) {
                            runOnUiThread(new ModifyInfoRunnable(1, error));
                        }
                    });
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    LoadingDialog.dismiss();
                    HToast.show(e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });

        } else {
            presenter.request(params, UploadHeadImgLogic.class);
        }
        // The loading dialog is shown after the request starts. On the Rx path the callbacks are
        // delivered through the main-thread scheduler, so the dialog is already showing when they
        // dismiss it.
        LoadingDialog.show(this, "正在上传头像...", true, null);
    }


    @Override
    public void onDestroy() {
        // Unregisters before the superclass teardown so no event reaches this activity while it is
        // being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onModifyPhoneNum(ModifyPhoneEvent event) {
        // Only a non-empty number is applied; it is written to the working copy and the cache, and
        // the rows are reloaded.
        if (event != null && !TextUtils.isEmpty(event.getPhoneNum())) {
            modifiedUserInfo.setPhone(event.getPhoneNum());
            UserCache.getInstance().setUserInfo(modifiedUserInfo);
            loadUserInfo();
        }
    }

    //修改密码成功， 返回登录页
    @Subscribe
    public void onModifyPwd(ModifyPwdEvent event) {
        // After a password change, the session is cleared the same way as on logout, and the login
        // page opens with this activity passed as the last argument.
        WebViewUtil.Companion.clearCookies();
        UserCache.getInstance().setUserInfo(null);
        EventBus.getDefault().post(new LoginSuccessEvent(null));
        ARouterUtils.openLogin(this, null, this);

    }

    @Override
    public void onClick(View v) {//修改性别弹出框
        // Each choice closes the picker, updates the label at once, stores sex 0, 1 or 2 on the
        // working copy and sends the full update.
        if (v.getId() == R.id.line_one) {
            dialog.dismiss();
            tv_sex.setText(DIALOG_TEXT[0]);
            modifiedUserInfo.setSex(0);
            modifyUserInfo();
        } else if (v.getId() == R.id.line_two) {
            dialog.dismiss();
            tv_sex.setText(DIALOG_TEXT[1]);
            modifiedUserInfo.setSex(1);
            modifyUserInfo();
        } else if (v.getId() == R.id.line_three) {
            dialog.dismiss();
            tv_sex.setText(DIALOG_TEXT[2]);
            modifiedUserInfo.setSex(2);
            modifyUserInfo();
        } else if (v.getId() == R.id.btnCancel) {
            dialog.dismiss();
        }

    }

    /**
     * Static package-level entry points that forward to private methods of the given activity.
     */
    static void onDialogViewInflated(ModifyInfoActivity activity, String text, View view) {
        activity.bindModerationResult(text, view);
    }

    static void onFilesCopied(ModifyInfoActivity activity, ArrayList uris, List files) {
        activity.handlePickedImages(uris, files);
    }

    /**
     * Fills the moderation dialog with the message and makes its OK button close it.
     */
    private void bindModerationResult(String text, View view) {
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_ok);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideModerationDialog(v);
            }
        });
        tvTitle.setText(text);
    }

    /**
     * 显示审核结果
     */
    private void showModerationResult(String text) {
        // Any moderation dialog still attached is dismissed first, so at most one is showing.
        if (moderationDialog != null && moderationDialog.isAdded()) {
            moderationDialog.dismiss();
        }
        CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
        moderationDialog = builder.setLayoutRes(R.layout.pop_common)
                .setOutCancel(true)
                .setShowBottom(true)
                .create(view -> bindModerationResult(text, view));
        moderationDialog.show(getSupportFragmentManager(), "CommonDialogFragment");
    }

    /**
     * 隐藏审核结果
     */
    private void hideModerationDialog(View v) {
        // Assumes showModerationResult has set moderationDialog, since this is reached only from
        // its OK button.
        moderationDialog.dismiss();
    }

    private void handleMethod(View view) {
        // Wires the nickname dialog: the clear icon is visible only while there is text and
        // empties the field, cancel closes the dialog, and confirm hands the text to
        // confirmRename.
        EditText name = (EditText) view.findViewById(R.id.name);
        ImageView clear = (ImageView) view.findViewById(R.id.clear);
        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        clear.setOnClickListener(v -> name.setText(""));
        view.findViewById(R.id.cancel).setOnClickListener(v -> renamePopView.getDialog().dismiss());
        view.findViewById(R.id.confirm).setOnClickListener(v -> confirmRename(name, v));
    }

    private void handlePickedImages(ArrayList<Uri> uris, List<JsMediaFile> localFiles) {
        // Only the first copied file and first uri are used. The copied file supplies only the
        // image type; the crop is run on the original uri.
        if (localFiles != null && !localFiles.isEmpty()) {
            JsMediaFile mediaFile = localFiles.get(0);
            String fileType = PictureMimeType.getLastImgType(mediaFile.getPath());
            cropImage(uris.get(0), fileType);
        }
    }

    final void executeRename(final String modifiedUserNickName) {
        // The label and working copy change before the server answers; the save itself is
        // confirmed later in handleModifyUserInfoResult.
        userNick.setText(modifiedUserNickName);
        modifiedUserInfo.setUsername(modifiedUserNickName);
        ModifyUserInfoParams params = new ModifyUserInfoParams();
        params.setUserName(modifiedUserNickName);
        presenter.request(params, ModifyUserInfoLogic.class);
        renamePopView.dismiss();
    }

    private void confirmRename(EditText name, View v) {
        // Empty input shows a toast. Input equal to the current name after trimming shows the
        // moderation prompt instead, for example entered "abc" against a stored " abc ".
        final String modifiedUserNickName = StringUtils.getText(name);
        if (TextUtils.isEmpty(modifiedUserNickName)) {
            HToast.showResId(R.string.me_change_nick_name);
        } else {
            if (!TextUtils.equals(modifiedUserNickName, modifiedUserInfo.getUsername().trim())) {
                // On site variants 42 and 43 the name must first pass useXYScanWord's server
                // check; every other variant renames directly.
                if (SiteUtil.isSiteVariant42() || SiteUtil.isSiteVariant43()) {
                    useXYScanWord(modifiedUserNickName);
                } else {
                    executeRename(modifiedUserNickName);
                }
            } else {
                showModerationResult(getString(R.string.string_nick_name_chang_prompt));
            }
        }
    }

    private void useAliScanWord(final String modifiedUserNickName) {
        // Second name check using the stored token. Each outcome is posted to the UI thread:
        // success passes the name with code 1 to VerifyResultRunnable, failure uses
        // ModifyInfoRunnable with 0, and an error passes the message with code 0.
        VerifyUtils.verifyText(new LocalDataManager(Utils.getContext()).getAliToken(), modifiedUserNickName, new VerifyListener() {
            @Override
            public void onSuccess() {
                VerifyResultRunnable runnable = new VerifyResultRunnable(ModifyInfoActivity.this, modifiedUserNickName, 1);
                runOnUiThread(runnable);
            }

            @Override
            public void onFailure() {
                ModifyInfoRunnable runnable = new ModifyInfoRunnable(0, ModifyInfoActivity.this);
                runOnUiThread(runnable);
            }

            @Override
            public void onError(String error) {
                VerifyResultRunnable runnable = new VerifyResultRunnable(ModifyInfoActivity.this, error, 0);
                runOnUiThread(runnable);
            }
        });
    }

    private void useXYScanWord(final String modifiedUserNickName) {
        // Sends the name as "txt" together with the base params. A successful response leads to
        // the second check in useAliScanWord, and any other response shows the violation toast, so
        // the rename happens only after both checks pass.
        HashMap<String, String> valuesMap = new BaseParam().getMapNotNull();
        valuesMap.put("txt", modifiedUserNickName);
        RetrofitManager.getInstance().retrofit.create(UserService.class).checkSensitiveWords(valuesMap)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToContext(activity)).subscribe(new Observer<CommonResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonResponse response) {
                if (response.isSuccess()) {
                    useAliScanWord(modifiedUserNickName);
                } else {
                    HToast.show("昵称违规，请更换后再试！");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network errors only show a toast; the nickname dialog stays open and nothing is
                // renamed.
                e.printStackTrace();
                HToast.show(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //绑定乡镇审核状态
    public @interface BindStreetAuditState {
    }
}
