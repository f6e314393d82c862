/*
 * Binds middle-navigation grid cells from news items, each with an icon and a name. Content type
 * 102 becomes a fixed "more" entry whose label and icon depend on the site variant; type 55 reads
 * a mini program, and any other type reads a service. Icons are first looked up as local drawables
 * by name and otherwise loaded as images.
 */
package com.dravator.basic.core.adapter;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.common.utils.DeviceUtils;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.common.utils.ResourceUtil;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.MiniProgramBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.utils.SiteUtil;

import java.util.List;

public class EerDuoSiMiddleNavigationAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolderKt> {

    public EerDuoSiMiddleNavigationAdapter(@Nullable List<NewsItemBean> data) {
        // Every cell uses the same layout; the list may be null.
        super(R.layout.item_eerduosi_middle_navigation, data);
    }

    @Override
    public final void convert(BaseViewHolderKt helper, NewsItemBean item) {
        ImageView imgIcon = helper.getView(R.id.iv_channel_logo);
        // For variant 37 the icon is made square. Its side is a fifth of the screen width left
        // after subtracting SizeUtils.dp2px(185). For example, if 1080 minus 480 leaves 600,
        // each side is 120.
        if(SiteUtil.isSiteVariant37()){
            ViewGroup.LayoutParams params = imgIcon.getLayoutParams();
            int width = (DeviceUtils.getScreenWidth(getContext()) - SizeUtils.dp2px(185)) / 5;
            params.width = width;
            // 长宽保持一致
            params.height = width;
            imgIcon.setLayoutParams(params);
        }
        // Type 102 ignores the item's own beans, and the first matching variant test wins; sites
        // not listed get the eerduosi icon with the plain "more" label.
        if(item.getContentType() == 102){
            if(SiteUtil.isSiteVariant24()){
                helper.setText(R.id.tv_channel_name, R.string.string_more);
                imgIcon.setImageResource(R.drawable.ic_more_service_zjj);
            }else if(SiteUtil.isSiteVariant20() || SiteUtil.isSiteVariant22()){
                helper.setText(R.id.tv_channel_name, R.string.string_more_service);
                imgIcon.setImageResource(R.drawable.ic_more_service_cqlj);
            }else if(SiteUtil.isSiteVariant28() || SiteUtil.isSiteVariant37()){
                helper.setText(R.id.tv_channel_name, R.string.string_more_service);
                imgIcon.setImageResource(R.drawable.ic_more_service_jxxw);
            }else if(SiteUtil.isSiteVariant55()){
                helper.setText(R.id.tv_channel_name, R.string.string_more);
                imgIcon.setImageResource(R.drawable.ic_more_service_lv);
            }else{
                helper.setText(R.id.tv_channel_name, R.string.string_more);
                imgIcon.setImageResource(R.drawable.ic_more_service_eerduosi);
            }
        }
        else {
            // icon and name stay null when the matching bean is missing, so the name view is then
            // set to null.
            String icon = null;
            String name = null;
            if (item.getContentType() == 55) {
                MiniProgramBean bean = item.getMiniProgramBean();
                if (bean != null) {
                    icon = bean.getIcon();
                    name = bean.getName();
                }
            } else {
                ServiceBean serviceBean = item.getServiceBean();
                if (serviceBean != null) {
                    icon = serviceBean.getIcon();
                    // Variant 37 shows getName; every other site shows getServicename.
                    if (SiteUtil.isSiteVariant37()) {
                        name = serviceBean.getName();
                    } else {
                        name = serviceBean.getServicename();
                    }
                }
            }
            // An icon string that names a bundled drawable is shown directly; otherwise it goes to
            // ImageLoaderUtils with vc_default_image_1_1 passed for both default-image arguments.
            Drawable drawable = ResourceUtil.getDrawableByName(getContext(), icon);
            if (drawable != null) {
                imgIcon.setImageDrawable(drawable);
            } else {
                ImageLoaderUtils.loadImage(0, getContext(), imgIcon, icon, R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            }
            helper.setText(R.id.tv_channel_name, name);
        }
    }


}
