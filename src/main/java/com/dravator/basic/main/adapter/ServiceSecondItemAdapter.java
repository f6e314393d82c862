/*
 * Binds one service cell with its icon and name, or with a fixed icon and label for the synthetic
 * "more" entry. In edit mode it also drives the add/delete button on each cell. It checks the
 * hosting ServiceManageActivity's header list so that services already in it show no add button.
 * The button is registered as a child click view, so the owning code receives its taps.
 */
package com.dravator.basic.main.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.ServiceManageActivity;

import java.util.List;

public class ServiceSecondItemAdapter extends BaseQuickAdapter<ServiceBean, XYBaseViewHolder> {

    public final boolean deleteMode;
    public final boolean editMode;
    public final boolean darkStyle;

    public ServiceSecondItemAdapter(boolean editMode, boolean deleteMode) {
        this(editMode, deleteMode, false);
    }

    public ServiceSecondItemAdapter(boolean editMode, boolean deleteMode, boolean darkStyle) {
        super(R.layout.item_service_second);
        this.deleteMode = deleteMode;
        this.editMode = editMode;
        this.darkStyle = darkStyle;
        // Lets the item-child click listener fire for taps on the add/delete image.
        addChildClickViewIds(R.id.iv_add_img);
    }

    @Override
    public final void convert(@NonNull XYBaseViewHolder helper, ServiceBean data) {
        XYBaseViewHolder xyBaseViewHolder = helper;


        // An id of "more" marks the placeholder cell that ServiceListFirstAdapter appends.
        if ("more".equals(data.getId())) {
            xyBaseViewHolder.setImgViewResource(R.id.iv_img, R.drawable.ic_more_service_liangjiang);
            xyBaseViewHolder.setText(R.id.tv_name, R.string.string_more);
        } else {
            // Loads the remote icon with vc_default_image_1_1 as its fallback resource.
            xyBaseViewHolder.setImgView(2, R.id.iv_img, data.getIcon(), R.drawable.vc_default_image_1_1);
            xyBaseViewHolder.setText(R.id.tv_name, data.getServicename());

        }
        xyBaseViewHolder.setTextColor(R.id.tv_name, getContext().getColor(darkStyle ? R.color.white_p80 : R.color.theme_black));
        if (editMode) {
            // Edit mode expects the host activity to be ServiceManageActivity; any other host
            // makes this cast fail.
            ServiceManageActivity context = (ServiceManageActivity) xyBaseViewHolder.getActivity();
            List<ServiceBean> headData = context.getHeaderData();
            ImageView addView = xyBaseViewHolder.getImageView(R.id.iv_add_img);
            // In delete mode every cell, "more" included, shows the delete icon, and the header
            // check is skipped.
            if (deleteMode) {
                addView.setImageResource(R.drawable.ic_lj_service_delete);
                addView.setVisibility(View.VISIBLE);
                return;
            }
            // Scans the header list by id, so header entries need non-null ids; a missing or empty
            // header list marks nothing as present.
            boolean isExist = false;
            if (headData != null && !headData.isEmpty()) {
                for (ServiceBean serivce : headData) {
                    if (serivce.getId().equals(data.getId())) {
                        isExist = true;
                        break;
                    }
                }
            }
            if ("more".equals(data.getId()) || isExist) {
                addView.setVisibility(View.GONE);
                return;
            }
            // Visibility is set on every edit-mode path because holders are reused; outside edit
            // mode the button is left as it is.
            addView.setVisibility(View.VISIBLE);
        }
    }
}
