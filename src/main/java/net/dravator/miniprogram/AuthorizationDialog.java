/*
 * Shows a consent dialog naming a service provider and the permission rows it asks for, then
 * reports the user's choice to a callback. initData must fill serviceName and scopes from the
 * argument bundle before bindViews reads them to set up the layout. Agreeing fires onAuthorization
 * and clears the callback before dismissing; declining or any other dismissal goes through the
 * dismiss override, which fires cancelAuthorization.
 */
package net.dravator.miniprogram;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 用户授权对话框
 * 实现功能：
 * 1. 权限提示
 * 2. 用户确定
 */
public class AuthorizationDialog extends BaseAuthorizationDialog implements View.OnClickListener {

    /**
     * Set by the caller; when null, both buttons and dismiss only close the dialog.
     */
    public AuthorizationCallback authorizationCallback;

    public String serviceName;     //服务商名称
    /**
     * Scope codes from the bundle key range; only ACCOUNT, MOBILE and CITIZEN change what is
     * shown, though every entry counts toward the size test in bindViews.
     */
    public ArrayList<String> scopes;

    /**
     * 初始化数据
     *
     * @param arguments 参数
     */
    @Override
    public final void initData(Bundle arguments) {
        // With no bundle both fields stay null, and bindViews then turns no permission row
        // visible.
        if (arguments != null) {
            this.serviceName = arguments.getString("name");
            this.scopes = arguments.getStringArrayList("range");
        }
    }

    /**
     * 返回布局id
     */
    @Override
    public final int getLayoutId() {
        return R.layout.mp_dialog_user_authorization;
    }

    /**
     * 初始化视图
     */
    @Override
    public final void bindViews() {
        TextView tvName = rootView.findViewById(R.id.tv_name);
        TextView tvUserBasicsInfo = rootView.findViewById(R.id.tv_user_basics_info);
        TextView tvGetPhoneNum = rootView.findViewById(R.id.tv_get_phone_num);
        TextView tvGetRealName = rootView.findViewById(R.id.tv_get_real_name);
        View vUserBasicsInfo = rootView.findViewById(R.id.v_user_basics_info);
        View vGetPhoneNum = rootView.findViewById(R.id.v_get_phone_num);
        TextView tvAgree = rootView.findViewById(R.id.tv_agree_and_authorize);
        TextView tv_not_authorized_temporarily = rootView.findViewById(R.id.tv_not_authorized_temporarily);
        tvName.setText(Html.fromHtml("该服务由&nbsp;<b>" + serviceName + "</b>&nbsp;提供，你将同意其获取以下权限"));
        // Only VISIBLE is ever set here, so each row and divider otherwise keeps its layout state.
        // A divider appears under a row when another listed row follows it: [ACCOUNT, CITIZEN]
        // shows basic info, its divider and real name, while the phone row and its divider are not
        // touched.
        if (scopes != null) {
            int size = scopes.size();
            if (scopes.contains("ACCOUNT")) {
                tvUserBasicsInfo.setVisibility(View.VISIBLE);
                if (size == 3 || scopes.contains("MOBILE") || (!scopes.contains("MOBILE") && scopes.contains("CITIZEN"))) {
                    vUserBasicsInfo.setVisibility(View.VISIBLE);
                }
            }
            if (scopes.contains("MOBILE")) {
                tvGetPhoneNum.setVisibility(View.VISIBLE);
                if (scopes.contains("CITIZEN")) {
                    vGetPhoneNum.setVisibility(View.VISIBLE);
                }
            }
            if (scopes.contains("CITIZEN")) {
                tvGetRealName.setVisibility(View.VISIBLE);
            }
        }
        tvAgree.setOnClickListener(this);
        tv_not_authorized_temporarily.setOnClickListener(this);
    }

    @Override
    public final int getBackgroundColor() {
        return R.color.trans;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.tv_agree_and_authorize) {
            if (authorizationCallback != null) {
                authorizationCallback.onAuthorization();
                authorizationCallback = null;
            }
            dismiss();
        } else if (view.getId() == R.id.tv_not_authorized_temporarily) {
            dismiss();
        }
    }

    /**
     * Runs on every close path, including the decline button, so a callback that is still set here
     * receives cancelAuthorization.
     */
    @Override
    public final void dismiss() {
        super.dismiss();
        if (authorizationCallback != null) {
            authorizationCallback.cancelAuthorization();
        }
    }

}
