/*
 * Builds a vertical layout of one text field and an OK button in code. Non-empty input becomes an
 * IMGText with white text on a half-transparent black background and goes to the callback, and the
 * dialog closes in either case.
 */
package com.lantavel.picture_edit.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import android.app.Dialog;

import com.lantavel.picture_edit.core.IMGText;

/** Asks for a line of text and hands it to the callback as an IMGText. */
public class XyTextEditDialog extends Dialog {

    public interface Callback {
        void addText(IMGText text);
    }

    public XyTextEditDialog(Context context, final Callback callback) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText editText = new EditText(context);
        Button done = new Button(context);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> {
            String s = editText.getText().toString();
            if (!TextUtils.isEmpty(s)) {
                IMGText text = new IMGText();
                text.text = s;
                text.textColor = Color.WHITE;
                text.backgroundColor = 0x80000000;
                callback.addText(text);
                // Cleared so the next showing of this same dialog starts empty.
                editText.setText("");
            }
            dismiss();
        });
        root.addView(editText);
        root.addView(done);
        setContentView(root);
    }
}
