/*
 * Serves one RtfListenerRadioMASFragment in two roles. As TabLayoutMediator's tab configurator,
 * its mode chooses between two configure methods. As the radio player's play listener, it ignores
 * the mode.
 */
package com.dravator.basic.rft.fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dravator.basic.core.widget.media.XYRadioPlayer;

public final class RadioTabListener implements TabLayoutMediator.TabConfigurationStrategy, XYRadioPlayer.OnRadioPlayListener {
    public final int mode;
    public final RtfListenerRadioMASFragment fragment;

    public RadioTabListener(RtfListenerRadioMASFragment rtfListenerRadioMASFragment, int i) {
        this.mode = i;
        this.fragment = rtfListenerRadioMASFragment;
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        switch (this.mode) {
            case 0:
                RtfListenerRadioMASFragment.configureTab(this.fragment, tab, i);
                return;
            default:
                RtfListenerRadioMASFragment.configureOtherTab(this.fragment, tab, i);
                return;
        }
    }

    @Override // com.dravator.basic.core.widget.media.XYRadioPlayer.OnRadioPlayListener
    public final void onPlay(int i) {
        // The int reported by the player is passed on unchanged, whatever the mode.
        RtfListenerRadioMASFragment.handlePlay(this.fragment, i);
    }
}
