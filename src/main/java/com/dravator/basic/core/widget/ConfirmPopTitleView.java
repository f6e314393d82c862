/*
 * Shows a centred confirmation popup with a caller-supplied title, body and cancel label, and a
 * fixed right label asking the user to go to settings. Outside taps and the back key are ignored.
 * A left tap calls the listener's onCancel and a right tap calls its onConfirm. The popup never
 * dismisses itself, so closing it is up to the listener.
 */
package com.dravator.basic.core.widget;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravator.basic.core.R;

import razerdp.basepopup.BasePopupWindow;

public class ConfirmPopTitleView extends BasePopupWindow {

    /**
     * onClick calls this without a null check, so a null listener fails on the first button tap.
     */
    public final OnConfirmClickListener listener;

    public ConfirmPopTitleView(Activity activity, String title, String content, String cancel, OnConfirmClickListener listener) {
        super(activity, 0, 0);
        setContentView(createPopupById(R.layout.pop_confirm_title));
        this.listener = listener;
        setOutSideDismiss(false);
        setBackPressEnable(false);
        ((RelativeLayout) findViewById(R.id.root_view)).setClickable(false);
        TextView textContent = (TextView) findViewById(R.id.tv_content);
        TextView textTitle = (TextView) findViewById(R.id.tv_title);
        TextView textLeft = (TextView) findViewById(R.id.tv_left);
        TextView textRight = (TextView) findViewById(R.id.tv_right);
        // An empty or null body is set as it is, since there is nothing to parse. Otherwise the
        // body is parsed as HTML, so tags such as <b> show as styling rather than as literal text.
        if (TextUtils.isEmpty(content)) {
            textContent.setText(content);
        } else {
            textContent.setText(Html.fromHtml(content));
        }
        textTitle.setText(title);
        textLeft.setText(cancel);
        textRight.setText("去设置");
        setViewClickListener(new ButtonClickListener(this), textLeft, textRight);
        setPopupGravity(Gravity.CENTER);
    }

    /**
     * setContentView hands over pop_confirm_title here, before the constructor looks up its text and buttons; the
     * popup needs nothing else of it.
     */
    @Override
    public final void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
    }

    public interface OnConfirmClickListener {
        void onConfirm();

        void onCancel();
    }

    static class ButtonClickListener implements View.OnClickListener {
        public final ConfirmPopTitleView popupView;

        public ButtonClickListener(ConfirmPopTitleView confirmPopTitleView) {
            this.popupView = confirmPopTitleView;
        }

        @Override
        public final void onClick(View v) {
            if (v.getId() != R.id.tv_left) {
                if (v.getId() == R.id.tv_right) {
                    this.popupView.listener.onConfirm();
                }
            } else {
                this.popupView.listener.onCancel();
            }
        }
    }
}
