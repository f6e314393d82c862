/*
 * Binds share-poster previews in two item types, type 1 on the big poster layout and type 2 on the
 * small one. convert fills only items that carry a ShareInfo and whose bean is not big, setting
 * slogan, poster image, title, author and a QR code image. The slogan comes from an
 * ExpandInfoResponse parsed from the JSON saved under app_mode_last through SPUtils, and a
 * configured posterSlogan can override it.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.http.dac.GsonUtils;
import com.dravator.basic.common.utils.QRCodeUtil;
import com.dravator.basic.common.utils.SPUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.AppConfigHas;
import com.dravator.basic.dao.AppConfigString;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.SharePosterBean;
import com.dravator.basic.dao.model.response.main.ExpandInfoResponse;
import com.dravator.basic.dao.utils.ConfigUtils;

import java.util.List;

public class HzPosterShareAdapter extends BaseMultiItemQuickAdapter<SharePosterBean, BaseViewHolder> {
    public final Context context;
    public HzPosterShareAdapter(@Nullable Context context) {
        super();
        addItemType(1, R.layout.bottom_poster_share_big);
        addItemType(2, R.layout.bottom_poster_share_small_hz);

        // Taps on view_background reach the adapter's child click listener rather than its item
        // click listener.
        addChildClickViewIds(R.id.view_background);
        this.context= context;
    }
    @Override
    public final void convert(@NonNull BaseViewHolder helper, SharePosterBean item) {

        // Items without share info are left unbound, so a recycled view keeps whatever it showed
        // before.
        if (item.getShareInfo() == null) {
            return;
        }
        // Big items get no binding here; only this small-poster path fills the views.
        if(!item.isBig()){
            ShareInfo shareInfo = item.getShareInfo();

            // List pattern 8 clips the poster to its outline and adds a bottom margin of
            // SizeUtils.dp2px(20). The cast requires cl_poster to sit in a FrameLayout.
            if(shareInfo.getmListPattern()==8){
                ConstraintLayout mcvPoster = helper.getView(R.id.cl_poster);
                mcvPoster.setClipToOutline(true);
                FrameLayout.LayoutParams  frameLayoutParams = (FrameLayout.LayoutParams) mcvPoster.getLayoutParams();
                frameLayoutParams.bottomMargin=SizeUtils.dp2px(20);
                mcvPoster.setLayoutParams(frameLayoutParams);
            }
            // The saved JSON is parsed on every bind; if the result is null, tv_slogan is left
            // untouched.
            ExpandInfoResponse expandInfoResponse=GsonUtils.fromJson(ExpandInfoResponse.class,SPUtils.getString(context, "app_mode_last"));

            if(expandInfoResponse!=null){
                List list = ConfigUtils.appConfigList;
                String appSlogan;
                // A non-empty posterSlogan config value wins; a missing key or an empty value
                // falls back to the response's app slogan.
                if(AppConfigHas.hasKey("posterSlogan")){
                    String posterSlogan=AppConfigString.getValue("posterSlogan");
                    if(posterSlogan.isEmpty()){
                        appSlogan =expandInfoResponse.getAppSlogan();

                    }else{
                        appSlogan =posterSlogan;

                    }
                }else {
                    appSlogan =expandInfoResponse.getAppSlogan();
                }

                ((TextView)helper.getView(R.id.tv_slogan)).setText(appSlogan);

            }
            ImageView imageView = helper.getView(R.id.poster_img);
            String url;
            // Item type 1 shows the share poster and any other type the cover image, both
            // center-cropped with the 16:9 default as placeholder.
            if (item.getItemType() == 1) {
                url = shareInfo.getSharePoster();
            } else {
                url = shareInfo.getCoverImg();
            }
            Glide.with(context).asDrawable().load(url).centerCrop()
                    .placeholder(R.drawable.vc_default_image_16_9)
                    .into(imageView);
            helper.setText(R.id.poster_title, shareInfo.getShareTitle());
            ((TextView)helper.getView(R.id.tv_poster_name)).setText(shareInfo.getAuthor());

            ImageView erImg = helper.getView(R.id.er_img);
            int size_160 = SizeUtils.dp2px(160);
            // A bitmap already held by the share info is reused; otherwise a 160 dp square QR code
            // is built from getRemoveDetailParamShareUrl() on each bind.
            Bitmap bitmap = shareInfo.getBitmap()!=null ? shareInfo.getBitmap() : QRCodeUtil.buildQrCode(context, shareInfo.getRemoveDetailParamShareUrl(), size_160, size_160, null);
            erImg.setImageBitmap(bitmap);



        }


    }
}
