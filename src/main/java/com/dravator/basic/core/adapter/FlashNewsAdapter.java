/*
 * Binds flash-news items into two-column cards, each with a picture, a title and a publication
 * time. Every item uses the same view type and layout. The card width, the picture's aspect ratio
 * and its corner radius are set at bind time from the screen size and the app theme.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.utils.DeviceUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.utils.ImageDisplayUtil;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public class FlashNewsAdapter extends BaseRecyclerAdapter<NewsItemBean, XYBaseViewHolder> {

    @Override
    public final int resolveItemViewType(int position) {
        // Every position reports type 0, matching the single layout returned by getLayoutResId.
        return 0;
    }

    public FlashNewsAdapter(Context context) {
        super(context);
    }

    @Override
    public final void convertItem(XYBaseViewHolder helper, NewsItemBean item, int position) {

        ViewGroup.LayoutParams params = helper.itemView.getLayoutParams();
        // The card width is half of the screen width less 10dp twice; at 1080px and density 3 that
        // is (1080 − 60) / 2 = 510.
        int itemW = (DeviceUtils.getScreenWidth(helper.getContext()) - (int) DeviceUtils.dp2px(helper.getContext(), 10) * 2) / 2;
        params.width = itemW;
        helper.itemView.setLayoutParams(params);

        RCImageView ivPic = helper.getView(R.id.iv_pic);

        // The theme's list ratio string sets both the ConstraintLayout dimension ratio and the
        // default image used below.
        String ratio = AppThemeInstance.getInstance().getAppTheme().getListviewRatio();
        ConstraintLayout.LayoutParams lpPic = (ConstraintLayout.LayoutParams) ivPic.getLayoutParams();
        lpPic.dimensionRatio = ratio;
        ivPic.setLayoutParams(lpPic);
        // The radius is the common style value in dp when the theme asks for round images, and 0
        // otherwise.
        ivPic.setRadius(AppThemeInstance.getInstance().isRoundImg() ? SizeUtils.dp2px(ConfigUtils.getCommonStyle()) : 0);

        helper.setImgView(R.id.iv_pic, item.getMCoverImg_s(), ImageDisplayUtil.getInstance().getDefaultImageResource(ratio));
        helper.setText(R.id.tv_title, item.getTitle(true));
        helper.setText(R.id.tv_time, item.getPublishTime());

    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_flash_list;
    }
}
