/*
 * Acts as a Coil image target that hands a loaded bitmap to MPScanService for decoding. Only
 * BitmapDrawable results are decoded; start and error callbacks do nothing. postResult passes a
 * non-empty result to the host activity's UI thread in a DispatchTask. dispatchResult sets the
 * chooser's item click listener with that result, and openApp opens the result through CCMPSDK
 * with the host's context.
 */
package net.dravator.miniprogram;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.recyclerview.widget.RecyclerView;

import coil.target.Target;

import kotlin.Unit;

import net.dravator.miniprogram.services.MPScanService;

import org.jetbrains.annotations.Nullable;

import com.dravator.basic.news.fragment.SwitchedInvokeFunction;

import dispatch.DispatchTask;

public final class QrCodeTarget implements Target {
    public final MiniProgramFragment host;
    public final ChooserDialog listener;
    public final MPScanService scanService;

    @Override
    @MainThread
    public void onError(@Nullable Drawable drawable) {
    }

    @Override
    @MainThread
    public void onStart(@Nullable Drawable drawable) {
    }

    public QrCodeTarget(MiniProgramFragment miniProgramFragment, MPScanService mpScanService, ChooserDialog chooserDialog) {
        this.host = miniProgramFragment;
        this.scanService = mpScanService;
        this.listener = chooserDialog;
    }

    @Override
    public final void onSuccess(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // The decode callback is a SwitchedInvokeFunction carrying this target and the chooser
            // dialog.
            this.scanService.decode(this.host.context, ((BitmapDrawable) drawable).getBitmap(), new SwitchedInvokeFunction(5, this, this.listener));
        }
    }

    public final void dispatchResult(ChooserDialog chooserDialog, String result) {
        chooserDialog.setOnItemClickListener(new ScanItemClickListener(2, this, result));
    }

    public final void openApp(String result, RecyclerView.Adapter adapter, View view, int i) {
        CCMPSDK.INSTANCE.open(this.host.context, result);
    }

    public final Unit postResult(ChooserDialog chooserDialog, String result) {
        // Null or empty results are dropped, so nothing runs on the UI thread for them.
        if (result != null && !result.isEmpty()) {
            this.host.activity.runOnUiThread(new DispatchTask(this, chooserDialog, result, 20));
        }
        return null;
    }
}
