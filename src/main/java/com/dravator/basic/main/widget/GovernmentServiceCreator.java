/*
 * Binds a ServiceGroupBean into one carousel page with three service slots: a large left one and
 * two stacked on the right. Each slot pairs an icon with a name. bindView hides all six views,
 * then bindService reveals and fills one slot for each of the first three services. A click on a
 * slot's icon goes to a GuideDialogActionListener built for that service.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.carousel.CarouselViewCreator;
import com.dravator.xinhuasdk.imageloader.config.SingleConfig;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;

import java.util.List;

public class GovernmentServiceCreator implements CarouselViewCreator<ServiceGroupBean> {


    public final Context context;

    public GovernmentServiceCreator(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_banner_government_service;
    }

    /**
     * Applied as the container's bottom padding on every bind. It stays 0 unless set from outside,
     * and a change shows only on the next bind.
     */
    public int bottomPadding;

    @Override
    public void bindView(View view, ServiceGroupBean data) {
        // 背景部分
        ConstraintLayout container = view.findViewById(R.id.cl_container);
        // 左侧大图
        ImageView loLog = view.findViewById(R.id.iv_img_left);
        // 右侧上方图标
        ImageView roTopLog = view.findViewById(R.id.iv_img_right_top);
        // 右侧下方图标
        ImageView roBottomLog = view.findViewById(R.id.iv_img_right_bottom);
        // Hidden first so that a page bound earlier with more services doesn't keep stale slots.
        // INVISIBLE rather than GONE keeps the layout's geometry fixed.
        loLog.setVisibility(View.INVISIBLE);
        roTopLog.setVisibility(View.INVISIBLE);
        roBottomLog.setVisibility(View.INVISIBLE);
        // 左侧文字
        TextView loTxt = view.findViewById(R.id.tv_left);
        // 右侧上方文字
        TextView roTopTxt = view.findViewById(R.id.tv_right_top);
        // 右侧下方文字
        TextView roBottomTxt = view.findViewById(R.id.tv_right_bottom);
        loTxt.setVisibility(View.INVISIBLE);
        roTopTxt.setVisibility(View.INVISIBLE);
        roBottomTxt.setVisibility(View.INVISIBLE);
        // Slots fill in order. With two services, the left and right-top slots show and
        // right-bottom stays hidden. Services past the third are ignored, and a null or empty list
        // leaves the page blank.
        List<ServiceBean> serviceList = data.getServiceList();
        if (serviceList != null) {
            int size = serviceList.size();
            if (size >= 1) {
                // 至少一项
                bindService(context, loLog, loTxt, serviceList.get(0));
            }
            if (size >= 2) {
                bindService(context, roTopLog, roTopTxt, serviceList.get(1));
            }
            if (size >= 3) {
                bindService(context, roBottomLog, roBottomTxt, serviceList.get(2));
            }
        }
        container.setPadding(0, 0, 0, bottomPadding);
    }

    public void bindService(Context context, ImageView imageView, TextView textView, ServiceBean service) {
        imageView.setVisibility(View.VISIBLE);
        textView.setVisibility(View.VISIBLE);
        textView.setText(service.getServicename());
        // Image loads use the creator's own context, while the click listener gets the context
        // argument; when called from bindView, both are the same object.
        SingleConfig.ConfigBuilder builder = ImageLoader.with(this.context);
        // The placeholder shows until the icon URL loads.
        builder.loadingImgResId = R.drawable.vc_default_image_16_9;
        builder.imgUrl = service.getIcon();
        builder.into(imageView);
        // click action
        imageView.setOnClickListener(new GuideDialogActionListener(1, context, service));
    }
}
