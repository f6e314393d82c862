/*
 * Draws a bitmap marker under the tab strip that slides between tabs as the pager scrolls. The tab
 * strip first hands over the measured tab positions through onPositionDataProvide; each
 * onPageScrolled then blends the current and next tab's rectangles by the scroll fraction, stores
 * them in the two shared RectF fields and calls invalidate. onDraw reads those rectangles to place
 * the drawable horizontally centred on the tab content, just above the tab's bottom edge.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.dravator.basic.common.utils.DisplayUtil;
import com.dravator.basic.core.R;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class CustomPagerIndicator extends View implements IPagerIndicator {

    /**
     * Resource id for the marker; a negative value selects the library's vc_tab_indicator drawable
     * in onDraw.
     */
    public final int drawableResId = -1;

    public final RectF indicatorRect = new RectF();

    public final RectF contentRect = new RectF();

    public final Paint paint;

    /**
     * Tab geometry as PositionData entries; null until onPositionDataProvide runs, and
     * onPageScrolled does nothing while it is null or empty.
     */
    public ArrayList positionDataList;

    public CustomPagerIndicator(Context context) {
        super(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public final void onPositionDataProvide(java.util.List list) {
        // The list must really be an ArrayList, otherwise this cast throws ClassCastException.
        positionDataList = (ArrayList) list;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positionDataList == null || positionDataList.isEmpty()) {
            return;
        }

        PositionData current = FragmentContainerHelper.getImitativePositionData(positionDataList, position);
        // Asked for position + 1 even on the last tab, so the helper must supply a position for
        // that index for the blend below.
        PositionData next = FragmentContainerHelper.getImitativePositionData(positionDataList, position + 1);

        // interpolate between the current and the next tab position
        indicatorRect.left = current.mLeft
                + (next.mLeft - current.mLeft) * positionOffset;
        // Each edge moves linearly, e.g. current.mLeft 100, next.mLeft 300 and positionOffset 0.25
        // give 100 + 200 × 0.25 = 150.
        indicatorRect.top = current.mTop
                + (next.mTop - current.mTop) * positionOffset;
        indicatorRect.right = current.mRight
                + (next.mRight - current.mRight) * positionOffset;
        indicatorRect.bottom = current.mBottom
                + (next.mBottom - current.mBottom) * positionOffset;

        // The content rectangle is blended the same way and is what the marker is centred on
        // horizontally.
        contentRect.left = current.mContentLeft
                + (next.mContentLeft - current.mContentLeft) * positionOffset;
        contentRect.top = current.mContentTop
                + (next.mContentTop - current.mContentTop) * positionOffset;
        contentRect.right = current.mContentRight
                + (next.mContentRight - current.mContentRight) * positionOffset;
        contentRect.bottom = current.mContentBottom
                + (next.mContentBottom - current.mContentBottom) * positionOffset;

        // Requests a redraw so onDraw uses the new rectangles.
        invalidate();
    }


    @Override
    public final void onDraw(Canvas canvas) {
        Drawable drawable;
        if (drawableResId >= 0) {
            drawable = getContext().getDrawable(drawableResId);
        } else {
            drawable = getContext().getDrawable(R.drawable.vc_tab_indicator);
        }
        // The drawable is rendered at its intrinsic size into an ARGB_8888 bitmap, which is then
        // copied onto the view's canvas.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, bitmapCanvas.getWidth(), bitmapCanvas.getHeight());
        drawable.draw(bitmapCanvas);
        // x is the content centre minus half the bitmap width, e.g. content 100..200 and width 24
        // give 150 - 12 = 138; y puts the bitmap's bottom 4 dp above indicatorRect.bottom.
        canvas.drawBitmap(bitmap, contentRect.left + contentRect.width() / 2 - drawable.getIntrinsicWidth() / 2, indicatorRect.bottom - drawable.getIntrinsicHeight() - DisplayUtil.dp2px(4.0F), paint);
    }
}
