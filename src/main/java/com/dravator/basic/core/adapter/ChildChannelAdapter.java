package com.dravator.basic.core.adapter;

import android.content.Context;

import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.List;

/** Channel cells of one page of the child-column pager, laid out as the middle navigation cells. */
public class ChildChannelAdapter extends ChildChannel1Adapter {

    public ChildChannelAdapter(Context context, List<ChannelBean> data) {
        super(context, data);
    }
}
