/*
 * Binds on-demand program rows: title, formatted creation time, the period inside a string
 * template, and a cover image.
 */
package com.dravator.basic.rft.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.utils.DateUtils;
import com.dravator.basic.rft.R;

public class OnDemandAdapter extends BaseQuickAdapter<VodProgramBean, BaseViewHolder> {

    public OnDemandAdapter() {
        super(R.layout.item_on_demand);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, VodProgramBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_time, DateUtils.formatNewsTime(item.getCreatetime(), false));
        // DateUtils converts getPeriod to yyyy-MM-dd, and the result is inserted into the
        // period_format string resource.
        holder.setText(R.id.tv_period, getContext().getString(R.string.period_format, DateUtils.convertDateFormat(item.getPeriod(), "yyyy-MM-dd")));
        ImageView ivImg = holder.getView(R.id.iv_img);
        // getCoverImg_s is used when non-empty, otherwise getCoverImg, with vc_default_image_4_3
        // as the default drawable.
        ImageLoaderUtils.loadImageWithRadius(0, getContext(), ivImg,
                TextUtils.isEmpty(item.getCoverImg_s()) ? item.getCoverImg() : item.getCoverImg_s()
                , R.drawable.vc_default_image_4_3);
    }
}
