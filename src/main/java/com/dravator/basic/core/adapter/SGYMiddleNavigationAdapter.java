/*
 * Binds a grid of news items that each carry a mini program. Each cell shows the mini program's
 * name and its icon as a rounded image. Items without a mini program are skipped.
 */
package com.dravator.basic.core.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.MiniProgramBean;

import java.util.List;

/** Middle service grid of items that each carry a mini program: its icon above its name. */
public class SGYMiddleNavigationAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {

    public SGYMiddleNavigationAdapter(List<NewsItemBean> data) {
        super(R.layout.item_eerduosi_middle_navigation, data);
    }

    @Override
    public void convert(BaseViewHolder holder, NewsItemBean item) {
        MiniProgramBean miniProgram = item.getMiniProgramBean();
        // With no mini program, convert returns at once and sets no text or image for that cell.
        if (miniProgram == null) {
            return;
        }
        holder.setText(R.id.tv_channel_name, miniProgram.getName());
        ImageView icon = holder.getView(R.id.iv_channel_logo);
        // The same 1:1 default image is passed for both placeholder arguments of the loader.
        ImageLoaderUtils.loadRoundedImageWithPlaceholders(0, getContext(), icon, miniProgram.getIcon(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
    }
}
