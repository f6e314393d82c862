/*
 * Binds a single service cell with the service name and its icon, which is loaded through the
 * ImageLoader builder. GovernmentServiceCategoryAdapter creates one of these for each group row to
 * fill its nested grid.
 */
package com.dravator.basic.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.imageloader.config.SingleConfig;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;

public class GovernmentServiceListAdapter extends BaseQuickAdapter<ServiceBean, BaseViewHolder> {

    public GovernmentServiceListAdapter() {
        super(R.layout.list_item_government_service);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ServiceBean item) {
        TextView titleView = helper.getView(R.id.tv_name);
        titleView.setText(item.getServicename());
        ImageView imageView = helper.getView(R.id.iv_img);
        SingleConfig.ConfigBuilder builder = ImageLoader.with(getContext());
        builder.url = item.getIcon();
        // The square default image is set as the placeholder for the icon load.
        builder.placeholder = R.drawable.vc_default_image_1_1;
        builder.into(imageView);
    }
}
