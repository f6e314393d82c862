package com.dravator.certification.fragment;

import android.view.View;

/** 企业认证 form page of MCertificationActivity: picks the region of the applicant. */
public class McCompanyFragment extends McAreaFragment {
    public McCompanyFragment() {
        super(19, 0);
    }

    public static void setupPickerLayout(View v) {
        setPickerTitle(v, "请选择企业所在地区");
    }

    public static void onOptionsSelected(McCompanyFragment fragment, int options1, int options2, int options3) {
        McAreaFragment.onOptionsSelected(fragment, options1, options2, options3);
    }
}
