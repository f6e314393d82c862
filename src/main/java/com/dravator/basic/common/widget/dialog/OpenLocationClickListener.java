/*
 * Click handler for the two buttons of OpenLocationDialog. Both actions dismiss the dialog first
 * and then pass the clicked view on: action 0 to the dialog's positiveListener, any other action
 * to its negativeListener, with the call skipped when that listener is null.
 */
package com.dravator.basic.common.widget.dialog;

import android.view.View;

import com.dravator.basic.subscribe.fragment.FragmentClickListener;
import net.dravator.location.sys.ForwardingClickListener;

public final class OpenLocationClickListener implements View.OnClickListener {
    public final int action;
    public final OpenLocationDialog dialog;

    public OpenLocationClickListener(OpenLocationDialog openLocationDialog, int i) {
        this.action = i;
        this.dialog = openLocationDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                OpenLocationDialog openLocationDialog = this.dialog;
                openLocationDialog.dismiss();
                // The listener is read from the dialog at click time, not at construction, so it
                // may be assigned after initWidget has attached this handler.
                FragmentClickListener fragmentClickListener = openLocationDialog.positiveListener;
                if (fragmentClickListener != null) {
                    fragmentClickListener.onClick(view);
                    return;
                }
                return;
            default:
                // The negative path mirrors the positive one but uses a ForwardingClickListener.
                OpenLocationDialog openLocationDialog2 = this.dialog;
                openLocationDialog2.dismiss();
                ForwardingClickListener foware = openLocationDialog2.negativeListener;
                if (foware != null) {
                    foware.onClick(view);
                    return;
                }
                return;
        }
    }
}
