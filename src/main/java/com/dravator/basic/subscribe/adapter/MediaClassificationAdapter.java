/*
 * Binds MediaGroupItemBean rows into one layout, each with a logo or a letter avatar plus a
 * shortened name. A non-empty logo is loaded into the image view. With no logo, a non-empty name
 * becomes a one-character avatar in the app theme color. With neither, the placeholder drawable is
 * shown.
 */
package com.dravator.basic.subscribe.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.subscribe.MediaGroupItemBean;
import com.dravator.basic.subscribe.R;

public class MediaClassificationAdapter extends BaseRecyclerAdapter<MediaGroupItemBean, XYBaseViewHolder> {
    public MediaClassificationAdapter(Context context) {
        super(context);
    }

    @Override
    public final void convertItem(XYBaseViewHolder holder, MediaGroupItemBean mediaGroupItemBean, int position) {
        ImageView imageView = holder.getImageView(R.id.iv_img);
        TextView textView = holder.getTextView(R.id.tv_head);
        String name = mediaGroupItemBean.getName();
        // Visibility is reset on every bind so that a recycled row that showed the letter avatar
        // goes back to the image view.
        textView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(mediaGroupItemBean.getLogo())) {
            if (!TextUtils.isEmpty(name)) {
                // INVISIBLE rather than GONE keeps the image view's space, so the avatar sits
                // where the logo would.
                imageView.setVisibility(View.INVISIBLE);
                textView.setVisibility(View.VISIBLE);
                textView.setText(name.substring(0, 1));
                int appThemeColor = AppThemeInstance.getInstance().getAppThemeColor();
                // The mask below keeps the theme's RGB and replaces its alpha with 0x19, so
                // 0xFF2196F3 becomes 0x192196F3.
                textView.setTextColor(appThemeColor);
                // Theme color with a low alpha as background
                textView.setBackgroundColor(appThemeColor & 0xffffff | 0x19000000);
            } else {
                imageView.setImageResource(R.drawable.ic_circle_replace);
            }
        } else {
            ImageLoaderUtils.loadImageWithRadius(3, holder.getContext(), imageView, mediaGroupItemBean.getLogo(), R.drawable.ic_circle_replace);
        }
        TextView textView2 = (TextView) holder.getView(R.id.tv_name);
        // Example: "Technology" shows as "Tech...", a four-character name shows whole, and a null
        // name is set as it is.
        if (name != null && name.length() > 4) {
            textView2.setText(name.substring(0, 4) + "...");
        } else {
            textView2.setText(name);
        }
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.recycler_item_media_classify;
    }

    /**
     * A constant 0 gives every row the same layout.
     */
    @Override
    public final int resolveItemViewType(int position) {
        return 0;
    }
}
