/*
 * Binds each header item's channel list either as one five-column grid or as swipeable ViewPager2
 * pages of up to five channels, with an image-dot indicator. The displayMode fixed at construction
 * picks the path on every bind. In grid mode a fresh RecyclerView is added to the item view on
 * each bind, and the shared static tag is used to find and remove the previous one first. In paged
 * mode the page adapter is created once and refilled through setList on later binds. The indicator
 * is shown only when there are at least two pages, and auto-play on the ItemViewPage2 starts at
 * the end of that path.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.adapter.JxxwHeaderChildAdapter;
import com.dravator.basic.core.adapter.SGYZxshqAdapter;
import com.dravator.basic.core.holder.DispatchingCallback;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.utils.ViewPagerBindHelper;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.CommonNavigator2;
import com.dravator.basic.main.widget.ItemViewPage2;
import com.dravator.luck.picture.lib.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class JxxwHeaderServiceAdapter extends BaseQuickAdapter<ChannelHeaderData, XYBaseViewHolder> {

    /**
     * A value of 1 selects the single grid; any other value, including the 0 set by the
     * no-argument constructor, selects the paged layout.
     */
    public final int displayMode;

    /**
     * Plain Object tag: findViewWithTag compares tags with equals, which for Object is identity,
     * so only grids tagged by this class match.
     */
    private static final Object CHANNEL_GRID_TAG = new Object();

    public JxxwHeaderServiceAdapter(int displayMode) {
        super(R.layout.layout_middle_nav_viewpager);
        this.displayMode = displayMode;
    }

    public JxxwHeaderServiceAdapter() {
        super(R.layout.layout_middle_nav_viewpager);
        this.displayMode = 0;
    }

    @Override
    public void convert(XYBaseViewHolder helper, ChannelHeaderData item) {
        // Unchecked cast. If getItemData holds something other than a List, this throws
        // ClassCastException.
        List<ChannelBean> columnChannelBeans = (List<ChannelBean>) item.getItemData();
        ItemViewPage2 viewPage2 = helper.findViewById(R.id.item_viewpage2);
        // Also used as the column count of the grid in mode 1.
        int pageSize = 5;
        ViewPager2 viewPager2 = helper.findViewById(R.id.viewPager2_channel);
        MagicIndicator magicIndicator = helper.findViewById(R.id.indicator);
        List<List<ChannelBean>> pageList = new ArrayList<>();
        List<ChannelBean> columnBeansPage = new ArrayList<>();
        // Grid mode keeps all channels in a single copied page.
        if (displayMode == 1) {
            pageList.add(new ArrayList<>(columnChannelBeans));
        } else {
            // A new page starts whenever the index is a multiple of pageSize. For example, 12
            // channels give pages of 5, 5 and 2 (i = 0, 5 and 10 open them). An empty list gives
            // no pages.
            for (int i = 0; i < columnChannelBeans.size(); i++) {
                if (i % pageSize == 0) {
                    columnBeansPage = new ArrayList<>();
                    pageList.add(columnBeansPage);
                }
                columnBeansPage.add(columnChannelBeans.get(i));
            }
        }

        if (displayMode == 1) {
            viewPager2.setVisibility(View.GONE);
            // A new grid is built on every bind. It is appended to the item view, which is assumed
            // to be a ViewGroup.
            RecyclerView recyclerView = new RecyclerView(helper.itemView.getContext());
            recyclerView.setLayoutManager(new GridLayoutManager(helper.itemView.getContext(), pageSize));
            // The first argument repeats the grid's column count of 5.
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(5, 22, true));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(new SGYZxshqAdapter(columnChannelBeans));
            // Holders are reused, so without this removal each rebind would stack one more grid
            // into the same item view.
            View oldGrid = helper.itemView.findViewWithTag(CHANNEL_GRID_TAG);
            if (oldGrid != null) {
                ((ViewGroup) helper.itemView).removeView(oldGrid);
            }
            recyclerView.setTag(CHANNEL_GRID_TAG);
            ((ViewGroup) helper.itemView).addView(recyclerView);
            // Reads back the SGYZxshqAdapter set just above. The cast assumes it is a
            // BaseQuickAdapter so that the click callback can be attached.
            BaseQuickAdapter<ChannelBean, BaseViewHolder> adapter = (BaseQuickAdapter<ChannelBean, BaseViewHolder>) recyclerView.getAdapter();
            if (adapter != null) {
                adapter.setOnItemClickListener(new DispatchingCallback(24, JxxwHeaderServiceAdapter.this));
            }
        } else {
            viewPager2.setVisibility(View.VISIBLE);
            viewPager2.setOffscreenPageLimit(5);
            // ViewPager2 keeps its internal RecyclerView as child 0. Turning off its nested
            // scrolling keeps it from joining the outer list's scrolling.
            View rvView = viewPager2.getChildAt(0);
            rvView.setNestedScrollingEnabled(false);
            // On a recycled holder the existing adapter is reused and only given the new pages.
            if (viewPager2.getAdapter() == null) {
                viewPager2.setAdapter(new JxxwHeaderChildAdapter(pageList));
            } else {
                ((JxxwHeaderChildAdapter) viewPager2.getAdapter()).setList(pageList);
            }

            viewPager2.setVisibility(View.VISIBLE);
            // With one page (for example, five or fewer channels) or none, the indicator is
            // hidden.
            if (pageList.size() > 1) {
                magicIndicator.setVisibility(View.VISIBLE);
                // Copied into a final local so the anonymous navigator adapter can read it.
                final int pageCount = pageList.size();
                final CommonNavigator2 commonNavigator2 = new CommonNavigator2(getContext());
                commonNavigator2.setAdapter(new CommonNavigatorAdapter() {

                    @Override
                    public int getCount() {
                        return pageCount;
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, int index) {
                        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                        ImageView imageView = new ImageView(context);
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        commonPagerTitleView.setContentView(imageView);

                        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                            @Override
                            public void onSelected(int index, int totalCount) {
                                imageView.setImageResource(R.drawable.indicator_h_3_w_6_00ca9e);
                            }

                            @Override
                            public void onDeselected(int index, int totalCount) {
                                imageView.setImageResource(R.drawable.indicator_h_3_w_3_00ca9e);
                            }

                            @Override
                            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                            }

                            @Override
                            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                            }
                        });
                        return commonPagerTitleView;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        // No indicator line is drawn; the dot images alone show the current page.
                        return null;
                    }
                });
                commonNavigator2.setTabSpacing(SizeUtils.dp2px(3));
                magicIndicator.setNavigator(commonNavigator2);
                // Marks the first dot as selected before the pager is bound to the indicator.
                magicIndicator.onPageSelected(0);
                ViewPagerBindHelper.bindViewPager2(magicIndicator, viewPager2);
            } else {
                magicIndicator.setVisibility(View.GONE);
            }
            viewPage2.startToAutoPlay();
        }
    }
}
