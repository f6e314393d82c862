/*
 * Binds one MediaServiceBean into a permission list row for AuthPermissionListAdapter, showing the
 * service name and a selection mark that reflects the bean's own flag, so re-binding a recycled
 * row always resets both.
 */
package com.dravator.certification.holder;

import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;
import com.dravator.certification.adapter.AuthPermissionListAdapter;
import com.dravator.modle_media_certification.R;

/**
 * 权限holder
 *
 */
public class AuthPermissionHolder extends RecyclerViewHolder<AuthPermissionListAdapter, XYBaseViewHolder, MediaServiceBean> {


    public AuthPermissionHolder(AuthPermissionListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, MediaServiceBean mediaServiceBean, int position) {

        holder.setText(R.id.tv_content, mediaServiceBean.getName());
        // The selected state, not the image, changes; the view's drawable state selectors decide
        // how a selected row looks.
        holder.getImageView(R.id.iv_selected).setSelected(mediaServiceBean.isSelsect());

    }
}
