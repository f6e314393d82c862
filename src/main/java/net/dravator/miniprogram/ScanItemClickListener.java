package net.dravator.miniprogram;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Chooser row click after a code scan; kind 2 answers for a QrCodeTarget, any other for a ScanResultCallback. */
public final class ScanItemClickListener implements ChooserDialog.OnItemClickListener {
    public final int kind;
    public final Object owner;
    public final Object result;

    public ScanItemClickListener(int kind, Object owner, Object result) {
        this.kind = kind;
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onItemClick(RecyclerView.Adapter<?> adapter, View view, int position) {
        if (kind == 2) {
            ((QrCodeTarget) owner).openApp((String) result, adapter, view, position);
        } else {
            ((ScanResultCallback) owner).openApp(result, adapter, view, position);
        }
    }
}
