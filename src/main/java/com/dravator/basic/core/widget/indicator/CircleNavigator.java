/*
 * Draws the dots itself in onDraw from the count, radius and two colours. Each setter and
 * onPageSelected invalidates the view, so a change shows on the next frame. Only page selection
 * moves the highlight; scroll progress and attach or detach events are ignored.
 */
package com.dravator.basic.core.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Dot navigator of a MagicIndicator: one dot per page in a centred row, the selected page's dot in circleColor.
 */
public class CircleNavigator extends View implements IPagerNavigator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int circleCount;
    private int radius;
    /**
     * The colours are 0, fully transparent, until set.
     */
    private int circleColor;
    private int unSelectColor;
    /**
     * Starts at 0, so the first dot is highlighted before any selection.
     */
    private int current;

    public CircleNavigator(Context context) {
        super(context);
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    public void setUnSelectColor(int unSelectColor) {
        this.unSelectColor = unSelectColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Dots are one diameter apart.
        int spacing = radius * 4;
        // x is the first dot's centre. The span between the outer centres is centred in the width:
        // width 200, radius 5 and 3 dots give spacing 20 and centres at 80, 100 and 120.
        float x = (getWidth() - spacing * (circleCount - 1)) / 2f;
        // A count of 0 or less draws nothing.
        for (int i = 0; i < circleCount; i++) {
            paint.setColor(i == current ? circleColor : unSelectColor);
            canvas.drawCircle(x + i * spacing, getHeight() / 2f, radius, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        // Only redraws; the dot count comes from setCircleCount.
        invalidate();
    }
}
