/*
 * Binds live radio rows: a Glide cover that uses the same default drawable while loading and on
 * error, the channel name, and the current program with a fixed prefix.
 */
package com.dravator.basic.rft.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.rft.R;

public class MASRadioLiveAdapter extends BaseQuickAdapter<RTFLiveBean, BaseViewHolder> {

    public MASRadioLiveAdapter() {
        super(R.layout.item_mas_radio_live);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, RTFLiveBean item) {
        ImageView ivImage = holder.getView(R.id.iv_image);
        Glide.with(getContext())
                .load(TextUtils.isEmpty(item.getCoverImg_s())?item.getCoverImg() :item.getCoverImg_s())
                .placeholder(R.drawable.vc_default_image_3_2)
                .error(R.drawable.vc_default_image_3_2)
                .into(ivImage);
        holder.setText(R.id.tv_name, item.getChannelName());
        // Starts empty so that rows failing the check below still overwrite a recycled row's text.
        // The program is shown only when getShieldStatus is 0 and a name exists.
        String programName = "";
        if (item.getShieldStatus() == 0 && !TextUtils.isEmpty(item.getLiveProgramName())) {
            programName ="正在直播："+ item.getLiveProgramName();
        }
        holder.setText(R.id.tv_program_name,programName);
    }
}
