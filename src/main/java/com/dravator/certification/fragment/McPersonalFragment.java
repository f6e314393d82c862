package com.dravator.certification.fragment;

import android.view.View;

/** 个人认证 form page of MCertificationActivity: picks the region of the applicant. */
public class McPersonalFragment extends McAreaFragment {
    public McPersonalFragment() {
        super(21, 2);
    }

    public static void setupPickerLayout(View v) {
        setPickerTitle(v, "请选择个人所在地区");
    }

    public static void onOptionsSelected(McPersonalFragment fragment, int options1, int options2, int options3) {
        McAreaFragment.onOptionsSelected(fragment, options1, options2, options3);
    }
}
