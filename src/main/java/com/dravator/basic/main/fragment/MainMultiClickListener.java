/*
 * Dispatches a click to one of five fragment handlers chosen by type, using two untyped slots that
 * hold whatever that handler needs. The slot types differ per code, so callers must pair the code
 * with matching objects or the casts throw ClassCastException.
 */
package com.dravator.basic.main.fragment;

import android.view.View;
import android.widget.ImageView;

import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.List;

public final class MainMultiClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;

    public MainMultiClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // Here first is a MainHuiZhouFragment$1, and its this$0 field gives the owning
            // fragment whose context and ad view are used.
            case 0: {
                // Hide the bottom ad and open the clicked channel
                MainHuiZhouFragment fragment = ((MainHuiZhouFragment$1) this.first).this$0;
                // The ad also stops taking layout space.
                fragment.clBottomAd.setVisibility(View.GONE);
                ARouterUtils.navigateToChannel(fragment.context, (ChannelBean) this.second);
                return;
            }
            case 1:
                ChildChannelJiaYuanFragment.onMultiServiceClick((ChildChannelJiaYuanFragment) this.first, (ChannelBean) this.second, view);
                return;
            case 2:
                MainDGFragment.onNavImageClick((MainDGFragment) this.first, (ImageView) this.second, view);
                return;
            case 3:
                MainZJJFragment.onChargeRiceClick((MainZJJFragment) this.first, (ImageView) this.second, view);
                return;
            // Types 4 and above land here, with first a List and second the MainZWFragment, the
            // reverse of the order used by codes 1 to 3.
            default:
                MainZWFragment.onFlashNewsClick((List) this.first, (MainZWFragment) this.second, view);
                return;
        }
    }
}
