/*
 * Footer for SmoothRefreshLayout that serves as a horizontal see-all hint: a narrow column with a
 * one-character-wide label stacked above a left-pointing double arrow, centered in the footer.
 * While the user drags, crossing the load-more offset switches the label to a release prompt and
 * turns the arrow 180 degrees, and crossing back restores both. onReset snaps both back to the
 * resting state. All other callbacks do nothing.
 */
package com.dravator.basic.core.widget.refresh;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.IRefreshView;
import me.dkzwm.widget.srl.indicator.IIndicator;

public class CustomHorizontalStyleCardFooter extends RelativeLayout implements IRefreshView {
    /**
     * Public and final so callers can restyle the arrow and label, but cannot replace them.
     */
    public final ImageView arrow;
    public final TextView label;

    public CustomHorizontalStyleCardFooter(Context context) {
        super(context);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setDividerPadding(SizeUtils.dp2px(4));
        linearLayout.setPadding(SizeUtils.dp2px(4), 0, 0, 0);
        label = new TextView(context);
        // The 12dp width with setEms(1) forces one character per line, so the label reads
        // vertically. The negative 2dp line spacing and disabled font padding pull the stacked
        // characters closer together.
        label.setLineSpacing(-SizeUtils.dp2px(2), 1.0f);
        label.setText("左滑查看全部");
        label.setEms(1);
        label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        label.setTextColor(context.getColor(R.color.black_40));
        label.setIncludeFontPadding(false);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(SizeUtils.dp2px(12), LayoutParams.WRAP_CONTENT);
        linearLayout.addView(label, labelParams);

        arrow = new ImageView(context);
        arrow.setScaleType(ImageView.ScaleType.FIT_CENTER);
        arrow.setImageResource(R.drawable.ic_two_arrow_left);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(SizeUtils.dp2px(12), LayoutParams.WRAP_CONTENT);
        linearLayout.addView(arrow, params);
        // A 36dp column holds 12dp-wide children plus 4dp of left padding, leaving room for the
        // glyphs without clipping.
        RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(SizeUtils.dp2px(36), LayoutParams.WRAP_CONTENT);
        linearLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(linearLayout, linearLayoutParams);
    }

    @Override
    public final void onRefreshPrepare(SmoothRefreshLayout layout) {
    }

    @Override
    public final void onRefreshPositionChanged(SmoothRefreshLayout layout, byte status, IIndicator indicator) {
        // The threshold and both positions come from the indicator in the same units, so the
        // comparisons below only detect which way the drag crossed the offset.
        final int threshold = indicator.getOffsetToLoadMore();
        final int lastPos = indicator.getLastPos();
        final int currentPos = indicator.getCurrentPos();

        // The footer reacts only when the position crosses the threshold, and only if
        // indicator.hasTouched() is true and status is 2. Landing exactly on it counts. With
        // threshold 100, 90→100 takes this branch and 110→100 takes the next.
        if (lastPos < threshold && currentPos >= threshold) {
            if (indicator.hasTouched() && status == 2) {
                label.setText("松开查看全部");
                // Animates from the arrow's current rotation, so a quick reversal turns back from
                // wherever the arrow is at that moment.
                arrow.animate().rotation(180f);
            }
        } else if (lastPos > threshold && currentPos <= threshold) {
            if (indicator.hasTouched() && status == 2) {
                label.setText("左滑查看全部");
                arrow.animate().rotation(0f);
            }
        }
    }

    @Override
    public final void onRefreshComplete(SmoothRefreshLayout layout, boolean isSuccessful) {

    }

    @Override
    public final void onReset(SmoothRefreshLayout layout) {
        arrow.clearAnimation();
        // Snaps the arrow back immediately so the next drag starts from rest, even if the drag
        // ended past the threshold and the backward crossing was never seen.
        arrow.setRotation(0);
        label.setText("左滑查看全部");
    }

    @Override
    public final void onFingerUp(SmoothRefreshLayout layout, IIndicator indicator) {
    }

    @Override
    public final void onRefreshBegin(SmoothRefreshLayout layout, IIndicator indicator) {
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
        // Returns itself, so the refresh layout places this RelativeLayout directly as the footer
        // view.
        return this;
    }
}
