/*
 * Left-hand category list for institutions. It shortens long names and highlights the row whose
 * position equals selectedPosition with a tinted background, blue bold text and a visible line
 * marker. Callers change selectedPosition and rebind to move the highlight.
 */
package com.dravator.basic.main.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.utils.StringUtils;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.others.InstitutionBean;
import com.dravator.basic.main.R;

public class InstitutionLeftAdapter extends BaseQuickAdapter<InstitutionBean, XYBaseViewHolder> {

    public int selectedPosition = 0;

    public InstitutionLeftAdapter() {
        super(R.layout.item_service_theme_more_left);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder xyBaseViewHolder, InstitutionBean o) {
        InstitutionBean item = o;
        TextView textView = xyBaseViewHolder.getTextView(R.id.tv_title);
        LinearLayout llRoot = xyBaseViewHolder.getView(R.id.ll_root);
        View viewLine = xyBaseViewHolder.getView(R.id.view_line);
        String name = item.getName();
        // Names longer than four characters keep only their first four, placed into the
        // three_point format string. For example, a six-character name shows its first four
        // characters plus whatever that format adds. Shorter and empty names are shown unchanged.
        if (!StringUtils.isEmpty(name) && name.length() > 4) {
            String substring = item.getName().substring(0, 4);
            textView.setText(String.format(getContext().getString(R.string.three_point), substring));
        } else {
            textView.setText(item.getName());
        }

        // Both branches set the background, the text color, the typeface and the line visibility,
        // so a recycled row never keeps the other state's styling.
        if (selectedPosition == xyBaseViewHolder.getItemPosition()) {
            llRoot.setBackgroundResource(R.color.login_register_bg);
            textView.setBackgroundResource(R.color.login_register_bg);
            textView.setTextColor(getContext().getColor(R.color.lj_blue));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewLine.setVisibility(View.VISIBLE);
        } else {
            llRoot.setBackgroundResource(R.color.transparent);
            // INVISIBLE rather than GONE keeps the line's space, so selected and unselected rows
            // keep the same layout.
            viewLine.setVisibility(View.INVISIBLE);
            textView.setBackgroundResource(R.color.transparent);
            textView.setTextColor(getContext().getColor(R.color.theme_black));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
