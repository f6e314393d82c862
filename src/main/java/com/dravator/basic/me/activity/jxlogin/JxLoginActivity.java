/*
 * Runs a phone login screen with two modes chosen by isCodeLogin: an SMS code mode, where the
 * find_pwd text doubles as a send-code button with a 60-second countdown, and a password mode,
 * where the same text opens password recovery. initData binds views and listeners, then
 * refreshLoginMode restyles the second input and the find_pwd text for the current mode, and
 * tapping tv_register flips the mode and reruns initData. The login button is enabled only when
 * afterTextChanged sees valid lengths, and a click hands the built params to LoginPresenter. A
 * successful normal or third-party login requests the user profile, and handleUserInfo caches it,
 * posts LoginSuccessEvent and opens JxAuthActivity with this screen's extras. If a new-account
 * lottery dialog is showing at that point, the dialog's dismissal does that hand-off instead.
 */
package com.dravator.basic.me.activity.jxlogin;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.igexin.sdk.PushManager;
import com.umeng.socialize.UMShareAPI;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.DoubleClickUtils;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.common.utils.MD5Utils;
import com.dravator.basic.common.utils.TextInputFilter;
import com.dravator.basic.common.widget.ClearableEditText;
import com.dravator.basic.common.widget.LoadingDialog;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.UarStatisticsUtils;
import com.dravator.basic.core.widget.EmojiFilter;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.logic.user.LoginByCodeLogic;
import com.dravator.basic.dao.logic.user.LoginLogic;
import com.dravator.basic.dao.logic.user.SendCodeLogic;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.params.user.LoginByCodeParams;
import com.dravator.basic.dao.model.params.user.LoginParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.user.LoginResult;
import com.dravator.basic.dao.model.response.user.MyAccountResponse;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.model.response.user.RegisterResult;
import com.dravator.basic.dao.model.response.user.ThirdLoginResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.user.LoginPresenter;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.FontManager;
import com.dravator.basic.dao.wrapper.user.LoginWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.activity.FindPwdActivity;
import com.dravator.basic.me.widget.NewAccountLotteryDialog;
import com.dravator.module_uar.statistic.StatBehaviorImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the view for LoginPresenter, as the text watcher for both inputs, and as the click
 * listener for the views wired in initData.
 */
public class JxLoginActivity extends BaseActivity<LoginPresenter> implements LoginWrapper.View, TextWatcher,
        View.OnClickListener {

    /**
     * Milliseconds left on the code countdown as of its last tick; refreshLoginMode reads it so
     * that switching back to code mode still shows the remaining wait instead of a live send-code
     * label.
     */
    public long remainingMillis = 0;
    /**
     * True for SMS code login and false for password login; it starts in code mode and only the
     * tv_register click flips it.
     */
    public boolean isCodeLogin = true;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Decides which input initData focuses at its end; onNewIntent sets it from the phone field's
     * focus before reinitializing.
     */
    public boolean phoneFocusPending = true;
    public ImageButton closeButton;
    public ClearableEditText phoneInput;
    public ClearableEditText passwordInput;
    public Button loginButton;
    public TextView registerView;
    public TextView oneLoginText;
    public TextView findPasswordText;
    public TextView titleText;
    public ImageView wechatLoginIcon;
    public ImageView qqLoginIcon;
    public ImageView weiboLoginIcon;
    public RelativeLayout containerLayout;

    /**
     * Built lazily on the first login click and reused afterwards; the login outcome handlers
     * dismiss it when it is showing, either directly or after the lottery dialog closes.
     */
    public Dialog loadingDialog;
    /**
     * App theme color read in initData and used for the mode-switch and one-login labels.
     */
    public int themeColor;
    /**
     * Set only when a successful login carries a lottery URL; handleUserInfo checks it to defer
     * the hand-off to JxAuthActivity.
     */
    public NewAccountLotteryDialog lotteryDialog;

    /**
     * Counts down 60 seconds in one-second ticks and is started by handleSendCodeResult once a
     * code has been sent.
     */
    public CountDownTimer codeTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Skips ticks while the label view is not bound.
            if (findPasswordText == null) {
                return;
            }
            remainingMillis = millisUntilFinished;
            // In code mode the label stays unclickable, so a second code can't be requested
            // mid-countdown; in password mode it stays tappable for recovery.
            findPasswordText.setClickable(!isCodeLogin);
            if (isCodeLogin) {
                // Example: with 42500 ms left the label shows the send-code string followed by
                // "(42s)", because integer division drops the fraction.
                findPasswordText.setText(activity.getString(R.string.pay_send_code) + "(" + millisUntilFinished / 1000 + "s)");
                findPasswordText.setTextColor(activity.getColor(R.color.color_b7_99));
                SpannableString spannableString = new SpannableString(findPasswordText.getText());
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.color_b7_99));
                // Applies a span of the same grey from index 4 to the end of the label.
                spannableString.setSpan(foregroundColorSpan, 4, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                findPasswordText.setText(spannableString);
            } else {
                // In password mode the countdown keeps running in the background, updating
                // remainingMillis, while the label shows the recovery text.
                findPasswordText.setText(getString(R.string.me_find_password));
                findPasswordText.setTextColor(activity.getColor(R.color.color_22_99));
            }
        }

        @Override
        public void onFinish() {
            if (findPasswordText == null) {
                finish();
                return;
            }
            findPasswordText.setTextColor(activity.getColor(R.color.color_22_99));
            // Once the wait is over, restores the tappable label that matches the current mode.
            findPasswordText.setText(getString(isCodeLogin ? R.string.me_send_validate_code : R.string.me_find_password));
            findPasswordText.setClickable(true);
        }
    };

    @Override
    public int getContentView() {
        return R.layout.activity_jx_login;
    }

    @Override
    public String getStatusBarColor() {
        return null;
    }

    @Override
    public void initData() {
        closeButton = (ImageButton) findViewById(R.id.right_btn);
        phoneInput = (ClearableEditText) findViewById(R.id.et_user_phone);
        passwordInput = (ClearableEditText) findViewById(R.id.et_user_pwd);
        loginButton = (Button) findViewById(R.id.btn_login);
        registerView = (TextView) findViewById(R.id.tv_register);
        oneLoginText = (TextView) findViewById(R.id.tv_one_login);
        findPasswordText = (TextView) findViewById(R.id.find_pwd);
        titleText = (TextView) findViewById(R.id.tv_title);
        findViewById(R.id.v_register_divider);
        wechatLoginIcon = (ImageView) findViewById(R.id.iv_login_wechat);
        qqLoginIcon = (ImageView) findViewById(R.id.iv_login_qq);
        weiboLoginIcon = (ImageView) findViewById(R.id.iv_login_weibo);
        containerLayout = (RelativeLayout) findViewById(R.id.rl_container);
        if (presenter == null) {
            presenter = new LoginPresenter(context, this);
        }
        closeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        registerView.setOnClickListener(this);
        wechatLoginIcon.setOnClickListener(this);
        qqLoginIcon.setOnClickListener(this);
        weiboLoginIcon.setOnClickListener(this);
        findPasswordText.setOnClickListener(this);
        oneLoginText.setOnClickListener(this);
        containerLayout.setOnClickListener(this);
        themeColor = AppThemeInstance.getInstance().getAppThemeColor();
        // Clears the second field on every run, so toggling the mode discards a typed code or
        // password.
        passwordInput.setText("");
        // The registration check is needed because initData reruns; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        titleText.setText(getString(R.string.app_name));
        // Login starts disabled, and afterTextChanged re-enables it once the lengths are valid.
        loginButton.setEnabled(false);
        // Casts the button background to GradientDrawable; afterTextChanged uses the same cast to
        // recolor it.
        GradientDrawable gradientDrawable = (GradientDrawable) loginButton.getBackground();
        gradientDrawable.setColor(getResources().getColor(R.color.login_btn_unselect));
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setImageResource(R.drawable.icon_close_black);
        if (isCodeLogin) {
            findPasswordText.setClickable(true);
        }
        phoneInput.addTextChangedListener(this);
        passwordInput.addTextChangedListener(this);

        // refreshLoginMode focuses the phone field itself, so the focus choice below must come
        // after it to take effect.
        refreshLoginMode();

        if (phoneFocusPending) {
            phoneInput.requestFocus();
        } else {
            passwordInput.requestFocus();
        }

    }

    /**
     * Restyles the screen for isCodeLogin: tv_register shows the label for switching to the other
     * mode, find_pwd becomes send-code or find-password, and the second input gets the hint, input
     * type and filters for a 6-digit code or a password.
     */
    public void refreshLoginMode() {
        phoneInput.requestFocus();
        registerView.setTextColor(themeColor);
        oneLoginText.setTextColor(themeColor);
        registerView.setText(getString(isCodeLogin ? R.string.string_login_by_pass : R.string.string_login_by_code));

        // A countdown with more than one second left is restored as a disabled label; for example,
        // returning with 30000 ms remaining shows "(30s)". Otherwise the plain tappable label
        // comes back.
        if (isCodeLogin && remainingMillis > 1000) {
            findPasswordText.setText(activity.getString(R.string.pay_send_code) + "(" + remainingMillis / 1000 + "s)");
            findPasswordText.setTextColor(activity.getColor(R.color.color_b7_99));
            findPasswordText.setClickable(false);
        } else {
            findPasswordText.setClickable(true);
            findPasswordText.setText(getString(isCodeLogin ? R.string.me_send_validate_code : R.string.me_find_password));
        }
        passwordInput.setHint(getString(isCodeLogin ? R.string.me_write_code : R.string.me_password));
        if (isCodeLogin) {
            // Sets a numeric keyboard and a 6-character cap for the code; afterTextChanged accepts
            // 4 to 6 characters.
            passwordInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            passwordInput.setTypeface(FontManager.getInstance().getTypeface());
            passwordInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        } else {
            findPasswordText.setTextColor(activity.getColor(R.color.color_22_99));
            TextInputFilter textInputFilter = new TextInputFilter(2);
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // Replaces the 6-character code cap with an effectively unlimited one, then chains the
            // emoji, text and character filters; each filter receives the output of the filter
            // before it.
            passwordInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE), new EmojiFilter(),
                    textInputFilter, new InputFilter() {
                /**
                 * 判断字符是否允许输入，用于过滤转义字符、表情以及特殊符号
                 */
                private boolean isFilterChar(char c) {
                    // Accepts NUL, tab, newline, carriage return and the ranges 0x20–0xD7FF and
                    // 0xE000–0xFFFD. Surrogate halves (0xD800–0xDFFF) and the other control
                    // characters below 0x20 fail, so supplementary characters such as many emoji
                    // are dropped.
                    if (c == 0x0000 ||
                            c == 0x0009 ||
                            c == 0x000A ||
                            c == 0x000D ||
                            (c >= 0x0020 && c <= 0xD7FF) ||
                            (c >= 0xE000 && c <= 0xFFFD) ||
                            (c >= 0x10000 && c <= 0x10FFFF))
                        return true;
                    else
                        return false;

                }

                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                    // Builds a copy of the inserted range that keeps only accepted characters; for
                    // example, inserting "a", U+0001 and "b" yields "ab".
                    StringBuffer sb = new StringBuffer();
                    for (int i = start; i < end; i++) {
                        char c = source.charAt(i);

                        // 只保留允许的字符，不允许的字符被跳过
                        if (isFilterChar(c)) {
                            sb.append(c);
                        }
                    }

                    // Copies spans from styled input, such as pasted text, onto the filtered
                    // result.
                    if (source instanceof Spanned) {
                        SpannableString sp = new SpannableString(sb);
                        TextUtils.copySpansFrom((Spanned) source, start, end, null, sp, 0);
                        return sp;
                    } else {
                        return sb;
                    }

                }
            }});
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Focus must be read before initData runs, because refreshLoginMode moves focus to the
        // phone field.
        phoneFocusPending = phoneInput.hasFocus();
        initData();
    }

    @Override
    public void setPresenter(LoginWrapper.Presenter presenter) {
        // The cast assumes the presenter passed in is a LoginPresenter.
        this.presenter = (LoginPresenter) presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the Umeng share SDK, which needs them to complete its
        // authorization flows.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Re-evaluates both fields on every edit to either one, because this watcher is attached
        // to both.
        String mobile = phoneInput.getText().toString();
        String pwd = passwordInput.getText().toString();
        if (mobile != null && mobile.length() == 11 && pwd != null) {
            // Enables the button only for an 11-character phone plus either a 4–6 character code
            // in code mode or a password of at least 6 characters in password mode. By operator
            // precedence this reads (code and 4..6) or (not code and at least 6); for example,
            // code "1234" enables it, while password "12345" does not.
            if (6 >= pwd.length() && isCodeLogin && pwd.length() >= 4 || !isCodeLogin && pwd.length() >= 6) {
                loginButton.setEnabled(true);
                GradientDrawable gradientDrawable = (GradientDrawable) loginButton.getBackground();
                gradientDrawable.setColor(AppThemeInstance.getInstance().getAppThemeColor());
                return;
            }
        }

        // Any other combination, including an empty field, disables the button and greys it out.
        loginButton.setEnabled(false);
        GradientDrawable gradientDrawable = (GradientDrawable) loginButton.getBackground();
        gradientDrawable.setColor(getResources().getColor(R.color.login_btn_unselect));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onFinish is called by hand before cancel because cancel alone doesn't invoke it; the
        // timer is then nulled.
        if (codeTimer != null) {
            codeTimer.onFinish();
            codeTimer.cancel();
            codeTimer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onRegisterSuccess(RegisterResult result) {
        if (!TextUtils.isEmpty(result.getPhone())) {
            phoneInput.setText(result.getPhone());
            //上传行为数据
            StatBehaviorImpl.Companion.getInstance().reportRegister(result.getId(), result.getUsername(), result.getPhone(), result.getSex());
        }
    }

    @Override
    public void handleError(boolean added, String tag, int rspCode, String msg) {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loginButton.setEnabled(true);
        HToast.show(msg);
        if (TextUtils.equals(LoginLogic.class.getName(), tag) || TextUtils.equals(LoginByCodeLogic.class.getName(), tag)) {
            setResult(-2, getIntent()); //登录业务异常
        }
    }

    @Override
    public void handleLoginResult(LoginResult result) {
        // Status 200 doesn't finish the login here: the user id and token are used to fetch the
        // profile, and handleUserInfo completes the hand-off.
        if (result.status == 200) {
            String userId = result.getId();
            String token = result.getUs();
            UserInfoParams params = new UserInfoParams();
            params.userId = userId;
            params.us = token;
            presenter.requestUpdateUserInfo(params);

            String lotteryUrl = result.getLotteryUrl();
            // Without a lottery URL nothing more happens here, and handleUserInfo opens the auth
            // screen.
            if (TextUtils.isEmpty(lotteryUrl)) return;
            lotteryDialog = NewAccountLotteryDialog.newInstance(lotteryUrl);
            // When the lottery dialog closes, waits 200 ms, then dismisses the loader, opens
            // JxAuthActivity and closes. handleUserInfo skips its own hand-off while the dialog is
            // showing, so this listener takes over.
            lotteryDialog.dismissListener = new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    loginButton.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (null != loadingDialog && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            startAuth();
                            finish();
                        }
                    }, 200);

                }
            };
            lotteryDialog.showDialog(getSupportFragmentManager());

        } else {
            // A non-200 status restores the button and shows the server message.
            if (null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loginButton.setEnabled(true);
            HToast.show(result.msg);
        }
    }

    @Override
    public void handleSendCodeResult(CommonResponse result) {
        HToast.show(getString(R.string.string_code_send_success));
        // The countdown starts only after the server confirms the send, so a failed send leaves
        // the label tappable.
        codeTimer.start();
    }

    @Override
    public void handleQueryMyAccount(MyAccountResponse result) {

    }

    @Override
    public void handlePersonalIntegral(PersonalIntegralResponse response) {

    }

    @Override
    public void handlePersonalIntegralHZ(BaseResponse3 response) {

    }

    @Override
    public void handleFindByVerifyPhone(Boolean response) {

    }

    @Override
    public void handleThirdLoginResult(ThirdLoginResult result) {
        if (result.status == 200) {
            String userId = result.getUser().getId();
            String token = result.getUs();
            UserInfoParams params = new UserInfoParams();
            params.userId = userId;
            params.us = token;
            presenter.requestUpdateUserInfo(params);

            String lotteryUrl = result.getLotteryUrl();
            if (TextUtils.isEmpty(lotteryUrl)) return;
            lotteryDialog = NewAccountLotteryDialog.newInstance(lotteryUrl);
            lotteryDialog.dismissListener = new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    loginButton.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (null != loadingDialog && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            startAuth();
                            finish();
                        }
                    }, 200);
                }
            };
            lotteryDialog.showDialog(getSupportFragmentManager());

        } else {
            if (null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            HToast.show(result.msg);
        }
    }

    @Override
    public void handleUserInfo(UserInfoBean user) {
        phoneInput.clearFocus();
        passwordInput.clearFocus();
        UserCache.getInstance().setUserInfo(user);
        UarStatisticsUtils.reportUserInfo();
        EventBus.getDefault().post(new LoginSuccessEvent(user.getId()));
        // Leaves the hand-off to the lottery dialog's dismiss listener while that dialog is on
        // screen.
        if (lotteryDialog != null && lotteryDialog.isDialogShowing()) return;
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        startAuth();
        super.finish();
    }

    private void startAuth() {
        // Opens JxAuthActivity with the extras this screen was launched with, such as the siteId
        // and IS_JX_AUTH values set by JxLoginSchemeActivity.
        Intent intent = new Intent(this, JxAuthActivity.class);
        intent.putExtras(getIntent().getExtras());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.rl_container) {
            KeyboardUtils.hideSoftInput(this);
            return;
        } else if (i == R.id.right_btn) {
            finish();
            return;
        } else if (i == R.id.btn_login) {
            // Ignores rapid repeat taps so only one login request goes out.
            if (DoubleClickUtils.isFastDoubleClick()) return;
            KeyboardUtils.hideSoftInput(this);
            if (null == loadingDialog) {
                loadingDialog = LoadingDialog.create(this, "正在登录…", false, null);
            }
            loadingDialog.show();
            // Password login sends an MD5 hash and a salted hash of the trimmed password, and also
            // stores the phone on the presenter.
            if (!isCodeLogin) {
                LoginParams params = new LoginParams();
                params.setPassword(MD5Utils.md5(passwordInput.getText().toString().trim()));
                params.setOldPassword(ConfigUtils.saltedMd5(passwordInput.getText().toString().trim()));

                params.setPhone(phoneInput.getText().toString());
                params.setDeviceToken(PushManager.getInstance().getClientid(context));
                presenter.loginPhone = params.getPhone();
                presenter.requestLogin(params, LoginLogic.class);
                return;
            }
            // Code login sends the code untrimmed as typed, along with the phone and the push
            // client id.
            LoginByCodeParams params = new LoginByCodeParams();
            params.setAuthCode(passwordInput.getText().toString());
            params.setPhone(phoneInput.getText().toString());
            params.setDeviceToken(PushManager.getInstance().getClientid(context));
            presenter.requestLogin(params, LoginByCodeLogic.class);

        } else if (i == R.id.tv_register) {
            // Flips the mode and reruns initData, which clears the second field and restyles the
            // screen; the countdown keeps running across switches.
            isCodeLogin = !isCodeLogin;
            initData();

        } else if (i == R.id.find_pwd) {
            // In password mode this label opens recovery with the typed phone; in code mode it
            // requests a code, and handleSendCodeResult then starts the countdown.
            if (!isCodeLogin) {
                FindPwdActivity.startAction(this, phoneInput.getText().toString());
                return;
            }
            SendCodeParams params = new SendCodeParams();
            params.setPhone(phoneInput.getText().toString());
            presenter.sendRequest(params, SendCodeLogic.class);
        }

    }
}
