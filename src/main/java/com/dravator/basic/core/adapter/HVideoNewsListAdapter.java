/*
 * Extends NewsListAdapter with horizontal video layouts for items of content type 4 or 14. The
 * constructor registers view types 10008 to 10010. getItemViewType picks among them from the
 * channel alias and the theme's horizontal video style, and the like icons change for that same
 * alias. All other items keep the parent's typing.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsHorVideoStyle1Holder;
import com.dravator.basic.core.holder.NewsHorVideoStyle2Holder;
import com.dravator.basic.core.holder.NewsHorVideoStyle3Holder;
import com.dravator.basic.core.holder.NewsHorVideoStyleYWHolder;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.AppConfigInt;
import com.dravator.basic.dao.AppConfigHas;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.SiteUtil;

import java.util.List;

public class HVideoNewsListAdapter extends NewsListAdapter {

    public HVideoNewsListAdapter(Context mContext) {
        super(mContext);
        addItemType(10008, R.layout.news_item_hor_video_style_1, NewsHorVideoStyle1Holder.class);
        // not used further
        List configList = ConfigUtils.configList;
        // Uses the ywHVideoStyle app config when it is present, otherwise 2 on site variant 51 and
        // 1 elsewhere. Style 2 maps type 10009 to the YW layout and holder; any other value maps
        // it to style 2.
        int ywHVideoStyle = AppConfigHas.hasAppConfig("ywHVideoStyle") ? AppConfigInt.getAppConfigInt("ywHVideoStyle") : (SiteUtil.isSiteVariant51() ? 2 : 1);
        if (ywHVideoStyle == 2) {
            addItemType(10009, R.layout.news_item_hor_video_style_yw, NewsHorVideoStyleYWHolder.class);
        } else {
            addItemType(10009, R.layout.news_item_hor_video_style_2, NewsHorVideoStyle2Holder.class);
        }
        addItemType(10010, R.layout.news_item_hor_video_style_3, NewsHorVideoStyle3Holder.class);
    }

    @Override
    public Drawable getLikeIcon() {
        // With no channel bean the alias is empty, so the parent's icon is used.
        ChannelBean bean = channelBean;
        String alias = bean != null ? bean.getAlias() : "";
        if (TextUtils.equals(alias, "sptuijian")) {
            Drawable drawable = context.getDrawable(R.drawable.ic_lj_video_liked);
            if (drawable != null) {
                // The liked icon is tinted with themeColor using SRC_ATOP; if the drawable cannot
                // be loaded, the parent's icon is returned instead.
                drawable.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
                return drawable;
            }
        }
        return super.getLikeIcon();
    }

    @Override
    public Drawable getNoLikeIcon() {
        ChannelBean bean = channelBean;
        String alias = bean != null ? bean.getAlias() : "";
        if (TextUtils.equals(alias, "sptuijian")) {
            return context.getDrawable(R.drawable.ic_lj_video_like);
        }
        return super.getNoLikeIcon();
    }

    @Override
    public int getItemViewType(NewsItemBean newsItem) {
        // Order matters: the sptuijian alias wins over the theme style. Example: a type 14 item in
        // another channel gets 10009 when the style is 2. With a style other than 1 or 2 it gets
        // 103, which is not one of the types added in this constructor.
        if (newsItem.getContentType() == 4 || newsItem.getContentType() == 14) {
            ChannelBean bean = channelBean;
            String alias = bean != null ? bean.getAlias() : "";
            if (TextUtils.equals(alias, "sptuijian")) {
                return 10010;
            }
            int style = AppThemeInstance.getInstance().getHorizontalVideoChannelStyle();
            if (style == 2) {
                return 10009;
            }
            if (style == 1) {
                return 10008;
            }
            return 103;
        } else {
            return super.getItemViewType(newsItem);
        }
    }
}
