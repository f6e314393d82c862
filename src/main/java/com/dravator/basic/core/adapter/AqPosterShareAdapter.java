/*
 * Binds share-poster items into one of three layouts. The big layout is used when isBig() is true,
 * layout 3 when the item type is 3, and the small layout otherwise. Each path loads the cover into
 * poster_img with Glide and sets the title. Each path also shows either the bitmap that ShareInfo
 * carries or a QR code built from its share URL, then fills the publication-date views. The big
 * and type 3 paths also load a blurred copy of the cover as a background. After the chosen path,
 * site-variant checks change optional views, overriding what that path set.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dravator.basic.common.utils.DeviceUtils;
import com.dravator.basic.common.utils.FastBlurTransformation;
import com.dravator.basic.common.utils.QRCodeUtil;
import com.dravator.basic.common.utils.ResourceUtil;
import com.dravator.basic.core.R;
import com.dravator.basic.core.ResourceStrings;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.SharePosterBean;
import com.dravator.basic.dao.utils.DateUtils;
import com.dravator.basic.dao.utils.DynamicUtil;
import com.dravator.basic.dao.utils.SiteUtil;

import java.util.Calendar;
import java.util.Date;

public class AqPosterShareAdapter extends BaseMultiItemQuickAdapter<SharePosterBean, BaseViewHolder>
{
    /**
     * Held for Glide requests, resource lookups and QR building; Glide.with(context) ties every
     * load started here to that context's lifecycle.
     */
    public final Context mContext;

    public AqPosterShareAdapter(Context context)
    {
        // Item types 1, 2 and 3 map to the big, small and third layouts; getItemType() of each
        // SharePosterBean picks which layout a holder is inflated from.
        addItemType(1, R.layout.bottom_poster_share_big_aq);
        addItemType(2, R.layout.bottom_poster_share_small_aq);
        addItemType(3, R.layout.bottom_poster_share_3_aq);
        //点击item
        addChildClickViewIds(R.id.view_background);
        // Taps on view_background reach the adapter's child-click listener rather than the
        // item-click listener.
        this.mContext = context;
    }

    @Override
    public final void convert(BaseViewHolder holder, SharePosterBean item)
    {
        ShareInfo shareInfo;
        // Items without ShareInfo return before any view is touched, including the site-variant
        // adjustments at the end.
        if (item.getShareInfo() == null)
        {
            return;
        }
        // This branch is chosen by isBig() rather than getItemType(), so it expects the holder to
        // carry the big layout's views such as layout_bottom and tv_poster_time_year.
        if (item.isBig())
        {
            // The white background with 12dp rounded corners is rebuilt as a new drawable on every
            // bind and set on layout_bottom.
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(Color.WHITE);
            gd.setCornerRadius(DeviceUtils.dpToPx(12f));
            holder.getView(R.id.layout_bottom).setBackground(gd);
            shareInfo = item.getShareInfo();
            ImageView iv_app = holder.getView(R.id.app_img);
            iv_app.setImageResource(R.mipmap.icon);
            ImageView iv_news = holder.getView(R.id.poster_img);
            // The big poster takes its image from getSharePoster(), while the other two paths use
            // getCoverImg().
            String coverImg = shareInfo.getSharePoster();
            Glide.with(this.mContext)
                    .asDrawable()
                    .load(coverImg)
                    .centerCrop()
                    .placeholder(R.drawable.vc_default_image_4_3)
                    .into(iv_news);
            holder.setText(R.id.poster_title, shareInfo.getShareTitle());
            View vBg = holder.getView(R.id.v_poster_bg);
            TextView tvYear = holder.getView(R.id.tv_poster_time_year);
            TextView tvMonth = holder.getView(R.id.tv_poster_time_month);
            TextView tvDay = holder.getView(R.id.tv_poster_time_day);
            // An empty pubTime clears the year, month and day views, so a recycled holder does
            // not show the old date.
            if (!TextUtils.isEmpty(shareInfo.getPubTime()))
            {
                // Only the "yyyy-MM-dd" date part is parsed; the time of day is ignored in this
                // layout.
                final Date date = DateUtils.parseDate(shareInfo.getPubTime(), "yyyy-MM-dd");
                final Calendar c = Calendar.getInstance();
                c.setTime(date);
                int year = c.get(Calendar.YEAR);
                // Calendar months are zero-based, so a March date yields 2 here and is shown as 3.
                int month = c.get(Calendar.MONTH) + 1;
                int day = c.get(Calendar.DAY_OF_MONTH);
                tvYear.setText(String.valueOf(year));
                // Months and days from 10 up print as plain numbers; lower values go through
                // ResourceStrings.getString with "0" instead.
                tvMonth.setText(month > 9 ? String.valueOf(month) : ResourceStrings.getString(month, "0"));
                tvDay.setText(day > 9 ? String.valueOf(day) : ResourceStrings.getString(day, "0"));
            } else
            {
                tvYear.setText("");
                tvMonth.setText("");
                tvDay.setText("");
            }
            ImageView iv = holder.getView(R.id.er_img);
            // A bitmap already held by ShareInfo wins; otherwise a 160dp square QR code is built
            // from the share URL with no logo, unlike the other two paths, which pass the app
            // icon.
            iv.setImageBitmap(shareInfo.getBitmap() != null ? shareInfo.getBitmap() : QRCodeUtil
                    .buildQrCode(this.mContext, shareInfo.getRemoveDetailParamShareUrl(), SizeUtils.dp2px(160f), SizeUtils.dp2px(160f), null));
            RequestOptions blurOptions = RequestOptions.bitmapTransform(new FastBlurTransformation(0.25f, coverImg));
            // Tagging vBg with this cover URL before the load starts lets the listener check that
            // the holder still shows the same item when the blurred image arrives.
            vBg.setTag(R.id.v_poster_bg, coverImg);
            // The blurred result is applied from the listener; returning false from both callbacks
            // lets Glide still deliver to the target.
            RequestBuilder<Drawable> builder = Glide.with(this.mContext).asDrawable()
                    .load(coverImg)
                    .apply(blurOptions)
                    .listener(new RequestListener<Drawable>()
                    {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
                        {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource)
                        {
                            // If the holder was rebound to another cover while this load ran, the
                            // tag no longer matches and the late image is dropped. This check is
                            // needed because a fresh SimpleTarget, unlike into(view), is not
                            // cancelled when the view is reused.
                            if (TextUtils.equals(coverImg, (CharSequence) vBg.getTag(R.id.v_poster_bg)))
                            {
                                vBg.setBackground(resource);
                            }
                            return false;
                        }
                    });
            // The empty SimpleTarget only starts the request; since it is not bound to vBg, the
            // tag check above is what prevents stale backgrounds.
            builder.into(new SimpleTarget<Drawable>()
            {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition)
                {
                    // 背景由监听器设置，这里只用于触发加载
                }
            });
        } else if (item.getItemType() == 3)
        {
            shareInfo = item.getShareInfo();
            // Pattern 8 adds a 20 bottom margin; other patterns restore the layout's original
            // margin on a recycled holder. The cast requires cl_poster to sit directly in a
            // FrameLayout.
            if (shareInfo.getmListPattern() == 8)
            {
                View layoutPoster = holder.getView(R.id.cl_poster);
                FrameLayout.LayoutParams layLP = (FrameLayout.LayoutParams) layoutPoster.getLayoutParams();
                // The layout's own margin is saved only on the first pattern-8 bind. A later
                // pattern-8 bind would otherwise save the 20dp value and lose the original.
                if (layoutPoster.getTag(R.id.cl_poster) == null)
                {
                    layoutPoster.setTag(R.id.cl_poster, layLP.bottomMargin);
                }
                layLP.bottomMargin = SizeUtils.dp2px(20f);
                layoutPoster.setLayoutParams(layLP);
            } else
            {
                View layoutPoster = holder.getView(R.id.cl_poster);
                Object originalMargin = layoutPoster.getTag(R.id.cl_poster);
                // A null tag means this holder never had pattern 8, so its layout margin was never
                // changed and is left alone.
                if (originalMargin != null)
                {
                    FrameLayout.LayoutParams layLP = (FrameLayout.LayoutParams) layoutPoster.getLayoutParams();
                    layLP.bottomMargin = (Integer) originalMargin;
                    layoutPoster.setLayoutParams(layLP);
                }
            }
            ImageView mIvSlogan = holder.getView(R.id.iv_slogan);
            // Layout 3 uses the white slogan image, looked up by file name; the small layout uses
            // "icon_aq_slogan.png".
            DynamicUtil.setImageResourceByName(mIvSlogan, "icon_aq_slogan_white.png");
            ImageView iv_news = holder.getView(R.id.poster_img);
            String cover = shareInfo.getCoverImg();
            Glide.with(this.mContext)
                    .asDrawable()
                    .load(cover)
                    .centerCrop()
                    .placeholder(R.drawable.vc_default_image_4_3)
                    .into(iv_news);
            holder.setText(R.id.poster_title, shareInfo.getShareTitle());
            View vBg = holder.getView(R.id.v_poster_bg);
            View vContainer = holder.getView(R.id.cl_container);
            ImageView iv = holder.getView(R.id.er_img);
            // The app icon is decoded from the "icon" mipmap on every bind and passed to the QR
            // builder as its logo.
            Bitmap logo = BitmapFactory.decodeResource(mContext.getResources(), ResourceUtil.getMipmapId(mContext, "icon"));
            Bitmap finalBitmap = shareInfo.getBitmap() != null ? shareInfo.getBitmap() : QRCodeUtil
                    .buildQrCode(this.mContext, shareInfo.getRemoveDetailParamShareUrl(), SizeUtils.dp2px(160f), SizeUtils.dp2px(160f),
                            logo);
            iv.setImageBitmap(finalBitmap);
            RequestOptions blurOptions = RequestOptions.bitmapTransform(new FastBlurTransformation(0.25f, cover));
            // Two independent requests load the same blurred cover with the same options: this one
            // sets v_poster_bg, the next sets cl_container.
            RequestBuilder<Drawable> builder = Glide.with(this.mContext).asDrawable()
                    .load(cover)
                    .apply(blurOptions).listener(new RequestListener<Drawable>()
            {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
                {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource)
                {
                    vBg.setBackground(resource);
                    return false;
                }
            });
            builder.into(new SimpleTarget<Drawable>()
            {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition)
                {
                    // 背景由监听器设置，这里只用于触发加载
                }
            });
            // This second request is the only place cl_container gets its background; each result
            // is applied from its own listener.
            RequestBuilder<Drawable> builder1 = Glide.with(this.mContext).asDrawable()
                    .load(cover)
                    .apply(blurOptions).listener(new RequestListener<Drawable>()
            {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
                {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource)
                {
                    vContainer.setBackground(resource);
                    return false;
                }
            });
            builder1.into(new SimpleTarget<Drawable>()
            {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition)
                {
                    // 背景由监听器设置，这里只用于触发加载
                }
            });
            LinearLayout ll = holder.getView(R.id.ll_time);
            String pubTime = shareInfo.getPubTime();
            if (!TextUtils.isEmpty(pubTime))
            {
                // The row is made visible before parsing, so a recycled holder hidden by an
                // earlier empty or bad value shows again.
                ll.setVisibility(View.VISIBLE);
                try
                {
                    // pubTime must look like "yyyy-MM-dd HH:mm:ss", which shows as "yyyy/MM", "dd"
                    // and "HH:mm". If the time part is missing or the date has too few parts, the
                    // error is logged and the time row is hidden.
                    String[] split = pubTime.split(" ");
                    String[] yearM = split[0].split("-");
                    String[] timeM = split[1].split(":");
                    holder.setText(R.id.tv_month, yearM[0] + "/" + yearM[1]);
                    holder.setText(R.id.tv_day, yearM[2]);
                    holder.setText(R.id.tv_time, timeM[0] + ":" + timeM[1]);
                } catch (Exception e)
                {
                    e.printStackTrace();
                    // Hiding the row on failure leaves no half-filled date, since setText calls
                    // before the failing index may already have run.
                    ll.setVisibility(View.GONE);
                }
            } else
            {
                ll.setVisibility(View.GONE);
            }
        } else
        {
            shareInfo = item.getShareInfo();
            if (shareInfo.getmListPattern() == 8)
            {
                // Layout 2 sets the 20dp bottom margin for pattern 8 without saving or restoring
                // the original margin as layout 3 does.
                View layoutPoster = holder.getView(R.id.cl_poster);
                FrameLayout.LayoutParams layLP = (FrameLayout.LayoutParams) layoutPoster.getLayoutParams();
                layLP.bottomMargin = SizeUtils.dp2px(20f);
                layoutPoster.setLayoutParams(layLP);
            }
            ImageView mIvSlogan = holder.getView(R.id.iv_slogan);
            DynamicUtil.setImageResourceByName(mIvSlogan, "icon_aq_slogan.png");
            ImageView iv_news = holder.getView(R.id.poster_img);
            String coverImg = shareInfo.getCoverImg();
            Glide.with(this.mContext)
                    .asDrawable()
                    .load(coverImg)
                    .centerCrop()
                    .placeholder(R.drawable.vc_default_image_4_3)
                    .into(iv_news);
            holder.setText(R.id.poster_title, shareInfo.getShareTitle());
            ImageView iv_news_bac = holder.getView(R.id.view_full_screen);
            // Instead of a blurred cover, layout 2 fills view_full_screen with the drawable named
            // "icon_aq_poster_bg", looked up by name.
            iv_news_bac.setImageResource(ResourceUtil.getDrawableId(mContext, "icon_aq_poster_bg"));
            ImageView iv = holder.getView(R.id.er_img);
            Bitmap logo = BitmapFactory.decodeResource(mContext.getResources(), ResourceUtil.getMipmapId(mContext, "icon"));
            iv.setImageBitmap(shareInfo.getBitmap() != null ? shareInfo.getBitmap() : QRCodeUtil
                    .buildQrCode(this.mContext, shareInfo.getRemoveDetailParamShareUrl(), SizeUtils.dp2px(160f), SizeUtils.dp2px(160f), logo));
            LinearLayout ll = holder.getView(R.id.ll_time);
            String pubTime = shareInfo.getPubTime();
            if (!TextUtils.isEmpty(pubTime))
            {
                ll.setVisibility(View.VISIBLE);
                // Same "yyyy-MM-dd HH:mm:ss" split as layout 3, but a parse failure here only logs
                // and keeps the row visible.
                try
                {
                    String[] split = pubTime.split(" ");
                    String[] yearM = split[0].split("-");
                    String[] timeM = split[1].split(":");
                    holder.setText(R.id.tv_month, yearM[0] + "/" + yearM[1]);
                    holder.setText(R.id.tv_day, yearM[2]);
                    holder.setText(R.id.tv_time, timeM[0] + ":" + timeM[1]);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            } else
            {
                // INVISIBLE keeps the empty time row's space in the layout, whereas layout 3 uses
                // GONE.
                ll.setVisibility(View.INVISIBLE);
            }
        }
        // getViewOrNull returns null for views a layout lacks, so every use below is null-checked
        // and the same code serves all three layouts.
        TextView tvOne = holder.getViewOrNull(R.id.tv_poster_text_one);
        TextView tvTwo = holder.getViewOrNull(R.id.tv_poster_text_two);
        // Site variant 57 hides both extra text lines and tv_slogan, resets line spacing to none
        // on the title and tv_day, and shrinks the QR image to 66dp.
        if (SiteUtil.isSiteVariant57())
        {
            View tvSlogan = holder.getViewOrNull(R.id.tv_slogan);
            TextView tvPosterTitle = holder.getViewOrNull(R.id.poster_title);
            TextView tvPosterDes = holder.getViewOrNull(R.id.tv_day);
            ImageView erImg = holder.getViewOrNull(R.id.er_img);
            if (tvOne != null)
            {
                tvOne.setVisibility(View.GONE);
            }
            if (tvTwo != null)
            {
                tvTwo.setVisibility(View.GONE);
            }
            if (tvSlogan != null)
            {
                tvSlogan.setVisibility(View.GONE);
            }
            if (tvPosterTitle != null)
            {
                // setLineSpacing(0, 1) means no extra spacing and a multiplier of 1, which drops
                // whatever spacing the layout defined.
                tvPosterTitle.setLineSpacing(0, 1);
            }
            if (tvPosterDes != null)
            {
                tvPosterDes.setLineSpacing(0, 1);
            }
            if (erImg != null)
            {
                final ViewGroup.LayoutParams layoutParams = erImg.getLayoutParams();
                layoutParams.width = (int) DeviceUtils.dpToPx(66f);
                layoutParams.height = (int) DeviceUtils.dpToPx(66f);
                erImg.setLayoutParams(layoutParams); // 二维码要换成66*66
            }
        }else if (SiteUtil.isSiteVariant23()) {
            // Site variant 23 shows the first text line with a fixed label and hides the second.
            if (tvOne != null)
            {
                tvOne.setVisibility(View.VISIBLE);
                tvOne.setText("示例客户端");
            }
            if (tvTwo != null) {
                tvTwo.setVisibility(View.GONE);
            }
        }

    }
}
