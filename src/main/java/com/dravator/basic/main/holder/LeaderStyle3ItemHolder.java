/*
 * Binds a LeaderBean into a leader cell of LeaderStyle3Adapter: the icon goes through Glide into
 * iv_leader, the name into tv_name and the administrative level into tv_job.
 */
package com.dravator.basic.main.holder;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.LeaderStyle3Adapter;

/**
 * Leader cell: icon, name and administrative level.
 */
public class LeaderStyle3ItemHolder extends RecyclerViewHolder<LeaderStyle3Adapter, XYBaseViewHolder, LeaderBean> {

    public LeaderStyle3ItemHolder(LeaderStyle3Adapter adapter) {
        super(adapter);
    }

    /**
     * The position is not used; the cell's content comes from the bean alone.
     */
    @Override
    public void bindData(XYBaseViewHolder holder, LeaderBean mData, int position) {
        ImageView imgView = holder.getImageView(R.id.iv_leader);
        // The default drawable shows while the icon loads, and ic_user_default shows when the load
        // fails or the icon value is null.
        Glide.with(imgView).load(mData.getLeaderIcon())
                .apply(new RequestOptions()
                        .placeholder(ImageLoaderUtils.getDefaultDrawable(holder.getContext()))
                ).error(R.drawable.ic_user_default)
                .into(imgView);
        holder.setText(R.id.tv_name, mData.getLeaderName());
        holder.setText(R.id.tv_job, mData.getAdministrativeLevel());
    }
}
