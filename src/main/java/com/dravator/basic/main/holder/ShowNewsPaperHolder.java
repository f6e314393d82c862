/*
 * Binds a LastPeriodBean into a cell of ReadNewsGradViewAdapter: the issue's cover image and its
 * date text.
 */
package com.dravator.basic.main.holder;

import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.paper.LastPeriodBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.ReadNewsGradViewAdapter;

/**
 * One past newspaper issue in the grid: its cover and its date.
 */
public class ShowNewsPaperHolder extends RecyclerViewHolder<ReadNewsGradViewAdapter, XYBaseViewHolder, LastPeriodBean> {

    public ShowNewsPaperHolder(ReadNewsGradViewAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, LastPeriodBean mData, int position) {
        // vc_default_image_3_4 takes the cover's place when the image is missing or fails.
        holder.setImgView(R.id.iv_img, mData.getPeriodImg(), R.drawable.vc_default_image_3_4);
        holder.setText(R.id.tv_time, mData.getPeriodTime());
    }
}
