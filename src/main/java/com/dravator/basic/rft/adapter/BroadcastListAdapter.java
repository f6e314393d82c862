/*
 * Binds live channel rows: the channel name, an optional current program name, a rounded cover,
 * and a live tag that shows only when the channel has a stream URL. Visibility is set in both
 * branches of each check, so a recycled row never keeps the previous item's state.
 */
package com.dravator.basic.rft.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.rft.R;

public class BroadcastListAdapter extends BaseQuickAdapter<RTFLiveBean, BaseViewHolderKt> {


    public BroadcastListAdapter() {
        super(R.layout.rtf_broadcast_item);
    }

    @Override
    public final void convert(@NonNull BaseViewHolderKt holder, RTFLiveBean item) {
        ImageView ivImg = holder.getView(R.id.iv_img);
        TextView tvChannelName = holder.getView(R.id.tv_channel_name);
        TextView tvProgramName = holder.getView(R.id.tv_program_name);
        tvChannelName.setText(item.getChannelName());
        String liveProgramName = item.getLiveProgramName();
        // An empty or null program name hides the line entirely instead of leaving a blank gap.
        if (TextUtils.isEmpty(liveProgramName)) {
            tvProgramName.setVisibility(View.GONE);
        } else {
            tvProgramName.setVisibility(View.VISIBLE);
            tvProgramName.setText(liveProgramName);
        }
        // getCoverImg_s is used when non-empty, otherwise getCoverImg, and the same drawable
        // serves as both placeholders.
        ImageLoaderUtils.loadRoundedImageWithPlaceholders(2, getContext(), ivImg,
                TextUtils.isEmpty(item.getCoverImg_s()) ? item.getCoverImg() : item.getCoverImg_s(),
                R.drawable.vc_default_image_4_3,
                R.drawable.vc_default_image_4_3);
        ImageView ivTag = holder.getView(R.id.iv_live_tag);
        // The tag shows only when getUrl is non-empty.
        if (TextUtils.isEmpty(item.getUrl())) {
            ivTag.setVisibility(View.GONE);
        } else {
            ivTag.setVisibility(View.VISIBLE);
        }

    }
}
