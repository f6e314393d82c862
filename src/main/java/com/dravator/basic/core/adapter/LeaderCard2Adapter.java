/*
 * Sizes and binds leader cards for a grid whose column count the caller writes into spanCount.
 * Each bind resizes the card and its avatar for one of two modes, then fills in the name and
 * administrative level and loads the leader icon with Glide.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dravator.basic.common.utils.DeviceUtils;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public class LeaderCard2Adapter extends BaseRecyclerAdapter<LeaderBean, XYBaseViewHolder> {

    public final int outerPadding;
    public final int itemSpacing;
    /**
     * 栏目列数
     */
    public int spanCount;
    public LeaderCard2Adapter(Context context) {
        super(context);
        this.outerPadding = (int)DeviceUtils.dpToPx(12f);
        this.itemSpacing = (int)DeviceUtils.dpToPx(14f);
    }


    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_leader_detail_card2;
    }

    @Override
    public final int resolveItemViewType(int pos) {
        return 0;
    }

    @Override
    public final void convertItem(XYBaseViewHolder holder, LeaderBean leaderBean, int position) {
        LinearLayout mLlContainer = (LinearLayout) holder.getView(R.id.ll_container);

        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        RCImageView rcImageView= (RCImageView) holder.getView(R.id.iv_head);
        // This cast requires iv_head to sit directly inside a LinearLayout.
        LinearLayout.LayoutParams layoutParams2=(LinearLayout.LayoutParams)rcImageView.getLayoutParams();
        // spanCount starts at 0, so an adapter whose spanCount is never set takes the else branch.
        // On a 1080 px screen at density 3, spanCount above 2 gives (1080 − 36 − 93 − 84) / 2 =
        // 433 px with an 88×118 dp avatar; otherwise (1080 − 72 − 42) / 2 = 483 px with a 98×130
        // dp avatar.
        if (spanCount > 2) {
            layoutParams.width = (DeviceUtils.getScreenWidth(holder.getContext()) - (outerPadding) - ((int) DeviceUtils.dpToPx(31)) - 2*itemSpacing) / 2;
            layoutParams2.width = (int)DeviceUtils.dpToPx(88f);
            layoutParams2.height = (int)DeviceUtils.dpToPx(118f);
            mLlContainer.setPadding(0,outerPadding,0,outerPadding);
        } else {
            layoutParams.width = (DeviceUtils.getScreenWidth(holder.getContext()) - (2*outerPadding) - (itemSpacing)) / 2;
            layoutParams2.width = (int)DeviceUtils.dpToPx(98f);
            layoutParams2.height = (int)DeviceUtils.dpToPx(130f);
            mLlContainer.setPadding(0,(int)DeviceUtils.dpToPx(16f),0,(int)DeviceUtils.dpToPx(6f));
        }
        holder.itemView.setLayoutParams(layoutParams);
        rcImageView.setLayoutParams(layoutParams2);
        holder.setText(R.id.tv_name, leaderBean.getLeaderName());
        holder.setText(R.id.tv_intro, leaderBean.getAdministrativeLevel());

        // When ImageLoaderUtils.isWifiLoadBlocked(context) is true, Glide only reads its caches,
        // so an uncached avatar stays on the default user placeholder.
        RequestOptions requestOptions = new RequestOptions()
                .onlyRetrieveFromCache(ImageLoaderUtils.isWifiLoadBlocked(context));
        Glide.with(holder.getContext()).load(leaderBean.getLeaderIcon()).apply(requestOptions)
                .placeholder(R.drawable.ic_user_default)
                .into(rcImageView);

    }
}
