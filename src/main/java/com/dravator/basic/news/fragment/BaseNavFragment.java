package com.dravator.basic.news.fragment;

import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.List;

/** A channel editor page hosted by ChannelEditActivity. */
public abstract class BaseNavFragment extends BaseFragment {

    /** The channels in their edited order and subscription state. */
    public abstract List<ChannelBean> getNewChannelList();

    /** Leaves edit mode; true when it was on (the back key is then used up). */
    public abstract boolean cancelEdit();
}
