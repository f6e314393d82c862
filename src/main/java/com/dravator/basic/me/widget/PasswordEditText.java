/*
 * Number-only, masked edit text that holds at most six characters and calls a listener whenever
 * the text reaches exactly six. The constructor sets the input type and length filter and attaches
 * a TextWatcher. setOnTextFinishListener can be called later, because the watcher reads the field
 * on each change.
 */
package com.dravator.basic.me.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Six-digit password input; the listener hears when the sixth digit is typed.
 */
public class PasswordEditText extends AppCompatEditText {
    public static final int PASSWORD_LENGTH = 6;
    private OnTextFinishListener onTextFinishListener;

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // setFilters replaces any filters set from attributes. The LengthFilter drops input past
        // six characters, so typing or pasting more leaves six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change that ends at length six, not only the first: deleting the
                // sixth digit and typing it again calls the listener again. Nothing happens while
                // no listener is set.
                if (s.length() == PASSWORD_LENGTH && onTextFinishListener != null) {
                    onTextFinishListener.onTextFinish();
                }
            }
        });
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        this.onTextFinishListener = listener;
    }

    public interface OnTextFinishListener {
        void onTextFinish();
    }
}
