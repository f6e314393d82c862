/*
 * Shows a channel's header blocks, such as navigation bars and top-news styles, using the numeric
 * type carried by each ChannelHeaderData. The constructor maps each type number to a layout and a
 * holder class. getItemType then feeds the item's own type back as the view type. The type is also
 * the lookup key for findPositionByType and removeByType. updateOrInsert adds or replaces blocks;
 * for a few types it sends a partial refresh with a payload. setNavState stores the scroll state
 * and sends a payload refresh to all rows.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.ActivityCountdownPageTurningHolder;
import com.dravator.basic.core.holder.HeaderLeaderTopicHolder;
import com.dravator.basic.core.holder.LeaderCardHolder;
import com.dravator.basic.core.holder.MASMiddleNavHolder;
import com.dravator.basic.core.holder.MiddleNav1Holder;
import com.dravator.basic.core.holder.MiddleNav2Holder;
import com.dravator.basic.core.holder.MiddleNavBbsHolder;
import com.dravator.basic.core.holder.MiddleNavCenterHolder;
import com.dravator.basic.core.holder.MiddleNavDgActivityHolder;
import com.dravator.basic.core.holder.MiddleNavHolder;
import com.dravator.basic.core.holder.MiddleNavMiniProgramServiceHolder;
import com.dravator.basic.core.holder.MiddleNavServiceHolder;
import com.dravator.basic.core.holder.NewsTodayHolder;
import com.dravator.basic.core.holder.PageTurningMiddleNavHolder;
import com.dravator.basic.core.holder.TopNewsStyle10Holder;
import com.dravator.basic.core.holder.TopNewsStyle11Holder;
import com.dravator.basic.core.holder.TopNewsStyle12Holder;
import com.dravator.basic.core.holder.TopNewsStyle13Holder;
import com.dravator.basic.core.holder.TopNewsStyle14Holder;
import com.dravator.basic.core.holder.TopNewsStyle1Holder;
import com.dravator.basic.core.holder.TopNewsStyle2Holder;
import com.dravator.basic.core.holder.TopNewsStyle3Holder;
import com.dravator.basic.core.holder.TopNewsStyle4Holder;
import com.dravator.basic.core.holder.TopNewsStyle5Holder;
import com.dravator.basic.core.holder.TopNewsStyle6Holder;
import com.dravator.basic.core.holder.TopNewsStyle7Holder;
import com.dravator.basic.core.holder.TopNewsStyle8Holder;
import com.dravator.basic.core.holder.TopNewsStyle9Holder;
import com.dravator.basic.core.holder.TopNewsStyleCommonHolder;
import com.dravator.basic.core.holder.TopNewsStyleSplitHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.utils.SiteUtil;

import java.util.List;

/**
 * selectedPosition and scrollOffset are written only by setNavState here. Holders can read them
 * through the adapter during a refresh.
 */
public class ChannelHeaderListAdapter extends MultiItemRecyclerAdapter<ChannelHeaderData, XYBaseViewHolder> {

    public int selectedPosition;
    public int scrollOffset;
    public boolean autoScroll;
    public ChannelBean channelBean;
    public NewsPropertiesResult newsProperties;

    /**
     * Some types share a layout but use different holders; for example 20002, 20029 and 20027 all
     * use style4. Others share a holder class, such as the page-turning types 20014 to 20016 and
     * 20019.
     */
    public ChannelHeaderListAdapter(Context context) {
        super(context);

        // 注册各头部类型对应的布局与 ViewHolder
        addItemType(20003, R.layout.layout_middle_nav, MiddleNavHolder.class);

        addItemType(20026, R.layout.layout_middle_nav_shsj, MiddleNavHolder.class);

        addItemType(20008, R.layout.layout_middle_nav_1, MiddleNav1Holder.class);

        addItemType(20021, R.layout.layout_middle_nav_2, MiddleNav2Holder.class);

        addItemType(20011, R.layout.layout_middle_nav_center, MiddleNavCenterHolder.class);

        //bbs
        addItemType(20017, R.layout.layout_middle_nav, MiddleNavBbsHolder.class);


        addItemType(20001, R.layout.layout_top_news_style2, TopNewsStyle2Holder.class);

        addItemType(20002, R.layout.layout_top_news_style4, TopNewsStyle4Holder.class);
        addItemType(20029, R.layout.layout_top_news_style4, TopNewsStyle12Holder.class);

        addItemType(20027, R.layout.layout_top_news_style4, TopNewsStyle10Holder.class);

        addItemType(20028, R.layout.layout_top_news_style11, TopNewsStyle11Holder.class);

        addItemType(20033, R.layout.layout_top_news_style13, TopNewsStyle13Holder.class);

        addItemType(20034, R.layout.layout_top_news_style14, TopNewsStyle14Holder.class);

        addItemType(20004, R.layout.layout_middle_nav_service, MiddleNavServiceHolder.class);

        addItemType(20030, R.layout.layout_middle_nav_service, MiddleNavMiniProgramServiceHolder.class);

        addItemType(20005, R.layout.layout_today_news, NewsTodayHolder.class);

        // The site variant is checked once, here, so the common style's layout is fixed for the
        // adapter's lifetime.
        addItemType(20000, SiteUtil.isSiteVariant33() ?
                R.layout.layout_top_news_style_common_jy : R.layout.layout_top_news_style_common, TopNewsStyleCommonHolder.class);
        addItemType(20032, R.layout.layout_top_news_style_deqing, TopNewsStyleSplitHolder.class);

        addItemType(20006, R.layout.layout_top_news_style1, TopNewsStyle1Holder.class);

        addItemType(20007, R.layout.layout_top_news_style3, TopNewsStyle3Holder.class);
        addItemType(20009, R.layout.layout_top_news_style5, TopNewsStyle5Holder.class);
        addItemType(20012, R.layout.layout_top_news_style5, TopNewsStyle5Holder.class);
        addItemType(20010, R.layout.layout_top_news_style6, TopNewsStyle6Holder.class);
        addItemType(20013, R.layout.layout_top_news_style7, TopNewsStyle7Holder.class);
        addItemType(20022, R.layout.layout_top_news_style5, TopNewsStyle8Holder.class);
        addItemType(20025, R.layout.layout_top_news_style9, TopNewsStyle9Holder.class);
        addItemType(20028, R.layout.layout_top_news_style11, TopNewsStyle11Holder.class);
        addItemType(20014, R.layout.layout_middle_nav, PageTurningMiddleNavHolder.class);
        addItemType(20015, R.layout.layout_middle_nav, PageTurningMiddleNavHolder.class);
        addItemType(20016, R.layout.layout_middle_nav, PageTurningMiddleNavHolder.class);
        addItemType(20018, R.layout.layout_header_leader_topic, HeaderLeaderTopicHolder.class);
        addItemType(20035, R.layout.layout_header_leader_card, LeaderCardHolder.class);
        addItemType(20019, R.layout.layout_middle_nav, PageTurningMiddleNavHolder.class);
        addItemType(20020, R.layout.layout_middle_nav_activity_countdown, ActivityCountdownPageTurningHolder.class);
        addItemType(20023, R.layout.layout_middle_nav_dg_activity, MiddleNavDgActivityHolder.class);
        // masMiddleNav
        addItemType(20024, R.layout.layout_middle_nav_mas, MASMiddleNavHolder.class);
        addItemType(20031, R.layout.layout_middle_nav_service, MiddleNavFrequentServiceHolder.class);
    }

    @Override
    public final int getItemType(ChannelHeaderData channelHeaderData) {
        // The data's own type is the view type, so it selects the layout and holder registered in
        // the constructor for that number.
        return channelHeaderData.getType();
    }

    /**
     * Returns the data index of the first block with this type, not counting headers, or null when
     * none matches. For example, types [20000, 20003, 20003] with 20003 give 1.
     */
    public final Integer findPositionByType(int type) {
        List<ChannelHeaderData> headerList = getData();
        Integer position = null;
        int i = 0;
        for (int s = headerList.size(); i < s; ++i) {
            int t = headerList.get(i).getType();
            if (t == type) {
                position = i;
                break;
            }
        }

        return position;
    }

    @Override
    public final String getItemKey(ChannelHeaderData data) {
        // The key is the decimal text of hashCode, so blocks with equal hashes share a key.
        return String.valueOf(data.hashCode());
    }

    /**
     * Matches by indexOf, so equality of ChannelHeaderData decides whether an item is new. A new
     * item goes to index 0 when top is true, otherwise to the end.
     */
    public final void updateOrInsert(boolean top, ChannelHeaderData item) {
        List<ChannelHeaderData> headerList = getData();
        if (headerList.isEmpty()) {
            if (top) {
                addData(0, item);
            } else {
                addData(item);
            }
            return;
        }

        int index = headerList.indexOf(item);
        if (index < 0) {
            if (top) {
                addData(0, item);
            } else {
                addData(item);
            }
            return;
        }

        // For these types the slot is replaced directly and only that row is notified, with the
        // type number as payload; 20012 also sends 20009. With one header, data index 2 refreshes
        // adapter position 3.
        if (item.getType() == 20009 || item.getType() == 20012) {
            headerList.set(index, item);
            notifyItemChanged(index + getHeaderLayoutCount(), 20009);
        } else if (item.getType() == 20020) {
            headerList.set(index, item);
            notifyItemChanged(index + getHeaderLayoutCount(), 20020);
        } else if (item.getType() == 20022) {
            headerList.set(index, item);
            notifyItemChanged(index + getHeaderLayoutCount(), 20022);
        } else {
            // All other types go through the library's setData, which replaces the item and
            // re-binds the row.
            setData(index, item);
        }
    }

    public final void removeByType(int type) {
        List<ChannelHeaderData> headerList = getData();

        // Only the first block of the type is removed. The break also ends the loop before the
        // modified list is iterated again.
        for (ChannelHeaderData item : headerList) {
            if (item.getType() == type) {
                remove(item);
                break;
            }
        }

    }

    /**
     * 更新自己样式属性
     */
    public final void setNavState(int selectedPosition, int scrollOffset) {
        // The range starts after the header views and uses getItemCount() as its count. Payload
        // 1013 lets holders apply a partial update instead of a full bind.
        this.selectedPosition = selectedPosition;
        this.scrollOffset = scrollOffset;
        notifyItemRangeChanged(getHeaderLayoutCount(), getItemCount(), 1013);
    }
}
