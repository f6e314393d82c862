/*
 * Bottom dialog with three buttons that forwards the tapped button to PaiFragment. initWidget
 * finds the buttons in the inflated layout, tags them 0, 1 and 2, and registers this dialog as
 * their click listener. onClick reads the tag and, when a presenter has been assigned, calls
 * PaiFragment.handleDialogItemClick with the presenter's target, its payload and the tag.
 */
package com.dravator.basic.subscribe.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dravator.basic.common.base.BaseBottomDialog;
import com.dravator.basic.dao.presenter.user.UserCallbackDispatcher;
import com.dravator.basic.subscribe.fragment.PaiFragment;
import com.dravator.xinhuasdk.R;

public class SelectPaiVideoDialog extends BaseBottomDialog implements View.OnClickListener {

    public Button pickPhotoButton;
    public Button takePhotoButton;
    public Button cancelButton;

    /**
     * Taps are ignored while this is null. Its target must be a PaiFragment and its payload a
     * SelectPaiVideoDialog, or the casts in onClick throw.
     */
    public UserCallbackDispatcher presenter;

    @Override
    public final int getContentLayoutId() {
        return com.dravator.basic.subscribe.R.layout.layout_dialog_select_pai_video;
    }

    @Override
    public final int getBackgroundColorRes() {
        return R.color.transparent;
    }

    @Override
    public final void initWidget(Bundle savedInstanceState) {
        pickPhotoButton = (Button) rootView.findViewById(com.dravator.basic.subscribe.R.id.btn_pick_photo);
        takePhotoButton = (Button) rootView.findViewById(com.dravator.basic.subscribe.R.id.btn_take_photo);
        cancelButton = (Button) rootView.findViewById(com.dravator.basic.subscribe.R.id.btn_cancel);
        takePhotoButton.setTag(1);
        pickPhotoButton.setTag(0);
        cancelButton.setTag(2);
        // set item on listener
        pickPhotoButton.setOnClickListener(this);
        takePhotoButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (v.getTag() == null) {
            return;
        }
        int tag = (int) v.getTag();
        if (presenter != null) {
            PaiFragment.handleDialogItemClick((PaiFragment) presenter.target, (SelectPaiVideoDialog) presenter.payload, tag);
        }
    }

    public interface OnDialogItemOnClickListener {
    }
}
