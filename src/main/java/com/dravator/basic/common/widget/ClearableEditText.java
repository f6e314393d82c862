/*
 * Text field that shows a clear icon in its right compound-drawable slot while it has focus and
 * holds text, and empties itself when a touch is released over that icon. Focus and text-change
 * callbacks both recompute whether the icon shows, so it hides again once the text is cleared, and
 * an optional listener is told after each clear.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.dravator.basic.common.R;

public class ClearableEditText extends AppCompatEditText {

    /**
     * Loaded once per instance at construction; setClearIconVisible places it with its intrinsic
     * bounds, which the touch hit test later reads back.
     */
    public final Drawable clearIcon = getResources().getDrawable(R.drawable.ic_input_close);
    public OnEditTextClearListener clearListener;

    public ClearableEditText(Context context) {
        super(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private void setClearIconVisible(boolean visible) {
        Drawable[] compoundDrawables = getCompoundDrawables();
        // Index 2 is the right slot; left, top and bottom drawables are passed back unchanged, so
        // only the clear icon is added or removed.
        setCompoundDrawablesWithIntrinsicBounds(
                compoundDrawables[0],
                compoundDrawables[1],
                visible ? clearIcon : null,
                compoundDrawables[3]);
    }


    @Override
    public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        setClearIconVisible(hasFocus() && s.length() > 0);
    }


    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Clear the text when the touch is released over the right-hand clear icon
            Drawable clearDrawable = getCompoundDrawables()[2];
            // The hit zone is a horizontal band ending at the right padding; with width 500, right
            // padding 20 and a 40-wide icon, x from 440 to 480 clears. The y position is not
            // checked.
            if (clearDrawable != null && event.getX() <= (getWidth() - getPaddingRight())
                    && event.getX() >= (getWidth() - getPaddingRight() - clearDrawable.getBounds().width())) {
                // Clearing fires onTextChanged, which hides the icon; the event still goes on to
                // super below.
                setText("");
                if (null != clearListener) {
                    clearListener.onTextCleared();
                }
            }
        }
        return super.onTouchEvent(event);
    }


    public void setOnEditTextClearListener(OnEditTextClearListener listener) {
        clearListener = listener;
    }


    public interface OnEditTextClearListener {
        void onTextCleared();
    }
}
