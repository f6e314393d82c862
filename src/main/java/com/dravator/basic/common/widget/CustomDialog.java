/*
 * A DialogFragment whose view is inflated from the layout its Builder holds. onCreateView then
 * walks the Builder's three id-keyed arrays to set texts, visibilities and click listeners, and
 * installs a key listener on the dialog.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * 自定义内容的对话框：布局、文字和点击由 Builder 给出，显示时才应用，build 之后仍可继续设置
 */
public class CustomDialog extends DialogFragment {

    /** 为 true 时返回键不关闭对话框 */
    public boolean interceptBackKey;
    /**
     * Set by build and read in onCreateView without a null check, so the fragment must come from
     * Builder.build.
     */
    public Builder builder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(builder.layoutRes, container, false);
        // Each id must name a TextView in the layout; a missing id or another view type throws
        // here.
        for (int i = 0; i < builder.texts.size(); i++) {
            ((TextView) contentView.findViewById(builder.texts.keyAt(i))).setText(builder.texts.valueAt(i));
        }
        for (int i = 0; i < builder.visibilities.size(); i++) {
            contentView.findViewById(builder.visibilities.keyAt(i)).setVisibility(builder.visibilities.valueAt(i));
        }
        for (int i = 0; i < builder.clickListeners.size(); i++) {
            contentView.findViewById(builder.clickListeners.keyAt(i)).setOnClickListener(builder.clickListeners.valueAt(i));
        }
        // getDialog is null when the fragment is shown as an embedded view rather than as a
        // dialog, and then no key listener is set.
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogKeyListener(this, 1));
        }
        return contentView;
    }

    public static class Builder {
        public final Context context;
        public int layoutRes;
        /**
         * The arrays are keyed by view id, so setting the same id again replaces the earlier text;
         * the same holds for clickListeners and visibilities.
         */
        public final SparseArray<CharSequence> texts = new SparseArray<>();
        public final SparseArray<View.OnClickListener> clickListeners = new SparseArray<>();
        public final SparseIntArray visibilities = new SparseIntArray();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setText(int viewId, CharSequence text) {
            texts.put(viewId, text);
            return this;
        }

        /**
         * visibility takes View.VISIBLE, INVISIBLE or GONE.
         */
        public Builder setVisibility(int viewId, int visibility) {
            visibilities.put(viewId, visibility);
            return this;
        }

        public Builder setClickListener(int viewId, View.OnClickListener listener) {
            clickListeners.put(viewId, listener);
            return this;
        }

        public CustomDialog build() {
            CustomDialog dialog = new CustomDialog();
            dialog.builder = this;
            return dialog;
        }
    }
}
