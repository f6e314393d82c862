package com.dravator.basic.core.widget.danmuku.model;

import android.graphics.drawable.Drawable;

/**
 * One danmu item: what the sender sets (text, style, speed, mode) and where the painter draws it.
 */
public class DanMuModel {
    public static final int RIGHT_TO_LEFT = 1;

    public float offsetX;
    public float offsetY;
    public boolean isShadow;
    public boolean isVisible;
    public float speed;
    public int mode;
    public int marginLeft;
    public int marginTop;
    public int textSize;
    public int textColor;
    public String text;
    public Drawable background;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;

    public Drawable drawable;
    public boolean visible;
    public boolean moving;
    public float x;
    public float y;
    public float width;
    public float gap;
    public float leftInset;
    public float rightInset;
}
