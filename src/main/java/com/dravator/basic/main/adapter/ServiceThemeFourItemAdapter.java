/*
 * Binds each service group to an item_service_theme_four row, showing its cover image with the
 * square default as placeholder and its group name as the title.
 */
package com.dravator.basic.main.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;

public class ServiceThemeFourItemAdapter extends BaseQuickAdapter<ServiceGroupBean, XYBaseViewHolder> {
    public ServiceThemeFourItemAdapter() {
        super(R.layout.item_service_theme_four);
    }

    @Override
    public final void convert(@NonNull XYBaseViewHolder holder, ServiceGroupBean bean) {
        // A null cover or a null name skips that view, so the view keeps whatever it showed before
        // instead of being cleared.
        if (bean.getCoverImg() != null) {
            holder.setImgView(3, R.id.iv_img, bean.getCoverImg(), R.drawable.vc_default_image_1_1);
        }
        if (bean.getGroupname() != null) {
            holder.setText(R.id.tv_title, bean.getGroupname());
        }
    }
}
