/*
 * Signs a user in by phone, with either an SMS code or a password, through LoginPresenter. Each
 * edit in either field re-runs afterTextChanged, which decides whether the button is enabled. A
 * tap first checks the privacy box and shows LoginPrivacyPop if it is unticked; then login sends
 * LoginByCodeLogic or LoginLogic. A successful sign-in triggers a user-info request with the
 * returned id and token, and handleUserInfo caches the user, posts LoginSuccessEvent and closes. A
 * successful code request starts a 60-second countdown on the send label, which onDestroy cancels.
 */
package com.dravator.basic.me.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.common.utils.MD5Utils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.utils.PrivacyUtil;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.logic.user.LoginByCodeLogic;
import com.dravator.basic.dao.logic.user.LoginLogic;
import com.dravator.basic.dao.logic.user.SendCodeLogic;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.params.user.LoginByCodeParams;
import com.dravator.basic.dao.model.params.user.LoginParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.user.LoginResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.user.LoginPresenter;
import com.dravator.basic.dao.wrapper.user.LoginWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.widget.LoginPrivacyClickListener;
import com.dravator.basic.me.widget.LoginPrivacyPop;
import com.dravator.basic.me.widget.PrivacyLinkClickListener;
import com.dravator.basic.me.widget.PrivacyUrlCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * Sign-in with phone and SMS code, or phone and password. The privacy terms must be accepted first.
 * Result: RESULT_OK signed in, -2 the sign-in failed, RESULT_CANCELED closed.
 */
@Route(path = "/me/loginByPhone")
public class LoginByPhoneActivity extends BaseActivity<LoginPresenter> implements LoginWrapper.View, TextWatcher {
    /**
     * True means SMS-code mode. The toggle flips it, and the value then drives the field hint, the
     * checks in afterTextChanged and which request login builds.
     */
    public boolean isCodeLogin = true;
    /** The session token of the sign-in, kept on the user when the details arrive. */
    public String loginUs;
    public EditText etPhone;
    public EditText etCode;
    public TextView tvSendCode;
    public TextView tvSwitchMode;
    public CheckBox cbPrivacy;
    public Button btnLogin;
    public LoginPrivacyPop privacyPop;

    /**
     * Counts down 60 s in 1 s ticks. Each tick disables the send label and shows the whole seconds
     * left, so 59999 ms shows "(59s)". When the count ends, the label is enabled again with its
     * send text.
     */
    public final CountDownTimer codeTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvSendCode.setEnabled(false);
            tvSendCode.setText(getString(R.string.pay_send_code) + "(" + millisUntilFinished / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            tvSendCode.setEnabled(true);
            tvSendCode.setText(R.string.me_send_validate_code);
        }
    };

    @Override
    public int getContentView() {
        return R.layout.activity_login_by_phone;
    }

    @Override
    public void initData() {
        // A presenter already set through setPresenter is kept, so only one is created.
        if (presenter == null) {
            presenter = new LoginPresenter(context, this);
        }
        etPhone = findViewById(R.id.et_user_phone);
        etCode = findViewById(R.id.et_user_code);
        tvSendCode = findViewById(R.id.tv_send_code);
        tvSwitchMode = findViewById(R.id.tv_switch_mode);
        cbPrivacy = findViewById(R.id.cb_privacy);
        btnLogin = findViewById(R.id.btn_login);
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        tvSendCode.setOnClickListener(v -> sendCode());
        tvSwitchMode.setOnClickListener(v -> {
            isCodeLogin = !isCodeLogin;
            refreshLoginMode();
        });
        btnLogin.setOnClickListener(v -> onLoginClick());
        etPhone.addTextChangedListener(this);
        etCode.addTextChangedListener(this);
        TextView tvPrivacy = findViewById(R.id.tv_privacy);
        // The terms line is built as prefix, agreement, "and", statement. Each link span covers
        // exactly the text appended after start was taken, so a tap on that text runs its span.
        SpannableStringBuilder text = new SpannableStringBuilder(getString(R.string.me_login_privacy_prefix));
        int start = text.length();
        text.append(getString(R.string.me_user_agreement));
        text.setSpan(new AgreementLinkSpan(this), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append(getString(R.string.me_and));
        start = text.length();
        text.append(getString(R.string.me_privacy_statement));
        text.setSpan(new PrivacyStatementLinkSpan(this), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrivacy.setText(text);
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        // Applies the starting mode, then works out the button state once with no edit, so the
        // button starts disabled while the fields are empty.
        refreshLoginMode();
        afterTextChanged(null);
    }

    public void refreshLoginMode() {
        // Clearing the field on each switch also fires afterTextChanged under the new mode, so the
        // button stays off until a fitting entry is typed.
        etCode.setText("");
        etCode.setHint(isCodeLogin ? R.string.me_write_code : R.string.me_password);
        tvSendCode.setVisibility(isCodeLogin ? View.VISIBLE : View.GONE);
        tvSwitchMode.setText(isCodeLogin ? R.string.string_login_by_pass : R.string.string_login_by_code);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /** The button turns on for an 11-digit phone and a 4-6 digit code or a password of 6 or more. */
    @Override
    public void afterTextChanged(Editable s) {
        int codeLength = etCode.getText().length();
        // Both lengths are raw character counts of the untrimmed text. In code mode, "1234" and
        // "123456" pass and "1234567" fails; in password mode, any 6 or more characters pass.
        btnLogin.setEnabled(etPhone.getText().length() == 11
                && (isCodeLogin ? codeLength >= 4 && codeLength <= 6 : codeLength >= 6));
    }

    public void sendCode() {
        String phone = etPhone.getText().toString().trim();
        // Only the trimmed length is checked before the code request is sent.
        if (phone.length() != 11) {
            HToast.show(getString(R.string.me_write_phone));
            return;
        }
        SendCodeParams params = new SendCodeParams();
        params.setPhone(phone);
        presenter.sendRequest(params, SendCodeLogic.class);
    }

    public void onLoginClick() {
        // An unticked box opens the terms popup instead of signing in. login repeats the check, so
        // any other caller of login also needs the box ticked.
        if (!cbPrivacy.isChecked()) {
            showPrivacyPop();
            return;
        }
        login();
    }

    /** Asks for the terms; agreeing ticks the box and signs in. */
    public void showPrivacyPop() {
        // The popup and its listeners are built once and reused on later taps.
        if (privacyPop == null) {
            privacyPop = new LoginPrivacyPop(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The two URL checks and the two link listeners pair index 0 with the agreement and
            // index 1 with the statement.
            PrivacyUtil.checkPrivacyProtocol("https://www.city-news.example/html/agreement.html", new PrivacyUrlCallback(privacyPop, 0));
            PrivacyUtil.checkPrivacyProtocol("https://www.city-news.example/html/privacyStatement.html", new PrivacyUrlCallback(privacyPop, 1));
            privacyPop.findViewById(R.id.tv_user_agreement).setOnClickListener(new PrivacyLinkClickListener(privacyPop, 0));
            privacyPop.findViewById(R.id.tv_privacy_statement).setOnClickListener(new PrivacyLinkClickListener(privacyPop, 1));
            privacyPop.findViewById(R.id.tv_agree).setOnClickListener(new LoginPrivacyClickListener(privacyPop, this, 1));
            privacyPop.findViewById(R.id.tv_disagree).setOnClickListener(v -> privacyPop.dismissWithFullAlpha(this));
            privacyPop.privacyListener = () -> cbPrivacy.setChecked(true);
        }
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the activity window to half opacity behind the popup; the disagree button closes it
        // through dismissWithFullAlpha.
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        privacyPop.showPopupWindow();
    }

    public void login() {
        if (!cbPrivacy.isChecked()) {
            return;
        }
        // Disabled at once so repeated taps send nothing more. A failed status in
        // handleLoginResult, or handleError, turns it back on.
        btnLogin.setEnabled(false);
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (isCodeLogin) {
            LoginByCodeParams params = new LoginByCodeParams();
            params.setPhone(phone);
            params.setAuthCode(code);
            presenter.requestLogin(params, LoginByCodeLogic.class);
        } else {
            LoginParams params = new LoginParams();
            params.setPhone(phone);
            // Only the password is hashed with MD5 before sending; the SMS code goes as typed.
            // loginPhone is set on the presenter only in this mode.
            params.setPassword(MD5Utils.md5(code));
            presenter.loginPhone = phone;
            presenter.requestLogin(params, LoginLogic.class);
        }
    }

    public void openWeb(String url) {
        ARouterUtils.openWebUrl(this, url);
    }

    @Override
    public void setPresenter(LoginWrapper.Presenter presenter) {
        this.presenter = (LoginPresenter) presenter;
    }

    @Override
    public void handleSendCodeResult(CommonResponse result) {
        HToast.show(getString(R.string.string_code_send_success));
        // The countdown starts only after the server accepts the send, so a failed send leaves the
        // send label enabled.
        codeTimer.start();
    }

    @Override
    public void handleLoginResult(LoginResult result) {
        // Any status other than 200 is a failed sign-in. The button is re-enabled and the result
        // is set to -2, but the screen stays open.
        if (result.status != 200) {
            btnLogin.setEnabled(true);
            HToast.show(result.msg);
            setResult(-2, getIntent());
            return;
        }
        UserInfoParams params = new UserInfoParams();
        params.userId = result.getId();
        // The id and token from the sign-in reply go into the user-info request that follows.
        params.us = loginUs = result.getUs();
        presenter.requestUpdateUserInfo(params);
    }

    @Override
    public void handleUserInfo(UserInfoBean user) {
        // The order matters. The token is put on the bean before it is cached, and the cache is
        // filled before the event is posted, so LoginSuccessEvent listeners find the signed-in
        // user.
        user.setUs(loginUs);
        UserCache.getInstance().setUserInfo(user);
        EventBus.getDefault().post(new LoginSuccessEvent(user.getId()));
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    public void handleError(boolean show, String tag, int code, String msg) {
        btnLogin.setEnabled(true);
        HToast.show(msg);
        // Only errors tagged with one of the two sign-in logic class names set -2. A failed code
        // send or user-info request just re-enables the button and shows the message.
        if (TextUtils.equals(LoginLogic.class.getName(), tag) || TextUtils.equals(LoginByCodeLogic.class.getName(), tag)) {
            setResult(-2, getIntent());
        }
    }

    @Override
    public void onDestroy() {
        // Cancelled so a running countdown stops calling onTick on the views of a destroyed
        // screen.
        codeTimer.cancel();
        super.onDestroy();
    }

    /** The user-agreement link of the sign-in screen's terms line. */
    public static final class AgreementLinkSpan extends ClickableSpan {
        public final LoginByPhoneActivity activity;

        public AgreementLinkSpan(LoginByPhoneActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View widget) {
            // The agreement URL is checked first. If the callback reports false, the page opens
            // with a site query parameter; otherwise it opens with the plain URL.
            PrivacyUtil.checkPrivacyProtocol("https://www.news-portal.example/html/agreement.html", result -> activity.openWeb(!result
                    ? "https://www.news-portal.example/html/agreement.html?siteId=YOUR_SITE_ID"
                    : "https://www.news-portal.example/html/agreement.html"));
        }
    }

    /** The privacy-statement link of the sign-in screen's terms line. */
    public static final class PrivacyStatementLinkSpan extends ClickableSpan {
        public final LoginByPhoneActivity activity;

        public PrivacyStatementLinkSpan(LoginByPhoneActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View widget) {
            // Works the same way as the agreement link, but for the privacy statement page.
            PrivacyUtil.checkPrivacyProtocol("https://www.news-portal.example/html/privacyStatement.html", result -> activity.openWeb(!result
                    ? "https://www.news-portal.example/html/privacyStatement.html?siteId=YOUR_SITE_ID"
                    : "https://www.news-portal.example/html/privacyStatement.html"));
        }
    }
}
