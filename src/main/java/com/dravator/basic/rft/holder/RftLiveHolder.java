/*
 * Fills one live channel row from an RTFLiveBean: a cover image, a display name, and a program
 * line built from the shield status and the live program name.
 */
package com.dravator.basic.rft.holder;

import android.text.TextUtils;

import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.RftLiveAdapter;

/** A live channel row: cover, channel name and the program on air (hidden while shielded). */
public class RftLiveHolder extends RecyclerViewHolder<RftLiveAdapter, XYBaseViewHolder, RTFLiveBean> {

    public RftLiveHolder(RftLiveAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, RTFLiveBean item, int position) {
        holder.setImgView(R.id.iv_img, item.getCoverImg(), R.drawable.vc_default_image_16_9);
        // An empty or null channelName falls back to the title.
        holder.setText(R.id.tv_name, TextUtils.isEmpty(item.getChannelName()) ? item.getTitle() : item.getChannelName());
        // Starts empty so that a reused row's line is cleared; it gets the live label only when
        // shieldStatus is 0 and a program name exists, so status 1 leaves it blank.
        String programName = "";
        if (item.getShieldStatus() == 0 && !TextUtils.isEmpty(item.getLiveProgramName())) {
            programName = "正在直播：" + item.getLiveProgramName();
        }
        holder.setText(R.id.tv_program_name, programName);
    }
}
