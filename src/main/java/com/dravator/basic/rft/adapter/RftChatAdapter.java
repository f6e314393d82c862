/*
 * Lists chat MessageBean entries through MultiItemRecyclerAdapter, mapping each message's resource
 * type to a text, picture or audio layout, all bound by RftChatHolder. Messages are keyed by their
 * id.
 */
package com.dravator.basic.rft.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.MessageBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.holder.RftChatHolder;

public class RftChatAdapter extends MultiItemRecyclerAdapter<MessageBean, XYBaseViewHolder> {
    public RftChatAdapter(Context context) {
        super(context);
        addItemType(0, R.layout.rft_chat_item, RftChatHolder.class);
        addItemType(1, R.layout.rft_chat_picture_item, RftChatHolder.class);
        addItemType(2, R.layout.rft_chat_audio_item, RftChatHolder.class);
        // The comment icons on both the left and the right report clicks and long clicks through
        // the adapter's child listeners.
        addChildClickViewIds(R.id.iv_right_comment, R.id.iv_left_comment);
        addChildLongClickViewIds(R.id.iv_right_comment, R.id.iv_left_comment);
    }


    @Override
    public String getItemKey(MessageBean messageBean) {
        return messageBean.getId();
    }

    @Override
    public int getItemType(MessageBean messageBean) {
        // Resource type 1 selects the picture layout and 2 the audio layout; any other value,
        // unknown ones included, falls back to the text layout, type 0.
        if (messageBean.getResourceType() == 1) {
            return 1;
        } else if (messageBean.getResourceType() == 2) {
            return 2;
        }
        return 0;
    }
}
