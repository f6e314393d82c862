/*
 * A Dialog whose Builder writes straight into its public fields. show then builds the whole view
 * tree afresh from those fields, so settings must be made before show, and later changes appear on
 * the next show. Each part resolves its alias fields at build time in a fixed order: the first
 * non-null text, or the first non-zero size or colour, with a built-in default last. Button clicks
 * go through click, which dismisses first when autoHide is on, then calls the first non-null
 * OnDialogClickListener and finally the DialogInterface listener.
 */
package com.dravator.xinhuasdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * The app's alert dialog: optional title, a message, a cancel and a confirm button (or confirm
 * only when single). Several field and setter names stand for the same setting; the first one set
 * wins. A click hides the dialog (unless autoHide is off) and reports to the listener.
 */
public class CommonDialog extends Dialog {

    /**
     * The extra button reports through onContentInput with its own label text, not user input.
     */
    public interface OnDialogClickListener {
        void onConfirmClick();

        void onCancelClick();

        void onContentInput(String content);
    }

    public final Context mContext;
    public String title;
    /**
     * Title size in sp: titleSize, then titleTextSize, then 18.
     */
    public int titleSize;
    public int titleTextSize;
    public int titleColor;
    /**
     * Message text order: message, content, contentText, contentTxt. An empty but non-null string
     * still wins, so setting message to an empty string hides content.
     */
    public String message;
    public String content;
    public String contentText;
    public String contentTxt;
    /**
     * Message size in sp: messageTextSize, contentSize, contentTextSize, contentTxtSize, textSize,
     * then 15.
     */
    public int messageTextSize;
    public int contentSize;
    public int contentTextSize;
    public int contentTxtSize;
    public int textSize;
    /**
     * 0 counts as unset and gives dark grey; the other colour fields work the same way with their
     * own defaults.
     */
    public int contentColor;
    /**
     * Cancel label order: cancelText, negativeName, leftBtnTxt, then the system cancel string.
     */
    public String cancelText;
    public String negativeName;
    public String leftBtnTxt;
    /**
     * Cancel size order: cancelSize, cancelTextSize, negativeSize, leftBtnTxtSize, then 16.
     */
    public int cancelSize;
    public int cancelTextSize;
    public int negativeSize;
    public int leftBtnTxtSize;
    public int cancelColor;
    /**
     * Confirm label order: confirmText, rightBtnTxt, positiveName, then the system OK string.
     */
    public String confirmText;
    public String rightBtnTxt;
    public String positiveName;
    /**
     * Confirm size order: confirmSize, confirmTextSize, rightBtnTxtSize, positiveSize, then 16.
     */
    public int confirmSize;
    public int confirmTextSize;
    public int rightBtnTxtSize;
    public int positiveSize;
    public int confirmColor;
    /**
     * A non-empty value adds a third, grey button after confirm.
     */
    public String extraButtonText;
    /**
     * When true, the cancel button is left out, and only confirm plus any extra button shows.
     */
    public boolean single;
    public boolean horizontal = true;
    /**
     * When false, clicks leave the dialog open and dismissing is up to the listener.
     */
    public boolean autoHide = true;
    public boolean cancelable = true;
    /**
     * These three flags are combined with AND, so any one set to false stops outside touches from
     * cancelling.
     */
    public boolean canceledOnTouchOutside = true;
    public boolean isCancelOnTouchOutside = true;
    public boolean cancelOutside = true;
    /**
     * Pixels, applied to the white background of the root layout.
     */
    public int cornerRadius;
    /**
     * Pixels; 0 or less keeps the window's default width.
     */
    public int dialogWidth;
    /**
     * A colour or colour resource id, resolved by color at show time; 0 makes the window
     * background transparent so only the rounded root shows.
     */
    public int background;
    /**
     * Four entries, left, top, right and bottom, as with titlePadding and contentPadding; null
     * keeps the defaults.
     */
    public int[] padding;
    public int[] titlePadding;
    public int[] contentPadding;
    /**
     * Listener order: listener, onDialogClickListener, dialogClickListener, confirmListener,
     * operationListener, clickListener; only the first non-null one is called.
     */
    public OnDialogClickListener listener;
    public OnDialogClickListener onDialogClickListener;
    public OnDialogClickListener dialogClickListener;
    public OnDialogClickListener confirmListener;
    public OnDialogClickListener operationListener;
    public OnDialogClickListener clickListener;
    /**
     * Called after the OnDialogClickListener for confirm and cancel, with BUTTON_POSITIVE or
     * BUTTON_NEGATIVE; it is not called for the extra button.
     */
    public DialogInterface.OnClickListener buttonListener;
    public DialogInterface.OnShowListener onShowListener;
    /**
     * Set by buildContent; a non-null messageView marks that show has already run once.
     */
    public TextView titleView;
    public TextView messageView;

    public CommonDialog(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * These setters fill the first-priority field for each part, except the content ones:
     * contentText loses to message and content, and contentTextSize loses to messageTextSize and
     * contentSize.
     */
    public CommonDialog setCancelButton(String text) {
        cancelText = text;
        return this;
    }

    public CommonDialog setCancelButtonTextSize(int size) {
        cancelSize = size;
        return this;
    }

    public CommonDialog setConfirmButton(String text) {
        confirmText = text;
        return this;
    }

    public CommonDialog setConfirmButtonTextSize(int size) {
        confirmSize = size;
        return this;
    }

    public CommonDialog setContentText(String text) {
        contentText = text;
        return this;
    }

    public CommonDialog setContentTextSize(int size) {
        contentTextSize = size;
        return this;
    }

    public CommonDialog setOnDialogClickListener(OnDialogClickListener l) {
        listener = l;
        return this;
    }

    public void showDialog() {
        show();
    }

    @Override
    public void show() {
        Window window = getWindow();
        // requestFeature must come before any content view is set, so it runs only on the first
        // show, before messageView exists.
        if (messageView == null) {
            if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
        // Fresh views are built each time, so field changes between shows take effect and the old
        // message view is replaced.
        setContentView(buildContent());
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside && isCancelOnTouchOutside && cancelOutside);
        // Only a non-null field is passed on, so a listener set directly with setOnShowListener
        // survives when this field is null.
        if (onShowListener != null) {
            setOnShowListener(onShowListener);
        }
        if (window != null) {
            window.setBackgroundDrawable(background != 0
                    ? new ColorDrawable(color(background)) : new ColorDrawable(Color.TRANSPARENT));
            if (dialogWidth > 0) {
                window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        super.show();
    }

    private LinearLayout buildContent() {
        // The layout is the title (when non-empty), then the message, then a row or column of
        // buttons.
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(cornerRadius);
        root.setBackground(bg);
        if (padding != null) {
            root.setPadding(padding[0], padding[1], padding[2], padding[3]);
        }
        if (!TextUtils.isEmpty(title)) {
            titleView = text(title, first(titleSize, titleTextSize, 18), titleColor != 0 ? titleColor : Color.BLACK);
            if (titlePadding != null) {
                titleView.setPadding(titlePadding[0], titlePadding[1], titlePadding[2], titlePadding[3]);
            }
            root.addView(titleView);
        }
        String msg = firstOf(message, content, contentText, contentTxt);
        // The message view is always added, even when every message field is null.
        messageView = text(msg, first(messageTextSize, contentSize, contentTextSize, contentTxtSize, textSize, 15),
                contentColor != 0 ? contentColor : Color.DKGRAY);
        if (contentPadding != null) {
            messageView.setPadding(contentPadding[0], contentPadding[1], contentPadding[2], contentPadding[3]);
        }
        root.addView(messageView);
        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        if (!single) {
            String cancel = firstOf(cancelText, negativeName, leftBtnTxt);
            TextView cancelView = text(cancel != null ? cancel : mContext.getString(android.R.string.cancel),
                    first(cancelSize, cancelTextSize, negativeSize, leftBtnTxtSize, 16), cancelColor != 0 ? cancelColor : Color.GRAY);
            cancelView.setOnClickListener(v -> click(false));
            // Width 0 with weight 1 gives each button an equal share of the row.
            buttons.addView(cancelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        String confirm = firstOf(confirmText, rightBtnTxt, positiveName);
        TextView confirmView = text(confirm != null ? confirm : mContext.getString(android.R.string.ok),
                first(confirmSize, confirmTextSize, rightBtnTxtSize, positiveSize, 16), confirmColor != 0 ? confirmColor : Color.BLUE);
        confirmView.setOnClickListener(v -> click(true));
        buttons.addView(confirmView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (!TextUtils.isEmpty(extraButtonText)) {
            TextView extraView = text(extraButtonText, 16, Color.GRAY);
            extraView.setOnClickListener(v -> {
                if (autoHide) {
                    dismiss();
                }
                OnDialogClickListener l = currentListener();
                if (l != null) {
                    l.onContentInput(extraButtonText);
                }
            });
            buttons.addView(extraView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);
        return root;
    }

    /**
     * Dismiss runs before the callbacks, so a listener that shows the dialog again is not undone
     * by it.
     */
    private void click(boolean confirm) {
        if (autoHide) {
            dismiss();
        }
        OnDialogClickListener l = currentListener();
        if (l != null) {
            if (confirm) {
                l.onConfirmClick();
            } else {
                l.onCancelClick();
            }
        }
        if (buttonListener != null) {
            buttonListener.onClick(this, confirm ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE);
        }
    }

    private OnDialogClickListener currentListener() {
        return firstOf(listener, onDialogClickListener, dialogClickListener, confirmListener, operationListener, clickListener);
    }

    /**
     * Every text view is centred with 12 dp of padding on each side, which is 36 px at density 3.
     */
    private TextView text(String text, int sp, int color) {
        TextView view = new TextView(mContext);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** A colour resource id (package 0x7f) is resolved, anything else is taken as a colour. */
    int color(int value) {
        // Example: Color.BLUE, 0xFF0000FF, has top byte 0xFF and is returned unchanged.
        return (value >>> 24) == 0x7f ? ContextCompat.getColor(mContext, value) : value;
    }

    @SafeVarargs
    private static <T> T firstOf(T... values) {
        for (T value : values) {
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    /**
     * Zero counts as unset; callers put the default last so the result is non-zero.
     */
    private static int first(int... values) {
        for (int value : values) {
            if (value != 0) {
                return value;
            }
        }
        return 0;
    }

    /**
     * Sets up a CommonDialog; the setters return the builder.
     */
    public static class Builder {
        public final Context mContext;
        public final Context context;
        public final CommonDialog dialog;
        public final CommonDialog commonDialog;

        public Builder(Context context) {
            this.mContext = context;
            this.context = context;
            this.dialog = new CommonDialog(context);
            this.commonDialog = dialog;
        }

        private String text(int resId) {
            return mContext.getString(resId);
        }

        public Builder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setTitleSize(int size) {
            dialog.titleSize = size;
            return this;
        }

        public Builder setTitleColor(int color) {
            // Colour setters resolve resource ids right away, through color, unlike setBackground,
            // which is resolved at show.
            dialog.titleColor = dialog.color(color);
            return this;
        }

        public Builder setTitlePadding(int left, int top, int right, int bottom) {
            dialog.titlePadding = new int[]{left, top, right, bottom};
            return this;
        }

        /**
         * message is the top-priority text field; setContent fills content, which message
         * overrides.
         */
        public Builder setMessage(String message) {
            dialog.message = message;
            return this;
        }

        public Builder setMessage(int resId) {
            return setMessage(text(resId));
        }

        public Builder setContent(String content) {
            dialog.content = content;
            return this;
        }

        /**
         * contentTextSize loses to messageTextSize, which setMessageSize fills.
         */
        public Builder setContentTextSize(int size) {
            dialog.contentTextSize = size;
            return this;
        }

        public Builder setMessageSize(int size) {
            dialog.messageTextSize = size;
            return this;
        }

        public Builder setContentColor(int color) {
            dialog.contentColor = dialog.color(color);
            return this;
        }

        public Builder setMessageColor(int color) {
            return setContentColor(color);
        }

        public Builder setMessageTextColor(int color) {
            return setContentColor(color);
        }

        /**
         * Replaces the message view's 12 dp padding; setMessagePadding and setMsgMargin do the
         * same, so setMsgMargin sets padding, not a margin.
         */
        public Builder setContentPadding(int left, int top, int right, int bottom) {
            dialog.contentPadding = new int[]{left, top, right, bottom};
            return this;
        }

        public Builder setMessagePadding(int left, int top, int right, int bottom) {
            return setContentPadding(left, top, right, bottom);
        }

        public Builder setMsgMargin(int left, int top, int right, int bottom) {
            return setContentPadding(left, top, right, bottom);
        }

        /**
         * Padding of the root layout; setMargin ends here too.
         */
        public Builder setPadding(int left, int top, int right, int bottom) {
            dialog.padding = new int[]{left, top, right, bottom};
            return this;
        }

        public Builder setMargin(int left, int top, int right, int bottom) {
            return setPadding(left, top, right, bottom);
        }

        /**
         * Fills cancelText, the top-priority cancel label; the resource-id forms look the text up
         * first.
         */
        public Builder setCancel(String text) {
            dialog.cancelText = text;
            return this;
        }

        public Builder setCancelStr(String text) {
            return setCancel(text);
        }

        public Builder setCancelText(String text) {
            return setCancel(text);
        }

        public Builder setCancelText(int resId) {
            return setCancel(text(resId));
        }

        public Builder setNegativeText(int resId) {
            return setCancel(text(resId));
        }

        public Builder setCancelSize(int size) {
            dialog.cancelSize = size;
            return this;
        }

        public Builder setCancelColor(int color) {
            dialog.cancelColor = dialog.color(color);
            return this;
        }

        public Builder setCancelTextColor(int color) {
            return setCancelColor(color);
        }

        public Builder setNegativeColor(int color) {
            return setCancelColor(color);
        }

        public Builder setNegativeTextColor(int color) {
            return setCancelColor(color);
        }

        public Builder setLeftBtnTxtColor(int color) {
            return setCancelColor(color);
        }

        public Builder setConfirm(String text) {
            dialog.confirmText = text;
            return this;
        }

        public Builder setConfirmStr(String text) {
            return setConfirm(text);
        }

        public Builder setConfirmString(String text) {
            return setConfirm(text);
        }

        public Builder setConfirmText(String text) {
            return setConfirm(text);
        }

        public Builder setConfirmText(int resId) {
            return setConfirm(text(resId));
        }

        public Builder setPositiveText(int resId) {
            return setConfirm(text(resId));
        }

        public Builder setConfirmSize(int size) {
            dialog.confirmSize = size;
            return this;
        }

        public Builder setConfirmColor(int color) {
            dialog.confirmColor = dialog.color(color);
            return this;
        }

        public Builder setConfirmTextColor(int color) {
            return setConfirmColor(color);
        }

        public Builder setPositiveColor(int color) {
            return setConfirmColor(color);
        }

        public Builder setPositiveTextColor(int color) {
            return setConfirmColor(color);
        }

        public Builder setRightBtnTxtColor(int color) {
            return setConfirmColor(color);
        }

        public Builder setBackground(int color) {
            dialog.background = color;
            return this;
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            dialog.autoHide = autoDismiss;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.cancelable = cancelable;
            return this;
        }

        /**
         * Sets only canceledOnTouchOutside; the other two outside flags stay true unless set on
         * the dialog.
         */
        public Builder setCanceledOnTouchOutside(boolean cancel) {
            dialog.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setOutsideBack(boolean cancel) {
            return setCanceledOnTouchOutside(cancel);
        }

        public Builder setSingle(boolean single) {
            dialog.single = single;
            return this;
        }

        public Builder setSingleButton(boolean single) {
            return setSingle(single);
        }

        public Builder setHorizontal(boolean horizontal) {
            dialog.horizontal = horizontal;
            return this;
        }

        /**
         * Fills listener, the first one consulted.
         */
        public Builder setOnDialogClickListener(OnDialogClickListener l) {
            dialog.listener = l;
            return this;
        }

        public Builder setOnCallBack(OnDialogClickListener l) {
            return setOnDialogClickListener(l);
        }

        public Builder setOnClickListener(DialogInterface.OnClickListener l) {
            dialog.buttonListener = l;
            return this;
        }

        public CommonDialog build() {
            return dialog;
        }

        public CommonDialog create() {
            return dialog;
        }

        public CommonDialog show() {
            dialog.show();
            return dialog;
        }

        /**
         * Shows only when the flag is true and, unlike show(), returns nothing.
         */
        public void show(boolean show) {
            if (show) {
                dialog.show();
            }
        }
    }
}
