/*
 * Binds share-poster cards in a big and a small layout, each showing a poster image, a title, a
 * slogan, the publication date split into year, month and day, a QR code, and a blurred copy of
 * the image as the card background. convert picks its branch from isBig, while the item type picks
 * both the layout and which image URL is loaded. The big branch also draws a white bitmap at
 * runtime for the bottom panel, with rounded bottom corners and notched top corners. Each
 * blurred-background load is stored as a tag on the content view, so the next bind of that view
 * can cancel it through clearBlurLoad before starting its own.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.http.dac.GsonUtils;
import com.dravator.basic.common.utils.DisplayUtil;
import com.dravator.basic.common.utils.FastBlurTransformation;
import com.dravator.basic.common.utils.InsetRoundedCornerTransformation;
import com.dravator.basic.common.utils.QRCodeUtil;
import com.dravator.basic.common.utils.SPUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.ResourceStrings;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.SharePosterBean;
import com.dravator.basic.dao.model.response.main.ExpandInfoResponse;
import com.dravator.basic.dao.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class EedsPosterShareAdapter extends BaseMultiItemQuickAdapter<SharePosterBean, BaseViewHolder> {


    /**
     * Context passed to every Glide.with call and to the preference and QR helpers; the adapter
     * keeps it for its whole life.
     */
    public final Context context;

    /**
     * Type 1 inflates the big layout and type 2 the small one; taps on view_background are
     * reported through the adapter's child-click listener.
     */
    public EedsPosterShareAdapter(Context context) {
        addItemType(1, R.layout.bottom_poster_share_big2);
        addItemType(2, R.layout.bottom_poster_share_small2);
        addChildClickViewIds(R.id.view_background);
        this.context = context;
    }


    @Override
    public final void convert(BaseViewHolder helper, SharePosterBean bean) {
        // Items without share info leave the view untouched.
        if (bean.getShareInfo() == null) {
            return;
        }
        // 根据类型决定图片大小
        if (bean.isBig()) {
            ShareInfo shareInfo = bean.getShareInfo();
            ImageView imageView = helper.getView(R.id.poster_img);

            // Type 1 shows the share poster and any other type the cover image; the same URL is
            // reused for the blurred background further down.
            String url = bean.getItemType() == 1 ? shareInfo.getSharePoster() : shareInfo.getCoverImg();
            // Loaded as a drawable, centre-cropped, with a 4:3 placeholder and inset rounded
            // corners; only the big branch applies the rounding transformation.
            Glide.with(context).asDrawable().load(url)
                .centerCrop().placeholder(R.drawable.vc_default_image_4_3).apply(RequestOptions.bitmapTransform(new InsetRoundedCornerTransformation())).into(imageView);

            helper.setText(R.id.poster_title, shareInfo.getShareTitle());


            View contentLayout = helper.getView(R.id.cl_poster);

            View bottomLayout = helper.getView(R.id.layout_bottom);
            TextView posterTimeYearText = helper.getView(R.id.tv_poster_time_year);
            TextView posterTimeMonthText = helper.getView(R.id.tv_poster_time_month);
            TextView posterTimeDayText = helper.getView(R.id.tv_poster_time_day);

            /*----------------------- 以下做圆角显示-------------------*/
            int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(36F);
            // The panel is as wide as the screen less 36dp and 1/2.5423 of that width tall; at
            // 1080px and density 3 the width is 1080 − 108 = 972 and the height 972 / 2.5423 ≈
            // 382.33, truncated to 382.
            int height = (int) (width / 2.5423F);

            int dis = SizeUtils.dp2px(1F);
            /*设置圆角的大小*/
            int roundSize = SizeUtils.dp2px(11F);

            // 创建一个bitmap
            Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // 创建一个以该bitmap为背景的canvas
            Canvas canvas = new Canvas(output);
            //以下代码为圆角部分绘制，
            int saveCount = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null,
                    Canvas.MATRIX_SAVE_FLAG |
                            Canvas.CLIP_SAVE_FLAG |
                            Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                            Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                            Canvas.CLIP_TO_LAYER_SAVE_FLAG);

            // 下面做圆角的操作
            final Paint paint = new Paint();
            Rect roundRect = new Rect(0, 0, width, height);
            RectF roundRectF = new RectF(roundRect);
            paint.setAntiAlias(true);

            // A fully transparent fill, so pixels outside the shapes drawn next stay see-through.
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(Color.WHITE);

            // Paints a white rectangle over the whole bitmap with corner radius roundSize, 11dp,
            // on all four corners.
            canvas.drawRoundRect(roundRectF, roundSize, roundSize, paint);

            Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
            // CLEAR erases whatever it draws over, and here that is the layer saved above.
            paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // Circles of radius roundSize centred exactly on the top-left and top-right corners
            // cut those corners away as quarter-circle notches, while the bottom corners keep the
            // rounded-rect shape.
            canvas.drawCircle(0F, 0F, roundSize, paint1);
            canvas.drawCircle(width, 0F, roundSize, paint1);
            // Drops the mode from paint1 before the layer is merged back.
            paint1.setXfermode(null);
            // Merges the layer into output, and the cleared areas stay transparent.
            canvas.restoreToCount(saveCount);
            // 取出圆角的Bitmap
            Bitmap croppedImage = output;

            // Wrapped with the application's resources so the drawable uses the device density.
            Drawable roundDrawable = croppedImage == null ? null : new BitmapDrawable(Utils.getApp().getResources(), croppedImage);

            bottomLayout.setBackground(roundDrawable);

            // The slogan comes from a JSON string stored under the preference key app_mode_last
            // and parsed into ExpandInfoResponse; when that yields null, the slogan view is not
            // set.
            ExpandInfoResponse expandInfoResponse = GsonUtils.fromJson(ExpandInfoResponse.class,
                    SPUtils.getString(context, "app_mode_last"));
            if (expandInfoResponse != null) {
                helper.setText(R.id.tv_slogan, expandInfoResponse.getAppSlogan());
            }

            // The publication time is parsed as yyyy-MM-dd, and only when it is non-empty.
            if (!TextUtils.isEmpty(shareInfo.getPubTime())) {
                Date date = DateUtils.parseDate(shareInfo.getPubTime(),
                        "yyyy-MM-dd");
                Calendar dateCalendar = Calendar.getInstance();
                dateCalendar.setTime(date);
                int year = dateCalendar.get(Calendar.YEAR);
                // Calendar months start at 0, so 1 is added: March comes back as 2 and is shown as
                // 3.
                int month = dateCalendar.get(Calendar.MONTH) + 1;
                int day = dateCalendar.get(Calendar.DATE);

                posterTimeYearText.setText(String.valueOf(year));
                // Values of 10 and up are shown as plain digits; smaller ones are passed with "0"
                // to ResourceStrings.getString.
                posterTimeMonthText.setText(month > 9 ? String.valueOf(month) : ResourceStrings.getString(month,
                        "0"));
                posterTimeDayText.setText(day > 9 ? String.valueOf(day) : ResourceStrings.getString(day,
                        "0"));
            }

            ((ImageView) helper.getView(R.id.er_img)).setImageBitmap(shareInfo.getBitmap() != null ? shareInfo.getBitmap() :
                    QRCodeUtil.buildQrCode(context,
                            shareInfo.getRemoveDetailParamShareUrl(),
                            DisplayUtil.dp2px(45), DisplayUtil.dp2px(45),
                            null));
            // Cancels the blur request still attached to this recycled view, so a slower load for
            // an earlier item cannot replace this item's background.
            clearBlurLoad(contentLayout);
            // The Target returned by into is kept under the cl_poster tag key for the next
            // clearBlurLoad; the blur uses FastBlurTransformation with 0.08f and the URL.
            contentLayout.setTag(R.id.cl_poster, Glide.with(context)
                .asDrawable().load(url).apply(RequestOptions.bitmapTransform(new FastBlurTransformation(0.08f, url)))
                .listener(new RequestListener<Drawable>() {
                    // Returning false leaves failure handling to Glide, and the background stays
                    // as it was.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable>
                            target, DataSource dataSource, boolean isFirstResource) {
                        // The background is set here in the listener, because the target below
                        // does nothing with the drawable.
                        contentLayout.setBackground(resource);
                        // Returning false lets Glide still hand the drawable to the target.
                        return false;
                    }
                }).into(new SimpleTarget<Drawable>() {
            // Empty on purpose: the target exists only so the request has a handle that can be
            // tagged and later cleared.
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

            }


        }));
        } else {
            // Same steps as the big branch, except that the poster has no rounding transformation
            // and no bottom-panel bitmap is drawn.
            ShareInfo shareInfo = bean.getShareInfo();
            ImageView imageView = helper.getView(R.id.poster_img);
            String url = bean.getItemType() == 1 ? shareInfo.getSharePoster() : shareInfo.getCoverImg();

            Glide.with(context).asDrawable().load(url)
                .centerCrop().placeholder(R.drawable.vc_default_image_4_3).into(imageView);

            helper.setText(R.id.poster_title, shareInfo.getShareTitle());


            View contentLayout = helper.getView(R.id.cl_poster);

            TextView posterTimeYearText = helper.getView(R.id.tv_poster_time_year);
            TextView posterTimeMonthText = helper.getView(R.id.tv_poster_time_month);
            TextView posterTimeDayText = helper.getView(R.id.tv_poster_time_day);

            ExpandInfoResponse expandInfoResponse = GsonUtils.fromJson(ExpandInfoResponse.class,
                    SPUtils.getString(context, "app_mode_last"));
            if (expandInfoResponse != null) {
                helper.setText(R.id.tv_slogan, expandInfoResponse.getAppSlogan());
            }
            if (!TextUtils.isEmpty(shareInfo.getPubTime())) {
                Date date = DateUtils.parseDate(shareInfo.getPubTime(),
                        "yyyy-MM-dd");
                Calendar dateCalendar = Calendar.getInstance();
                dateCalendar.setTime(date);
                int year = dateCalendar.get(Calendar.YEAR);
                int month = dateCalendar.get(Calendar.MONTH) + 1;
                int day = dateCalendar.get(Calendar.DATE);

                posterTimeYearText.setText(String.valueOf(year));
                posterTimeMonthText.setText(month > 9 ? String.valueOf(month) : ResourceStrings.getString(month,
                        "0"));
                posterTimeDayText.setText(day > 9 ? String.valueOf(day) : ResourceStrings.getString(day,
                        "0"));
            }

            ((ImageView) helper.getView(R.id.er_img)).setImageBitmap(shareInfo.getBitmap() != null ? shareInfo.getBitmap() :
                    QRCodeUtil.buildQrCode(context,
                            shareInfo.getRemoveDetailParamShareUrl(),
                            DisplayUtil.dp2px(45), DisplayUtil.dp2px(45),
                            null));
            clearBlurLoad(contentLayout);
            // Uses the same tag and cancel scheme as the big branch, so either branch can cancel a
            // load started by the other on a recycled view.
            contentLayout.setTag(R.id.cl_poster, Glide.with(context)
                .asDrawable().load(url).apply(RequestOptions.bitmapTransform(new FastBlurTransformation(0.08f, url)))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable>
                            target, DataSource dataSource, boolean isFirstResource) {
                        contentLayout.setBackground(resource);
                        return false;
                    }
                }).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

            }


        }));

        }
    }

    /**
     * Reads the tag left by the last bind of this view and, when it is a Glide Target, clears it,
     * which cancels that request; an absent tag or one of another type is left alone.
     */
    private void clearBlurLoad(View contentLayout) {
        Object previous = contentLayout.getTag(R.id.cl_poster);
        if (previous instanceof Target) {
            Glide.with(context).clear((Target<?>) previous);
        }
    }
}
