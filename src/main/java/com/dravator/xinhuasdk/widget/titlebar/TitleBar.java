/*
 * A title bar built in code: a hidden left button at the start edge and a centred single-line
 * title, both in a FrameLayout at least 48dp high. The left button appears once a click listener
 * or the dark back style is set. The background, title text and title colour each have their own
 * setters.
 */
package com.dravator.xinhuasdk.widget.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravator.xinhuasdk.R;

/**
 * 通用标题栏：左侧返回按钮，居中标题
 */
public class TitleBar extends FrameLayout {

    private final TextView leftBtn;
    private final TextView titleView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48dp in pixels, for example 144 px at density 3. It is reused as the button height and,
        // divided by four, as the button's side padding (36 px).
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMinimumHeight(height);
        leftBtn = new TextView(context);
        leftBtn.setGravity(Gravity.CENTER_VERTICAL);
        leftBtn.setPadding(height / 4, 0, height / 4, 0);
        // Stays hidden until a setter gives it a listener or the back style.
        leftBtn.setVisibility(GONE);
        addView(leftBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine(true);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTitleBarBackgroundRes(int resId) {
        setBackgroundResource(resId);
    }

    public void setTitleBarBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    /** 左侧按钮：图标与点击 */
    public void setLeftIcon(int iconRes, View.OnClickListener listener) {
        // A relative drawable, so the icon sits at the start side: the left in left-to-right
        // layouts.
        leftBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
        setLeftBtnOnClickListen(listener);
    }

    /**
     * Same as setLeftIcon under another name.
     */
    public void setLeftImageResId(int iconRes, View.OnClickListener listener) {
        setLeftIcon(iconRes, listener);
    }

    /**
     * Same as setLeftIcon under another name.
     */
    public void setLeftBtnOnClickListener(int iconRes, View.OnClickListener listener) {
        setLeftIcon(iconRes, listener);
    }

    public void setLeftBtnOnClickListen(View.OnClickListener listener) {
        leftBtn.setOnClickListener(listener);
        // Setting a listener also shows the button, even when no icon was set.
        leftBtn.setVisibility(VISIBLE);
    }

    /** 深色返回按钮，text 为按钮旁的文字 */
    public void setBackBtnDark(String text) {
        // The text copies the title's current colour; a later setTitleColor does not change it.
        leftBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_back_black, 0, 0, 0);
        leftBtn.setText(text);
        leftBtn.setTextColor(titleView.getCurrentTextColor());
        leftBtn.setVisibility(VISIBLE);
    }
}
