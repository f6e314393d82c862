/*
 * Serves one RtfListenerRadioFragment in two roles. As TabLayoutMediator's tab configurator, its
 * mode chooses between two configure methods. As the radio player's play listener, it ignores the
 * mode.
 */
package com.dravator.basic.rft.fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dravator.basic.core.widget.media.XYRadioPlayer;

public final class RtfListenerRadioTabListener implements TabLayoutMediator.TabConfigurationStrategy, XYRadioPlayer.OnRadioPlayListener {
    public final int mode;
    public final RtfListenerRadioFragment fragment;

    public RtfListenerRadioTabListener(RtfListenerRadioFragment rtfListenerRadioFragment, int i) {
        this.mode = i;
        this.fragment = rtfListenerRadioFragment;
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        switch (this.mode) {
            case 0:
                RtfListenerRadioFragment.configureTab(this.fragment, tab, i);
                return;
            default:
                RtfListenerRadioFragment.configureOtherTab(this.fragment, tab, i);
                return;
        }
    }

    @Override // com.dravator.basic.core.widget.media.XYRadioPlayer.OnRadioPlayListener
    public final void onPlay(int i) {
        // The player's int argument is forwarded unchanged, whatever mode the listener was built
        // with.
        RtfListenerRadioFragment.handlePlay(this.fragment, i);
    }
}
