/*
 * Runs the confirm action of a MineCommonDialogFragment for one short-video item, choosing the
 * action by type. Owner and popup are stored as Object and PopupWindow, so each branch casts them
 * to the concrete type it expects. Types 0 and 1 hand the item, position, popup and dialog to
 * static handlers on MediaShortVideoListActivity. Any other type calls setDelShort on the activity
 * reached through the owner's this$0 field, then closes both windows itself.
 */
package com.dravator.basic.subscribe.activity;

import android.widget.PopupWindow;

import com.dravator.basic.core.utils.ShortDeleteDialog;
import com.dravator.basic.core.utils.ShortStatusDialog;
import com.dravator.basic.core.widget.MineCommonDialogFragment;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

public final class MediaShortVideoDialogConfirmListener implements MineCommonDialogFragment.OnConfirmClickListener {
    /**
     * A MediaShortVideoListActivity for types 0 and 1, otherwise a
     * MediaShortVideoListActivity.AnonymousClass2; type and owner must match, or the cast throws
     * ClassCastException on confirm.
     */
    public final Object owner;
    /**
     * Cast to ShortDeleteDialog for types 0 and 1 and to ShortStatusDialog otherwise, so the
     * caller must pass the matching popup.
     */
    public final PopupWindow window;
    public final MineCommonDialogFragment dialogFragment;
    public final MediaBean media;
    public final int position;
    public final int type;

    public MediaShortVideoDialogConfirmListener(Object owner, MediaBean mediaBean, int position, PopupWindow popupWindow, MineCommonDialogFragment dialogFragment, int type) {
        this.type = type;
        this.owner = owner;
        this.media = mediaBean;
        this.position = position;
        this.window = popupWindow;
        this.dialogFragment = dialogFragment;
    }

    @Override
    public final void onConfirm() {
        int type = this.type;
        PopupWindow popupWindow = this.window;
        MineCommonDialogFragment mineCommonDialogFragment = this.dialogFragment;
        Object owner = this.owner;
        switch (type) {
            case 0:
                MediaShortVideoListActivity.onFirstDialogConfirm((MediaShortVideoListActivity) owner, this.media, this.position, (ShortDeleteDialog) popupWindow, mineCommonDialogFragment);
                return;
            case 1:
                MediaShortVideoListActivity.onSecondDialogConfirm((MediaShortVideoListActivity) owner, this.media, this.position, (ShortDeleteDialog) popupWindow, mineCommonDialogFragment);
                return;
            // setDelShort runs first, then the popup is dismissed, then the dialog fragment.
            default:
                ((MediaShortVideoListActivity.AnonymousClass2) owner).this$0.setDelShort(this.media, this.position);
                ((ShortStatusDialog) popupWindow).dismiss();
                mineCommonDialogFragment.dismiss();
                return;
        }
    }
}
