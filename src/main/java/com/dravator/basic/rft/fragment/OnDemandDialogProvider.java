/*
 * Supplies values to an RtfOnDemandDetailFragment as a Kotlin Function0, choosing by actionId. Ids
 * 0 to 2 read the fragment's arguments Bundle under "KEY_DATA", "vodId" and "rtfVodList" and give
 * null when no arguments are set. Any other id builds an OnDemandListDialog from the fragment's
 * current program, paging values and video list, and wires its item listener and dismiss listener
 * back to the fragment.
 */
package com.dravator.basic.rft.fragment;

import android.os.Bundle;

import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.widget.OnDemandListDialog;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class OnDemandDialogProvider implements Function0 {
    public final int actionId;
    public final RtfOnDemandDetailFragment fragment;

    public OnDemandDialogProvider(RtfOnDemandDetailFragment rtfOnDemandDetailFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = rtfOnDemandDetailFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                Bundle arguments = this.fragment.getArguments();
                if (arguments != null) {
                    return (ProgramBean) arguments.getParcelable("KEY_DATA");
                }
                return null;
            case 1:
                Bundle arguments2 = this.fragment.getArguments();
                if (arguments2 != null) {
                    return arguments2.getString("vodId");
                }
                return null;
            case 2:
                Bundle arguments3 = this.fragment.getArguments();
                if (arguments3 != null) {
                    return arguments3.getParcelableArrayList("rtfVodList");
                }
                return null;
            default:
                OnDemandListDialog onDemandListDialog = new OnDemandListDialog();
                RtfOnDemandDetailFragment rtfOnDemandDetailFragment = this.fragment;
                ProgramBean programBean = rtfOnDemandDetailFragment.programBean.getValue();
                String programId;
                // The dialog's programId is left at its default when there is no current program
                // or its id is null.
                if (programBean != null && (programId = programBean.getId()) != null) {
                    onDemandListDialog.programId = programId;
                }
                int pageNum = rtfOnDemandDetailFragment.pageNum;
                int pageSize = rtfOnDemandDetailFragment.pageSize;
                int sort = rtfOnDemandDetailFragment.sort;
                // Non-positive paging values fall back to defaults: pageNum 0 and pageSize -1 give
                // the dialog page 1 and size 50; sort is copied unchanged.
                if (pageNum <= 0) {
                    pageNum = 1;
                }
                onDemandListDialog.pageNum = pageNum;
                if (pageSize <= 0) {
                    pageSize = 50;
                }
                onDemandListDialog.pageSize = pageSize;
                onDemandListDialog.sort = sort;
                // Fills the dialog from the fragment's current video list value, cast to
                // ArrayList.
                onDemandListDialog.updateList((ArrayList) rtfOnDemandDetailFragment.rtfVodList.getValue());
                onDemandListDialog.listener = new RtfOnDemandDetailFragment.ListDialogListener(rtfOnDemandDetailFragment, onDemandListDialog);
                onDemandListDialog.dismissListener = new OnDemandDialogDismissListener(rtfOnDemandDetailFragment, onDemandListDialog);
                return onDemandListDialog;
        }
    }
}
