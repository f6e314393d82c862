/*
 * Bottom dialog for typing a free-text suggestion. Cancel dismisses the dialog. Send trims the
 * text: empty text shows a toast and keeps the dialog open, otherwise the dialog dismisses and
 * then passes the message to onSelect with isSuggestion true. It reuses
 * RecommentDeletePopupWindow's callback type, so one listener can handle both preset reasons and
 * typed suggestions. The keyboard opens 100 ms after setup and is hidden on dismiss.
 */
package com.dravator.basic.news.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dravator.basic.common.base.BaseBottomDialog;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.news.R;

public class RecommendSuggestDialog extends BaseBottomDialog implements View.OnClickListener {
    public EditText inputEdit;
    /**
     * RecommentDeletePopupWindow copies its own listener here before showing the dialog.
     */
    public RecommentDeletePopupWindow.OnBtnClickListener listener;

    @Override
    public final int getContentLayoutId() {
        return R.layout.dialog_recommend_suggest;
    }

    @Override
    public final int getBackgroundColor() {
        return R.color.white;
    }

    @Override
    public final void initWidget(Bundle savedInstanceState) {
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        rootView.findViewById(R.id.tv_send).setOnClickListener(this);

        inputEdit = rootView.findViewById(R.id.et_comment);
        inputEdit.postDelayed(() -> KeyboardUtils.showSoftInput(inputEdit), 100);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_send) {
            // The text is trimmed before the empty check, so input of only spaces gets the toast.
            String message = inputEdit.getText().toString().trim();
            if (TextUtils.isEmpty(message)) {
                HToast.show("请输入您的建议");
                return;
            }
            // The dialog is dismissed before the callback runs. onDismiss then hides the keyboard
            // whatever the listener does.
            dismiss();
            if (listener != null) {
                listener.onSelect(message, true);
            }
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // This guard covers a dismiss that happens before initWidget has found the EditText.
        if (inputEdit == null) {
            return;
        }
        KeyboardUtils.hideSoftInput(inputEdit);
    }
}
