/*
 * Supplies a MagicIndicator CommonNavigator with one tab title per entry in titles and a single
 * line indicator beneath them. Each title is a text view that turns fake bold on enter and plain
 * on leave. Its colours depend on whether the app theme reports festive mode. Clicking a title
 * hands its index and this adapter to a MediaClickListener. Text size, line width and line height
 * come from the constructor; width and height are in dp and are converted to pixels when the
 * indicator is built.
 */
package com.dravator.basic.subscribe.widget;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.core.widget.media.MediaClickListener;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.subscribe.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class JiaXiuMediaNavigatorAdapter extends CommonNavigatorAdapter {
    public final List titles;
    public final ViewPager viewPager;
    public final int textSize;
    public final int lineWidth;
    public final int lineHeight;


    public JiaXiuMediaNavigatorAdapter(int textSize, List titles, ViewPager viewPager, int lineWidth, int lineHeight) {
        this.textSize = textSize;
        this.titles = titles;
        this.viewPager = viewPager;
        this.lineWidth = lineWidth;
        this.lineHeight = lineHeight;
    }

    @Override
    public final int getCount() {
        // A null titles list yields zero tabs instead of failing.
        return titles != null ? titles.size() : 0;
    }

    @Override
    public final IPagerTitleView getTitleView(Context context, final int index) {
        BoldTitleView simplePagerTitleView = new BoldTitleView(context);
        simplePagerTitleView.setTextSize(textSize);
        if (AppThemeInstance.getInstance().isFestive()) {
            simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.white_p80));
            simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.white));
        } else {
            simplePagerTitleView.setSelectedColor(context.getColor(R.color.black_80));
            simplePagerTitleView.setNormalColor(context.getColor(R.color.percent50translucentBlack));
        }
        // The element is cast to CharSequence, so titles must hold CharSequence values such as
        // String, or a ClassCastException follows.
        simplePagerTitleView.setText((CharSequence) titles.get(index));
        simplePagerTitleView.setOnClickListener(new MediaClickListener(index, 10, this));
        return simplePagerTitleView;
    }

    @Override
    public final IPagerIndicator getIndicator(Context context) {
        JiaXiuLinePagerIndicator indicator = new JiaXiuLinePagerIndicator(context);

        indicator.setMode(2);
        indicator.setLineWidth(UIUtil.dip2px(context, lineWidth));
        indicator.setLineHeight(UIUtil.dip2px(context, lineHeight));
        // The line colour follows the same festive check as the title colours, so tabs and line
        // switch theme together.
        indicator.setColors(AppThemeInstance.getInstance().isFestive() ? context.getColor(R.color.white) : context.getColor(R.color.color_e02717));
        indicator.setYOffset(UIUtil.dip2px(context, 3));
        return indicator;
    }

    /**
     * Both callbacks ignore percent, so the weight flips on the first enter or leave callback of a
     * swipe. Colour changes stay with the inherited selection callbacks, which are not overridden.
     */
    static class BoldTitleView extends SimplePagerTitleView {
        @Override
        public final void onLeave(int index, int totalCount, float percent, boolean leftToRight) {
            getPaint().setFakeBoldText(false);
        }

        @Override
        public final void onEnter(int index, int totalCount, float percent, boolean leftToRight) {
            getPaint().setFakeBoldText(true);
        }

        public BoldTitleView(Context context) {
            super(context);
        }
    }
}
