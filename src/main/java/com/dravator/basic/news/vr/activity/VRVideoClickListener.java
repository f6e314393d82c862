/*
 * Sends clicks on VR video screen views to one of VRVideoActivity's static handlers, chosen by the
 * index fixed at construction: 0 glass mode, 1 normal mode, 2 play, 3 control.
 */
package com.dravator.basic.news.vr.activity;

import android.view.View;

public final class VRVideoClickListener implements View.OnClickListener {
    public final int index;
    public final VRVideoActivity activity;

    public VRVideoClickListener(VRVideoActivity activity, int i)
    {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(index) {
        case 0:
            VRVideoActivity.onGlassModeClick(activity, view);
            break;
        case 1:
            VRVideoActivity.onNormalModeClick(activity, view);
            break;
        case 2:
            VRVideoActivity.onPlayClick(activity, view);
            break;
        case 3:
            VRVideoActivity.onControlClick(activity, view);
            break;
        // Any index outside 0 to 3, negative values included, goes to the panel handler.
        default:
            VRVideoActivity.onPanelClick(activity, view);
            break;
        }

    }
}
