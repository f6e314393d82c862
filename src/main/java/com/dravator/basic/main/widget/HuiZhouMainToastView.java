/*
 * Shows a toast-like hint as a separate window through WindowManager, placed near the bottom of
 * the screen with 16dp side margins. The hint colors a quoted section in the site's theme color.
 * The no-remind button hands this object to a click listener. Within this class, the view is
 * removed only by the next show() call.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dravator.basic.common.utils.DoubleClickUtils;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.main.R;

public class HuiZhouMainToastView {

    public final Context context;
    public View view;
    public final WindowManager windowManager;

    public HuiZhouMainToastView(Context context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public void show() {
        if (view != null) {
            // Any earlier view is removed before the double-click check, so repeated calls never
            // stack windows.
            removeView();
        }

        if (DoubleClickUtils.isFastDoubleClick(R.id.tv_no_remind)) {
            return;
        }
        view = LayoutInflater.from(context).inflate(R.layout.huizhou_main_toast, null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvNoRemind = view.findViewById(R.id.tv_no_remind);
        SpannableString text = new SpannableString("默认首页可在\"我的-设置-默认首页\"中进行更改哦~");
        int color;
        if (SiteUtil.isBlueThemeSite()) {
            color = context.getResources().getColor(R.color.color_theme_blue);
        } else {
            color = context.getResources().getColor(R.color.green_00cc74);
        }

        // 设置部分文字颜色的
        text.setSpan(new ForegroundColorSpan(color), 6, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 配置给TextView
        tvContent.setText(text);
        tvNoRemind.setOnClickListener(new WidgetActionClickListener(3, this));

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        int margin = (int) (dm.density * 16);
        // With density 3 on a 1080px-wide screen, the margin is 48px per side and the width is
        // 984px.
        params.width = dm.widthPixels - margin * 2;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM | Gravity.CENTER;
        params.y = 200;
        // The window takes no key focus, and touches outside it go to the windows behind it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.format = PixelFormat.TRANSLUCENT;

        windowManager.addView(view, params);
    }

    private void removeView() {
        if (view == null) return;
        windowManager.removeView(view);
        view = null;
    }
}
