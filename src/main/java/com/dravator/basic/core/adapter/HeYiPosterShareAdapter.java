/*
 * Binds the single poster layout, view type 1, used for sharing. It shows fixed poster art looked
 * up by resource name, the shared image, title, publish time and a QR code. The art is set before
 * the ShareInfo check, so an item without ShareInfo still shows the frame. Clicks on
 * view_background are registered as child clicks for the caller to handle.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.QRCodeUtil;
import com.dravator.basic.common.utils.ResourceUtil;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.SharePosterBean;

public class HeYiPosterShareAdapter extends BaseMultiItemQuickAdapter<SharePosterBean, BaseViewHolder> {

    public final Context context;

    public HeYiPosterShareAdapter(Context context) {
        super();
        addItemType(1, R.layout.bottom_poster_share_heyi);
        addChildClickViewIds(R.id.view_background);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, SharePosterBean item) {
        // Each drawable is resolved by name through ResourceUtil on every bind, including the
        // images for tv_slogan and app_img.
        helper.setImageResource(R.id.view_full_screen, ResourceUtil.getDrawableId(context, "icon_heyi_poster_background"));
        helper.setImageResource(R.id.iv_slogan, ResourceUtil.getDrawableId(context, "icon_heyi_poster_logo"));
        helper.setImageResource(R.id.tv_slogan, ResourceUtil.getDrawableId(context, "icon_heyi_poster_heading"));
        helper.getView(R.id.cl_poster_card).setBackgroundResource(ResourceUtil.getDrawableId(context, "icon_heyi_poster_card"));
        helper.setImageResource(R.id.iv_poster_arrow, ResourceUtil.getDrawableId(context, "icon_heyi_poster_arrows"));
        helper.setImageResource(R.id.iv_qr_hint, ResourceUtil.getDrawableId(context, "icon_heyi_poster_qr_hint"));
        helper.setImageResource(R.id.app_img, ResourceUtil.getDrawableId(context, "icon_heyi_poster_brand"));

        ShareInfo mInfo = item.getShareInfo();
        // Without ShareInfo, the poster image, title, time and QR view are left as they were.
        if (mInfo == null) {
            return;
        }
        int placeholderId = ResourceUtil.getDrawableId(context, "icon_heyi_poster_placeholder");
        // Image fallback: the share poster, then the cover image when the poster is empty, then
        // the placeholder resource id itself, so Glide always gets something to load.
        Object path = mInfo.getSharePoster();
        if (TextUtils.isEmpty((CharSequence) path)) {
            path = mInfo.getCoverImg();
        }
        if (TextUtils.isEmpty((CharSequence) path)) {
            path = placeholderId;
        }
        ImageView img = helper.getView(R.id.poster_img);
        // The same placeholder is shown while the image loads and on error, and the image is
        // center-cropped into poster_img.
        Glide.with(context)
                .asDrawable()
                .load(path)
                .centerCrop()
                .placeholder(placeholderId)
                .error(placeholderId)
                .into(img);
        helper.setText(R.id.poster_title, mInfo.getShareTitle());
        String time = mInfo.getPubTime();
        if (TextUtils.isEmpty(time)) {
            time = "";
        } else if (time.length() > 16) {
            time = time.substring(0, 16);
        }
        helper.setText(R.id.tv_time, time);
        ImageView erImg = helper.getView(R.id.er_img);
        // The logo is decoded from the icon mipmap on every bind.
        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), ResourceUtil.getMipmapId(context, "icon"));
        Bitmap qrBitmap;
        // A bitmap already carried by ShareInfo is used as is. Otherwise a QR code is built from
        // getRemoveDetailParamShareUrl with the "icon" mipmap as logo, and 160 passed through
        // SizeUtils.dp2px for both sides.
        if (mInfo.getBitmap() != null) {
            qrBitmap = mInfo.getBitmap();
        } else {
            qrBitmap = QRCodeUtil.buildQrCode(context, mInfo.getRemoveDetailParamShareUrl(),
                    SizeUtils.dp2px(160), SizeUtils.dp2px(160), logo);
        }
        erImg.setImageBitmap(qrBitmap);
    }
}
