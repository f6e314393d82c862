/*
 * Title view for a pager indicator that draws its label in fake bold while selected and plain when
 * deselected. The constructor reads the parent's private paint field once by reflection and keeps
 * it. The two selection callbacks toggle bold on that paint and redraw. The enableBold flag, set
 * through setEnableBold, turns the toggling off.
 */
package com.dravator.basic.subscribe.widget;

import android.content.Context;
import android.graphics.Paint;

import java.lang.reflect.Field;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class BoldPagerTitleView extends ClipPagerTitleView {
    public final Paint paint;
    public boolean enableBold = true;

    public BoldPagerTitleView(Context context) {
        super(context);
        Paint tmp = null;
        try {
            Field paintField = ClipPagerTitleView.class.getDeclaredField("mPaint");
            paintField.setAccessible(true);
            Object o = paintField.get(this);
            if (o instanceof Paint) {
                tmp = (Paint) o;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        paint = tmp;
    }

    public Paint getPaint() {
        return paint;
    }

    @Override
    public final void onSelected(int index, int totalCount) {
        // When bolding is disabled, the paint keeps whatever bold state it had at that moment.
        if (enableBold) {
            getPaint().setFakeBoldText(true);
            invalidate();
        }
    }

    @Override
    public final void onDeselected(int i, int i1) {
        if (enableBold) {
            getPaint().setFakeBoldText(false);
            invalidate();
        }
    }

    public void setEnableBold(boolean enableBold) {
        this.enableBold = enableBold;
    }
}
