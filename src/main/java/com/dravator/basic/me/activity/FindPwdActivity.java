/*
 * Two-step password reset screen that runs as two instances of itself. Opened without a phone, it
 * shows only the phone field, enables the button at 11 characters, then opens itself again with
 * that phone for result SUCCESS. Opened with a phone, it shows code and new-password fields; a
 * code is requested either directly through the presenter or, when slide verification is
 * configured, after a verify screen whose id comes back in onActivityResult. Submitting checks the
 * password rule, hashes it with MD5 and sends it with the code; success finishes this instance
 * with RESULT_OK, which in turn makes the first instance finish.
 */
package com.dravator.basic.me.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.CountDownTimerUtils;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.common.utils.MD5Utils;
import com.dravator.basic.common.utils.StringUtils;
import com.dravator.basic.common.widget.ClearableEditText;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.logic.user.RetrievePwdLogic;
import com.dravator.basic.dao.logic.user.SendCodeLogic;
import com.dravator.basic.dao.logic.user.SendForgotPwdCodeLogic;
import com.dravator.basic.dao.model.params.user.RetrievePwdParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.presenter.user.FindPwdPresenter;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.dao.wrapper.user.FindPwdWrapper;
import com.dravator.basic.me.R;

/**
 * Registered under this path; the first step opens the second through the same path.
 */
@Route(path = "/me/FindPwdActivity")
public class FindPwdActivity extends BaseActivity<FindPwdPresenter> implements FindPwdWrapper.View, TextWatcher {

    private static final String TAG = "FindPwdActivity";

    /**
     * Request code the first step uses to open the second; a RESULT_OK on this code also closes
     * the first step.
     */
    public static final int SUCCESS = 1;

    private ImageButton leftBtn;
    private ImageButton rightBtn;
    private TextView leftTv;
    private TextView rightTv;
    private TextView titleTv;
    private AppBarLayout appbarLayout;
    private Toolbar toolbar;
    private TextView tvTitle;
    private TextView tvSendCode;
    private LinearLayout llPhone;
    private ClearableEditText etUserPhone;
    private ClearableEditText etUserCode;
    private ClearableEditText etUserPwd;
    private TextView tvPasswordRule;
    private Button btnRegist;
    /**
     * Cached in initData from config for the input type and rule hint; afterTextChanged and
     * findPwd read the config again themselves.
     */
    private boolean strongPasswordRule;
    /**
     * Created only after a code is sent successfully; onDestroy cancels it so the countdown stops
     * with the screen.
     */
    private CountDownTimerUtils countDownTimer;

    private static final String USER_PHONE = "USER_PHONE";

    /**
     * Null marks the first step; otherwise it is the phone sent with both the code request and the
     * reset request.
     */
    private String mPhone = null;

    /**
     * Both starters put the phone under USER_PHONE; the request-code variant lets the caller see
     * success through RESULT_OK.
     */
    public static void startAction(Context context, String mPhone) {
        Intent intent = new Intent(context, FindPwdActivity.class);
        intent.putExtra(USER_PHONE, mPhone);
        context.startActivity(intent);
    }

    public static void startAction(Activity activity, String mPhone, int requestCode) {
        Intent intent = new Intent(activity, FindPwdActivity.class);
        intent.putExtra(USER_PHONE, mPhone);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView(getWindow().getDecorView());
    }

    @Override
    public int getContentView() {
        return R.layout.activity_find_pwd;
    }

    @Override
    public void initData() {
        Window window = getWindow();

        // FLAG_SECURE keeps this window out of screenshots and screen recording, since it shows
        // passwords and codes.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        bindView(rootView);
        ARouter.getInstance().inject(FindPwdActivity.this);
        // The button starts disabled and grey; afterTextChanged enables it once the current step's
        // fields are filled.
        btnRegist.setEnabled(false);
        ((GradientDrawable) (btnRegist.getBackground())).setColor(getResources().getColor(R.color.login_btn_unselect));

        // Under the strong rule the password field becomes a masked text input with the
        // StringUtils filter and a matching hint.
        strongPasswordRule = ConfigUtils.enableStrongPasswordRule();
        if (strongPasswordRule) {
            etUserPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            StringUtils.applyPasswordInputFilter(etUserPwd);
            etUserPwd.setHint(getString(R.string.string_input_pass));
        }

        initToolbar();

    }

    private void initToolbar() {
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.icon_close_black);

        // The step is chosen by the extra: null shows only the phone field with a next label;
        // otherwise the code row and password field appear, and the rule text shows only under the
        // strong rule.
        mPhone = getIntent().getStringExtra(USER_PHONE);
        if (mPhone == null) {
            etUserPhone.setVisibility(View.VISIBLE);
            llPhone.setVisibility(View.GONE);
            etUserPwd.setVisibility(View.GONE);
            tvPasswordRule.setVisibility(View.GONE);
            btnRegist.setText("下一步");
        } else {
            etUserPhone.setVisibility(View.GONE);
            llPhone.setVisibility(View.VISIBLE);
            etUserPwd.setVisibility(View.VISIBLE);
            tvPasswordRule.setVisibility(strongPasswordRule ? View.VISIBLE : View.GONE);

            btnRegist.setText("提交");
        }
        // This activity is the one TextWatcher for all three fields, so afterTextChanged rechecks
        // the whole form on any edit.
        addEditTextChanged();
    }

    private void addEditTextChanged() {
        etUserPhone.addTextChangedListener(this);
        etUserCode.addTextChangedListener(this);
        etUserPwd.addTextChangedListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SUCCESS with RESULT_OK means the second step finished, so the first step closes as well.
        if (resultCode == RESULT_OK && requestCode == SUCCESS) {
            finish();
        } else if (requestCode == 10002 && resultCode == RESULT_OK && data != null) {
            String slidingVerifyId = data.getStringExtra("slidingVerifyId");
            SendCodeParams params = new SendCodeParams();
            params.setPhone(mPhone);
            params.setCaptchaId(slidingVerifyId);
            // Site variant 35 uses the forgot-password code logic and others the general one, the
            // same split as in sendCode.
            if (SiteUtil.isSiteVariant35()) {
                presenter.sendRequest(params, SendForgotPwdCodeLogic.class);
            } else {
                presenter.sendRequest(params, SendCodeLogic.class);
            }

        }
    }

    @Override
    public void setPresenter(FindPwdWrapper.Presenter presenter) {
        this.presenter = (FindPwdPresenter) presenter;
    }

    @Override
    public void handleError(boolean isCommonError, String tag, int code, String msg) {
        // Errors only toast the message; fields and button state stay as they were.
        HToast.show(msg);
    }

    @Override
    public void afterTextChanged(Editable s) {

        // First step: the trimmed phone must be exactly 11 characters, e.g. 10 or 12 keep the
        // button disabled; the digits themselves are not checked here.
        if (mPhone == null) {
            if (etUserPhone.getText().toString().trim().length() == 11) {
                btnRegist.setEnabled(true);
                ((GradientDrawable) (btnRegist.getBackground())).setColor(AppThemeInstance.getInstance().getAppThemeColor());
            } else {
                btnRegist.setEnabled(false);
                ((GradientDrawable) (btnRegist.getBackground())).setColor(getResources().getColor(R.color.login_btn_unselect));
            }

            return;
        }
        String userpwd = etUserPwd.getText().toString();
        String userCode = etUserCode.getText().toString();
        // Second step: enabled when the password length is from the configured minimum up to 20
        // and the code has at least one character, e.g. with a minimum of 6 a 5-character password
        // keeps it disabled; the full rule is checked in findPwd.
        int minPass = StringUtils.getMinPasswordLength(ConfigUtils.enableStrongPasswordRule());
        if (!TextUtils.isEmpty(userpwd) && userpwd.length() >= minPass && userpwd.length() <= 20 && userCode != null && userCode.length() >= 1) {//密码长度不为空，验证码长度不为空
            btnRegist.setEnabled(true);
            ((GradientDrawable) (btnRegist.getBackground())).setColor(AppThemeInstance.getInstance().getAppThemeColor());
        } else {
            btnRegist.setEnabled(false);
            ((GradientDrawable) (btnRegist.getBackground())).setColor(getResources().getColor(R.color.color_99));
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void handleRetrieveResult(CommonResponse commonResponse) {
        // Only status 200 closes with RESULT_OK; the server message is toasted in every case.
        if (commonResponse.status == 200) {
            setResult(RESULT_OK);
            finish();
        }
        HToast.show(commonResponse.msg);
    }

    @Override
    public void handleSendCodeResult(CommonResponse commonResponse) {
        // A successful send starts the countdown on the send-code view; a failure toasts the
        // server message and starts nothing.
        if (commonResponse.status != 200) {
            HToast.show(commonResponse.msg);
        } else {
            HToast.show(getString(R.string.string_code_send_success));
            countDownTimer = new CountDownTimerUtils(this, tvSendCode);
            countDownTimer.start();
        }
    }

    @Override
    public void handleSendForgotPwdCodeResult(CommonResponse commonResponse) {
        // Both code logics share the same response handling.
        handleSendCodeResult(commonResponse);
    }

    private void bindView(View view) {
        leftTv = (TextView) view.findViewById(R.id.left_tv);
        leftBtn = view.findViewById(R.id.left_btn);
        titleTv = (TextView) view.findViewById(R.id.title_tv);
        rightTv = (TextView) view.findViewById(R.id.right_tv);
        rightBtn = view.findViewById(R.id.right_btn);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        appbarLayout = view.findViewById(R.id.appbar_layout);
        tvTitle = view.findViewById(R.id.tv_title);
        etUserPhone = view.findViewById(R.id.et_user_phone);
        etUserCode = view.findViewById(R.id.et_user_code);
        tvSendCode = view.findViewById(R.id.tv_send_code);
        llPhone = view.findViewById(R.id.ll_phone);
        etUserPwd = view.findViewById(R.id.et_user_pwd);
        tvPasswordRule = view.findViewById(R.id.tv_password_rule);
        btnRegist = view.findViewById(R.id.btn_regist);

        tvSendCode.setOnClickListener(v -> onViewClicked(v));
        btnRegist.setOnClickListener(v -> onViewClicked(v));
        rightBtn.setOnClickListener(v -> onViewClicked(v));
    }

    private void findPwd() {
        boolean strongPasswordRule = ConfigUtils.enableStrongPasswordRule();
        // The password rule is checked against the current config before sending, and a failure
        // shows the hint for the strong or normal rule.
        if (!StringUtils.isValidPassword(etUserPwd.getText().toString(), strongPasswordRule)) {
            HToast.show(getString(strongPasswordRule ? R.string.me_pass_contain_num_strong : R.string.me_pass_contain_num_ch));
            return;
        }
        RetrievePwdParams params = new RetrievePwdParams();
        params.setPhone(mPhone);
        // The trimmed password is sent as its MD5 hash, and the trimmed code as the nonce.
        params.setPass(MD5Utils.md5(etUserPwd.getText().toString().trim()));
        params.setNonce(etUserCode.getText().toString().trim());
        presenter.sendRequest(params, RetrievePwdLogic.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void onViewClicked(View view) {
        // The keyboard is hidden on every handled tap before branching on the view id.
        KeyboardUtils.hideSoftInput(this);
        int i = view.getId();
        if (i == R.id.tv_send_code) {
            sendCode(mPhone);
        } else if (i == R.id.btn_regist) {
            if (mPhone == null) {
                // The first step opens a new instance with the typed phone for result SUCCESS,
                // which onActivityResult watches to close this one.
                com.huawei.hms.adapter.Routes.build("/me/FindPwdActivity").withString(USER_PHONE, etUserPhone.getText().toString().trim()).navigation(this, SUCCESS);
            } else {
                findPwd();
            }
        } else if (i == R.id.right_btn) {
            finish();
        }
    }

    /**
     * 获取验证码
     */
    private void sendCode(String phone) {
        // With slide verification on, the code request waits: the verify screen opens with request
        // code 10002 and onActivityResult sends the request with the returned id.
        boolean slideVerifyCodeEnabled = ConfigUtils.isSlideVerifyCodeEnabled();
        if (slideVerifyCodeEnabled) {
            KeyboardUtils.hideSoftInput(this);
            ARouterUtils.navigationForResult(this, "/me/activity/SlidingVerifyActivity", null, 10002);
            return;
        }
        SendCodeParams params = new SendCodeParams();
        params.setPhone(phone);

        if (SiteUtil.isSiteVariant35()) {
            presenter.sendRequest(params, SendForgotPwdCodeLogic.class);
        } else {
            presenter.sendRequest(params, SendCodeLogic.class);
        }
    }

}
