/*
 * Repaints one EditText's border whenever its focus changes: the app theme colour while focused,
 * black_p10 otherwise. The drawable, stroke width, context and edit text are fixed at
 * construction, and the drawable is changed in place on each change.
 */
package com.dravator.basic.me.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;

import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.me.R;

/**
 * The focused digit box of the ID card view gets a theme-coloured border, the others a grey one.
 */
public final class IdCardFocusListener implements View.OnFocusChangeListener {
    public final GradientDrawable background;
    public final int strokeWidth;
    public final Context context;
    public final EditText editText;

    public IdCardFocusListener(GradientDrawable background, int strokeWidth, Context context, EditText editText) {
        this.background = background;
        this.strokeWidth = strokeWidth;
        this.context = context;
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The theme colour is read at each focus gain, so a theme change takes effect the next
        // time the box is focused.
        int color = hasFocus ? AppThemeInstance.getInstance().getAppThemeColor() : context.getColor(R.color.black_p10);
        background.setStroke(strokeWidth, color);
        // setStroke changes the drawable itself; setting it again as the background applies it to
        // this edit text.
        editText.setBackground(background);
    }
}
