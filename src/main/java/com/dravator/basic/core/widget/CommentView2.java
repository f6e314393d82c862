/*
 * Shows a comment entry dialog pinned to the bottom of the screen, full width over a dimmed
 * background, using the same layout as CommentView. The constructor sets a reply hint or a
 * configured hint, restores any draft, and tints the send button and cursor from the app theme. As
 * the user types, afterTextChanged enables the send button only for acceptable text. A click on
 * send passes the text to clickListener before dismissing, and onStart forces the soft keyboard
 * visible and posts a MultiActionRunnable to the edit field.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.base.MultiActionRunnable;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.SiteUtil;

import java.lang.reflect.Field;

public class CommentView2 extends AppCompatDialog implements View.OnClickListener, TextWatcher {

    public final Context context;
    public final EditText commentEditText;
    public final TextView replyButton;
    /**
     * Typed with the IClickListener declared in CommentView, not the empty one nested here. While
     * it is null, sending just closes the dialog.
     */
    public CommentView.IClickListener clickListener;

    public CommentView2 (Context context, String replyName, String draftText) {
        super(context, R.style.SelectDateDialog);
        this.context = context;

        getWindow().setContentView(R.layout.view_comment);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.dimAmount = 0.4f;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        commentEditText = findViewById(R.id.et_comment);
        TextView cancelButton = findViewById(R.id.tv_cancel);
        replyButton = findViewById(R.id.tv_reply);
        cancelButton.setOnClickListener(this);
        replyButton.setOnClickListener(this);
        // The send button starts disabled and is enabled here only for a non-empty draft, or later
        // by afterTextChanged.
        replyButton.setEnabled(false);
        if (!TextUtils.isEmpty(replyName)) {
            commentEditText.setHint("回复" + replyName + ":");
        } else {
            commentEditText.setHint(ConfigUtils.getCommentHint(getContext()));
        }
        if (!TextUtils.isEmpty(draftText)) {
            commentEditText.setText(draftText);
            commentEditText.setSelection(draftText.length());
            // Under the length limit a draft needs more than 3 non-space characters: "abcd"
            // enables the button, " abc " does not. Without the limit, any non-empty draft enables
            // it, even one made only of spaces.
            replyButton.setEnabled(!SiteUtil.isCommentLengthLimited() || draftText.trim().length() > 3);
        }
        // The watcher is added after the draft is set, so restoring the draft does not trigger
        // afterTextChanged.
        commentEditText.addTextChangedListener(this);
        commentEditText.setFocusable(true);
        commentEditText.setFocusableInTouchMode(true);

        if (replyButton != null) {
            Drawable background = context.getDrawable(R.drawable.red_shape_comment_send_bg);
            // When length is limited, the button starts gray-tinted and turns theme-colored once
            // enough text is typed. Otherwise it is theme-tinted from the start and only its
            // enabled flag changes.
            if (SiteUtil.isCommentLengthLimited()) {
                background.setColorFilter(context.getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);
            } else {
                background.setColorFilter(AppThemeInstance.getInstance().getAppThemeColor(), PorterDuff.Mode.SRC_ATOP);
            }
            replyButton.setBackground(background);
        }

        // 更改游标颜色
        GradientDrawable mGradientDrawable = (GradientDrawable) context.getDrawable(R.drawable.edittext_cursor_drawable);
        if (AppThemeInstance.getInstance().treadAsBlue()) {
            mGradientDrawable.setColor(context.getColor(R.color.color_theme_blue));
        } else {
            mGradientDrawable.setColor(context.getColor(R.color.color_theme_red));
        }
        mGradientDrawable.setSize(4, 20);
        // API 29 and later have a public cursor drawable setter. Older versions write the TextView
        // field by reflection, and any exception there is swallowed so construction still
        // finishes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            commentEditText.setTextCursorDrawable(mGradientDrawable);
        } else {
            try {
                Field drawableResField = TextView.class.getDeclaredField("mCursorDrawableRes");
                drawableResField.setAccessible(true);
                drawableResField.set(commentEditText, mGradientDrawable);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable string) {
        // Input is trimmed before checking, so leading and trailing spaces never count toward the
        // 3-character threshold.
        String text = string.toString().trim();
        if (SiteUtil.isCommentLengthLimited()) {
            if (text.length() > 3) {
                replyButton.setEnabled(true);
                Drawable background = context.getDrawable(R.drawable.red_shape_comment_send_bg);
                background.setColorFilter(AppThemeInstance.getInstance().getAppThemeColor(), PorterDuff.Mode.SRC_ATOP);
                replyButton.setBackground(background);
            } else {
                replyButton.setEnabled(false);
                // At or below the threshold, the background becomes the plain gray color drawable
                // instead of the tinted shape.
                replyButton.setBackground(context.getDrawable(R.color.gray));
            }
        } else {
            if (!TextUtils.isEmpty(text)) {
                replyButton.setEnabled(true);
            } else {
                replyButton.setEnabled(false);
            }
        }
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_reply) {
            // The raw, untrimmed field text is sent, and the dialog closes whether or not a
            // listener is set.
            if (clickListener != null) {
                clickListener.onSubmit(v, commentEditText.getText().toString());
            }
            dismiss();
        }
    }

    @Override
    public final void dismiss() {
        // The keyboard is hidden through the edit field before the dialog itself closes.
        KeyboardUtils.hideSoftInput(commentEditText);
        super.dismiss();
    }

    public interface IClickListener {
    }

    @Override
    public final void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // Asking for an always-visible soft input opens the keyboard each time the dialog
            // starts.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

        // Posting runs the runnable later on the UI thread, from the edit field's queue, rather
        // than inside onStart.
        commentEditText.post(new MultiActionRunnable(5, this));
    }
}
