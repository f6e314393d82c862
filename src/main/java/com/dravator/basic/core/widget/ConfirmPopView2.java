package com.dravator.basic.core.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.core.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Two-button confirm popup; only the right button reports to the listener.
 */
public class ConfirmPopView2 extends BasePopupWindow {

    public final OnConfirmClickListener listener;

    /**
     * Set to true in the constructor, so both buttons run dismiss() before anything else.
     */
    public final boolean autoDismiss;

    public ConfirmPopView2(Context context, String title, OnConfirmClickListener listener) {
        super(context, 0, 0);
        setContentView(createPopupById(R.layout.pop_confirm2));
        autoDismiss = true;
        this.listener = listener;
        TextView textContent = (TextView) findViewById(R.id.tv_content);
        TextView textLeft = (TextView) findViewById(R.id.tv_left);
        TextView textRight = (TextView) findViewById(R.id.tv_right);
        View viewLine = findViewById(R.id.v_line);
        textContent.setText(title);
        // An empty left label hides the left button together with its divider line.
        if (TextUtils.isEmpty("再想想")) {
            textLeft.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        } else {
            textLeft.setText("再想想");
        }
        textRight.setText("确定");
        setViewClickListener(new ButtonClickListener(this), textLeft, textRight);
        setPopupGravity(Gravity.CENTER);
    }

    /**
     * setContentView hands over pop_confirm2 here, before the constructor looks up its text and buttons; the
     * popup needs nothing else of it.
     */
    @Override
    public final void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
    }

    public interface OnConfirmClickListener {
        void onConfirm();
    }

    static class ButtonClickListener implements View.OnClickListener {
        public final ConfirmPopView2 popupView;

        public ButtonClickListener(ConfirmPopView2 confirmPopView2) {
            this.popupView = confirmPopView2;
        }

        @Override
        public final void onClick(View v) {
            if (v.getId() != R.id.tv_left) {
                if (v.getId() == R.id.tv_right) {
                    // With autoDismiss set, dismiss() runs before onConfirm on the right button and is
                    // the left button's only action.
                    if (this.popupView.autoDismiss) {
                        this.popupView.dismiss();
                    }
                    this.popupView.listener.onConfirm();
                    return;
                }
                return;
            }
            if (this.popupView.autoDismiss) {
                this.popupView.dismiss();
            }
        }
    }
}
