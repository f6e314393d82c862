/*
 * Handles intercepted clicks on a channel title in GnhQuXianFragment, either forwarding the title
 * click or creating a shortcut for the channel at this listener's index.
 */
package com.dravator.basic.main.fragment;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.databinding.FragmentGnhQuXianBinding;
import com.dravator.basic.main.widget.ChannelTitleView;

public final class GnhQuXianTabClickListener implements ChannelTitleView.OnInterceptClickListener {
    public final int type;
    public final int index;
    public final GnhQuXianFragment fragment;

    /**
     * Arguments run index, type, fragment; type 0 forwards the click and every other value takes
     * the shortcut path.
     */
    public GnhQuXianTabClickListener(int index, int type, GnhQuXianFragment fragment) {
        this.type = type;
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onInterceptClick() {
        switch (this.type) {
            case 0:
                GnhQuXianFragment.onTitleClick(this.index, this.fragment);
                return;
            default: {
                // Only the channel shown in the pager can be turned into a shortcut
                int size = this.fragment.channelDataList.size();
                // The size check keeps get from throwing IndexOutOfBoundsException, so, for
                // example, index 4 with three channels does nothing.
                if (this.index < size
                        && ((FragmentGnhQuXianBinding) GnhQuXianFragment._access$getViewBinding$p$s_476916173(this.fragment)).viewPager
                        .getCurrentItem() == this.index) {
                    this.fragment.createShortcut((ChannelBean) this.fragment.channelDataList.get(this.index));
                }
                return;
            }
        }
    }
}
