/*
 * A single View click listener shared by several fragment types. The mode chosen at construction
 * decides which type the stored Fragment is cast to and what runs: either that fragment's static
 * click handler or dismissing a dialog fragment.
 */
package com.dravator.basic.rft.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int mode;
    public final Fragment fragment;

    public FragmentClickListener(int i, Fragment fragment) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The cast follows the mode, so the mode and the fragment passed in must match. A
        // mismatched pair throws ClassCastException on the first click, not at construction.
        switch (this.mode) {
            case 0:
                EPGFragment.handleClick((EPGFragment) this.fragment, view);
                return;
            case 1:
                ((ProgramGuidesDialogFragment) this.fragment).dismiss();
                return;
            case 2:
                RFTFragment.handleClick((RFTFragment) this.fragment, view);
                return;
            case 3:
                RftProgramCommentFragment.handleClick((RftProgramCommentFragment) this.fragment, view);
                return;
            case 4:
                RftProgramVodListHorFragment.handleClick((RftProgramVodListHorFragment) this.fragment, view);
                return;
            case 5:
                ((RtfAllChannelDialogFragment) this.fragment).dismiss();
                return;
            // Any mode outside 0 to 5 lands here, and this handler is called without the clicked
            // view.
            default:
                RtfOnDemandDetailFragment.handleClick((RtfOnDemandDetailFragment) this.fragment);
                return;
        }
    }
}
