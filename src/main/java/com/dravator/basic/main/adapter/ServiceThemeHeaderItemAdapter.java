/*
 * Shows each service as a header tile that holds only its icon image. The icon is loaded through
 * the holder with the square default image as placeholder.
 */
package com.dravator.basic.main.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;

public class ServiceThemeHeaderItemAdapter extends BaseQuickAdapter<ServiceBean, XYBaseViewHolder> {

    public ServiceThemeHeaderItemAdapter() {
        super(R.layout.item_service_theme_header);
    }

    @Override
    public final void convert(@NonNull XYBaseViewHolder holder, ServiceBean bean) {
        // With a null icon the image view is not touched and keeps its previous content.
        if (bean.getIcon() != null) {

            holder.setImgView(5, R.id.iv_img, bean.getIcon(), R.drawable.vc_default_image_1_1);
        }
    }

}
