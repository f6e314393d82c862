/*
 * Binds one ProgramBean into a row of RftVodListAdapter's on-demand list, setting the image view
 * from the cover and the title from the program name.
 */
package com.dravator.basic.rft.holder;

import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.RftVodListAdapter;

/** An on-demand program row: cover and program name. */
public class RftVodListHolder extends RecyclerViewHolder<RftVodListAdapter, XYBaseViewHolder, ProgramBean> {

    public RftVodListHolder(RftVodListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ProgramBean item, int position) {
        // The position argument is not used; only these two fields are bound.
        holder.setImgView(R.id.iv_img, item.getCover(), R.drawable.vc_default_image_16_9);
        holder.setText(R.id.tv_title, item.getProgramName());
    }
}
