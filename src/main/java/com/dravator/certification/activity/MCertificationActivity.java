/*
 * Shows a titled page with a back arrow and three tabs, and swaps a new form fragment into the
 * container for each tab. All four targets share one ViewActionClickListener, built from the
 * number 7 and this activity. The static handleViewClick maps a clicked view's id to going back or
 * to the matching form page. The first page is the personal form.
 */
package com.dravator.certification.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.subscribe.fragment.ViewActionClickListener;
import com.dravator.certification.fragment.McCompanyFragment;
import com.dravator.certification.fragment.McGovernmentFragment;
import com.dravator.certification.fragment.McPersonalFragment;
import com.dravator.modle_media_certification.R;

/** 媒体认证: one form page per applicant kind (personal, company, government). */
@Route(path = "/mc/activity/MCertificationActivity")
public class MCertificationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_certification);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_mc_title)).setText(TextUtils.isEmpty(title) ? "媒体认证" : title);
        ViewActionClickListener listener = new ViewActionClickListener(7, this);
        findViewById(R.id.iv_mc_back).setOnClickListener(listener);
        findViewById(R.id.tv_mc_personal).setOnClickListener(listener);
        findViewById(R.id.tv_mc_company).setOnClickListener(listener);
        findViewById(R.id.tv_mc_government).setOnClickListener(listener);
        // The check is needed because after recreation the fragment manager restores the page that
        // was showing; replacing it here would throw away the tab the user had chosen.
        if (savedInstanceState == null) {
            showPage(new McPersonalFragment());
        }
    }

    private void showPage(Fragment fragment) {
        // Replace removes the current page, so each tap builds a fresh form and drops its state.
        // The commit runs asynchronously.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_mc_container, fragment).commit();
    }

    /**
     * An id that matches none of the four targets does nothing.
     */
    public static void handleViewClick(MCertificationActivity activity, View view) {
        int id = view.getId();
        if (id == R.id.iv_mc_back) {
            activity.finish();
        } else if (id == R.id.tv_mc_personal) {
            activity.showPage(new McPersonalFragment());
        } else if (id == R.id.tv_mc_company) {
            activity.showPage(new McCompanyFragment());
        } else if (id == R.id.tv_mc_government) {
            activity.showPage(new McGovernmentFragment());
        }
    }
}
