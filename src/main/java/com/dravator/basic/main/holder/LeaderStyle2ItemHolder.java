/*
 * Binds a leader item for LeaderStyle2Adapter, sizing the whole item view before loading the
 * avatar and texts. When the adapter's style marks the top leader as absent, every item fills its
 * parent width; otherwise item 0 gets a fixed header width. It sets no click listener.
 */
package com.dravator.basic.main.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dravator.basic.common.utils.DisplayUtil;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.LeaderStyle2Adapter;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

public class LeaderStyle2ItemHolder extends RecyclerViewHolder<LeaderStyle2Adapter, XYBaseViewHolder, LeaderBean> {

    public LeaderStyle2ItemHolder(LeaderStyle2Adapter adapter) {
        super(adapter);
    }

    /**
     * Same formula as in LeaderItemHolder: a third of the screen after six 7 dp gaps, plus 22 dp.
     */
    private int getHeaderWidth(Context context) {
        int screenWidth = ScreenUtils.getScreenWidth(context);
        int spaceWidth = DisplayUtil.dip2px(7);
        int addWidth = DisplayUtil.dip2px(22);
        int width = (screenWidth - spaceWidth * 2 * 3) / 3 + addWidth;
        return width;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, LeaderBean mData, int position) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // The style check comes first, so with an absent top leader even position 0 fills the
        // width; -1 is match parent and -2 is wrap content.
        if (ConfigUtils.isAbsentTopLeader(getAdapter().style)) {
            layoutParams.width = -1;
            layoutParams.height = -2;
        } else if (position == 0) {
            layoutParams.width = getHeaderWidth(holder.getContext());
            layoutParams.height = -2;
        } else {
            layoutParams.width = -1;
            layoutParams.height = -2;
        }
        // Set in every branch, so a recycled view never keeps a width from an earlier position.
        holder.itemView.setLayoutParams(layoutParams);

        ImageView imgView = holder.getImageView(R.id.iv_leader);
        Glide.with(imgView).load(mData.getLeaderIcon())
                .apply(new RequestOptions()
                        .placeholder(ImageLoaderUtils.getDefaultDrawable(holder.getContext()))
                ).error(R.drawable.ic_user_default)
                .into(imgView);
        holder.setText(R.id.tv_name, mData.getLeaderName());
        holder.setText(R.id.tv_job, mData.getAdministrativeLevel());
    }
}
