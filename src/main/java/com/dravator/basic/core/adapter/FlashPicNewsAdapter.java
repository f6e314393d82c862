/*
 * Binds flash picture-news rows, each with a title and a blurred cover image. The constructor
 * fixes which channel cover key is read from each item and what aspect ratio is applied to the
 * image.
 */
package com.dravator.basic.core.adapter;

import android.text.TextUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.ImageDisplayUtil;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public class FlashPicNewsAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {

    /**
     * Key passed to getChannelCoverImg to choose which cover each item shows.
     */
    public final String channelCoverKey;
    /**
     * ConstraintLayout dimension ratio string; when it is null or empty the layout's own ratio is
     * kept.
     */
    public final String ratio;

    public FlashPicNewsAdapter(String channelCoverKey,String ratio) {
        super(R.layout.item_news_flash_pic);
        this.channelCoverKey = channelCoverKey;
        this.ratio = ratio;
    }


    @Override
    public final void convert(BaseViewHolder helper, NewsItemBean item) {

        helper.setText(R.id.tv_title, item.getTitle());

        RCImageView ivImg = helper.getView(R.id.iv_img);
        if (!TextUtils.isEmpty(ratio)) {
            ConstraintLayout.LayoutParams lpImg = (ConstraintLayout.LayoutParams) ivImg.getLayoutParams();
            lpImg.dimensionRatio = ratio;
            ivImg.setLayoutParams(lpImg);
        }
        // The default image is looked up from the same ratio, even when that ratio is empty; the
        // blur strength 0.08f is the same value the poster adapter uses.
        int defRes = ImageDisplayUtil.getInstance().getDefaultImageResource(ratio);
        ImageLoaderUtils.displayBlurImage(getContext(), ivImg, 0.08f, item.getChannelCoverImg(channelCoverKey), defRes, true);
    }
}
