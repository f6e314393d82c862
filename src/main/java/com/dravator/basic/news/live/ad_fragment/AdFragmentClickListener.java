/*
 * Sends clicks from an ad video fragment's views to one action, picked by the index fixed when the
 * listener is built. Indexes 0 and 1 both finish the host activity for the left_btn view, or open
 * the ad detail route for the iv_float view. Index 2 toggles the fragment player's mute state, and
 * any other index passes the click to the fragment's onFullscreenClick.
 */
package com.dravator.basic.news.live.ad_fragment;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.widget.media.XYVideoManager;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.news.R;

public final class AdFragmentClickListener implements View.OnClickListener {
    /**
     * Final, so each listener instance always takes the same branch in onClick.
     */
    public final int index;
    public final AdVideoFragment fragment;

    public AdFragmentClickListener(AdVideoFragment fragment, int i)
    {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch(index) {
        case 0:
            final AdVideoFragment adVideoFragment = fragment;
            // Clicks from any view other than left_btn or iv_float do nothing in this branch.
            if (R.id.left_btn == view.getId()) {
                adVideoFragment.getHostActivity().finish();
            } else if (R.id.iv_float == view.getId()) {
                // Playback is paused through the shared video manager before navigating away, and
                // shouldResume on the fragment is set to true.
                XYVideoManager.onPause();
                adVideoFragment.shouldResume = true;
                // This changes the adDetail object the fragment itself holds, so the fragment
                // keeps ad type 4 after the detail screen opens.
                adVideoFragment.adDetail.setAdType(4);
                Postcard postcard = ARouter.getInstance().build("/news/AdDetailActivity");
                // The receiving route has to read the Parcelable under the key ADDetailResponse.
                postcard.withParcelable("ADDetailResponse",adVideoFragment.adDetail);
                postcard.navigation();
            }
            break;
        case 1:
            final AdVideoFragment adVideoFragment1 = fragment;
            if (R.id.left_btn == view.getId()) {
                adVideoFragment1.getHostActivity().finish();
            } else if (R.id.iv_float == view.getId()) {
                XYVideoManager.onPause();
                adVideoFragment1.shouldResume = true;
                adVideoFragment1.adDetail.setAdType(4);
                Postcard postcard = ARouter.getInstance().build("/news/AdDetailActivity");
                postcard.withParcelable("ADDetailResponse",adVideoFragment1.adDetail);
                postcard.navigation();
            }
            break;
        case 2:
            final AdVideoFragment adVideoFragment2 = fragment;
            XYVideoPlayer player = adVideoFragment2.videoPlayer;
            // The player's current voice icon is the input that decides which way mute is
            // switched.
            player.changMuteState(player.getVoiceIcon());
            break;
        default:
            final AdVideoFragment adVideoFragment3 = fragment;
            // Any index other than 0, 1 or 2, negative ones included, ends up here with the
            // clicked view.
            adVideoFragment3.onFullscreenClick(view);
            break;
        }
    }
}
