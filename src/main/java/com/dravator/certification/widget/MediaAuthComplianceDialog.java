/*
 * Shows a white compliance notice dialog that only its confirm button can close. Its width is tied
 * to the screen width rather than to the content.
 */
package com.dravator.certification.widget;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dravator.basic.common.base.BaseDialog;
import com.dravator.modle_media_certification.R;

/**
 * 合规经营
 *
 */

public class MediaAuthComplianceDialog extends BaseDialog {


    @Override
    public final int getContentLayoutId() {
        return R.layout.dialog_auth_compliance;
    }

    @Override
    public final void initWidget(Bundle savedInstanceState) {
        // With cancelling off, back presses and outside taps leave it open, so btn_confirm is the
        // only way out.
        setCancelable(false);

        ((Button) rootView.findViewById(R.id.btn_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public final void setupStyle() {
        super.setupStyle();
        // The width is 85% of the system screen width in pixels, truncated, so a 1080 px wide
        // screen gives (int) 918.0 = 918.
        dialogWidth = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.85);
    }

    @Override
    public final int getBackgroundColorId() {
        return android.R.color.white;
    }

    public interface OnConfirmListener {

    }
}
