/*
 * Binds one certification notice row for the raw-typed adapter it is given. It shows the media
 * icon, name, modification time and audit reason, and shows an unread marker from the response's
 * read status.
 */
package com.dravator.certification.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.AuthInfoResponse;
import com.dravator.basic.dao.utils.DateUtils;
import com.dravator.modle_media_certification.R;

/**
 * 认证信息holder
 *
 */
public class CertificationInfoHolder extends RecyclerViewHolder {


    public CertificationInfoHolder(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, Object data, int position) {
        // The raw signature accepts any Object, but only AuthInfoResponse works; any other type
        // throws ClassCastException here.
        AuthInfoResponse infoResponse = (AuthInfoResponse) data;

        // The circular image falls back to ic_circle_replace as its placeholder.
        holder.setImgViewCircle(R.id.iv_media_head, infoResponse.getMediaIconUrl(), R.drawable.ic_circle_replace);
        holder.setText(R.id.tv_media_name, infoResponse.getMediaName());
        holder.setText(R.id.tv_media_time, DateUtils.formatNewsTime(infoResponse.getModifyTime(), false));
        holder.setText(R.id.tv_content, infoResponse.getAuditReason());
        // Only STATUS_UNREAD shows the marker; any other value hides it with GONE, which also
        // frees its layout space.
        holder.setVisibility(R.id.iv_read_flag, TextUtils.equals(infoResponse.getReadStatus(), AuthInfoResponse.STATUS_UNREAD) ? View.VISIBLE : View.GONE);
    }
}
