/*
 * Sets up the bottom sheet's inflated view for AdPicFragment. It tints the cancel and save buttons
 * and hides the dividers and the second and third rows. Cancel is wired to dismiss the dialog, and
 * save downloads the image on the current pager page before dismissing.
 */
package com.dravator.basic.news.live.ad_fragment;

import android.view.View;
import android.widget.Button;

import com.dravator.basic.common.widget.CommonDialogFragment;
import com.dravator.basic.dao.utils.BitmapUtils;
import com.dravator.basic.news.R;

public final class AdPicDialogObserver implements CommonDialogFragment.ViewObserverListener {
    public final AdPicFragment fragment;

    public AdPicDialogObserver(AdPicFragment adPicFragment) {
        this.fragment = adPicFragment;
    }

    @Override // com.dravator.basic.common.widget.CommonDialogFragment.ViewObserverListener
    public void onViewInflated(View view) {
        AdPicFragment adPicFragment = this.fragment;
        Button cancelButton = (Button) view.findViewById(R.id.btnCancel);
        cancelButton.setTextColor(cancelButton.getContext().getColor(R.color.color_4385F4));
        // Index 1 makes AdPicClickListener dismiss fragment.dialog.
        cancelButton.setOnClickListener(new AdPicClickListener(adPicFragment, 1));
        view.findViewById(R.id.divider).setVisibility(View.GONE);
        view.findViewById(R.id.line_two).setVisibility(View.GONE);
        view.findViewById(R.id.v_divider).setVisibility(View.GONE);
        view.findViewById(R.id.line_three).setVisibility(View.GONE);
        // The first row is reused as the save button: it gets a new label and the same tint as
        // cancel.
        Button saveButton = (Button) view.findViewById(R.id.line_one);
        saveButton.setTextColor(cancelButton.getContext().getColor(R.color.color_4385F4));
        saveButton.setText(R.string.string_save);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View clickedView) {
                // The pager's current item index selects the image from getImgList. This works
                // because AdPicFragment builds its pages in that same list order.
                BitmapUtils.saveImageFromUrl(adPicFragment.getContext(), adPicFragment.adDetail.getImgList().get(adPicFragment.viewPager.getCurrentItem()).getPath());
                // Dismisses right after the save is started, without waiting on the save call.
                adPicFragment.dialog.dismiss();
            }
        });
    }
}
