/*
 * Draws a hexagon with flat top and bottom edges and pointed left and right ends, filling and
 * stroking it with one shared Paint. The shape is rebuilt from the current bounds on every draw
 * and inset by half the stroke width, which keeps the stroke inside the bounds. The alpha from
 * setAlpha scales each color's own alpha, and a color filter applies to both passes.
 */
package com.dravator.basic.main.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HexagonDrawable extends Drawable {


    /**
     * Horizontal distance from each pointed end to the point where the top and bottom edges start.
     */
    public final float radius;
    public final int fillColor;
    public final int strokeColor;
    public final float strokeWidth;
    public final Path path;
    public final Paint paint;
    private int drawAlpha = 255;

    public HexagonDrawable(float radius,
                           @ColorInt int fillColor,
                           @ColorInt int strokeColor,
                           float strokeWidth) {
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 初始化参数
        this.radius = radius;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        float width = bounds.width();
        float height = bounds.height();

        // 中心Y坐标
        float centerY = height / 2.0f;
        // 边框颜色为0或宽度不大于0时，按无边框处理
        boolean hasStroke = strokeColor != 0 && strokeWidth > 0;
        // 1. 计算实际绘制区域（严格处理边框偏移）
        float drawLeft = hasStroke ? strokeWidth / 2 : 0;  // 无边框时不偏移
        float drawTop = hasStroke ? strokeWidth / 2 : 0;
        float drawRight = width - (hasStroke ? strokeWidth / 2 : 0);
        float drawBottom = height - (hasStroke ? strokeWidth / 2 : 0);
        // 2. 基准线保持原位,不随边框变化而偏移
        // 动态计算六边形顶点 - 左右两个角向外延伸
        path.reset();
        // For 100x40 bounds, a stroke of 4 and a radius of 10, the points are (2,20), (12,2),
        // (88,2), (98,20), (88,38) and (12,38), before they are offset to the bounds origin.
        path.moveTo(drawLeft, centerY);                       // 左(外扩)
        path.lineTo(drawLeft + radius, drawTop);               // 左上
        path.lineTo(drawRight - radius, drawTop);              // 右上
        path.lineTo(drawRight, centerY);                       // 右(外扩)
        path.lineTo(drawRight - radius, drawBottom);           // 右下
        path.lineTo(drawLeft + radius, drawBottom);            // 左下
        path.close();                       // 回到起点形成封闭区域
        // The points are computed from 0, so this offset moves the path to where the bounds
        // actually sit.
        path.offset(bounds.left, bounds.top);

        // 3. 绘制填充（无论是否有边框都可设置）
        if (fillColor != 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor);
            // Scales the color's alpha by drawAlpha. A fill alpha of 200 at drawAlpha 128 gives
            // 200*128/255 = 100.
            paint.setAlpha(Color.alpha(fillColor) * drawAlpha / 255);
            canvas.drawPath(path, paint);
        }

        // 4. 仅当有边框时绘制边框
        if (hasStroke) {
            // The fill is drawn first, so the stroke sits on top of its edge, and the round joins
            // soften the six corners.
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(strokeColor);
            paint.setAlpha(Color.alpha(strokeColor) * drawAlpha / 255);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Stored and applied to both fill and stroke in draw().
        drawAlpha = alpha;
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
