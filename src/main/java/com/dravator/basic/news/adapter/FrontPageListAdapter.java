/*
 * Binds paper article results to item_front_page rows, showing each title and a round marker
 * tinted with the app theme color.
 */
package com.dravator.basic.news.adapter;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.paper.PaperArticleResult;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout;

import java.util.List;

public class FrontPageListAdapter extends BaseQuickAdapter<PaperArticleResult, BaseViewHolder> {

    public FrontPageListAdapter(List<PaperArticleResult> list) {
        super(R.layout.item_front_page, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, PaperArticleResult item) {
        // A null item leaves the row's views as they were.
        if (item != null) {
            String title = item.getTitle();
            // An empty or null title leaves tv_title unchanged.
            if (!TextUtils.isEmpty(title)) {
                TextView titleTv = holder.getView(R.id.tv_title);
                titleTv.setText(title);
            }

            RCRelativeLayout circle = holder.getView(R.id.rl_circle);
            int themeColor = AppThemeInstance.getInstance().getAppThemeColor();
            // SRC_ATOP paints the theme color over the shape's opaque pixels, so the point keeps
            // its outline but takes the theme color. If getDrawable returns null, setBackground
            // clears the circle's background.
            Drawable drawable = getContext().getDrawable(R.drawable.shape_gray_point);
            if (drawable != null) {
                drawable.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
            }
            circle.setBackground(drawable);
        }
    }
}
