/*
 * Binds share-poster cards in a big layout (type 1) or a small layout (type 2) from the ShareInfo
 * inside each SharePosterBean. Each bind loads the image with Glide and sets the title. It also
 * shows a slogan read from saved app config, the publish date split into year, month and day, and
 * a QR code. Taps on view_background are registered as child clicks for the host to handle.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.http.dac.GsonUtils;
import com.dravator.basic.common.utils.DisplayUtil;
import com.dravator.basic.common.utils.QRCodeUtil;
import com.dravator.basic.common.utils.SPUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.StringConcat;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.SharePosterBean;
import com.dravator.basic.dao.model.response.main.ExpandInfoResponse;
import com.dravator.basic.dao.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class CommonPosterShareAdapter extends BaseMultiItemQuickAdapter {

    /**
     * Used for Glide loading, reading the saved preference and building the QR code.
     */
    public final Context context;

    public CommonPosterShareAdapter(Context ctx) {
        addItemType(1, R.layout.bottom_poster_share_big);
        addItemType(2, R.layout.bottom_poster_share_small);
        addChildClickViewIds(R.id.view_background);
        this.context = ctx;
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        SharePosterBean shareImg = (SharePosterBean) item;
        ShareInfo shareInfo = shareImg.getShareInfo();
        // A bean without ShareInfo returns before any view is set, so a recycled row keeps its
        // previous content.
        if (shareInfo == null) return;
        ImageView ivPoster = helper.getView(R.id.poster_img);
        // The big layout shows the share poster, the small one the cover image.
        String sharePoster = shareImg.getItemType() == 1 ? shareInfo.getSharePoster() : shareInfo.getCoverImg();
        Glide.with(context).asBitmap().load(sharePoster).placeholder(R.drawable.vc_default_image_4_3)
                .into(ivPoster);
        helper.setText(R.id.poster_title, shareInfo.getShareTitle());
        TextView tvYear = helper.getView(R.id.tv_poster_time_year);
        TextView tvMonth = helper.getView(R.id.tv_poster_time_month);
        TextView tvDay = helper.getView(R.id.tv_poster_time_day);
        String mSlogan = "";
        // The slogan comes from JSON stored under "app_mode_last"; when nothing parses, mSlogan
        // stays "" and the slogan view is hidden.
        ExpandInfoResponse expandInfoResponse = GsonUtils.fromJson(ExpandInfoResponse.class, SPUtils.getString(context, "app_mode_last"));
        if (expandInfoResponse != null) {
            mSlogan = expandInfoResponse.getAppSlogan();
        }
        if (TextUtils.isEmpty(mSlogan)) {
            helper.setGone(R.id.tv_slogan, true);
        } else {
            helper.setText(R.id.tv_slogan, mSlogan);
            helper.setGone(R.id.tv_slogan, false);
        }
        // The date views are only filled when pubTime is non-empty. Calendar.MONTH counts from 0,
        // hence the +1 (March gives 2 + 1 = 3).
        if (!TextUtils.isEmpty(shareInfo.getPubTime())) {
            Date date = DateUtils.parseDate(shareInfo.getPubTime(), "yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            tvYear.setText(String.valueOf(year));
            // Months and days above 9 print as is; smaller values go through
            // StringConcat.getString with "0".
            tvMonth.setText(month > 9 ? String.valueOf(month) : StringConcat.getString(month, "0"));
            tvDay.setText(day > 9 ? String.valueOf(day) : StringConcat.getString(day, "0"));
        }

        ImageView erImg = helper.getView(R.id.er_img);
        Bitmap bitmap = shareInfo.getBitmap();
        // A bitmap already on ShareInfo is used first; otherwise a 45dp square QR code is built
        // from the share URL.
        if (bitmap == null) {
            bitmap = QRCodeUtil.buildQrCode(context, shareInfo.getRemoveDetailParamShareUrl(),
                    DisplayUtil.dp2px(45.0f), DisplayUtil.dp2px(45.0f), null);
        }
        erImg.setImageBitmap(bitmap);
    }
}
