/*
 * Renders share-poster cards in a multi-type list. Each card shows a poster image, a title, a
 * publish date split into year, month and day, a QR code, and a blurred copy of the image as its
 * background. Item types 1 and 2 map to a large and a small layout, while isBig only picks the
 * slogan artwork inside convert. The blur is loaded through Glide into a target that ignores its
 * result, and that target is kept in the background view's tag so clearBlurLoad can cancel it on
 * rebind. Taps on view_background reach the base adapter's child-click callbacks.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Executors;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.FastBlurTransformation;
import com.dravator.basic.common.utils.QRCodeUtil;
import com.dravator.basic.common.utils.ResourceUtil;
import com.dravator.basic.core.R;
import com.dravator.basic.core.ResourceStrings;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.SharePosterBean;
import com.dravator.basic.dao.utils.DateUtils;
import com.dravator.basic.dao.utils.DynamicUtil;

import java.util.Calendar;
import java.util.Date;

public class DgPosterShareAdapter extends BaseMultiItemQuickAdapter<SharePosterBean, BaseViewHolder> {

    /**
     * Context passed to each Glide.with call and each resource lookup made in convert.
     */
    public final Context context;

    public DgPosterShareAdapter(Context ctx) {
        // Maps item type to layout: type 1 inflates the big poster layout and type 2 the small
        // one.
        addItemType(1, R.layout.bottom_poster_share_big3);
        addItemType(2, R.layout.bottom_poster_share_small3);
        addChildClickViewIds(R.id.view_background);
        context = ctx;
    }

    @Override
    public final void convert(BaseViewHolder helper, SharePosterBean item) {
        // Items without share info are skipped, so their recycled views keep the previous item's
        // content.
        if (item.getShareInfo() == null) {
            return;
        }
        // The two branches differ only in the slogan asset name, so a change to one has to be
        // repeated in the other.
        if (item.isBig()) {
            ShareInfo info = item.getShareInfo();
            DynamicUtil.setImageResourceByName((ImageView) helper.getView(R.id.iv_slogan), "icon_dg_slogan_big.png");
            ImageView imageView = helper.getView(R.id.poster_img);
            // Type 1 items show the dedicated share poster and any other type shows the cover
            // image. The same url also feeds the blurred background further down.
            String url = item.getItemType() == 1 ? info.getSharePoster() : info.getCoverImg();
            Glide.with(context).asDrawable().load(url).centerCrop()
                    .placeholder(R.drawable.vc_default_image_4_3).into(imageView);
            helper.setText(R.id.poster_title, info.getShareTitle());
            View bgView = helper.getView(R.id.v_poster_bg);
            TextView tvYear = helper.getView(R.id.tv_poster_time_year);
            TextView tvMonth = helper.getView(R.id.tv_poster_time_month);
            TextView tvDate = helper.getView(R.id.tv_poster_time_day);
            // With an empty pub time the three date views are not reset. Calendar months are zero
            // based, so a March date gives MONTH 2 and mon 3. Values of 10 or more are shown as
            // plain digits.
            if (!TextUtils.isEmpty(info.getPubTime())) {
                Date date = DateUtils.parseDate(info.getPubTime(), "yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int y = calendar.get(Calendar.YEAR);
                int mon = calendar.get(Calendar.MONTH) + 1;
                int d = calendar.get(Calendar.DATE);
                tvYear.setText(String.valueOf(y));
                tvMonth.setText(mon > 9 ? String.valueOf(mon) : ResourceStrings.getString(mon, "0"));
                tvDate.setText(d > 9 ? String.valueOf(d) : ResourceStrings.getString(d, "0"));
            }

            ImageView erImgView = helper.getView(R.id.er_img);
            // The app mipmap named "icon" is decoded on every bind and handed to the QR builder as
            // its logo.
            Bitmap logo = BitmapFactory.decodeResource(context.getResources(), ResourceUtil.getMipmapId(context, "icon"));
            // A bitmap already held in ShareInfo is reused. Otherwise a QR code of the share URL
            // is built at dp2px(160) on each side, for example 480 px at density 3.
            Bitmap bitmap = info.getBitmap() != null ? info.getBitmap() : QRCodeUtil.buildQrCode(context, info.getRemoveDetailParamShareUrl(), SizeUtils.dp2px(80.0f * 2), SizeUtils.dp2px(80.0f * 2), logo);
            erImgView.setImageBitmap(bitmap);


            RequestOptions blur = RequestOptions.bitmapTransform(new FastBlurTransformation(0.25f, url));
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).asDrawable().load(url).apply(blur)
                    .listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    bgView.setBackground(resource);
                    return false;
                }
            });
            // Cancels the blur request left by the previous item bound to this recycled view, so a
            // late result cannot overwrite this item's background. It must run before the new
            // into() call replaces the tag.
            clearBlurLoad(bgView);
            // into() returns the target, which is stored under the view's own id as the tag key so
            // the next bind can find and clear it.
            bgView.setTag(R.id.v_poster_bg, requestBuilder.into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                }
            }));
        } else {
            // Same sequence as the big branch (poster, date, QR code, then clear before starting
            // the new blur), with only the smaller slogan asset swapped in.
            ShareInfo info = item.getShareInfo();
            DynamicUtil.setImageResourceByName((ImageView) helper.getView(R.id.iv_slogan), "icon_dg_slogan.png");
            ImageView imageView = helper.getView(R.id.poster_img);
            String url = item.getItemType() == 1 ? info.getSharePoster() : info.getCoverImg();
            Glide.with(context).asDrawable().load(url).centerCrop()
                    .placeholder(R.drawable.vc_default_image_4_3).into(imageView);
            helper.setText(R.id.poster_title, info.getShareTitle());
            View bgView = helper.getView(R.id.v_poster_bg);
            TextView tvYear = helper.getView(R.id.tv_poster_time_year);
            TextView tvMonth = helper.getView(R.id.tv_poster_time_month);
            TextView tvDate = helper.getView(R.id.tv_poster_time_day);
            if (!TextUtils.isEmpty(info.getPubTime())) {
                Date date = DateUtils.parseDate(info.getPubTime(), "yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int y = calendar.get(Calendar.YEAR);
                int mon = calendar.get(Calendar.MONTH) + 1;
                int d = calendar.get(Calendar.DATE);
                tvYear.setText(String.valueOf(y));
                tvMonth.setText(mon > 9 ? String.valueOf(mon) : ResourceStrings.getString(mon, "0"));
                tvDate.setText(d > 9 ? String.valueOf(d) : ResourceStrings.getString(d, "0"));
            }

            ImageView erImgView = helper.getView(R.id.er_img);
            Bitmap logo = BitmapFactory.decodeResource(context.getResources(), ResourceUtil.getMipmapId(context, "icon"));
            Bitmap bitmap = info.getBitmap() != null ? info.getBitmap() : QRCodeUtil.buildQrCode(context, info.getRemoveDetailParamShareUrl(), SizeUtils.dp2px(80.0f * 2), SizeUtils.dp2px(80.0f * 2), logo);
            erImgView.setImageBitmap(bitmap);

            RequestOptions blur = RequestOptions.bitmapTransform(new FastBlurTransformation(0.25f, url));
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).asDrawable().load(url).apply(blur)
                    .listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    bgView.setBackground(resource);
                    return false;
                }
            });
            // Clearing here, ahead of into(), keeps one blur request per view even when rows are
            // rebound quickly while scrolling.
            clearBlurLoad(bgView);
            bgView.setTag(R.id.v_poster_bg, requestBuilder.into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                }
            }));
        }

    }

    /**
     * Reads the tag written in convert. A missing tag, or one that is not a Glide Target, is
     * ignored, so the first bind of a view does nothing here.
     */
    private void clearBlurLoad(View bgView) {
        Object previousBlur = bgView.getTag(R.id.v_poster_bg);
        if (previousBlur instanceof Target) {
            Glide.with(context).clear((Target<?>) previousBlur);
        }
    }
}
