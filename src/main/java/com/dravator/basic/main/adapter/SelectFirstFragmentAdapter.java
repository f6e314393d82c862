/*
 * Presents SelectFragmentBean entries as selectable cards, each with an image, a name and a
 * description, and tracks one selected row. Tapping a card stores its position in selectedPosition
 * and redraws the whole list, so the old card loses its highlight and the new one gains it. The
 * highlight color and check icon depend on the site variant and the app theme, and the card layout
 * is chosen by site variant when the adapter is built.
 */
package com.dravator.basic.main.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.card.MaterialCardView;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.others.SelectFragmentBean;
import com.dravator.basic.dao.utils.DynamicUtil;
import com.dravator.basic.dao.utils.SiteUtil;

import java.util.List;

public class SelectFirstFragmentAdapter extends BaseQuickAdapter<SelectFragmentBean, BaseViewHolder> {
    /**
     * These view fields are overwritten on every bind, so they only ever point at the views of the
     * most recently bound row.
     */
    public MaterialCardView cardView;
    public ImageView fragmentImage;
    public TextView descView;
    public ImageView selectView;
    public TextView nameView;
    /**
     * Starts at 1; its page sets it from the stored preference, and a tapped row takes it.
     */
    public int selectedPosition = 1;

    public SelectFirstFragmentAdapter(List<SelectFragmentBean> datas) {
        super(SiteUtil.isSiteVariant17() ? R.layout.item_select_first_bz_fragment : R.layout.item_select_first_fragment, datas);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, SelectFragmentBean data) {
        cardView = helper.getView(R.id.cv_fragment);
        fragmentImage = helper.getView(R.id.iv_fragment);
        descView = helper.getView(R.id.tv_desc);
        selectView = helper.getView(R.id.iv_select);
        nameView = helper.getView(R.id.tv_name);

        descView.setText(data.getTvDesc());
        nameView.setText(data.getTvName());
        // The image is set by resource name from the bean's fragment id through DynamicUtil.
        DynamicUtil.setImageResourceByName(fragmentImage, data.getFragmentId());

        // Compares against the holder's current position, so the highlight follows the row index,
        // not the bean; inserting or removing rows without updating selectedPosition moves it.
        if (helper.getAbsoluteAdapterPosition() == selectedPosition) {
            if (SiteUtil.isSiteVariant1()) {
                cardView.setStrokeColor(getContext().getResources().getColor(R.color.green_00cc74));
                selectView.setImageResource(R.mipmap.ic_selected_green_circle);
            } else if (TextUtils.equals("43f8a9ce3f258ebe2af7bf6c1f304fc1", "43f8a9ce3f258ebe2af7bf6c1f304fc1")) {
                cardView.setStrokeColor(getContext().getResources().getColor(R.color.blue_4982ff));
                selectView.setImageResource(R.mipmap.ic_selected_blue_circle);
            } else if (SiteUtil.isSiteVariant46()) {
                cardView.setStrokeColor(getContext().getResources().getColor(R.color.color_stoke_gnh));
                selectView.setImageResource(R.mipmap.ic_selected_red_circle);
            } else {
                // Tints the generic check icon with the theme color; unselected rows clear the
                // color filter again because holders are reused.
                int themeColor = AppThemeInstance.getInstance().getAppThemeColor();
                cardView.setStrokeColor(themeColor);
                selectView.setColorFilter(themeColor);
                selectView.setImageResource(R.mipmap.ic_selected_blue_circle_common);
            }
        } else {
            cardView.setStrokeColor(getContext().getResources().getColor(R.color.gray_e5e5e5));
            selectView.setColorFilter(0);
            selectView.setImageResource(R.mipmap.ic_unselected_circle);
        }

        // A full redraw is used because both the old row and the tapped row must change, and once
        // the field is overwritten the old position is no longer known.
        helper.itemView.setOnClickListener(v -> {
            selectedPosition = helper.getAbsoluteAdapterPosition();
            notifyDataSetChanged();
        });
    }
}
