/*
 * Binds leaders into fixed-width cards holding an avatar and a name: every bind forces the card
 * root to the precomputed itemWidth, loads the leader icon with Glide and sets the name.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.common.utils.DeviceUtils;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.main.LeaderBean;

/**
 * Description： 领导人 2 * N 列表 布局（只包含头像和名字）
 */
public class LeaderCard3Adapter extends BaseQuickAdapter<LeaderBean, BaseViewHolderKt> {

    /**
     * Card width is fixed at construction as (screen width − SizeUtils.dp2px(45)) / 2. Integer
     * division drops any odd pixel.
     */
    public final int itemWidth;

    public LeaderCard3Adapter(Context context) {
        super(R.layout.item_leader_detail_card3);
        // For example, 1080 px at density 3 gives (1080 − 135) / 2 = 472 px per card.
        this.itemWidth = (DeviceUtils.getScreenWidth(context) - SizeUtils.dp2px(45)) / 2;
    }

    @Override
    public final void convert(@NonNull BaseViewHolderKt holder, LeaderBean leaderBean) {
        View root = holder.findView(R.id.mcv_root);
        // findView may return null, so a layout without mcv_root keeps its own width instead of
        // failing.
        if (root != null) {
            ViewGroup.LayoutParams vlp = root.getLayoutParams();
            vlp.width = itemWidth;
            root.setLayoutParams(vlp);
        }
        ImageView ivAvatar = holder.getView(R.id.ivAvatar);
        // When isWifiLoadBlocked reports true, Glide reads only its caches, so a cache miss leaves
        // the 3:4 placeholder in place.
        Glide.with(getContext()).load(leaderBean.getLeaderIcon()).apply(new RequestOptions()
                .onlyRetrieveFromCache(ImageLoaderUtils.isWifiLoadBlocked(getContext())))
                .placeholder(R.drawable.vc_default_image_3_4)
                .into(ivAvatar);
        holder.setText(R.id.tvName, leaderBean.getLeaderName());
    }
}
