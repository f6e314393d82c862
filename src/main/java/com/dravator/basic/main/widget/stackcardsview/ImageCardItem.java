/*
 * Builds one card of the stack-cards widget from an image URL, a title and a content text. The
 * constructor keeps the data and stores the context in VVUUVUVU. UVVVUUV then inflates the card
 * layout, writes both texts and starts two Glide loads of the same URL. One load goes straight
 * into the cover image. The other goes through a blur transformation, and its request listener
 * sets the result as the background of a second image view. The close text view takes the
 * clickListener field when the view is built, so the field must be assigned before that.
 */
package com.dravator.basic.main.widget.stackcardsview;

import clicks.ElderEditionEnterClickListener;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beyondsw.lib.widget.BaseCardItem;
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
import com.dravator.basic.common.utils.FastBlurTransformation;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.main.R;

public class ImageCardItem extends BaseCardItem {
    public final String imageUrl;
    public final String title;
    public final String content;

    /**
     * Only UVVVUUV reads this, handing it to the close text view, so a listener assigned after the
     * view is built never reaches that view.
     */
    public ElderEditionEnterClickListener clickListener;
    public NewsItemBean newsItem;

    public ImageCardItem(Context context, String imageUrl,String title, String content) {
        this.VVUUVUVU = context;
        this.imageUrl = imageUrl;
        this.title = title;
        this.content = content;

        UVVVUUV = true;
        VVUUUUVVV = 15;
    }


    @Override
    public final View UVVVUUV() {
        View view = View.inflate(VVUUVUVU, R.layout.item_imagecard, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.ic_cover);
        ImageView backView = (ImageView) view.findViewById(R.id.iv_background);
        TextView tvClose = (TextView) view.findViewById(R.id.tv_close);
        // The close view carries this fixed tag string, so any code that finds it by tag must use
        // the same literal.
        tvClose.setTag("TV_CLOSE");
        TextView titleText = (TextView) view.findViewById(R.id.tv_title);
        titleText.setText(title);
        TextView contentText = (TextView) view.findViewById(R.id.tv_content);
        contentText.setText(content);

        // The holder has no fields; it only sits as the tag of the root view.
        ViewHolder holder = new ViewHolder();
        view.setTag(holder);

        Glide.with(VVUUVUVU).load(imageUrl)
                .UVUVU(com.dravator.basic.core.R.drawable.vc_default_image_16_9)
                .VVUUUVUVV(com.dravator.basic.core.R.drawable.vc_default_image_16_9)
                .into(imageView);

        //加载模糊图，加载成功后设为背景
        RequestOptions options2 = RequestOptions.bitmapTransform(new FastBlurTransformation(0.08F, imageUrl));
        RequestBuilder builder = Glide.with(VVUUVUVU).VVUUVUVU(VVUUVUVU)
                .VVUUVUVU()
                .UVUUUUVVVVUUUU(imageUrl)
                .VUUUUVVVVU_2(options2)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false after setting the background lets Glide go on to deliver
                        // the drawable to the target. The target's onResourceReady is empty, so
                        // this listener is the only place the blurred image is applied. On failure
                        // the background keeps whatever the layout gave it.
                        backView.setBackground(resource);
                        return false;
                    }
                });
        builder.VVVVUVV(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {

                    }
                }, null, builder, Executors.UVVVUUV);
        tvClose.setOnClickListener(clickListener);
        return view;
    }

    public static class ViewHolder {
    }
}
