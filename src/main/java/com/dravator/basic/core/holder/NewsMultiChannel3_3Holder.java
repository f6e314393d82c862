/*
 * Binds a style card as a logo and a paged grid of channels held in a second ViewPager2
 * (viewPager2_channel), with a dot indicator when there is more than one page. The channel list is
 * cut into pages by getChannelList, and each page is rendered by MultiChannelPagerAdapter using
 * the same column count. All binding happens here, without calling the base class's
 * bindMultiChannel, and a new pager adapter and navigator are built on every bind.
 */
package com.dravator.basic.core.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.dravator.basic.common.utils.DeviceUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.MultiChannelPagerAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.utils.ViewPagerBindHelper;
import com.dravator.basic.core.widget.indicator.CircleNavigator;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.ArrayList;
import java.util.List;

public class NewsMultiChannel3_3Holder extends NewsMultiChannelV2BaseHolder {

    public NewsMultiChannel3_3Holder(NewsListAdapter adapter) {
        super(adapter);
    }

    /**
     * Splits the channels into pages of lineCount * rowNum items each.
     */
    private List<List<PhotoCarouselCardBean>> getChannelList(int lineCount, int rowNum, List<PhotoCarouselCardBean> list) {
        ArrayList<List<PhotoCarouselCardBean>> pages = new ArrayList<>();
        List<PhotoCarouselCardBean> page = new ArrayList<>();
        // For example, with lineCount 2 and rowNum 4, pages hold 8 items each, so 11 channels give
        // pages of 8 and 3. An empty list yields no pages, and a zero page size would throw on the
        // modulo once any item exists.
        for (int i = 0; i < list.size(); i++) {
            if (i % (rowNum * lineCount) == 0) {
                page = new ArrayList<>();
                pages.add(page);
            }
            page.add(list.get(i));
        }
        return pages;
    }

    @Override
    public void bindMultiChannel(XYBaseViewHolder holder, NewsItemBean item) {
        StyleCardBean bean = item.getStyleCardBean();
        ImageView imageView = holder.getView(R.id.iv_image);
        Glide.with(holder.getContext()).load(bean.getLogo()).into(imageView);

        List<PhotoCarouselCardBean> photoCarouselCardBeans = bean.getPhotoCarouselCardBeans();
        if (photoCarouselCardBeans == null) {
            photoCarouselCardBeans = new ArrayList<>();
        }
        ViewPager2 viewPager2 = holder.getView(R.id.viewPager2);
        LinearLayout llNavContainer = holder.getView(R.id.ll_nav_container);
        if (photoCarouselCardBeans.isEmpty()) {
            viewPager2.setVisibility(View.GONE);
            llNavContainer.setVisibility(View.GONE);
            return;
        }
        llNavContainer.setVisibility(View.VISIBLE);
        // The outer viewPager2 stays hidden; channels are shown only through channelPager.
        viewPager2.setVisibility(View.GONE);
        int rowNum = columnCount(bean);
        int typographyStyles = bean.getTypographyStyles();
        ViewPager2 channelPager = (ViewPager2) holder.findViewById(R.id.viewPager2_channel);
        // Up to 5 pages on each side of the current one are kept attached.
        channelPager.setOffscreenPageLimit(5);
        // The pager's internal RecyclerView (its first child) has nested scrolling turned off, so
        // its scrolls are not passed up as nested scrolls to enclosing views.
        channelPager.getChildAt(0).setNestedScrollingEnabled(false);
        MagicIndicator indicator = (MagicIndicator) holder.findViewById(R.id.indicator);
        // Typography style 3 puts one line of items on each page, and every other style puts two.
        // With 5 columns, that gives 5 or 10 channels per page.
        List<List<PhotoCarouselCardBean>> channelList = getChannelList(typographyStyles == 3 ? 1 : 2, rowNum,
                photoCarouselCardBeans);
        channelPager.setAdapter(new MultiChannelPagerAdapter(typographyStyles, rowNum, channelList));
        channelPager.setVisibility(View.VISIBLE);
        // Dots appear only when there are several pages, one dot per page. For example, 11
        // channels at 8 per page give 2 dots.
        if (channelList.size() > 1) {
            indicator.setVisibility(View.VISIBLE);
            CircleNavigator navigator = new CircleNavigator(holder.getContext());
            navigator.setCircleCount(channelList.size());
            // The dot radius is 2dp, converted to pixels for the current device.
            navigator.setRadius((int) DeviceUtils.dp2px(holder.getContext(), 2.0F));
            navigator.setCircleColor(AppThemeInstance.getInstance().getAppThemeColor());
            navigator.setUnSelectColor(Color.parseColor("#ffdedede"));
            indicator.setNavigator(navigator);
            // Binding the indicator to channelPager keeps the selected dot in step with the
            // visible page.
            ViewPagerBindHelper.bindViewPager2(indicator, channelPager);
        } else {
            indicator.setVisibility(View.GONE);
        }
    }
}
