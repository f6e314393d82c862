package com.chad.library.adapter.base;

import android.text.TextUtils;
import android.view.View;

import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.news.ReporterArrBean;

/** Shared row click listener of several lists; kind picks what a click on the row does. */
public final class VVUUUUVVV_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    public VVUUUUVVV_2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 2:
                // the check row toggles its check image
                View check = (View) arg;
                check.setSelected(!check.isSelected());
                return;
            case 4:
                // a reporter with a media account opens that account's page
                ReporterArrBean reporter = (ReporterArrBean) arg;
                if (!TextUtils.isEmpty(reporter.getReporterMediaId())) {
                    ARouterUtils.openMediaDetail(v.getContext(), reporter.getReporterMediaId(), null, null);
                }
                return;
            default:
                throw new IllegalArgumentException("no row click of kind " + kind);
        }
    }
}
