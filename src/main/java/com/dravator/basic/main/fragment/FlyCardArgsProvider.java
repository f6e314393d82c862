/*
 * Supplies values for FlyCardListFragment on demand, one kind per type code: bundle arguments,
 * presenters, a detail callback or the list adapter. Codes 4 and the default build a new object on
 * each call.
 */
package com.dravator.basic.main.fragment;

import android.os.BaseBundle;
import android.os.Bundle;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.adapter.FlyCardListAdapter;

import kotlin.jvm.functions.Function0;

public final class FlyCardArgsProvider implements Function0 {
    public final int type;
    public final FlyCardListFragment fragment;

    public FlyCardArgsProvider(FlyCardListFragment flyCardListFragment, int i) {
        this.type = i;
        this.fragment = flyCardListFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                // With no arguments set, codes 0 to 2 return null instead of throwing.
                Bundle arguments = this.fragment.getArguments();
                return arguments != null ? (ChannelBean) arguments.getParcelable("channel") : null;
            }
            case 1: {
                BaseBundle arguments = this.fragment.getArguments();
                // getInt yields 0 when the key is absent, so a bundle without KEY_PADDING_TOP
                // gives 0, not null.
                return arguments != null ? Integer.valueOf(arguments.getInt("KEY_PADDING_TOP")) : null;
            }
            case 2: {
                BaseBundle arguments = this.fragment.getArguments();
                return arguments != null ? arguments.getString("channelId") : null;
            }
            case 3:
                return FlyCardListFragment.createPresenter(this.fragment);
            case 4:
                return this.fragment.new NewsDetailCallback();
            case 5:
                return FlyCardListFragment.createShortVideoPresenter(this.fragment);
            default: {
                FlyCardListFragment fragment = this.fragment;
                // Any code above 5 builds the adapter and wires its play events back to this
                // fragment through FlyCardPlayListener.
                return new FlyCardListAdapter(fragment.getPageKey(), new FlyCardPlayListener(fragment));
            }
        }
    }
}
