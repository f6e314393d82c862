/*
 * One click listener class for three unrelated actions, with owner and item typed as Object and
 * cast according to actionId. Ids 0 and 1 build a ShareInfo from a live channel and show the share
 * dialog in the owning fragment's activity; any other id hands a player and the clicked view to
 * RtfAYWFragment's player-click handler.
 */
package com.dravator.basic.rft.fragment;

import android.view.View;

import com.dravator.basic.core.utils.ShareUtil;
import com.dravator.basic.core.widget.media.XYTVPlayer;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;

public final class ShareClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object owner;
    public final Object item;

    public ShareClickListener(int actionId, Object owner, Object item) {
        this.actionId = actionId;
        this.owner = owner;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                // For id 0 the owner is an inner object of RtfAYWFragment, through which the
                // fragment itself is reached.
                RtfAYWFragment rtfAYWFragment = ((RtfAYWFragment$2) this.owner).this$0;
                RTFLiveBean rTFLiveBean = rtfAYWFragment.selectRtfLiveBean;
                // Prefers the channel currently selected on the fragment and falls back to the
                // item bound to this listener when none is selected.
                if (rTFLiveBean == null) {
                    rTFLiveBean = (RTFLiveBean) this.item;
                }
                ShareInfo shareInfo = ShareInfo.getShareInfo(rTFLiveBean);
                ShareUtil.getInstance().showShareDialog(rtfAYWFragment.getActivity(), shareInfo, false, true);
                break;
            case 1:
                // Here the owner is an inner object of RtfEEDuoSFragment used to reach the
                // fragment's activity; the bound item is always the one shared.
                RtfEEDuoSFragment$3 carouselViewCreator = (RtfEEDuoSFragment$3) this.owner;
                ShareInfo shareInfo2 = ShareInfo.getShareInfo((RTFLiveBean) this.item);
                ShareUtil.getInstance().showShareDialog(carouselViewCreator.this$0.getActivity(), shareInfo2, false, true);
                break;
            default:
                RtfAYWFragment.onPlayerClick((RtfAYWFragment) this.owner, (XYTVPlayer) this.item, view);
                break;
        }
    }
}
