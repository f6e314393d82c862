/*
 * Two-button dialog with a title, a message and a check row, filled from public fields the caller
 * sets before it is shown. initWidget copies the texts into the views and attaches an
 * OpenLocationClickListener to each button, which dismisses the dialog and forwards the click to
 * the matching listener. Tapping the check row toggles its icon's selected state, and the window
 * is sized to the screen width less a 40 dp margin.
 */
package com.dravator.basic.common.widget.dialog;

import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.basic.common.R;
import com.dravator.basic.common.base.BaseDialog;
import com.dravator.basic.common.utils.DeviceUtils;
import com.dravator.basic.subscribe.fragment.FragmentClickListener;
import net.dravator.location.sys.ForwardingClickListener;

public class OpenLocationDialog extends BaseDialog {

    /**
     * The text fields are read only in initWidget, so later changes do not reach the views already
     * set.
     */
    public String titleText;
    public String negativeText;
    /**
     * May stay null; the click handler then only dismisses the dialog.
     */
    public FragmentClickListener positiveListener;
    public String positiveText;
    public String messageText;
    public ForwardingClickListener negativeListener;

    @Override
    public final int getContentLayoutId() {
        return R.layout.dialog_open_location;
    }

    @Override
    public final int getBackgroundColorId() {
        return R.color.white;
    }

    @Override
    public final void initWidget(Bundle arguments) {
        ((TextView)rootView.findViewById(R.id.tv_title)).setText(titleText);
        ((TextView)rootView.findViewById(R.id.tv_message)).setText(messageText);
        final TextView positive = (TextView)rootView.findViewById(R.id.tv_positive);
        positive.setText(positiveText);
        // Action 0 routes the tap to positiveListener.
        positive.setOnClickListener(new OpenLocationClickListener(this,0));

        final TextView negative = (TextView)rootView.findViewById(R.id.tv_negative);
        negative.setText(negativeText);
        // Action 1 routes the tap to negativeListener.
        negative.setOnClickListener(new OpenLocationClickListener(this,1));

        // Each tap on the check row flips the icon's selected state, letting its drawable show
        // checked or unchecked.
        final ImageView ivCheck = (ImageView)rootView.findViewById(R.id.iv_check);
        ((LinearLayout)rootView.findViewById(R.id.ll_check)).setOnClickListener(v -> ivCheck.setSelected(!ivCheck.isSelected()));
    }

    @Override
    public final void applyWindowParams(Window window) {
        // The dp value is truncated to int before subtracting; for example, if dpToPx returns
        // 120.0 on a 1080 px wide screen, the dialog is 960 px wide.
        dialogWidth = DeviceUtils.getScreenWidth(context)- (int) DeviceUtils.dpToPx(40f);
        super.applyWindowParams(window);
    }
}
