package com.dravator.basic.core.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsNoPicHolder;
import com.dravator.basic.core.holder.NewsSmallPicRightHolder;
import com.dravator.basic.core.holder.NewsSubscribeLiveHolder;
import com.dravator.basic.core.holder.NewsTwoPicHolder;
import com.dravator.basic.core.holder.NewsVideoHolder;
import com.dravator.basic.core.holder.NewsVideoPicRightHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;

import java.util.HashMap;
import java.util.Map;

/**
 * The news list: each item gets the item type of its content type and list pattern, and each type
 * its layout and holder.
 */
public class NewsListAdapter extends MultiItemRecyclerAdapter {

    public static final int DEFAULT_ITEM_TYPE = 1;
    public static final int TYPE_NO_PIC = 4;
    public static final int TYPE_VIDEO_PIC_RIGHT = 102;
    public static final int TYPE_VIDEO = 103;
    public static final int TYPE_TWO_PIC = 5;
    public static final int TYPE_SUBSCRIBE_LIVE = 18;

    public ChannelBean channelBean;
    public int listPatternCode;
    public int itemType;
    public int listMode = System.identityHashCode(this);
    public int themeColor;
    public final Map<String, NewsPropertiesBean> newsPropertiesMap = new HashMap<>();

    public NewsListAdapter(Context context) {
        super(context);
        themeColor = AppThemeInstance.getInstance().getAppThemeColor();
        addItemType(DEFAULT_ITEM_TYPE, R.layout.news_item_small_pic_right, NewsSmallPicRightHolder.class);
        addItemType(TYPE_NO_PIC, R.layout.news_item_no_pic, NewsNoPicHolder.class);
        addItemType(TYPE_VIDEO_PIC_RIGHT, R.layout.news_item_video_pic_right, NewsVideoPicRightHolder.class);
        addItemType(TYPE_VIDEO, R.layout.news_item_video, NewsVideoHolder.class);
        addItemType(TYPE_TWO_PIC, R.layout.news_item_two_pic, NewsTwoPicHolder.class);
        addItemType(TYPE_SUBSCRIBE_LIVE, R.layout.news_item_subscribe_live, NewsSubscribeLiveHolder.class);
    }

    /**
     * Videos (content types 4 and 14) play in the row, or show as a small-picture row with pattern 1;
     * a subscribed media's live show (type 18) has its own row, exactly two pictures sit side by
     * side; otherwise pattern 1 or a cover gives the picture row, and the rest the title-only row.
     */
    public int getItemViewType(NewsItemBean newsItem) {
        if (newsItem.getContentType() == 4 || newsItem.getContentType() == 14) {
            return newsItem.getMListpattern() == 1 ? TYPE_VIDEO_PIC_RIGHT : TYPE_VIDEO;
        }
        if (newsItem.getContentType() == 18 && newsItem.isSubscribe()) {
            return TYPE_SUBSCRIBE_LIVE;
        }
        if (newsItem.getMCarouselImg_s() != null && newsItem.getMCarouselImg_s().size() == 2) {
            return TYPE_TWO_PIC;
        }
        if (newsItem.getMListpattern() == 1 || !TextUtils.isEmpty(newsItem.getMCoverImg_s())) {
            return DEFAULT_ITEM_TYPE;
        }
        return TYPE_NO_PIC;
    }

    public int getItemType(NewsItemBean bean) {
        return getItemViewType(bean);
    }

    @Override
    public int getItemType(Object item) {
        // A list pattern set for the whole list (e.g. 209, PaiPai posts) is the list's item type.
        if (listPatternCode != 0) {
            itemType = listPatternCode;
        }
        return getItemType((NewsItemBean) item);
    }

    /** Holders keep per-item state (players, flippers), so each news id gets its own. */
    public String getItemId(NewsItemBean item) {
        return item.getId();
    }

    @Override
    public String getItemKey(Object item) {
        return getItemId((NewsItemBean) item);
    }

    @Override
    public void convertItem(XYBaseViewHolder holder, Object item, int position) {
        convertItem(holder, (NewsItemBean) item, position);
    }

    public void convertItem(XYBaseViewHolder holder, NewsItemBean item, int position) {
        super.convertItem(holder, (Object) item, position);
    }

    @Override
    public void convert(XYBaseViewHolder helper, Object item) {
        convert(helper, (NewsItemBean) item);
    }

    public void convert(XYBaseViewHolder helper, NewsItemBean item) {
    }

    public String getChannelId() {
        return channelBean != null ? channelBean.getId() : null;
    }

    /** Activity and live items show their state instead of the usual bottom info. */
    public boolean isActivityOrLive(NewsItemBean newsItemBean) {
        return newsItemBean.isActivity() || newsItemBean.getContentType() == 7 || newsItemBean.getContentType() == 53;
    }

    public Drawable getLikeIcon() {
        return context.getDrawable(R.drawable.ic_news_praise_select);
    }

    public Drawable getNoLikeIcon() {
        return context.getDrawable(R.drawable.ic_news_praise);
    }

    /** Properties of an item not fetched yet start empty, so counts read as zero. */
    public NewsPropertiesBean getPropertiesById(String id) {
        NewsPropertiesBean bean = newsPropertiesMap.get(id);
        return bean != null ? bean : new NewsPropertiesBean(id);
    }

    public NewsPropertiesBean getProperties(NewsItemBean item) {
        return getPropertiesById(item.getId());
    }

    public void putProperties(NewsPropertiesBean bean) {
        newsPropertiesMap.put(bean.getId(), bean);
        notifyDataSetChanged();
    }

    public void mergeResult(NewsPropertiesResult result) {
        if (result == null || result.getList() == null) {
            return;
        }
        for (NewsPropertiesBean bean : result.getList()) {
            newsPropertiesMap.put(bean.getId(), bean);
        }
        notifyDataSetChanged();
    }
}
