/*
 * Binds one share-sheet entry by setting its icon and label from the ShareBean fields.
 */
package com.dravator.basic.core.holder;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.BottomShareAdapter;
import com.dravator.basic.core.utils.ShareUtil;

/** One entry of the share sheet: its icon and label. */
public class ShareHolder extends RecyclerViewHolder<BottomShareAdapter, XYBaseViewHolder, ShareUtil.ShareBean> {

    public ShareHolder(BottomShareAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ShareUtil.ShareBean bean, int position) {
        // Icon and label are read straight from the bean's fields, so a null bean throws here.
        holder.setImgViewResource(R.id.iv_share_icon, bean.icon);
        holder.setText(R.id.tv_share_name, bean.label);
    }
}
