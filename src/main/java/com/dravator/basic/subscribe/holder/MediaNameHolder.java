/*
 * Binds one switchable media account row from a MediaIdListBean: its name, and a selected state
 * that comes from the bean's select flag.
 */
package com.dravator.basic.subscribe.holder;

import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.MediaCommonAdapter;

/** A media account to switch to; the current one is marked selected. */
public class MediaNameHolder extends RecyclerViewHolder<MediaCommonAdapter, XYBaseViewHolder, MediaIdListBean> {

    public MediaNameHolder(MediaCommonAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder bindHolder, MediaIdListBean bean, int position) {
        bindHolder.setText(R.id.tv_name, bean.getName());
        // Only select == 1 marks the name as selected. Any other value clears the state, which
        // recycled rows need.
        bindHolder.getTextView(R.id.tv_name).setSelected(bean.getSelect() == 1);
    }
}
