/*
 * Binds program rows to a name and a Glide-loaded cover. It chooses between two program layouts by
 * site variant 9, and on site variant 58 it stretches each row's root to the list's full width.
 */
package com.dravator.basic.rft.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.rft.R;

public class EEDSProgramListAdapter extends BaseQuickAdapter<ProgramBean, BaseViewHolder> {

    public EEDSProgramListAdapter() {
        super(SiteUtil.isSiteVariant9() ? R.layout.rtf_item_eerduos_program2 : R.layout.rtf_item_eerduos_program);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, ProgramBean item) {
        if (SiteUtil.isSiteVariant58()) {
            LinearLayout ll_rtf_root = holder.getView(R.id.ll_rtf_root);
            // The cast requires ll_rtf_root to carry RecyclerView.LayoutParams, which holds when
            // it is the item's root view. The params object is changed in place and set back so
            // the view lays out again.
            RecyclerView.LayoutParams itemLayoutParams = (RecyclerView.LayoutParams) ll_rtf_root.getLayoutParams();
            itemLayoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
            ll_rtf_root.setLayoutParams(itemLayoutParams);
        }
        ImageView ivCover = holder.getView(R.id.iv_img);
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(item.getProgramName());
        // getCover_s is used when non-empty, otherwise getCover. When isWifiLoadBlocked is true,
        // Glide serves only cached images.
        Glide.with(getContext())
                .load(TextUtils.isEmpty(item.getCover_s()) ? item.getCover() : item.getCover_s())
                .placeholder(R.drawable.vc_default_image_3_2)
                .apply(new RequestOptions().onlyRetrieveFromCache(ImageLoaderUtils.isWifiLoadBlocked(getContext())))
                .into(ivCover);
    }

}
