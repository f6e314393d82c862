/*
 * Changes the signed-in user's password. initData attaches a ModifyPwdClickListener, numbered 0 to
 * 4, to the close button, the three eye buttons and the submit button. The static handlers below
 * close the screen, toggle one field's visibility, or validate and send. onFifthClick hashes both
 * passwords with MD5 and sends them with the cached user id. handleModifyPwdResult, which
 * handleSetPwd also uses, closes on status 200 and otherwise only shows the message.
 */
package com.dravator.basic.me.activity;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.common.utils.MD5Utils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.logic.user.ModifyPwdLogic;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.presenter.user.ModifyPwdPresenter;
import com.dravator.basic.dao.wrapper.user.ModifyPwdWrappper;
import com.dravator.basic.me.R;

/**
 * Changes the password: the old one, the new one twice (6 to 16 letters and digits). The eye
 * buttons show or hide each field.
 */
@Route(path = "/me/ModifyPwdActivity")
public class ModifyPwdActivity extends BaseActivity<ModifyPwdPresenter> implements ModifyPwdWrappper.View {
    public EditText etOldPwd;
    public EditText etNewPwd;
    public EditText etConfirmPwd;

    @Override
    public int getContentView() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    public void initData() {
        // A presenter already set through setPresenter is kept.
        if (presenter == null) {
            presenter = new ModifyPwdPresenter(context, this);
        }
        etOldPwd = findViewById(R.id.et_user_pwd);
        etNewPwd = findViewById(R.id.new_pwd);
        etConfirmPwd = findViewById(R.id.confirm_new_pwd);
        findViewById(R.id.right_btn).setOnClickListener(new ModifyPwdClickListener(this, 0));
        findViewById(R.id.iv_old_pass_control).setOnClickListener(new ModifyPwdClickListener(this, 1));
        findViewById(R.id.iv_pass_control).setOnClickListener(new ModifyPwdClickListener(this, 2));
        findViewById(R.id.iv_pass_control_again).setOnClickListener(new ModifyPwdClickListener(this, 3));
        findViewById(R.id.btn_regist).setOnClickListener(new ModifyPwdClickListener(this, 4));
    }

    public static void onFirstClick(ModifyPwdActivity activity, View view) {
        activity.finish();
    }

    public static void onSecondClick(ModifyPwdActivity activity, View view) {
        togglePassword(activity.etOldPwd, view);
    }

    public static void onThirdClick(ModifyPwdActivity activity, View view) {
        togglePassword(activity.etNewPwd, view);
    }

    public static void onFourthClick(ModifyPwdActivity activity, View view) {
        togglePassword(activity.etConfirmPwd, view);
    }

    /**
     * The eye's selected state decides the mode: selected shows the text and unselected masks it.
     * Changing the input type can move the cursor, so it is put back at the end of the text.
     */
    private static void togglePassword(EditText editText, View eye) {
        eye.setSelected(!eye.isSelected());
        editText.setInputType(InputType.TYPE_CLASS_TEXT | (eye.isSelected()
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        editText.setSelection(editText.getText().length());
    }

    public static void onFifthClick(ModifyPwdActivity activity, View view) {
        String oldPwd = activity.etOldPwd.getText().toString().trim();
        String newPwd = activity.etNewPwd.getText().toString().trim();
        if (TextUtils.isEmpty(oldPwd)) {
            HToast.show(activity.getString(R.string.string_input_pass));
            return;
        }
        // The new password needs at least one digit and one letter, only ASCII letters and digits,
        // and 6 to 16 characters. "abc123" passes, "abcdef" fails for lacking a digit, and
        // "abc_123" fails for the underscore.
        if (!newPwd.matches("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,16}$")) {
            HToast.show(activity.getString(R.string.me_fragment_pass_check_desc));
            return;
        }
        // Both sides are trimmed before they are compared, so " abc123" in the confirm field still
        // matches "abc123".
        if (!newPwd.equals(activity.etConfirmPwd.getText().toString().trim())) {
            HToast.show(activity.getString(R.string.string_pwd_no_equals));
            return;
        }
        UserInfoParams params = new UserInfoParams();
        params.userId = UserCache.getInstance().getUserId();
        // Both passwords are sent as MD5 hashes, the same hashing the password sign-in uses.
        params.setOldPassword(MD5Utils.md5(oldPwd));
        params.setPassword(MD5Utils.md5(newPwd));
        activity.presenter.sendRequest(params, ModifyPwdLogic.class);
    }

    @Override
    public void setPresenter(ModifyPwdWrappper.Presenter presenter) {
        this.presenter = (ModifyPwdPresenter) presenter;
    }

    @Override
    public void handleModifyPwdResult(CommonResponse result) {
        // A status other than 200 keeps the screen open and shows the server's message.
        if (result.status != 200) {
            HToast.show(result.msg);
            return;
        }
        HToast.show(getString(R.string.string_setting_success));
        finish();
    }

    @Override
    public void handleSetPwd(CommonResponse result) {
        // The set-password reply is handled in the same way as a change.
        handleModifyPwdResult(result);
    }

    @Override
    public void handleError(boolean show, String tag, int code, String msg) {
        HToast.show(msg);
    }
}
