package com.dravator.basic.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.others.OrganBean;
import com.dravator.basic.main.R;

public class OrganRightAdapter extends BaseQuickAdapter<OrganBean, BaseViewHolder> {


    public OrganRightAdapter() {
        super(R.layout.item_service_theme_more_right);
    }

    @Override
    public void convert(BaseViewHolder helper, OrganBean item) {
        // The holder is the plain base holder created by the adapter.
        // A null item leaves the title from the previous binding of a recycled row.
        if (null != item) {
            helper.setText(R.id.tv_title, item.getName());
        }
    }
}
