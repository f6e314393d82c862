/*
 * Binds a program row to its name and a Glide cover, using getCover_s when non-empty and getCover
 * otherwise, with vc_default_image_1_1 shown while loading and on error.
 */
package com.dravator.basic.rft.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.R;

public class MASRadioProgramAdapter extends BaseQuickAdapter<ProgramBean, BaseViewHolder> {

    public MASRadioProgramAdapter() {
        super(R.layout.item_mas_radio_program);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, ProgramBean item) {
        ImageView ivImage = holder.getView(R.id.iv_image);
        // No cache-only option is applied here, unlike the EEDS adapters, so covers load
        // regardless of isWifiLoadBlocked.
        Glide.with(getContext())
                .load(TextUtils.isEmpty(item.getCover_s()) ? item.getCover() : item.getCover_s())
                .placeholder(R.drawable.vc_default_image_1_1)
                .error(R.drawable.vc_default_image_1_1)
                .into(ivImage);
        holder.setText(R.id.tv_name,item.getProgramName());
    }
}
