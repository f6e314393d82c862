/*
 * Drives phone binding through the presenter. sendCode and submit check the fields and choose a
 * request class by isChange, and the presenter answers through the handle callbacks. A change goes
 * to ChangePhoneLogic and then handleModifyPhoneResult, while a bind goes to
 * RequestIsNeedMergeLogic, handleIsNeedMergeResult, BindPhoneLogic and handleBindPhoneResult. Both
 * saves end in onPhoneSaved, which updates the cached user and closes the screen, and codeTimer
 * spaces out requests for a new code.
 */
package com.dravator.basic.me.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.logic.user.BindPhoneLogic;
import com.dravator.basic.dao.logic.user.ChangePhoneLogic;
import com.dravator.basic.dao.logic.user.RequestIsNeedMergeLogic;
import com.dravator.basic.dao.logic.user.SendChangePhoneCodeLogic;
import com.dravator.basic.dao.logic.user.SendCodeLogic;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.user.BindPhoneResult;
import com.dravator.basic.dao.model.response.user.IsNeedMergeResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.user.BindOrModifyPhonePresenter;
import com.dravator.basic.dao.wrapper.user.BindOrModifyPhoneWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.activity.jxlogin.JxAuthActivity;

/**
 * Binds a phone to the signed-in account, or changes it when one is bound (extra BIND_PHONE).
 * A bind first asks whether the phone belongs to another account; with IS_JX_AUTH the
 * authorisation screen follows.
 */
@Route(path = "/me/bindPhone")
public class BindPhoneActivity extends BaseActivity<BindOrModifyPhonePresenter> implements BindOrModifyPhoneWrapper.View {
    public boolean isChange;
    public EditText etPhone;
    public EditText etCode;
    public TextView tvSendCode;

    /**
     * Counts 60 seconds in 1-second ticks with the send button disabled; integer division
     * truncates, so 42500 ms left shows 42s.
     */
    public final CountDownTimer codeTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvSendCode.setEnabled(false);
            tvSendCode.setText(getString(R.string.pay_send_code) + "(" + millisUntilFinished / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            // Sending is allowed again once the minute is over.
            tvSendCode.setEnabled(true);
            tvSendCode.setText(R.string.me_send_validate_code);
        }
    };

    @Override
    public int getContentView() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initData() {
        // Builds the presenter only if the base class has not supplied one.
        if (presenter == null) {
            presenter = new BindOrModifyPhonePresenter(context, this);
        }
        isChange = getIntent().getBooleanExtra("BIND_PHONE", false);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(isChange ? R.string.me_change_phone : R.string.me_bind_phone);
        etPhone = findViewById(R.id.et_user_phone);
        etCode = findViewById(R.id.et_user_code);
        tvSendCode = findViewById(R.id.tv_send_code);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvSendCode.setOnClickListener(v -> sendCode());
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    private String phone() {
        return etPhone.getText().toString().trim();
    }

    public void sendCode() {
        // The trimmed number must be exactly 11 characters long; no other format check is done
        // here.
        if (phone().length() != 11) {
            HToast.show(getString(R.string.me_write_phone));
            return;
        }
        SendCodeParams params = new SendCodeParams();
        params.setPhone(phone());
        // Change mode asks for the change-phone code and bind mode for the plain code.
        presenter.sendRequest(params, isChange ? SendChangePhoneCodeLogic.class : SendCodeLogic.class);
    }

    public void submit() {
        if (phone().length() != 11) {
            HToast.show(getString(R.string.me_write_phone));
            return;
        }
        if (etCode.getText().toString().trim().isEmpty()) {
            HToast.show(getString(R.string.me_write_code));
            return;
        }
        // A bind saves nothing yet: it first runs the merge check, and handleIsNeedMergeResult
        // continues from there.
        presenter.sendRequest(phoneParams(), isChange ? ChangePhoneLogic.class : RequestIsNeedMergeLogic.class);
    }

    /**
     * Reads the fields again on each call and takes the user id from UserCache.
     */
    private UserInfoParams phoneParams() {
        UserInfoParams params = new UserInfoParams();
        params.userId = UserCache.getInstance().getUserId();
        params.setPhone(phone());
        params.setAuthCode(etCode.getText().toString().trim());
        return params;
    }

    @Override
    public void setPresenter(BindOrModifyPhoneWrapper.Presenter presenter) {
        // The presenter passed in must be a BindOrModifyPhonePresenter for the cast.
        this.presenter = (BindOrModifyPhonePresenter) presenter;
    }

    @Override
    public void handleIsNeedMergeResult(IsNeedMergeResult result) {
        // Any status other than 200 stops the bind and shows the server message.
        if (result.status != 200) {
            HToast.show(result.msg);
            return;
        }
        presenter.sendRequest(phoneParams(), BindPhoneLogic.class);
    }

    @Override
    public void handleBindPhoneResult(BindPhoneResult result) {
        onPhoneSaved(result.status, result.msg);
    }

    @Override
    public void handleModifyPhoneResult(CommonResponse result) {
        onPhoneSaved(result.status, result.msg);
    }

    /**
     * The message is shown whatever the status; only 200 goes on.
     */
    private void onPhoneSaved(int status, String msg) {
        HToast.show(msg);
        if (status != 200) {
            return;
        }
        // Writes the new number into the cached user so later screens see it without a reload;
        // skipped when no user is cached.
        UserInfoBean user = UserCache.getInstance().getUserInfo();
        if (user != null) {
            user.setPhone(phone());
            UserCache.getInstance().setUserInfo(user);
        }
        if (getIntent().getBooleanExtra("IS_JX_AUTH", false)) {
            Intent intent = new Intent(this, JxAuthActivity.class);
            // getExtras is non-null here because IS_JX_AUTH was just read as true; all extras pass
            // on to the authorisation screen.
            intent.putExtras(getIntent().getExtras());
            startActivity(intent);
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void handleSendCodeResult(CommonResponse result) {
        // The result's fields are not read; reaching this callback counts as sent and starts the
        // countdown.
        HToast.show(getString(R.string.string_code_send_success));
        codeTimer.start();
    }

    @Override
    public void handleError(boolean show, String tag, int code, String msg) {
        // Only the message is used; show, tag and code are ignored.
        HToast.show(msg);
    }

    @Override
    public void onDestroy() {
        // Cancelled before super so that no tick touches the views of a destroyed screen.
        codeTimer.cancel();
        super.onDestroy();
    }
}
