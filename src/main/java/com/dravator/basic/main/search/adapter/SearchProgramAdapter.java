/*
 * Binds VodProgramBean items to rows: the title with the fixed keyword highlighted in the app
 * theme color, plus a cover image. The keyword is set once through the constructor, so a new
 * keyword needs a new adapter.
 */
package com.dravator.basic.main.search.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.common.utils.StringUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.main.R;

public class SearchProgramAdapter extends BaseQuickAdapter<VodProgramBean, BaseViewHolder> {
    public final String keyword;

    public SearchProgramAdapter(String keyword) {
        super(R.layout.item_search_program);
        this.keyword = keyword;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VodProgramBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        CharSequence spannableString = StringUtils.highlightKeyword(AppThemeInstance.getInstance().getAppThemeColor(), item.getTitle(), keyword);
        tvTitle.setText(spannableString);
        ImageView ivImg = helper.getView(R.id.iv_img);
        // getCoverImg_s wins when non-empty; null or empty falls back to getCoverImg, so ("",
        // "a.jpg") loads "a.jpg".
        String imageUrl = TextUtils.isEmpty(item.getCoverImg_s()) ? item.getCoverImg() : item.getCoverImg_s();
        ImageLoaderUtils.loadImageWithRadius(0, getContext(), ivImg, imageUrl, R.drawable.vc_default_image_4_3);
    }
}
