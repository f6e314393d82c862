/*
 * Fills one chat row from a MessageBean: bindData always sets the sender's nickname, then chooses
 * what else to set by the message's resource type.
 */
package com.dravator.basic.rft.holder;

import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.MessageBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.RftChatAdapter;

/** A chat message of a live room: sender, then its text, picture or audio by resource type. */
public class RftChatHolder extends RecyclerViewHolder<RftChatAdapter, XYBaseViewHolder, MessageBean> {

    public RftChatHolder(RftChatAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, MessageBean item, int position) {
        holder.setText(R.id.tv_name, item.getNickName());
        // Type 1 fills the image view from resourceUrl, type 2 sets neither image nor text here,
        // and every other value, such as 0, fills the text view with the content.
        if (item.getResourceType() == 1) {
            holder.setImgView(R.id.iv_img, item.getResourceUrl(), R.drawable.vc_default_image_1_1);
        } else if (item.getResourceType() != 2) {
            holder.setText(R.id.tv_content, item.getContent());
        }
    }
}
