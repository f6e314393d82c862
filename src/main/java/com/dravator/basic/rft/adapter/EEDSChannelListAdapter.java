/*
 * Binds channel tiles and highlights the one whose id equals selectedId. The no-argument
 * constructor picks the layout by site variant 17. convert uses getViewOrNull for the check
 * overlay, the name and the LinearLayout root, so the same binding works with whichever layout was
 * inflated and skips the views that layout lacks. Site variant 58 also sizes each tile from the
 * screen width and uses larger check overlays.
 */
package com.dravator.basic.rft.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hms.adapter.Routes;
import com.dravator.basic.common.utils.DeviceUtils;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.rft.R;

public class EEDSChannelListAdapter extends BaseQuickAdapter<RTFLiveBean, BaseViewHolder> {

    /**
     * Id of the highlighted channel, compared with TextUtils.equals, so a null value matches only
     * items with a null id. Rows restyle only when they are rebound.
     */
    public String selectedId;

    public EEDSChannelListAdapter() {
        this(SiteUtil.isSiteVariant17() ? R.layout.rtf_item_binzhou_channel : R.layout.rtf_item_eerduos_channel);
    }

    public EEDSChannelListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, RTFLiveBean item) {
        if (SiteUtil.isSiteVariant58()) {
            RelativeLayout rl_rtf_root = holder.getView(R.id.rl_rtf_root);
            // Fits three and a half tiles per screen width: on a 1080 px wide screen, 1080 / 3.5 =
            // 308.57, which is cast down to 308 px.
            int width = (int) (rl_rtf_root.getContext().getResources().getDisplayMetrics().widthPixels / 3.5f);
            // New RecyclerView params with wrap-content height replace whatever params the root
            // had.
            ViewGroup.LayoutParams lpItem = new RecyclerView.LayoutParams(width, RecyclerView.LayoutParams.WRAP_CONTENT);
            lpItem.width = width;
            rl_rtf_root.setLayoutParams(lpItem);
        }
        ImageView ivCover = holder.getView(R.id.iv_img);
        // Uses getCoverImg_s when it is non-empty. When isWifiLoadBlocked returns true, Glide
        // serves only cached images and makes no network request.
        Glide.with(getContext())
                .load(TextUtils.isEmpty(item.getCoverImg_s()) ? item.getCoverImg() : item.getCoverImg_s())
                .placeholder(R.drawable.vc_default_image_1_1)
                .apply(new RequestOptions().onlyRetrieveFromCache(ImageLoaderUtils.isWifiLoadBlocked(getContext())))
                .into(ivCover);
        ImageView ivCoverCheck = holder.getViewOrNull(R.id.iv_img_cover);
        if (ivCoverCheck != null) {
            RelativeLayout.LayoutParams coverCheckLayoutParams = (RelativeLayout.LayoutParams) ivCoverCheck.getLayoutParams();
            // A selected tile gets the checked background and a 62 dp square overlay (91 dp on
            // site variant 58). Other tiles get the unchecked background at 52 dp (79 dp).
            if (TextUtils.equals(item.getId(), selectedId)) {
                ivCoverCheck.setBackgroundResource(R.drawable.ic_channel_check);
                coverCheckLayoutParams.height = (int) DeviceUtils.dp2px(SiteUtil.isSiteVariant58() ? 91.0f : 62.0f);
                coverCheckLayoutParams.width = (int) DeviceUtils.dp2px(SiteUtil.isSiteVariant58() ? 91.0f : 62.0f);
            } else {
                ivCoverCheck.setBackgroundResource(R.drawable.ic_channel_unchecked);
                coverCheckLayoutParams.height = (int) DeviceUtils.dp2px(SiteUtil.isSiteVariant58() ? 79.0f : 52.0f);
                coverCheckLayoutParams.width = (int) DeviceUtils.dp2px(SiteUtil.isSiteVariant58() ? 79.0f : 52.0f);
            }
        }
        TextView tvName = holder.getViewOrNull(R.id.tv_name);
        LinearLayout llRoot = holder.getViewOrNull(R.id.ll_rtf_root);
        // Both views must exist for any styling here to apply; if either is missing, the name text
        // is not set either.
        if (tvName != null && llRoot != null) {
            tvName.setText(item.getChannelName());
            // 当前选中的频道
            if (TextUtils.equals(item.getId(), selectedId)) {
                Routes.applyThemeTextColor(tvName);
                llRoot.setBackgroundResource(R.drawable.shape_corner_stroke_16_blue_bg);
            } else {
                tvName.setTextColor(Color.BLACK);
                llRoot.setBackgroundResource(R.drawable.shape_corner_stroke_16_gray_bg);
            }
        }
    }

}
