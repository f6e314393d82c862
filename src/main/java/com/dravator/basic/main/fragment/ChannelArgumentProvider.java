/*
 * Supplies a value on demand as a Kotlin Function0, where the kind set at construction decides
 * whether invoke reads a channel from the fragment's arguments or delegates to a static loader on
 * the broadcast fragment.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;

import com.dravator.basic.core.base.BaseFragmentKt;
import com.dravator.basic.dao.model.response.ChannelBean;

import kotlin.jvm.functions.Function0;

public final class ChannelArgumentProvider implements Function0 {
    public final int kind;
    public final BaseFragmentKt target;

    public ChannelArgumentProvider(BaseFragmentKt t, int kind) {
        this.kind = kind;
        this.target = t;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 requires target to be a FlyCardFragment, or the cast throws
            // ClassCastException; a missing arguments bundle yields null rather than an exception.
            case 0: Bundle bundle = ((FlyCardFragment)this.target).getArguments();
                if (bundle != null) { return (ChannelBean) bundle.getParcelable("channel"); } return null;
            // Every kind other than 0, for example 1 or 7, takes this branch, so target must then
            // be a UrlChannelOrdosBroadcastFragment.
            default: return UrlChannelOrdosBroadcastFragment.ensurePhoneAndLoad((UrlChannelOrdosBroadcastFragment)this.target);
        }
    }
}
