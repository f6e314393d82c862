/*
 * Draws one scrolling text item per call onto a canvas. It hides items whose speed truncates to
 * zero and lets a subclass advance the position through updatePosition. It then paints an optional
 * background drawable sized around the text, followed by the text itself, both centred vertically
 * in the item's channel. All instances share one static TextPaint from PaintUtils, so each drawing
 * step sets again the size, colour and style it needs.
 */
package com.dravator.basic.core.widget.danmuku.model.painter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.dravator.basic.core.widget.danmuku.model.DanMuModel;
import com.dravator.basic.core.widget.danmuku.model.channel.DanMuChannel;
import com.dravator.basic.core.widget.danmuku.model.utils.PaintUtils;

public class DanMuPainter extends IDanMuPainter {
    /**
     * This is the same object as PaintUtils.textPaint and it is mutable, so changing it here
     * affects every painter.
     */
    public static final TextPaint textPaint;

    static {
        // 共用 PaintUtils 中的画笔，首次使用时创建
        if (PaintUtils.textPaint == null) {
            PaintUtils.textPaint = new TextPaint();
            PaintUtils.textPaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            PaintUtils.textPaint.setStrokeWidth(3.5f);
        }
        textPaint = PaintUtils.textPaint;
        new RectF();
    }

    /**
     * Each call moves a moving item once through updatePosition, so how often this is called sets
     * how fast items travel.
     */
    public final void draw(Canvas canvas, final DanMuModel model, DanMuChannel channel) {
        // The cast truncates, so any speed strictly between -1 and 1, such as 0.7, counts as
        // stopped and the item is marked for removal.
        if ((int) model.speed == 0) {
            model.drawable = null;
            model.visible = false;
        }

        if (model.moving) {
            updatePosition(model, channel);
        }


        if (model.drawable != null) {
            textPaint.setTextSize(model.textSize);
            String content = model.text;
            // The width is the text's unwrapped desired width rounded up, so the text stays on one
            // line unless it contains line breaks.
            StaticLayout staticLayoutNickname = new StaticLayout(content, textPaint, (int) Math.ceil(Layout.getDesiredWidth(content, textPaint)), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
            int drawableHeight = staticLayoutNickname.getHeight() + model.paddingTop + model.paddingBottom;
            // This centres the background in the channel: with channel height 60, a 30-pixel
            // layout and 5 pixels of top and bottom padding, drawableHeight is 40 and top is
            // model.y + 10.
            float top = model.y + (channel.height - drawableHeight) / 2;
            float drawableLeft = model.x + model.paddingLeft;
            float radius = 0;
            float left = drawableLeft + radius - model.leftInset;
            Rect destination = new Rect((int) left, (int) top, (int) (left + radius + radius + model.gap + model.leftInset + staticLayoutNickname.getWidth() + model.rightInset), (int) (top + drawableHeight));
            model.drawable.setBounds(destination);
            model.drawable.draw(canvas);
        }


        /**
         * 绘制头像
         */
        float left = model.x + model.paddingLeft;
        float radius = 0;
        float right = left + radius;
        float y = channel.height / 2;
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle((int) right, (int) (model.y + y), radius, textPaint);
        /**
         * 绘制等级
         */
        String userLevelShadow = null;
        String userLevel = null;
        if (!TextUtils.isEmpty(userLevelShadow) && !TextUtils.isEmpty(userLevel)) {
            textPaint.setTextSize(0f);
            textPaint.setColor(0);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.ascent();
            textPaint.descent();
            throw new NullPointerException();
        }

        /**
         * 绘制内容
         */
        if (!TextUtils.isEmpty(model.text) && !TextUtils.isEmpty(model.text)) {
            // Size, colour and style are set again because the shared paint was changed by the
            // steps above.
            textPaint.setTextSize(model.textSize);
            textPaint.setColor(model.textColor);
            textPaint.setStyle(Paint.Style.FILL);
            String content = model.text;
            StaticLayout layout = new StaticLayout(content, textPaint, (int) Math.ceil(Layout.getDesiredWidth(content, textPaint)), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
            float left1 = model.x + model.paddingLeft + radius + radius + radius + model.gap;
            int top = (int) model.y;
            // For channel height 60 and layout height 30, textY is the truncated model.y plus 15.
            float textY = top + channel.height / 2 - layout.getHeight() / 2;
            canvas.save();
            canvas.translate((int) left1, textY);
            layout.draw(canvas);
            canvas.restore();
        }

    }

    /**
     * Does nothing here; L2RPainter and R2LPainter override it to move the item and hide it once
     * it leaves the channel.
     */
    public void updatePosition(DanMuModel model, DanMuChannel channel) {
    }
}
