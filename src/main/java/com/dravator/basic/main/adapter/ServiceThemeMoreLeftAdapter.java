/*
 * Binds service groups to a left-hand category column. Each group name is shortened to fit, and
 * the row at position 0 is drawn highlighted.
 */
package com.dravator.basic.main.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;

public class ServiceThemeMoreLeftAdapter extends BaseQuickAdapter<ServiceGroupBean, XYBaseViewHolder> {

    public ServiceThemeMoreLeftAdapter() {
        super(R.layout.item_service_theme_more_left);
    }


    @Override
    public final void convert(@NonNull XYBaseViewHolder holder, ServiceGroupBean bean) {
        TextView titleTextView = holder.getTextView(R.id.tv_title);
        LinearLayout rootView = holder.getView(R.id.ll_root);
        View viewLine = holder.getView(R.id.view_line);

        // Names longer than four characters keep only their first four, which are passed through
        // the three_point format string. For example, a six-character name becomes its first four
        // characters wrapped by that format, while a name of exactly four characters is shown
        // unchanged.
        if (bean.getGroupname().length() > 4) {
            titleTextView.setText(String.format(getContext().getString(R.string.three_point),
                    bean.getGroupname().substring(0, 4)));
        } else {
            titleTextView.setText(bean.getGroupname());
        }
        // The highlight depends only on the adapter position, not on any stored selection, so the
        // first row is always the styled one. It gets bold blue text, the highlight background and
        // a visible divider line.
        if (holder.getItemPosition() == 0) {
            rootView.setBackgroundResource(R.color.login_register_bg);
            titleTextView.setBackgroundResource(R.color.login_register_bg);
            titleTextView.setTextColor(getContext().getColor(R.color.lj_blue));
            titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewLine.setVisibility(View.VISIBLE);
        } else {
            // Every other row resets its background, line, colour and weight explicitly. A
            // recycled view may still carry the first row's styling otherwise.
            rootView.setBackgroundResource(R.color.transparent);
            viewLine.setVisibility(View.INVISIBLE);
            titleTextView.setBackgroundResource(R.color.transparent);
            titleTextView.setTextColor(getContext().getColor(R.color.theme_black));
            titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

    }

}
