/*
 * Do-nothing footer for SmoothRefreshLayout: it has zero-size layout params, is GONE from
 * construction, and leaves every callback empty, so it fills the footer slot without showing or
 * reacting to anything. It reports the same type, height and style values as
 * CustomHorizontalStyleCardFooter.
 */
package com.dravator.basic.core.widget.refresh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.IRefreshView;
import me.dkzwm.widget.srl.indicator.IIndicator;

public class EmptyHorizontalFooter extends RelativeLayout implements IRefreshView<IIndicator> {
    public EmptyHorizontalFooter(Context context) {
        super(context);
        // Zero pixels in both directions plus GONE mean the footer takes no space and draws
        // nothing, whatever the drag distance.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(0, 0);
        setLayoutParams(layoutParams);
        setVisibility(GONE);
    }

    /**
     * Every callback is empty and final, so subclasses cannot add reactions to drag or refresh
     * events.
     */
    @Override
    public final void onFingerUp(SmoothRefreshLayout layout, IIndicator indicator) {
    }

    @Override
    public final void onReset(SmoothRefreshLayout layout) {
    }

    @Override
    public final void onRefreshPrepare(SmoothRefreshLayout layout) {
    }

    @Override
    public final void onRefreshBegin(SmoothRefreshLayout layout, IIndicator indicator) {
    }

    @Override
    public final void onRefreshComplete(SmoothRefreshLayout layout, boolean isSuccessful) {
    }

    @Override
    public final void onRefreshPositionChanged(SmoothRefreshLayout layout, byte status, IIndicator indicator) {
    }

    @Override
    public final void onPureScrollPositionChanged(SmoothRefreshLayout layout, byte status, IIndicator indicator) {
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public int getCustomHeight() {
        return 0;
    }

    @Override
    public int getStyle() {
        return 0;
    }

    @NonNull
    @Override
    public View getView() {
        // Returns itself, so the hidden view is what the refresh layout holds as its footer.
        return this;
    }
}
