/*
 * Bottom dialog asking the user to let a named app have a set of scopes. initBundle reads the app
 * name and scope list, initWidget shows one row per granted scope plus the dividers between rows,
 * and the two buttons report through the callback. Agreeing calls onAuthorization and clears the
 * callback before dismissing. The cancel report made by dismiss therefore reaches the callback
 * only when the user declines or dismiss is called some other way.
 */
package com.dravator.basic.core.utils;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.common.base.BaseBottomDialog;
import com.dravator.basic.core.R;

import java.util.ArrayList;

public class UserAuthorizationDialog extends BaseBottomDialog implements View.OnClickListener {
    public String appName;
    /**
     * Scope codes from the "range" argument. ACCOUNT, MOBILE and CITIZEN are the only codes that
     * show rows.
     */
    public ArrayList scopes;
    /**
     * Set by the caller. It may be null, and each use checks for that.
     */
    public UserAuthorizationCallBack callback;

    public UserAuthorizationDialog() {
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.dialog_user_authorization;
    }

    @Override
    public final int getBackgroundColorRes() {
        return R.color.trans;
    }

    @Override
    public final void dismiss() {
        // This runs after every dismiss, including the one that follows agreeing. That case skips
        // cancelAuthorization only because onClick nulls the callback first.
        super.dismiss();
        if (callback != null) {
            callback.cancelAuthorization();
        }
    }

    @Override
    public final void initBundle(Bundle bundle) {
        // With no bundle both fields stay null. The title then shows the text "null", and no scope
        // row is shown.
        if (bundle != null) {
            appName = bundle.getString("name");
            scopes = bundle.getStringArrayList("range");
        }
    }

    @Override
    public final void initWidget(Bundle savedInstanceState) {
        TextView title = (TextView) rootView.findViewById(R.id.tv_name);
        TextView tvUserInfo = (TextView) rootView.findViewById(R.id.tv_user_basics_info);
        TextView tvGetPhoneNum = (TextView) rootView.findViewById(R.id.tv_get_phone_num);
        TextView tvGetRealName = (TextView) rootView.findViewById(R.id.tv_get_real_name);
        View vUserInfo = rootView.findViewById(R.id.v_user_basics_info);
        View vGetPhoneNum = rootView.findViewById(R.id.v_get_phone_num);
        TextView tvAgree = (TextView) rootView.findViewById(R.id.tv_agree_and_authorize);
        TextView tvNotAuthorized = (TextView) rootView.findViewById(R.id.tv_not_authorized_temporarily);
        // The app name is shown in bold between non-breaking spaces.
        title.setText(Html.fromHtml("该服务由&nbsp;<b>" + appName + "</b>&nbsp;提供，你将同意其获取以下权限"));
        if (scopes != null) {
            int size = scopes.size();
            if (scopes.contains("ACCOUNT")) {
                tvUserInfo.setVisibility(View.VISIBLE);
                // The divider under the account row appears when another row follows it. For
                // example, [ACCOUNT] alone shows no divider, while [ACCOUNT, CITIZEN] shows one.
                if (size == 3 || scopes.contains("MOBILE") || (!scopes.contains("MOBILE") && scopes.contains("CITIZEN"))) {
                    vUserInfo.setVisibility(View.VISIBLE);
                }
            }
            if (scopes.contains("MOBILE")) {
                tvGetPhoneNum.setVisibility(View.VISIBLE);
                // The phone row's divider appears only when the real-name row follows it.
                if (scopes.contains("CITIZEN")) {
                    vGetPhoneNum.setVisibility(View.VISIBLE);
                }
            }
            if (scopes.contains("CITIZEN")) {
                tvGetRealName.setVisibility(View.VISIBLE);
            }
        }
        tvAgree.setOnClickListener(this);
        tvNotAuthorized.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.tv_agree_and_authorize) {
            if (callback != null) {
                callback.onAuthorization();
                // Cleared before dismiss so the overridden dismiss does not also report a cancel.
                callback = null;
            }
            dismiss();
        } else if (v.getId() == R.id.tv_not_authorized_temporarily)
            dismiss();
    }

    public interface UserAuthorizationCallBack {
        void cancelAuthorization();

        void onAuthorization();
    }

}
