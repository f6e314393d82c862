package com.dravator.certification.fragment;

import android.view.View;

/** 机构认证 form page of MCertificationActivity: picks the region of the applicant. */
public class McGovernmentFragment extends McAreaFragment {
    public McGovernmentFragment() {
        super(20, 1);
    }

    public static void setupPickerLayout(View v) {
        setPickerTitle(v, "请选择机构所在地区");
    }

    public static void onOptionsSelected(McGovernmentFragment fragment, int options1, int options2, int options3) {
        McAreaFragment.onOptionsSelected(fragment, options1, options2, options3);
    }
}
