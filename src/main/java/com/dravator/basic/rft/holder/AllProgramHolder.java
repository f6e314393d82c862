/*
 * Fills one row of the full program list from a ProgramBean: the adapter calls bindData with the
 * row's view holder and item, and bindData sets the image view from the cover and the title text
 * from the program name.
 */
package com.dravator.basic.rft.holder;

import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.AllProgramListAdapter;

/** A program row of the full program list: cover on the left, name beside it. */
public class AllProgramHolder extends RecyclerViewHolder<AllProgramListAdapter, XYBaseViewHolder, ProgramBean> {

    public AllProgramHolder(AllProgramListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ProgramBean item, int position) {
        holder.setImgView(R.id.iv_img, item.getCover(), R.drawable.vc_default_image_3_2);
        // The row's position takes no part in binding.
        holder.setText(R.id.tv_title, item.getProgramName());
    }
}
