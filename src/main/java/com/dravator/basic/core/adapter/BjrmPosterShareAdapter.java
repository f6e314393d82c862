/*
 * Binds share-poster cards from SharePosterBean items using two registered layouts, item types 1
 * and 2. Items flagged big, or with no ShareInfo, are left as inflated. Other items get a cover
 * image, a title, a publish date and a QR code.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.QRCodeUtil;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.SharePosterBean;
import com.dravator.basic.dao.utils.DateUtils;
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout;

import java.util.Calendar;
import java.util.Date;

public class BjrmPosterShareAdapter extends BaseMultiItemQuickAdapter<SharePosterBean, BaseViewHolder> {

    public final Context context;

    /**
     * Maps item types to layouts and registers view_background as a clickable child, so clicks on
     * it go to the library's child-click listener.
     */
    public BjrmPosterShareAdapter(Context context) {
        addItemType(1, R.layout.bottom_poster_share_big_aq);
        addItemType(2, R.layout.bottom_poster_share_small_bjrm);
        addChildClickViewIds(R.id.view_background);
        this.context = context;
    }

    @Override
    public final void convert(BaseViewHolder helper, SharePosterBean item) {
        if (item.getShareInfo() == null || item.isBig()) {
            return;
        }

        ShareInfo shareInfo = item.getShareInfo();
        // Only list pattern 8 gets a 20dp bottom margin on the poster container.
        if (shareInfo.getmListPattern() == 8){
            RCRelativeLayout poster = helper.getView(R.id.cl_poster);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) poster.getLayoutParams();
            layoutParams.bottomMargin = SizeUtils.dp2px(20);
            poster.setLayoutParams(layoutParams);
        }


        ImageView ivImg = helper.getView(R.id.poster_img);
        // Type 1 shows the share poster image; any other type shows the cover image.
        String shareImg = item.getItemType() == 1? shareInfo.getSharePoster(): shareInfo.getCoverImg();
        Glide.with(context).asDrawable().load(shareImg).centerCrop()
                .placeholder(R.drawable.vc_default_image_3_2).into(ivImg);
        helper.setText(R.id.poster_title, shareInfo.getShareTitle());
        TextView tvDate = helper.getView(R.id.tv_poster_time);
        if (!TextUtils.isEmpty(shareInfo.getPubTime())) {
            // Parses the date as yyyy-MM-dd and prints it as year 年 month 月 day 日. Calendar months
            // start at 0, so one is added.
            Date date = DateUtils.parseDate(shareInfo.getPubTime(), "yyyy-MM-dd");
            Calendar ca = Calendar.getInstance();
            ca.setTime(date);
            tvDate.setText(ca.get(Calendar.YEAR) + "年" + (ca.get(Calendar.MONTH) + 1) + "月" + ca.get(Calendar.DATE) + "日");
        }
        ImageView erImg = helper.getView(R.id.er_img);
        Bitmap qrCode = shareInfo.getBitmap();
        // When ShareInfo has no bitmap, a 160dp square code is built from the share URL. It is not
        // stored back, so it is rebuilt on each bind.
        if (qrCode == null) {
            qrCode = QRCodeUtil.buildQrCode(context, shareInfo.getRemoveDetailParamShareUrl(), SizeUtils.dp2px(160f),
                    SizeUtils.dp2px(160f), null);
        }
        erImg.setImageBitmap(qrCode);
    }
}
