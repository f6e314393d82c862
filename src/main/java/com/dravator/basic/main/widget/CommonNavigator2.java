/*
 * Keeps the spacing settings in three fields and applies them again each time the navigator
 * attaches or rebuilds its tabs, so a rebuilt tab row gets the same padding and gaps. The settings
 * start at 0, and the setters only store values, so a change shows after the next attach or
 * notifyDataSetChanged.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/** CommonNavigator whose tabs keep a fixed gap between them and whose row has left and right padding. */
public class CommonNavigator2 extends CommonNavigator {
    private int tabSpacing;
    private int leftPadding;
    private int rightPadding;

    public CommonNavigator2(Context context) {
        super(context);
    }

    public void setTabSpacing(int tabSpacing) {
        this.tabSpacing = tabSpacing;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }

    @Override
    public void onAttachToMagicIndicator() {
        super.onAttachToMagicIndicator();
        // Runs after super, so the tab row the superclass builds already exists.
        applySpacing();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        applySpacing();
    }

    private void applySpacing() {
        // Takes the first LinearLayout found depth-first; with none the call does nothing.
        LinearLayout row = findTitleRow(this);
        if (row == null) return;
        row.setPadding(leftPadding, 0, rightPadding, 0);
        // Starts at 1 so the gap sits only between tabs: three tabs with spacing 10 get left
        // margins untouched, 10, 10. Each tab's layout params must be MarginLayoutParams for the
        // cast.
        for (int i = 1; i < row.getChildCount(); i++) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) row.getChildAt(i).getLayoutParams();
            lp.leftMargin = tabSpacing;
        }
        row.requestLayout();
    }

    private static LinearLayout findTitleRow(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof LinearLayout) return (LinearLayout) child;
            if (child instanceof ViewGroup) {
                LinearLayout row = findTitleRow((ViewGroup) child);
                if (row != null) return row;
            }
        }
        return null;
    }
}
