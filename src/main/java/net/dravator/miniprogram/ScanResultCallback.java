/*
 * Handles a bridge call's result. success accepts only a non-empty String and passes it, with the
 * chooser dialog, to the host activity's UI thread in a DispatchTask. error is ignored.
 * dispatchResult and openApp install a chooser click listener and open the result through CCMPSDK.
 */
package net.dravator.miniprogram;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.dravator.miniprogram.bridge.BridgeCallback;

import dispatch.DispatchTask;

public final class ScanResultCallback implements BridgeCallback {
    public final MiniProgramFragment host;
    public final ChooserDialog listener;

    @Override
    public final void error(String message, int code) {
    }

    public ScanResultCallback(MiniProgramFragment miniProgramFragment, ChooserDialog chooserDialog) {
        this.host = miniProgramFragment;
        this.listener = chooserDialog;
    }

    @Override
    public final void success(Object obj) {
        if ((obj instanceof String) && !((String) obj).isEmpty()) {
            this.host.activity.runOnUiThread(new DispatchTask(this, this.listener, (String) obj, 21));
        }
    }

    public final void dispatchResult(ChooserDialog chooserDialog, Object obj) {
        chooserDialog.setOnItemClickListener(new ScanItemClickListener(3, this, obj));
    }

    public final void openApp(Object obj, RecyclerView.Adapter adapter, View view, int i) {
        // The cast holds for values that success let through, which were checked to be Strings.
        CCMPSDK.INSTANCE.open(this.host.context, (String) obj);
    }
}
