/*
 * Defines a popup built from the comment layout. Its click handler dismisses on either the cancel
 * or the reply view, and dismiss hides the soft keyboard before closing. It also declares
 * IClickListener, the submit callback that CommentView2 uses to hand over the entered text.
 */
package com.dravator.basic.core.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.content.Context;
import android.view.View;

import com.dravator.basic.common.utils.DeviceUtils;
import com.dravator.basic.core.R;

import razerdp.basepopup.BasePopupWindow;

public class CommentView extends BasePopupWindow implements View.OnClickListener, TextWatcher {

    protected CommentView() {
        super((Context) null, 0, 0);
        setContentView(createPopupById(R.layout.view_comment));
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable string) {
        if (!TextUtils.isEmpty(string.toString().trim())) {
            throw null;
        }
        throw null;
    }

    @Override
    public final void onClick(View v) {
        // Cancel and reply both only close the popup; no text is handed on from here.
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_reply) {
            dismiss();
        }
    }

    @Override
    public final void dismiss() {
        DeviceUtils.hideSoftInput(null, null);
        super.dismiss();
    }

    public interface IClickListener {
        /**
         * Receives the clicked view and the comment text. CommentView2 passes the raw, untrimmed
         * field content.
         */
        void onSubmit(View submit, String comment);
    }

    static class StubRunnable implements Runnable {

        @Override
        public final void run() {
            throw null;
        }
    }

    static class SecondStubRunnable implements Runnable {

        @Override
        public final void run() {
            throw null;
        }
    }
}
