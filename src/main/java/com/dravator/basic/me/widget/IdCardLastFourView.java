/*
 * A row of four square boxes for typing the last four characters of an ID card, one character per
 * box. A text watcher on each box accepts only digits in the first three and a digit or X in the
 * last, and moves focus forward after each accepted character. When the fourth box is filled, the
 * watcher hides the keyboard and calls the completion listener. A key listener steps back when
 * delete is pressed in an empty box.
 */
package com.dravator.basic.me.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dravator.basic.me.R;

public class IdCardLastFourView extends LinearLayout {
    
    /**
     * The boxes are held in left-to-right order, and the watcher and key listener reach
     * neighbouring boxes by index.
     */
    public final EditText[] editTexts = new EditText[4];
    /**
     * This is the lowest box index; delete only moves back from boxes above it.
     */
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }
    
    public interface OnInputCompleteListener {
        void onInputComplete();
    }
    
    public OnInputCompleteListener inputCompleteListener;
    
    public IdCardLastFourView(Context context) {
        this(context, null);
    }
    
    public IdCardLastFourView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public IdCardLastFourView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        // Sizes are converted from dp to pixels: a 1 dp border, 8 dp corners, a 6 dp gap and 60 dp
        // square boxes.
        int strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
        int cornerRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());

        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, context.getResources().getDisplayMetrics());
        int editTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, context.getResources().getDisplayMetrics());

        for (int i = 0; i < 4; i++) {
            EditText editText = new EditText(context);
            editText.setGravity(Gravity.CENTER);
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            editText.setTextColor(Color.BLACK);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            // The key listener admits X in every box, and the watcher then rejects it in the first
            // three.
            editText.setKeyListener(DigitsKeyListener.getInstance("0123456789Xx"));
            editText.setMaxLines(1);
            // The length filter caps each box at one character, which the watcher's length check
            // relies on.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(cornerRadius);
            background.setStroke(strokeWidth, context.getColor(R.color.black_p10));
            editText.setBackground(background);

            editText.setOnFocusChangeListener(new IdCardFocusListener(background, strokeWidth, context, editText));

            LayoutParams params = new LayoutParams(editTextSize, editTextSize);
            // The first box has no left margin, and each later box has 6 dp before it.
            params.setMargins(i == 0 ? 0 : margin, 0, 0, 0);
            editText.setLayoutParams(params);
            editText.addTextChangedListener(new BoxInputWatcher(i, editText, this));

            final int index = i;
            editText.setOnKeyListener((v, keyCode, event) -> {
                // Reacting only to key-down keeps one delete press from being handled twice. For
                // example, delete in an empty box 2 clears box 1, focuses it and consumes the
                // event. In a non-empty box the listener returns false, so the editor deletes that
                // box's own character.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (editText.getText().length() == 0 && index > DEFAULT_INDEX) {
                        editTexts[index - 1].setText("");
                        editTexts[index - 1].requestFocus();
                        return true;
                    }
                }
                return false;
            });

            editTexts[i] = editText;
            addView(editText);
        }
    }
    
    /**
     * Counts every box that holds a character, whether or not the filled boxes are next to each
     * other: filled boxes 0 and 2 give 2.
     */
    public int getInputLength() {
        int count = 0;
        for (EditText editText : editTexts) {
            if (editText.length() > 0) {
                count++;
            }
        }
        return count;
    }
    
    /**
     * Joins the box contents in order and uppercases them, so a typed x is returned as X. Empty
     * boxes add nothing, so the result can be shorter than four characters.
     */
    public String getLastFour() {
        StringBuilder sb = new StringBuilder();
        for (EditText editText : editTexts) {
            sb.append(editText.getText().toString().toUpperCase());
        }
        return sb.toString();
    }

    public String getLastFourOrEmpty() {
        String value = getLastFour();
        // Only a full four-character value is returned, and a partial entry yields an empty
        // string.
        return value.length() == 4 ? value : "";
    }

    public void setOnInputCompleteListener(OnInputCompleteListener listener) {
        this.inputCompleteListener = listener;
    }

    /**
     * The other two callbacks are final no-ops, so subclasses implement only onTextChanged.
     */
    public abstract static class SimpleTextWatcher implements TextWatcher {
        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public final void afterTextChanged(Editable s) {}
    }

    static class BoxInputWatcher extends IdCardLastFourView.SimpleTextWatcher {
        public final IdCardLastFourView view;
        public final int index;
        public final EditText editText;

        public BoxInputWatcher(int index, EditText editText, IdCardLastFourView view) {
            this.view = view;
            this.index = index;
            this.editText = editText;
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only a box holding exactly one character is handled. Clearing it with setText("")
            // runs this method again with length 0, which is ignored.
            if (s.length() == 1) {
                if (index < 3 && !s.toString().matches("[0-9]")) {
                    editText.setText("");
                    return;
                }
                if (index == 3 && !s.toString().matches("[0-9Xx]")) {
                    editText.setText("");
                    return;
                }
                // For example, a 7 typed in box 0 moves focus to box 1.
                if (index < 3) {
                    view.editTexts[index + 1].requestFocus();
                    return;
                }
                // Reaching this point means box 3 holds a valid character, so the keyboard is
                // hidden and then the listener, if one is set, is notified.
                InputMethodManager imm = (InputMethodManager) editText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
                IdCardLastFourView.OnInputCompleteListener listener = view.inputCompleteListener;
                if (listener != null) {
                    view.getLastFour();
                    listener.onInputComplete();
                }
            }
        }
    }
}
