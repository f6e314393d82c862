/*
 * Shows a full-width, dimmed dialog that closes on an outside touch, with a cover image loaded
 * over the network by Glide. The close button is made visible only once the image has loaded.
 * Tapping the cover passes loginParam to AutoLoginUtils.handleUrl and then dismisses the dialog.
 */
package net.dravator.onelogin.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dravator.basic.core.platform.AutoLoginUtils;

import net.dravator.onelogin.R;

/**
 * 新用户抽奖活动弹窗
 */
public class NewAccountLotteryDialog extends AppCompatDialog {

    /**
     * Passed unchanged to AutoLoginUtils.handleUrl when the cover is tapped.
     */
    public final String loginParam;

    public NewAccountLotteryDialog(Context context, String loginParam) {
        super(context, 0);
        this.loginParam = loginParam;
        Window window = getWindow();
        // The content view must be set before the findViewById calls below, because the cover and
        // close views come from this layout.
        window.setContentView(R.layout.dialog_new_account_lottery_onelogin);
        setCanceledOnTouchOutside(true);
        // A transparent window background lets the layout draw its own shape without the default
        // dialog background around it.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.4f;//添加遮罩
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The edited attributes take effect only once they are written back here.
        window.setAttributes(lp);
        ImageView cover = findViewById(R.id.iv_cover);
        ImageView close = findViewById(R.id.iv_close);
        close.setOnClickListener(view -> dismiss());
        // DiskCacheStrategy.NONE keeps the image out of the disk cache, so each new dialog fetches
        // it again.
        Glide.with(getContext())
                .load("https://news.example/image/newUserLotteryCover.png")
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide carry on with its normal failure handling,
                        // and the close button keeps the visibility the layout gives it.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        close.setVisibility(View.VISIBLE);
                        // Returning false lets Glide still put the drawable into the cover view.
                        return false;
                    }
                })
                .into(cover);
        cover.setOnClickListener(v -> {
            AutoLoginUtils.handleUrl(v.getContext(), loginParam, null, null);
            dismiss();
        });
    }

}
