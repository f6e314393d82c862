/*
 * Shows each ServiceData entry as a rounded icon. The icon URL is taken from the entry's nested
 * service bean and loaded through ImageLoaderUtils.
 */
package com.dravator.basic.main.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.dao.db.entities.ServiceData;
import com.dravator.basic.main.R;

public class HomeServiceListAdapter extends BaseQuickAdapter<ServiceData, BaseViewHolder> {

    public HomeServiceListAdapter() {
        super(R.layout.item_home_service);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ServiceData item) {

        ImageView imageView = helper.getView(R.id.iv_service_icon);
        // The service bean is dereferenced directly, so every entry must carry a non-null one or
        // binding throws.
        ImageLoaderUtils.loadRoundedImage(0, helper.itemView.getContext(), imageView,
            item.getServiceBean().getIcon());
    }
}
