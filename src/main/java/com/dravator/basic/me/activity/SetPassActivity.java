/*
 * Lets the user set a new password using an SMS code sent to a phone number, taken from the
 * USER_PHONE extra or else from the cached user. The code is requested either directly or after a
 * sliding verification screen returns a captcha id through onActivityResult. Each successful send
 * restarts the countdown on the send-code view. The submit button is enabled only while all three
 * inputs reach their minimum lengths. On submit, the two passwords must match and pass the
 * configured rule before the code, the phone and the encrypted password are sent. Success posts
 * ModifyPwdEvent and closes the screen.
 */
package com.dravator.basic.me.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.CountDownTimerUtils;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.common.utils.MD5Utils;
import com.dravator.basic.common.utils.StringUtils;
import com.dravator.basic.common.widget.ClearableEditText;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.logic.user.RetrievePwdLogic;
import com.dravator.basic.dao.logic.user.SendCodeLogic;
import com.dravator.basic.dao.model.events.ModifyPwdEvent;
import com.dravator.basic.dao.model.params.user.RetrievePwdParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.presenter.user.SetPassPresenter;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.wrapper.user.SetPassWrapper;
import com.dravator.basic.me.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with ARouter; callers may pass the USER_PHONE and AUTO_SEND_CODE extras read in
 * initData.
 */
@Route(path = "/me/SetPassActivity")
public class SetPassActivity extends BaseActivity<SetPassPresenter> implements
        SetPassWrapper.View, TextWatcher {

    private TextView tv_send_code;
    private ClearableEditText etUserPwd;
    private ClearableEditText etCode;
    private ImageView iv_pass_control;
    private ClearableEditText etUserPwdAgain;
    private ImageView iv_pass_control_again;
    private Button btn_regist;
    private ImageView iv_old_pass_control;
    private View v_divider;
    /**
     * Holds at most one countdown at a time; handleSendCodeResult and onDestroy cancel and clear
     * it before replacing it or leaving.
     */
    private CountDownTimerUtils countDownTimer;

    private TextView tvPasswordRule;
    /**
     * These fields look up the same ids as tv_send_code, iv_pass_control, iv_pass_control_again,
     * btn_regist and rightBtn, and are used only to attach click listeners.
     */
    private View mTvSendCode;
    private View mIvPassControl;
    private View mIvPassControlAgain;
    private View mBtnRegist;


    private ImageButton rightBtn;
    private View mRightBtn;


    @Override
    public void setPresenter(SetPassWrapper.Presenter presenter) {
        this.presenter = (SetPassPresenter) presenter;
    }

    private void bindView(View v) {
        tv_send_code = v.findViewById(R.id.tv_send_code);
        etUserPwd = v.findViewById(R.id.new_pwd);
        // The et_user_pwd view holds the verification code, which is why initData gives it the
        // code hint and a number input type.
        etCode= v.findViewById(R.id.et_user_pwd);
        iv_pass_control = v.findViewById(R.id.iv_pass_control);
        etUserPwdAgain = v.findViewById(R.id.confirm_new_pwd);
        iv_pass_control_again = v.findViewById(R.id.iv_pass_control_again);
        btn_regist = v.findViewById(R.id.btn_regist);
        iv_old_pass_control = v.findViewById(R.id.iv_old_pass_control);
        v_divider = v.findViewById(R.id.v_divider);
        tvPasswordRule = v.findViewById(R.id.tv_password_rule);
        rightBtn = v.findViewById(R.id.right_btn);

        mTvSendCode = v.findViewById(R.id.tv_send_code);
        mIvPassControl = v.findViewById(R.id.iv_pass_control);
        mIvPassControlAgain = v.findViewById(R.id.iv_pass_control_again);
        mBtnRegist = v.findViewById(R.id.btn_regist);

        mRightBtn = v.findViewById(R.id.right_btn);
        mTvSendCode.setOnClickListener(v1 -> click(v1));
        mIvPassControl.setOnClickListener(v1 -> click(v1));
        mIvPassControlAgain.setOnClickListener(v1 -> click(v1));
        mBtnRegist.setOnClickListener(v1 -> click(v1));
        mRightBtn.setOnClickListener(v1 -> click(v1));
    }

    /**
     * Set in initData before any request is sent. It can remain null or empty if neither the extra
     * nor the cached user provides a phone.
     */
    private String mPhone;


    private void click(View v) {
        if (R.id.tv_send_code == v.getId()) {//发送验证码
            sendCode();
        } else if (R.id.iv_pass_control == v.getId()) {
            // The icon's selected state records whether the password is shown, and each tap flips
            // the transformation, the icon and that state together.
            if (!iv_pass_control.isSelected()) {
                etUserPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                iv_pass_control.setSelected(true);
                iv_pass_control.setImageResource(R.mipmap.ic_eye_open);
            } else {
                etUserPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                iv_pass_control.setImageResource(R.mipmap.ic_eye_close);
                iv_pass_control.setSelected(false);
            }

            // Moves the cursor back to the end of the text after the transformation changes.
            etUserPwd.setSelection(etUserPwd.getText().length());

        } else if (R.id.iv_pass_control_again == v.getId()) {
            if (!iv_pass_control_again.isSelected()) {
                etUserPwdAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                iv_pass_control_again.setSelected(true);
                iv_pass_control_again.setImageResource(R.mipmap.ic_eye_open);
            } else {
                etUserPwdAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                iv_pass_control_again.setSelected(false);
                iv_pass_control_again.setImageResource(R.mipmap.ic_eye_close);
            }

            etUserPwdAgain.setSelection(etUserPwdAgain.getText().length());
        } else if (R.id.btn_regist == v.getId()) {

            // TextUtils.equals compares the two Editables character by character, so identical
            // text matches even though the objects differ.
            if (!TextUtils.equals(etUserPwd.getText(), etUserPwdAgain.getText())) {
                HToast.show(getString(R.string.string_pwd_no_equals));
                return;
            }

            // Read at tap time, so validation follows the current configuration rather than the
            // one seen in initData.
            boolean enableStrongRule = ConfigUtils.enableStrongPasswordRule();

            if (!StringUtils.isValidPassword(etUserPwd.getText().toString(), enableStrongRule)) {

                HToast.show(getString(enableStrongRule ? R.string.me_pass_contain_num_strong : R.string.me_pass_contain_num_ch));
                return;
            }
            RetrievePwdParams retrievePwdParams = new RetrievePwdParams();
            retrievePwdParams.setNonce(etCode.getText().toString());
            // The password is trimmed before it is encrypted, but the validity check above uses
            // the untrimmed text.
            retrievePwdParams.setPass(MD5Utils.encrypt(etUserPwd.getText().toString().trim()));
            retrievePwdParams.setPhone(mPhone);
            presenter.sendRequest(retrievePwdParams, RetrievePwdLogic.class);
        } else if (R.id.right_btn == v.getId()) {
            finish();
        }
    }


    @Override
    public int getContentView() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    public void initData() {
        mPhone = getIntent().getStringExtra("USER_PHONE");

        if (TextUtils.isEmpty(mPhone)) {
            // Falls back to the cached user's phone only when the extra is missing or empty.
            mPhone = UserCache.getInstance().getUserInfo().getPhone();
        }

        bindView(rootView);


        // With AUTO_SEND_CODE set, a code is requested at once, but only if a phone is known and
        // sliding verification is off, since that path needs user input first. Without the extra,
        // the countdown starts on the send-code view straight away.
        if (getIntent().getBooleanExtra("AUTO_SEND_CODE", false)) {
            if (!TextUtils.isEmpty(mPhone) &&!ConfigUtils.isSlideVerifyCodeEnabled()) {
                // 自动发送验证码
                sendCode();
            }
        } else {
            startTimer();
        }

        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.icon_close_black);

        etCode.setHint(getString(R.string.me_write_code));
        etCode.setInputType(InputType.TYPE_CLASS_NUMBER);

        boolean pwdStrongRule = ConfigUtils.enableStrongPasswordRule();
        etUserPwd.setHint(getString(pwdStrongRule ? R.string.string_input_pass : R.string.me_please_write_password2));

        // In strong mode, both password fields become text password inputs and get the shared
        // password filter; otherwise their XML settings remain.
        if(pwdStrongRule){
            tvPasswordRule.setVisibility(View.VISIBLE);
            etUserPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            etUserPwdAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            StringUtils.applyPasswordFilter(etUserPwd);
            StringUtils.applyPasswordFilter(etUserPwdAgain);
        }

        etUserPwdAgain.setHint(getString(R.string.me_input_pass_again));

        btn_regist.setText(getString(R.string.me_commit));

        iv_old_pass_control.setVisibility(View.GONE);
        v_divider.setVisibility(View.VISIBLE);

        tv_send_code.setVisibility(View.VISIBLE);
        // All three fields share this watcher, so any edit in one of them re-evaluates the submit
        // button in onTextChanged.
        etUserPwd.addTextChangedListener(this);
        etUserPwdAgain.addTextChangedListener(this);
        etCode.addTextChangedListener(this);
    }

    private void sendCode() {
        // With sliding verification on, the keyboard is hidden and the verify screen opens for a
        // result. Its request code must match the 10002 checked in onActivityResult.
        if (ConfigUtils.isSlideVerifyCodeEnabled()) {
            KeyboardUtils.hideSoftInput(this);
            ARouterUtils.startForResult(this, "/me/activity/SlidingVerifyActivity", null,
                    10002);
        } else {
            SendCodeParams sendCodeParams = new SendCodeParams();
            sendCodeParams.setPhone(mPhone);
            presenter.sendRequest(sendCodeParams, SendCodeLogic.class);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Continues only on a successful result that carries data. The returned captcha id is sent
        // with the phone in the send-code request.
        if (requestCode == 10002 && resultCode == RESULT_OK && data != null) {
            String captchaId = data.getStringExtra("slidingVerifyId");
            SendCodeParams sendCodeParams = new SendCodeParams();
            sendCodeParams.setPhone(mPhone);
            sendCodeParams.setCaptchaId(captchaId);
            presenter.sendRequest(sendCodeParams, SendCodeLogic.class);
        }
    }

    @Override//发送并开始倒计时
    public void handleSendCodeResult(CommonResponse data) {
        HToast.show(getString(R.string.string_code_send_success));
        // The old countdown is finished and cancelled before a new one starts, so two timers never
        // update tv_send_code at the same time.
        if (countDownTimer != null) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
            countDownTimer = null;
        }
        startTimer();
    }

    private void startTimer() {
        // 设置定时器开始倒计时
        countDownTimer = new CountDownTimerUtils(this, tv_send_code);
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        // Cancels the countdown before super.onDestroy so it stops updating tv_send_code once the
        // screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void handleRetrievePwd(CommonResponse data) {
        // A successful reset tells EventBus subscribers through ModifyPwdEvent, then closes this
        // screen.
        HToast.show(getString(R.string.string_setting_success));
        EventBus.getDefault().post(new ModifyPwdEvent());
        finish();
    }

    @Override
    public void handleError(boolean isNet, String msg, int errorCode, String error) {
        // Only shows the error; the countdown, the inputs and the button state are left unchanged.
        HToast.show(error);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        CharSequence pwd = etUserPwd.getText();
        CharSequence pwdAgain = etUserPwdAgain.getText();
        CharSequence code = etCode.getText();
        boolean isStrongPassword = ConfigUtils.enableStrongPasswordRule();
        // The minimum length depends on the same strong-rule flag that initData used to choose the
        // hint.
        int minPwdLen = StringUtils.getPasswordMinLength(isStrongPassword);

        // Only lengths are checked here, not whether the passwords match. Example: if the minimum
        // is 6, passwords of 6 and 7 characters with a four-digit code enable the button, while a
        // three-digit code keeps it disabled.
        if (pwd != null && pwdAgain != null && code != null && pwd.length() >= minPwdLen
                && pwdAgain.length() >= minPwdLen && code.length() >= 4) {
            btn_regist.setEnabled(true);
            // A new rounded background is built on every edit: the theme color when the button is
            // enabled, the unselected login color when it is disabled.
            GradientDrawable bgShape = new GradientDrawable();
            bgShape.setColor(AppThemeInstance.getInstance().getAppThemeColor());
            bgShape.setCornerRadius(getResources().getDimension(R.dimen.dimen50));
            btn_regist.setBackground(bgShape);
        } else {
            btn_regist.setEnabled(false);
            GradientDrawable bgShape = new GradientDrawable();
            bgShape.setColor(getResources().getColor(R.color.login_btn_unselect));
            bgShape.setCornerRadius(getResources().getDimension(R.dimen.dimen50));
            btn_regist.setBackground(bgShape);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
