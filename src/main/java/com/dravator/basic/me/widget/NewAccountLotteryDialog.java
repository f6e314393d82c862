/*
 * Dialog that shows a cover image loaded with Glide from a fixed remote address. Tapping the cover
 * opens a web page for the url given to newInstance. The url travels in the fragment arguments
 * under KEY_URL, initBundle copies it into the url field, and the cover's click handler in
 * initWidget reads that field. The close button is made visible once the cover image is ready.
 */
package com.dravator.basic.me.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dravator.basic.common.base.BaseDialog;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.me.R;

public class NewAccountLotteryDialog extends BaseDialog {

    /**
     * Null until initBundle reads a bundle that has KEY_URL; a null or empty value makes cover
     * taps do nothing.
     */
    public String url;

    /**
     * The url goes into the arguments Bundle instead of a field so that it survives when the
     * framework recreates the fragment.
     */
    public static NewAccountLotteryDialog newInstance(String url) {
        NewAccountLotteryDialog newAccountLotteryDialog = new NewAccountLotteryDialog();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_URL", url);
        newAccountLotteryDialog.setArguments(bundle);
        return newAccountLotteryDialog;
    }

    @Override
    public final int getBackgroundColorId() {
        return R.color.trans;
    }

    @Override
    public final void applyWindowParams(final Window window) {
        // A transparent window background with dimAmount 0.4 leaves only the layout visible over a
        // 40% darkened screen, at full width and content height.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.4f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.dialog_new_account_lottery;
    }

    @Override
    public final void initBundle(Bundle bundle) {
        // A null bundle leaves url as it was, which is null on a new instance.
        if (null != bundle) {
            url = bundle.getString("KEY_URL");
        }
    }

    @Override
    public final void initWidget(Bundle bundle) {
        ImageView ivCover = rootView.findViewById(R.id.iv_cover);
        ImageView ivClose = rootView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The cover address is fixed and does not depend on url; DiskCacheStrategy.AUTOMATIC lets
        // Glide choose what to keep in its disk cache.
        Glide.with(context)
                .load("https://www.city-news.example/image/newUserLotteryCover.png")
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false keeps Glide's default failure handling; the close
                        // button's visibility is left unchanged on failure.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The close button is shown only once the cover drawable is ready, so it
                        // appears together with the image.
                        ivClose.setVisibility(View.VISIBLE);
                        // Returning false lets Glide still place the drawable into ivCover.
                        return false;
                    }
                })
                .into(ivCover);
        ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed only after a web page is launched, so a tap with no url
                // leaves it open.
                if (!TextUtils.isEmpty(url)) {
                    ARouterUtils.launchWebMode(url);
                    dismiss();
                }
            }
        });
    }
}
