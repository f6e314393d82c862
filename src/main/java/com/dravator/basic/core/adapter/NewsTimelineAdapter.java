/*
 * Draws news items as a vertical timeline. Each row has a formatted publish time, a title, a dot,
 * and connector lines above and below it. The dot and lines all take one color fixed when the
 * adapter is built. The connectors are cut at both ends of the list, so the line starts at the
 * first dot and stops at the last.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.DateUtils;
import com.dravator.basic.dao.utils.SiteUtil;

public class NewsTimelineAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {

    /**
     * Picked once in the constructor: black_p20 for site variant 18, otherwise the app theme
     * color. Later binds keep this value even if the theme color changes.
     */
    public final int themeColor;

    public NewsTimelineAdapter(Context context) {
        // Site variant 51 uses its own row layout, and every other site uses the default timeline
        // layout.
        super(SiteUtil.isSiteVariant51() ? R.layout.news_item_topic_timeline_yw : R.layout.news_item_topic_timeline);
        if (SiteUtil.isSiteVariant18()) {
            this.themeColor = context.getColor(R.color.black_p20);
            context.getColor(R.color.black_p50);
        } else {
            this.themeColor = AppThemeInstance.getInstance().getAppThemeColor();
        }
    }

    @Override
    public final void convert(BaseViewHolder helper, NewsItemBean item) {
        helper.setText(R.id.tv_time, DateUtils.formatNewsTime(item.getPublishTime(), true));
        helper.setText(R.id.tv_title, item.getTitle());

        ImageView vOval = helper.getView(R.id.v_oval);
        View vDividerTop = helper.getView(R.id.v_divider_top);
        View vDividerBottom = helper.getView(R.id.v_divider_bottom);

        vOval.setColorFilter(themeColor);
        vDividerTop.setBackgroundColor(themeColor);
        vDividerBottom.setBackgroundColor(themeColor);

        int position = getItemPosition(item);
        // Both lines are reset to VISIBLE first, because a recycled row may still be GONE from an
        // earlier end position.
        vDividerTop.setVisibility(View.VISIBLE);
        vDividerBottom.setVisibility(View.VISIBLE);
        // With three items, row 0 hides the top line and row 2 hides the bottom line. A single
        // item hides both.
        if (position == 0) {
            vDividerTop.setVisibility(View.GONE);
        }
        if (position == getItemCount() - 1) {
            vDividerBottom.setVisibility(View.GONE);
        }
    }

}
