/*
 * Binds one ProgramBean into a row of RftChoiceChannelAdapter's list by setting its image view
 * from the cover and its name text from the program name.
 */
package com.dravator.basic.rft.holder;

import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.RftChoiceChannelAdapter;

/** A channel to choose: its cover and name. */
public class RftChoiceChannelHolder extends RecyclerViewHolder<RftChoiceChannelAdapter, XYBaseViewHolder, ProgramBean> {

    public RftChoiceChannelHolder(RftChoiceChannelAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ProgramBean item, int position) {
        // Only the cover and programName are read from the bean; the position argument goes
        // unused.
        holder.setImgView(R.id.iv_img, item.getCover(), R.drawable.vc_default_image_1_1);
        holder.setText(R.id.tv_name, item.getProgramName());
    }
}
