/*
 * Draws a bottom bar background whose top edge runs at y=100 pixels and rises into a hump at the
 * horizontal center. A gray blurred outline is drawn under a white fill. The hump's width and
 * height scale with the view height, while the 100 baseline is fixed in pixels.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class BottomNavigationBarCenterView extends View {




    public BottomNavigationBarCenterView(Context context) {
        super(context);
    }

    public BottomNavigationBarCenterView(Context context, @Nullable AttributeSet attrs){
        super(context,attrs);
    }

    public BottomNavigationBarCenterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context,attrs);
    }




    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        int height = getHeight();
        Paint paint = new Paint();
        paint.setAntiAlias(true);//去锯齿
        // For a 1080x240 view, the hump leaves y=100 at x=330, rises to y=30 at about x=451, is
        // flat at y=10 from about x=506 to x=574, and returns to y=100 at x=750.
        Path path = new Path();
        //点1
        path.moveTo(0, 100);
        //point 3
        path.lineTo(getWidth() / 2.0f - height + 30, 100);
        //point 4
        path.lineTo(getWidth() / 2.0f - height / 2.7f, 100 - height * 9 / 24.0f + 20);
        //point 5
        path.lineTo(getWidth() / 2.0f - height / 7.0f, 100 - height * 11 / 24.0f + 20);
        //point 6
        path.lineTo(getWidth() / 2.0f + height / 7.0f, 100 - height * 11 / 24.0f + 20);
        //point 7
        path.lineTo(getWidth() / 2.0f + height / 2.7f, 100 - height * 9 / 24.0f + 20);
        //point 8
        path.lineTo(getWidth() / 2.0f + height - 30, 100);
        // After the hump, the outline runs to the right edge, down to the bottom, along it and
        // back up the left side.
        path.lineTo(getWidth(), 100);
        path.lineTo(getWidth(), getHeight());
        path.lineTo(0, getHeight());
        path.lineTo(0, 100);

        path.close();
        //设置path四个角圆弧效果
        PathEffect p = new CornerPathEffect(height / 4.0f);
        // The corner radius is a quarter of the height (60px for a 240px view), which rounds the
        // hump's angles and the bar's corners alike.
        paint.setPathEffect(p);
        paint.setStyle(Paint.Style.STROKE);//path显示类型:描边
        paint.setColor(Color.GRAY); //颜色
        paint.setStrokeWidth(1);//线宽
        //阴影设置
        paint.setMaskFilter(new BlurMaskFilter(99, BlurMaskFilter.Blur.NORMAL));
        // The blurred stroke goes first so that the opaque fill drawn after it covers the inner
        // half of the blur, leaving only the outer shadow visible.
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);//path显示类型:填充
        paint.setColor(Color.WHITE); //颜色
        paint.setStrokeWidth(1);//线宽
        paint.setMaskFilter(null);//清除阴影效果
        canvas.drawPath(path, paint);

    }


}
