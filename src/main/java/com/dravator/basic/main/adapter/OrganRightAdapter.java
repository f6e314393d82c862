package com.dravator.basic.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.others.OrganBean;
import com.dravator.basic.main.R;

public class OrganRightAdapter extends BaseQuickAdapter<OrganBean, BaseViewHolder> {


    public OrganRightAdapter() {
        super(R.layout.item_service_theme_more_right);
    }

    @Override
    public void convert(BaseViewHolder helper, OrganBean item) {
        // The holder must have been created as an XYBaseViewHolder, or this cast throws.
        XYBaseViewHolder holder = (XYBaseViewHolder)helper;
        // A null item leaves the title from the previous binding of a recycled row.
        if (null != item) {
            holder.getTextView(R.id.tv_title).setText(item.getName());
        }
    }
}
