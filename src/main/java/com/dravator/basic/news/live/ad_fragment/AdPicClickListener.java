/*
 * Click listener for AdPicFragment. Index 0 finishes the host activity, but only when the clicked
 * view is left_btn. Any other index dismisses the fragment's bottom dialog.
 */
package com.dravator.basic.news.live.ad_fragment;

import android.view.View;

import com.dravator.basic.news.R;

public final class AdPicClickListener implements View.OnClickListener {
    public final int index;
    public final AdPicFragment fragment;

    public AdPicClickListener(AdPicFragment adPicFragment, int i) {
        this.index = i;
        this.fragment = adPicFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                AdPicFragment adPicFragment = this.fragment;
                // The id check means index 0 attached to any other view does nothing.
                if (R.id.left_btn == view.getId()) {
                    adPicFragment.getActivity().finish();
                }
                return;
            default:
                // dialog is assigned in AdPicFragment.longClick, so this path must not run before
                // a long press has created the dialog.
                this.fragment.dialog.dismiss();
                return;
        }
    }
}
