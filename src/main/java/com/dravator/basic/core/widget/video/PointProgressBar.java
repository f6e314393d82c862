/*
 * A ProgressBar that also paints white dots at fractional positions along its width. setPointList
 * stores the fractions, creates the paint on first use and asks for a redraw. onDraw draws the bar
 * first, then one 8 px circle per fraction, centered vertically.
 */
package com.dravator.basic.core.widget.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import java.util.List;

/**
 * 类描述: 时间轴圆点指示器 <br>
 */
public class PointProgressBar extends ProgressBar {

    /**
     * Fractions from 0 to 1 across the bar, kept as the same list object the caller passed in.
     */
    public List<Float> points;

    /**
     * Created on the first call to setPointList and reused afterwards.
     */
    public Paint pointPaint;


    public PointProgressBar(Context context) {
        super(context);
    }

    public PointProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PointProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制白色圆点（根据数据动态生成）
        if (points == null || points.isEmpty()) {
            return;
        }
        for (Float offset : points) {
            // A value outside 0..1 ends the loop, so neither it nor any later point is drawn.
            if (offset < 0 || offset > 1) {
                return;
            }
            // 计算圆点中心坐标(progress百分比)
            float cx = 20 + (getWidth() - 40) * offset;
            float cy = getHeight() / 2f;
            canvas.drawCircle(cx, cy, 8, pointPaint);
        }
    }

    /**
     * @param points 传递全部圆点百分比
     */
    public void setPointList(List<Float> points) {
        this.points = points;
        if (this.pointPaint == null) {
            this.pointPaint = new Paint();
            pointPaint.setColor(Color.WHITE);
            pointPaint.setAntiAlias(true);
        }
        invalidate();
    }
}
