/*
 * Shows the list of review notices of the user's media certification. onCreate sets up the back
 * button and the list, creates the presenter and sends one AuthInfoListLogic request with an empty
 * BaseParam. The presenter's reply arrives in handleReviewList, which appends the entries to the
 * adapter, or in handleError, which shows a toast.
 */
package com.dravator.certification.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.logic.subscribe.AuthInfoListLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.subscribe.AuthInfoResponse;
import com.dravator.basic.dao.presenter.subscribe.AuthInfoPresenter;
import com.dravator.basic.dao.wrapper.subscribe.AuthInfoWrapper;
import com.dravator.basic.subscribe.fragment.ViewActionClickListener;
import com.dravator.certification.adapter.CertificationInfoAdapter;
import com.dravator.modle_media_certification.R;
import com.dravator.xinhuasdk.utils.HToast;

/** 认证信息: the list of review notices of the user's media certification. */
public class AuthInfoActivity extends AppCompatActivity implements AuthInfoWrapper.View {
    private CertificationInfoAdapter<AuthInfoResponse> adapter;

    /** Held here: its service connection and reply path hold it only weakly. */
    private AuthInfoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_info);
        // ViewActionClickListener is given this activity, and handleViewClick below closes the
        // screen when the back view is tapped.
        findViewById(R.id.iv_auth_info_back).setOnClickListener(new ViewActionClickListener(6, this));
        RecyclerView recyclerView = findViewById(R.id.rv_auth_info);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CertificationInfoAdapter<>(this);
        recyclerView.setAdapter(adapter);
        presenter = new AuthInfoPresenter(this, this);
        // The request runs in onCreate, so each creation of the activity, including a recreation,
        // sends it again.
        presenter.sendRequest(new BaseParam(), AuthInfoListLogic.class);
    }

    public static void handleViewClick(AuthInfoActivity activity, View view) {
        // Only the back view is handled; clicks from any other view are ignored.
        if (view.getId() == R.id.iv_auth_info_back) {
            activity.finish();
        }
    }

    @Override
    public void handleReviewList(AuthInfoResponse response) {
        // addDataList appends, so every response adds its entries after those already shown.
        adapter.addDataList(response.getList());
    }

    @Override
    public void setPresenter(AuthInfoWrapper.Presenter presenter) {
    }

    @Override
    public void handleError(boolean show, String errorMessage, int showType, String apiVersion) {
        HToast.show(apiVersion);
    }
}
