/*
 * Binds one VodProgramBean into RftProgramListAdapter's list: image, title and creation time, plus
 * the title's selected state taken from the bean's select flag.
 */
package com.dravator.basic.rft.holder;

import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.RftProgramListAdapter;

/** A video or audio program row: cover, title and time; the playing one is marked selected. */
public class RftProgramListHolder extends RecyclerViewHolder<RftProgramListAdapter, XYBaseViewHolder, VodProgramBean> {

    public RftProgramListHolder(RftProgramListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, VodProgramBean item, int position) {
        holder.setImgView(R.id.iv_img, item.getCoverImg(), R.drawable.vc_default_image_16_9);
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_time, item.getCreatetime());
        // Set on every bind, true or false, so a recycled row never keeps the selected state of
        // the item it showed before.
        holder.getTextView(R.id.tv_title).setSelected(item.isSelect());
    }
}
