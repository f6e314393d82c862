/*
 * Binds a leader row for LeaderAdapter. The first item gets a fixed computed width and every other
 * item fills its parent. A click opens the leader detail route with the bean, and the avatar and
 * texts are then loaded.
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
import com.dravator.basic.main.adapter.LeaderAdapter;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

public class LeaderItemHolder extends RecyclerViewHolder<LeaderAdapter, XYBaseViewHolder, LeaderBean> {

    public LeaderItemHolder(LeaderAdapter adapter) {
        super(adapter);
    }

    /**
     * Takes a third of the screen after six 7 dp gaps, plus 22 dp; e.g. a 1080 px screen where
     * dip2px gives 21 and 66 yields (1080 - 126) / 3 + 66 = 384.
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
            // The detail page receives the whole bean as a Parcelable under LEADER_DATA.
            bundle.putParcelable("LEADER_DATA", mData);
            ARouter.getInstance().build(ARouterUtils.getLeaderDetailPath()).with(bundle).navigation();
        });
        ImageView imgView = holder.getImageView(R.id.iv_leader);
        // Shows the default drawable while loading and ic_user_default if the load fails.
        Glide.with(imgView).load(mData.getLeaderIcon())
                .apply(new RequestOptions()
                        .placeholder(ImageLoaderUtils.getDefaultDrawable(holder.getContext()))
                ).error(R.drawable.ic_user_default)
                .into(imgView);
        holder.setText(R.id.tv_name, mData.getLeaderName());
        holder.setText(R.id.tv_job, mData.getAdministrativeLevel());
    }
}
