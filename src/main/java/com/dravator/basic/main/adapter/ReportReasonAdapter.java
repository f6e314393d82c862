/*
 * Lists report reasons with a check image that reflects each reason's selected flag, and joins the
 * selected reasons into one comma-separated string. The row layout and holder creation are
 * supplied to the BaseBeautyAdapter base through getLayoutId and createViewHolder.
 */
package com.dravator.basic.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.main.R;
import com.dravator.basic.main.bean.ReportReasonBean;

import java.util.ArrayList;

public class ReportReasonAdapter extends BaseBeautyAdapter<ReportReasonBean, ReportReasonAdapter.ViewHolder> {

    /**
     * Must be assigned before joinSelectedReasons is called; that method reads it directly without
     * a null check.
     */
    public ArrayList<ReportReasonBean> reasons;

    @Override
    public final int getLayoutId() {
        return R.layout.item_live_report;
    }

    @Override
    public final void convert(ViewHolder holder, ReportReasonBean o) {
        // A selected row shows the blue check when the theme is treated as blue and the default
        // check otherwise; an unselected row shows the normal image.
        holder.checkView.setImageResource(o.selected ? AppThemeInstance.getInstance().treadAsBlue() ? R.drawable.live_report_checked_blue : R.drawable.live_report_checked : R.drawable.live_report_normal);
        holder.reasonView.setText(o.reason);
    }

    @Override
    public final ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final ImageView checkView;
        public final TextView reasonView;

        public ViewHolder(View view) {
            super(view);
            checkView = view.findViewById(R.id.iv_check);
            reasonView = view.findViewById(R.id.tv_reason);
        }
    }

    /**
     * Appends each selected reason followed by a comma, then drops the final comma: A and B
     * selected gives "A,B,", which is returned as "A,B", and nothing selected gives an empty
     * string.
     */
    public final String joinSelectedReasons() {
        StringBuilder sBuilder = new StringBuilder();
        for (int i = 0; i < reasons.size(); i++) {
            if (reasons.get(i).selected) {
                sBuilder.append(reasons.get(i).reason);
                sBuilder.append(",");
            }
        }
        String res = sBuilder.toString();
        if (res.contains(",")) {
            res = res.substring(0, res.length() - 1);
        }
        return res;
    }
}
