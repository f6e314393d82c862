/*
 * Routes a click to one of two PhotoDetailActivity static handlers, passing the activity and the
 * clicked view. Opcode 0 handles back and any other value handles download, so one class serves
 * both buttons.
 */
package app.dispatch2;

import android.view.View;

import net.dravator.miniprogram.core.PhotoDetailActivity;

public final class PhotoDetailClickListener implements View.OnClickListener {
    public final int opcode;
    public final PhotoDetailActivity activity;

    public PhotoDetailClickListener(PhotoDetailActivity photoDetailActivity, int i) {
        this.opcode = i;
        this.activity = photoDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.opcode) {
            case 0:
                PhotoDetailActivity.onBackClick(this.activity, it);
                return;
            default:
                PhotoDetailActivity.onDownloadClick(this.activity, it);
                return;
        }
    }
}
