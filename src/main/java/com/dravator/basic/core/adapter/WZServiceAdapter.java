/*
 * Channel grid adapter that binds each ChannelBean's icon and name into the child channel layout.
 * The icon comes first from a drawable resource named by the thumb field. Only when no such
 * resource resolves is the icon URL loaded, with the default square image passed for both fallback
 * drawables. Names are always drawn in white.
 */
package com.dravator.basic.core.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.common.utils.ResourceUtil;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.List;

public class WZServiceAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolderKt> {
    public WZServiceAdapter(@Nullable List<ChannelBean> data) {
        super(R.layout.item_child_channel, data);
    }

    @Override
    public void convert(BaseViewHolderKt holder, ChannelBean item) {

        ImageView iv_image = holder.getView(R.id.iv_channel_logo);

        TextView tv_channel_name = holder.getView(R.id.tv_channel_name);
        Drawable imgDrawable = ResourceUtil.getDrawableByName(getContext(), item.getThumb());
        // A resolved local drawable is used directly, so no image load starts for that row.
        if (imgDrawable != null) {
            iv_image.setImageDrawable(imgDrawable);
        } else {
            ImageLoaderUtils.loadImage(1, getContext(), iv_image, item.getIcon(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
        }
        String name = item.getName();


        if (TextUtils.isEmpty(name)) {
            name = item.getName();
        }
        holder.setText(R.id.tv_channel_name, name);
        // Set on every bind because holders are reused across rows.
        tv_channel_name.setTextColor(getContext().getColor(R.color.white));
    }
}
