/*
 * Binds a leader item for LeaderStyle2Adapter with a clickable container. Item 0 gets a fixed
 * width and the rest fill the parent. A click opens the leader detail route carrying the bean, and
 * Glide loads the avatar beside the name and level texts. Unlike LeaderStyle2ItemHolder, it
 * ignores the adapter style and sizes the inner container rather than the item view.
 */
package com.dravator.basic.main.holder;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dravator.basic.common.utils.DisplayUtil;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.LeaderStyle2Adapter;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

public class LeaderStyle2MaxItemHolder extends RecyclerViewHolder<LeaderStyle2Adapter, XYBaseViewHolder, LeaderBean> {

    public LeaderStyle2MaxItemHolder(LeaderStyle2Adapter adapter) {
        super(adapter);
    }

    /**
     * A third of the screen after six 7 dp gaps, without the 22 dp the other holders add; e.g.
     * 1080 px with 21 px gaps gives (1080 - 126) / 3 = 318.
     */
    private int getHeaderWidth(Context context) {
        int screenWidth = ScreenUtils.getScreenWidth(context);
        int spaceWidth = DisplayUtil.dip2px(7);
        int width = (screenWidth - spaceWidth * 2 * 3) / 3;
        return width;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, LeaderBean mData, int position) {
        LinearLayout container = holder.getView(R.id.ll_container);
        if (position == 0) {
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            layoutParams.width = getHeaderWidth(container.getContext());
            layoutParams.height = -2;
            container.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            layoutParams.width = -1;
            layoutParams.height = -2;
            container.setLayoutParams(layoutParams);
        }
        container.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // Passes the whole bean as a Parcelable under LEADER_DATA to the route that
            // ARouterUtils supplies.
            bundle.putParcelable("LEADER_DATA", mData);
            ARouter.getInstance().build(ARouterUtils.getLeaderDetailPath()).with(bundle).navigation();
        });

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
