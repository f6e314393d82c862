/*
 * A carousel adapter where each slide shows a countdown to an activity's start date and a
 * background image. The countdown is split into single characters, and a nested horizontal
 * RecyclerView shows each character in its own cell. The background bitmap is loaded with Glide
 * into a custom target. That target sizes the image view's aspect ratio and then passes the bitmap
 * to the SDK ImageLoader for display. The target is stored in a view tag so that a rebound holder
 * can cancel the previous request.
 */
package com.dravator.basic.core.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.exoplayer.analytics.InnerListClickAndLiveMapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Executors;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.ActivityCountdownResult;
import com.dravator.basic.dao.utils.DateUtils;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;
import com.dravator.xinhuasdk.imageloader.config.SingleConfig;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ActivityCountdownAdapter extends Carousel3Adapter<ActivityCountdownResult.ActivityBean> {
    public ActivityCountdownAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    /**
     * Runs on every bind, so each slide gets a new inner layout manager and adapter, and any
     * earlier background request is cleared.
     */
    @Override
    public void bindItem(@NonNull CarouselViewHolder viewHolder, ActivityCountdownResult.ActivityBean item) {
        TextView tvCountdown = viewHolder.itemView.findViewById(R.id.tv_countdown);
        TextView tvDay = viewHolder.itemView.findViewById(R.id.tv_day);
        RecyclerView rvContent = viewHolder.itemView.findViewById(R.id.rv_content);
        String startTime = item.getTime();
        // A missing start time hides the countdown row and both labels, but the background below
        // is still loaded.
        if (TextUtils.isEmpty(startTime)) {
            rvContent.setVisibility(View.GONE);
            tvCountdown.setVisibility(View.GONE);
            tvDay.setVisibility(View.GONE);
        } else {
            rvContent.setVisibility(View.VISIBLE);
            List<String> countdownList = new ArrayList<>();
            long currentTimeMillis = System.currentTimeMillis();
            // The start date and today's date are both reduced to "yyyy-MM-dd" precision, so the
            // difference is in whole days.
            long startTimeMillis = DateUtils.parseTimeMillis(startTime, "yyyy-MM-dd");
            String formatDate = DateUtils.formatDate(currentTimeMillis, "yyyy-MM-dd");
            long dateTimeMillis = DateUtils.parseTimeMillis(formatDate, "yyyy-MM-dd");
            // Start three days after today gives 259,200,000 ms / 86,400,000 = 3. Partial days
            // truncate toward zero.
            long days = (startTimeMillis - dateTimeMillis) / (3600 * 24 * 1000);
            String countDownValue;
            int countDownSize;
            // A positive day count is zero-padded to at least three digits, so 3 becomes "003" and
            // 1200 stays "1200".
            if (days > 0) {
                DecimalFormat df = new DecimalFormat("000");
                countDownValue = df.format(days);
                tvCountdown.setVisibility(View.VISIBLE);
                tvDay.setVisibility(View.VISIBLE);
                countDownSize = 22;
            } else {
                tvCountdown.setVisibility(View.GONE);
                tvDay.setVisibility(View.GONE);
                countDownValue = item.getHddjsend();
                if (TextUtils.isEmpty(countDownValue)) {
                    countDownValue = "今日开始";
                }
                countDownSize = 18;
            }
            // Each character becomes one list entry, so "003" fills three cells: "0", "0", "3".
            int length = countDownValue.length();
            for (int i = 0; i < length; i++) {
                String substring = String.valueOf(countDownValue.charAt(i));
                countdownList.add(substring);
            }
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(viewHolder.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            rvContent.setLayoutManager(layoutManager);
            BaseQuickAdapter contentAdapter = new CountdownContentAdapter(countDownSize);
            // Taps on any countdown cell are routed with this slide's item and holder.
            contentAdapter.setOnItemClickListener(new InnerListClickAndLiveMapper(15, item, viewHolder));
            rvContent.setAdapter(contentAdapter);
            contentAdapter.setList(countdownList);
        }
        RCImageView bgView = viewHolder.itemView.findViewById(R.id.iv_countdown_bg);
        // Glide requests are cancelled by clearing the target stored under this key, so a recycled
        // view does not receive a stale bitmap from an earlier item.
        Object previousTarget = bgView.getTag(R.id.iv_countdown_bg);
        if (previousTarget instanceof CustomTarget) {
            Glide.with(viewHolder.itemView.getContext()).clear((CustomTarget<?>) previousTarget);
        }

        final String backgroundUrl = item.getUrl();
        // When isWifiLoadBlocked reports true, Glide only serves cached images and does not fetch
        // from the network.
        RequestBuilder<Bitmap> requestBuilder = Glide.with(viewHolder.itemView.getContext())
                .asBitmap()
                .placeholder(R.drawable.vc_default_image_4_1)
                .load(backgroundUrl)
                .apply(new RequestOptions().onlyRetrieveFromCache(ImageLoaderUtils.isWifiLoadBlocked(viewHolder.itemView.getContext())));

        CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ViewGroup.LayoutParams layoutParams = bgView.getLayoutParams();
                ConstraintLayout.LayoutParams constraintLayout;
                // The ratio can only be set through ConstraintLayout params, so any other parent
                // leaves the view unchanged and the bitmap is not shown.
                if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                    constraintLayout = (ConstraintLayout.LayoutParams) bgView.getLayoutParams();
                } else {
                    return;
                }
                // That site variant stretches the image to a fixed 7:1 box. Otherwise the bitmap's
                // own size is used, so 800x200 gives "800:200", and 4:1 is the fallback when a
                // side is zero.
                if (SiteUtil.isSiteVariant35()) {
                    bgView.setScaleType(ImageView.ScaleType.FIT_XY);
                    constraintLayout.dimensionRatio = "7:1";
                } else {
                    if (resource.getWidth() > 0 && resource.getHeight() > 0) {
                        constraintLayout.dimensionRatio = resource.getWidth() + ":" + resource.getHeight();
                    } else {
                        constraintLayout.dimensionRatio = "4:1";
                    }
                }
                bgView.setLayoutParams(constraintLayout);
                // The bitmap is not set on the view directly. It goes through the SDK ImageLoader
                // with the same placeholder.
                SingleConfig.ConfigBuilder configBuilder = ImageLoader.with(viewHolder.itemView.getContext());
                configBuilder.placeHolderResId = R.drawable.vc_default_image_4_1;
                configBuilder.bitmap = resource;
                configBuilder.into(bgView);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                bgView.setImageDrawable(placeholder);
            }
        };
        // The tag must be set before into() starts the request, so a later bind can find this
        // target and clear it.
        bgView.setTag(R.id.iv_countdown_bg, target);
        requestBuilder.into(target);
    }

}
