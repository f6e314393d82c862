/*
 * Extends the platform KeyboardView to paint custom drawables over some keys after the normal
 * keyboard is drawn. onDraw picks a drawable by each key's first code: two shift images chosen by
 * the upper flag, two delete images, and a blue background for the mode and symbol keys. Because
 * that background covers the default label, drawKeyLabel redraws the key's icon or label on top.
 * The label size is read by reflection from KeyboardView's private mLabelTextSize. KhKeyboardView
 * sets upper through setUpper when shift changes.
 */
package com.dravator.xinhuasdk.widget.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import com.dravator.xinhuasdk.R;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 自定义键盘view
 */

public class CustomKeyboardView extends KeyboardView {

    // 大写标志
    public boolean upper = false;

    /**
     * Used to load the key drawables from resources on every draw.
     */
    public final Context context;

    public CustomKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * 绘制特殊按钮的背景
     *
     * @param canvas
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // The platform draw runs first so the drawables below paint over its key rendering.
        super.onDraw(canvas);

        try {
            List<Keyboard.Key> keys = getKeyboard().getKeys();
            for (Keyboard.Key key : keys) {
                // Only codes[0] is checked, so a key with several codes is matched by its first
                // one.
                switch (key.codes[0]) {
                    case -1: // 大小写切换键
                        Drawable shift = context.getResources().getDrawable(R.drawable.keyboard_word_shift_layerlist);
                        Drawable shift2 = context.getResources().getDrawable(R.drawable.keyboard_word_shift_layerlist_da);
                        shift.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                        shift2.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                        // Both shift drawables get bounds, but only the one matching the current
                        // case is drawn.
                        if (upper) {
                            shift2.draw(canvas);
                        } else {
                            shift.draw(canvas);
                        }
                        break;
                    case -5:
                        Drawable delete = context.getResources().getDrawable(R.drawable.keyboard_word_del_layerlist);
                        delete.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                        delete.draw(canvas);
                        break;
                    // -35 equals Keyboard.KEYCODE_DELETE (-5) minus 30, which KhKeyboardView also
                    // treats as delete.
                    case -35:
                        Drawable delete2 = context.getResources().getDrawable(R.drawable.keyboard_word_del_layerlist2);
                        delete2.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                        delete2.draw(canvas);
                        break;
                    // -2 is Keyboard.KEYCODE_MODE_CHANGE and 90001 is the letters/symbols switch
                    // in KhKeyboardView; the case falls through to default, which only breaks.
                    case -2:
                    case 90001:
                        Drawable symbol = context.getResources().getDrawable(R.drawable.keyboard_selector_blue_bg);
                        symbol.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                        symbol.draw(canvas);
                        drawKeyLabel(canvas, key);
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 更改按钮的显示内容
     *
     * @param canvas 画布
     */
    public final void drawKeyLabel(Canvas canvas, Keyboard.Key key) {
        // Draws a white, anti-aliased, centred label, or the key's icon when it has no label.
        try {
            Rect bounds = new Rect();
            Paint mPaint = new Paint();
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setAntiAlias(true);
            mPaint.setColor(Color.WHITE);
            if (key.label == null) {
                Drawable delete = key.icon;
                if (delete != null) {
                    // Centres the icon at its intrinsic size: a 100-wide key with a 40-wide icon
                    // puts the icon's left edge at key.x + 30.
                    delete.setBounds(key.x + (key.width - delete.getIntrinsicWidth()) / 2, key.y + (key.height - key
                            .icon.getIntrinsicHeight()) / 2, key.x + (key.width - key.icon.getIntrinsicWidth()) / 2 +
                            key.icon.getIntrinsicWidth(), key.y + (key.height - key.icon.getIntrinsicHeight()) / 2 +
                            key.icon.getIntrinsicHeight());
                    key.icon.draw(canvas);
                }
                return;
            }
            // Multi-character labels on keys with a single code are drawn bold; all other labels
            // use the default typeface at the same size.
            if (key.label.toString().length() > 1 && key.codes.length < 2) {
                int labelTextSize = 0;
                try {
                    // If the private field is missing or cannot be read, the exception is printed
                    // and the text size stays 0.
                    Field field = KeyboardView.class.getDeclaredField("mLabelTextSize");
                    field.setAccessible(true);
                    labelTextSize = (int) field.get(this);
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                mPaint.setTextSize(labelTextSize);
                mPaint.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                int labelTextSize = 0;
                try {
                    Field field = KeyboardView.class.getDeclaredField("mLabelTextSize");
                    field.setAccessible(true);
                    labelTextSize = (int) field.get(this);
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                mPaint.setTextSize(labelTextSize);
                mPaint.setTypeface(Typeface.DEFAULT);
            }
            mPaint.getTextBounds(key.label.toString(), 0, key.label.toString().length(), bounds);
            // The baseline is placed at the key's vertical centre plus half the text height: y 0,
            // height 80 and a 20-high label give a baseline of 50.
            canvas.drawText(key.label.toString(), key.x + (key.width / 2), (key.y + key.height / 2) + bounds.height() / 2, mPaint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onDraw reads this flag; KhKeyboardView.setShift calls setKeyboard right after it so the new
     * shift image is painted.
     */
    public void setUpper(boolean upper) {
        this.upper = upper;
    }

}
