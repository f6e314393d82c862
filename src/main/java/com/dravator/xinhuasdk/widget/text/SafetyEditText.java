package com.dravator.xinhuasdk.widget.text;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.dravator.xinhuasdk.widget.keyboard.KeyBoardDialogUtils;

import app.listener.CarouselTouchListener;

/**
 * An EditText typed on the app's own keyboard dialog instead of the system keyboard: a tap hides
 * the system keyboard and shows the dialog (CarouselTouchListener's keyboard case).
 */
public class SafetyEditText extends AppCompatEditText {

    public static final int defaultInputType = InputType.TYPE_CLASS_TEXT;

    public final KeyBoardDialogUtils keyboardUtils = new KeyBoardDialogUtils();

    public SafetyEditText(Context context) {
        this(context, null);
    }

    public SafetyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        keyboardUtils.activity = findActivity(context);
        setOnTouchListener(new CarouselTouchListener(6, this));
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
