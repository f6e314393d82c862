/*
 * Shows a two-step guide dialog at full screen height over a 40% dim. Its images are picked by
 * resource name, and an optional header bitmap is scaled to a fixed height. The next button's
 * listener receives both view groups, and the ignore and know controls each get a dismiss listener
 * with a different code. The caller has to set bitmap before the views are built, because
 * initWidget reads it only once.
 */
package com.dravator.basic.main.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.dravator.basic.common.base.BaseDialog;
import com.dravator.basic.common.utils.ResourceUtil;
import com.dravator.basic.dao.utils.DynamicUtil;
import com.dravator.basic.main.R;

public class GuideCanKaoMiniProgramDialog extends BaseDialog {
    public Bitmap bitmap;

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_base_top;
    }

    @Override
    public void showDialog(FragmentManager fragmentManager) {
        // Returns without showing when there is no manager, its state is already saved, or it is
        // destroyed, so a late show call is a silent no-op.
        if (fragmentManager == null ||
                fragmentManager.isStateSaved() ||
                fragmentManager.isDestroyed()) {
            return;
        }
        try {
            // Any Throwable from the base show is printed and swallowed, so a failing show never
            // reaches the caller.
            super.showDialog(fragmentManager);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void applyWindowParams(Window window) {
        // A color of 0 is fully transparent, so only the dimmed backdrop shows around the content.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.4f;
        params.height = ScreenUtils.getScreenHeight();  // 使用屏幕高度，而非 MATCH_PARENT
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_main_ckxx;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        DynamicUtil.setBackgroundResourceByName(rootView, "icon_ckxx_dialog_bg.png");
        DynamicUtil.setImageResourceByName(rootView.findViewById(R.id.group_iv_line2), "icon_ckxx_newspaper2.png");
        DynamicUtil.setImageResourceByName(rootView.findViewById(R.id.group_iv_next), "icon_ckxx_diaolg_next.png");
        Drawable drawable = ResourceUtil.getDrawableByName(context, "icon_ckxx_newspaper");
        // The newspaper image goes through Glide from a drawable looked up by name, while the
        // other images are set by name through DynamicUtil.
        Glide.with(context).load(drawable).into((ImageView) rootView.findViewById(R.id.group_iv_newspaper));

        ImageView ivMainHeader = rootView.findViewById(R.id.group_ck_iv_main_header);
        TextView tvSecond = rootView.findViewById(R.id.group_tv_ignore);
        View ivNext = rootView.findViewById(R.id.group_iv_next);
        View ivKnow = rootView.findViewById(R.id.group_iv_know);
        Group groupSecond = rootView.findViewById(R.id.group_second);
        Group groupFirst = rootView.findViewById(R.id.group_first);
        ivNext.setOnClickListener(new GuideDialogActionListener(2, groupFirst, groupSecond));
        tvSecond.setOnClickListener(new GuideMiniProgramDismissListener(this, 0));
        ivKnow.setOnClickListener(new GuideMiniProgramDismissListener(this, 1));
        // Without a bitmap, the header keeps the size and image from its layout.
        if (bitmap != null) {
            int height = SizeUtils.dp2px(36);
            // Keeps the aspect ratio at a 36dp height. For a 300x100 bitmap at density 3, the
            // height is 108px and the width is 300*108/100 = 324px. Multiplying before dividing
            // means integer division truncates only once.
            int width = bitmap.getWidth() * height / bitmap.getHeight();
            ViewGroup.LayoutParams layoutParams = ivMainHeader.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            ivMainHeader.setLayoutParams(layoutParams);
            ivMainHeader.setImageBitmap(bitmap);
        }
    }

    @Override
    public int getBackgroundColorId() {
        return R.color.transparent;
    }
}
