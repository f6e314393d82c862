/*
 * Sets the title from the "title" extra, gives five click targets their own listener with indices
 * 0 to 4, and creates a RegisterMediaPresenter with this activity as both context and view. The
 * static handlers close the page, show the compliance dialog, open AuthInfoActivity, route to the
 * three-form page, or submit. Submitting sends an empty BaseParam for ApplyMediaLogic. The
 * presenter answers through handleApplyMedia or handleChangeMedia, which toast the server's
 * message and close the page.
 */
package com.dravator.certification.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.logic.subscribe.ApplyMediaLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.presenter.subscribe.RegisterMediaPresenter;
import com.dravator.basic.dao.wrapper.subscribe.RegisterMediaWrapper;
import com.dravator.certification.widget.MediaAuthComplianceDialog;
import com.dravator.modle_media_certification.R;
import com.dravator.xinhuasdk.utils.HToast;

/**
 * 记者认证 (opened by the "我的媒体中心" and "记者认证" links while the user has no media account): applies for the
 * user's media account through RegisterMediaPresenter; its five click targets go through
 * RegisterCertificationClickListener.
 */
@Route(path = "/mc/activity/RegisterCertificationActivity")
public class RegisterCertificationActivity extends AppCompatActivity implements RegisterMediaWrapper.View {
    /**
     * Created in onCreate, so it exists before any click can reach onFifthViewClick.
     */
    private RegisterMediaPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_certification);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_rc_title)).setText(TextUtils.isEmpty(title) ? "记者认证" : title);
        findViewById(R.id.iv_rc_back).setOnClickListener(new RegisterCertificationClickListener(this, 0));
        findViewById(R.id.tv_rc_compliance).setOnClickListener(new RegisterCertificationClickListener(this, 1));
        findViewById(R.id.tv_rc_auth_info).setOnClickListener(new RegisterCertificationClickListener(this, 2));
        findViewById(R.id.tv_rc_joint).setOnClickListener(new RegisterCertificationClickListener(this, 3));
        findViewById(R.id.btn_rc_submit).setOnClickListener(new RegisterCertificationClickListener(this, 4));
        // The activity passes itself twice, as the context and as the RegisterMediaWrapper.View
        // that receives the answers.
        presenter = new RegisterMediaPresenter(this, this);
    }

    public static void onFirstViewClick(RegisterCertificationActivity activity, View view) {
        activity.finish();
    }

    /** 合规经营: the compliance notice. */
    public static void onSecondViewClick(RegisterCertificationActivity activity, View view) {
        new MediaAuthComplianceDialog().showDialog(activity.getSupportFragmentManager());
    }

    /** 认证信息: the review notices of the user's certification. */
    public static void onThirdViewClick(RegisterCertificationActivity activity, View view) {
        activity.startActivity(new Intent(activity, AuthInfoActivity.class));
    }

    /** 联合认证: the personal / company / government forms. */
    public static void onFourthViewClick(RegisterCertificationActivity activity, View view) {
        ARouterUtils.navigate(activity, null, "/mc/activity/MCertificationActivity");
    }

    /** 提交申请 */
    public static void onFifthViewClick(RegisterCertificationActivity activity, View view) {
        // The request carries only a new BaseParam; nothing typed on this page is added to it.
        activity.presenter.sendRequest(new BaseParam(), ApplyMediaLogic.class);
    }

    @Override
    public void handleApplyMedia(CommonResponse commonResponse) {
        // An empty or null msg falls back to "提交成功".
        HToast.show(TextUtils.isEmpty(commonResponse.msg) ? "提交成功" : commonResponse.msg);
        // Every answer that arrives here closes the page, whatever the server's code.
        finish();
    }

    @Override
    public void handleChangeMedia(CommonResponse commonResponse) {
        // A change answer is treated exactly like an apply answer.
        handleApplyMedia(commonResponse);
    }

    /**
     * The presenter is kept from onCreate, so the one handed in here is ignored.
     */
    @Override
    public void setPresenter(RegisterMediaWrapper.Presenter presenter) {
    }

    @Override
    public void handleError(boolean show, String errorMessage, int showType, String apiVersion) {
        HToast.show(apiVersion);
    }
}
