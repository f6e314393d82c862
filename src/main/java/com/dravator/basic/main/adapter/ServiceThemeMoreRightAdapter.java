/*
 * Lists services as plain rows that show only the service name in the title view.
 */
package com.dravator.basic.main.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;

public class ServiceThemeMoreRightAdapter extends BaseQuickAdapter<ServiceBean, XYBaseViewHolder> {

    public ServiceThemeMoreRightAdapter() {
        super(R.layout.item_service_theme_more_right);
    }

    @Override
    public final void convert(@NonNull XYBaseViewHolder holder, ServiceBean bean) {
        // A null name leaves the title text untouched, so a recycled row can still show an earlier
        // service's name.
        if (bean.getServicename() != null) {
            holder.getTextView(R.id.tv_title).setText(bean.getServicename());
        }
    }

}
