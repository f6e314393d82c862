/*
 * A SeekBar that overlays white position dots on its track. The caller passes fractions of the
 * width to setPointList, which keeps the list, builds a white anti-aliased paint once and
 * invalidates. onDraw then draws one 8 px dot per fraction on the horizontal center line, after
 * the normal seek bar drawing.
 */
package com.dravator.basic.core.widget.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import java.util.List;

/**
 * 类描述:带位置百分比圆点指示器seekbar <br>
 */
public class PointSeekBar extends AppCompatSeekBar {

    /**
     * Each entry is a fraction of the usable width. The caller's list is stored directly, so later
     * changes to it show up on the next redraw.
     */
    public List<Float> points;

    /**
     * Stays null until setPointList first runs.
     */
    public Paint pointPaint;


    public PointSeekBar(@NonNull Context context) {
        super(context);
    }

    public PointSeekBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PointSeekBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
            // The first value below 0 or above 1 ends drawing; points after it in the list are
            // skipped too.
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
        // The paint is built only once, so later calls change only the points.
        if (this.pointPaint == null) {
            this.pointPaint = new Paint();
            pointPaint.setColor(Color.WHITE);
            pointPaint.setAntiAlias(true);
        }
        invalidate();
    }
}
