/*
 * When a MineCommonDialogFragment is confirmed, starts publishing a MediaBean through the short
 * video list activity's presenter. The activity is reached through owner's this$0. The method
 * shows a loading dialog, sends a publish request with the bean's id, records that id on the
 * activity as mediaID and then closes both dialogs.
 */
package com.dravator.basic.subscribe.activity;

import com.dravator.basic.common.widget.LoadingDialog;
import com.dravator.basic.core.utils.ShortStatusDialog;
import com.dravator.basic.core.widget.MineCommonDialogFragment;
import com.dravator.basic.dao.model.params.alrecord.PublishPaipaiParams;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.subscribe.R;

public final class PublishPaipaiConfirmListener implements MineCommonDialogFragment.OnConfirmClickListener
{
    public final MediaShortVideoListActivity$2 owner;
    public final MediaBean mediaBean;
    public final ShortStatusDialog statusDialog;
    public final MineCommonDialogFragment dialogFragment;

    public PublishPaipaiConfirmListener(MediaShortVideoListActivity$2 owner, MediaBean mediaBean,
            ShortStatusDialog statusDialog, MineCommonDialogFragment dialogFragment) {
        this.owner = owner;
        this.mediaBean = mediaBean;
        this.statusDialog = statusDialog;
        this.dialogFragment = dialogFragment;
    }

    @Override
    public final void onConfirmClick() {
        LoadingDialog.showDialog(this.owner.this$0, this.owner.this$0.getString(R.string.publishing));
        // Only the bean's id is set on the params by this listener.
        final PublishPaipaiParams publishPaipaiParams = new PublishPaipaiParams();
        publishPaipaiParams.setId(this.mediaBean.getId());
        this.owner.this$0.presenter.publishPaipai(publishPaipaiParams);
        // mediaID is assigned after publishPaipai returns. Anything publishPaipai reads from
        // mediaID during that call still sees the previous value.
        this.owner.this$0.mediaID = this.mediaBean.getId();
        // Both the status dialog and the confirm dialog close. The loading dialog shown above
        // stays on screen.
        this.statusDialog.dismiss();
        this.dialogFragment.dismiss();
    }
}
