/*
 * Passes a loaded channel list on to the search main fragment. The held fragment must really be a
 * SearchMainFragment, or the cast in onChannelLoaded throws when a result arrives.
 */
package com.dravator.basic.main.search.fragment;

import com.dravator.basic.core.base.BaseFragmentKt;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.utils.ChannelUtil;

public final class ChannelLoadedListener implements ChannelUtil.OnChannelLoadedListener, UrlSearchFragment.OnMoreClickListener{
    public final BaseFragmentKt fragment;

    public ChannelLoadedListener(BaseFragmentKt fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onChannelLoaded(ChannelListResult channelListResult) {
        ((SearchMainFragment) fragment).handleChannelResult(channelListResult);
    }
}
