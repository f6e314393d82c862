/*
 * Lists VodProgramBean items with two registered layouts, video as type 1 and audio as type 2,
 * both bound by RftProgramListHolder. The type is not chosen per item: every bean gets the
 * adapter-wide itemType, so all rows share one layout.
 */
package com.dravator.basic.rft.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.holder.RftProgramListHolder;

/**
 * @description 视频列表
 */
public class RftProgramListAdapter extends MultiItemRecyclerAdapter<VodProgramBean, XYBaseViewHolder> {

    /**
     * Defaults to 1, the video layout; setting it to 2 switches to the audio layout, but changing
     * it does not refresh rows that are already bound.
     */
    public int itemType = 1;
    public RftProgramListAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.item_rft_video, RftProgramListHolder.class);
        addItemType(2, R.layout.rft_audio_item, RftProgramListHolder.class);
    }

    @Override
    public String getItemKey(VodProgramBean vodProgramBean) {
        return vodProgramBean.getId();
    }

    @Override
    public int getItemType(VodProgramBean vodProgramBean) {
        return itemType;
    }
}
