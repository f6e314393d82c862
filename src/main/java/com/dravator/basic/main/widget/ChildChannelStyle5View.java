/*
 * Builds a channel selector from a 32dp horizontal tab strip on a hexagon background and a
 * RecyclerView, both added to this FrameLayout by initView from every constructor. When a page is
 * selected, pageChangeListener stores the index and shows the selection in one of two ways. With
 * three or fewer channels it restyles the strip's TextViews; with more, it moves the
 * GridNavigationAdapter's highlighted position. The channels, adapter and viewPager fields are not
 * assigned anywhere in this class.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.main.adapter.GridNavigationAdapter;

import java.util.List;

public class ChildChannelStyle5View extends FrameLayout {
    public LinearLayout tabContainer;
    public RecyclerView recyclerView;
    public ViewPager viewPager;
    public GridNavigationAdapter adapter;
    public List channels;
    public int selectedIndex = 0;

    public ChildChannelStyle5View(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ChildChannelStyle5View(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChildChannelStyle5View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        setClipChildren(false);   // 关键点：设置可以增加控件的绘制的范围
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        // The strip also skips clipping, so a tab's background can draw beyond the tab's own
        // bounds.
        tabContainer.setClipChildren(false);
        int colorTab = Color.parseColor("#F4F5F7");
        tabContainer.setBackground(new HexagonDrawable(SizeUtils.dp2px(14), colorTab, 0, 0));
        LayoutParams tabParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, SizeUtils.dp2px(32));
        // The strip is inset by 12dp at the sides and 8dp above and below.
        tabParams.setMargins(SizeUtils.dp2px(12), SizeUtils.dp2px(8),
                SizeUtils.dp2px(12), SizeUtils.dp2px(8));
        tabContainer.setLayoutParams(tabParams);
        addView(tabContainer);
        recyclerView = new RecyclerView(context);
        LayoutParams rvParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(rvParams);
        addView(recyclerView);
    }


    public final ViewPager.OnPageChangeListener pageChangeListener =
            new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset,
                                           int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    selectedIndex = position;
                    // channels must already be set when a page is selected, because its size picks
                    // between restyling tabs and updating the adapter.
                    if (channels.size() <= 3) {
                        updateTabStyles();      // 更新标签样式
                    } else {
                        if (adapter != null) {
                            int oldPosition = adapter.selectedPosition;
                            // The old and new rows are both refreshed so that one loses the
                            // highlight and the other gains it; reselecting the same position
                            // skips the rebind. Without an adapter, only selectedIndex changes.
                            if (oldPosition != position) {
                                adapter.selectedPosition = position;
                                adapter.notifyItemChanged(oldPosition);
                                adapter.notifyItemChanged(adapter.selectedPosition);
                            }
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };

    public void updateTabStyles() {
        int themeColor = AppThemeInstance.getInstance().getAppThemeColor();
        int otherColor = Color.parseColor("#666666");
        // The loop index counts every child, so selectedIndex must equal the tab's child position;
        // children that are not TextViews are left as they are.
        int childCount = tabContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = tabContainer.getChildAt(i);
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                // For example, with selectedIndex 1 and three tabs, tab 1 gets a
                // DiamondSegmentDrawable built with the theme color plus white text, while tabs 0
                // and 2 get no background and #666666 text.
                if (i == selectedIndex) {
                    // 选中状态：白色文字+钻石形状背景
                    textView.setBackground(new DiamondSegmentDrawable(SizeUtils.dp2px(14), themeColor));
                    textView.setTextColor(Color.WHITE);
                } else {
                    // 未选中状态：灰色文字+无背景
                    textView.setBackground(null);
                    textView.setTextColor(otherColor);
                }
            }
        }
    }


}
