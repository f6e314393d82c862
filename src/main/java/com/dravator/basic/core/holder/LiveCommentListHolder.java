package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.dao.model.response.live.ActivityInfoBean;
import com.dravator.basic.dao.model.response.live.LiveCommentBean;

/** Comment row of a live activity's comment list. */
public class LiveCommentListHolder {

    /** A tapped comment becomes the selected row of the list. */
    public static void onCommentItemClick(LiveCommentBean comment, ActivityInfoBean activityInfo, XYBaseViewHolder holder, View view) {
        holder.itemView.setSelected(!holder.itemView.isSelected());
    }
}
