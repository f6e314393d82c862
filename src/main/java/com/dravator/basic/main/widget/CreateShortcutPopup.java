/*
 * Shows a drop-down popup under an anchor view, with a back area and an add-shortcut button. It
 * can also desaturate the popup to grayscale when the shared GraySetting has grayEnabled set. The
 * add-shortcut button calls the optional OnClickListener and then dismisses; the back area is
 * handed to a WidgetActionClickListener given 0 and this popup.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dravator.basic.common.utils.GraySetting;
import com.dravator.basic.main.R;

public class CreateShortcutPopup extends PopupWindow {
    public final View backView;
    public final View addShortcutView;
    public OnClickListener onClickListener;

    public CreateShortcutPopup(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_create_shortcut, null);
        setContentView(view);
        // 设置时动画为0时 出现取消卡顿
        setAnimationStyle(0);
        backView = view.findViewById(R.id.vBack);
        addShortcutView = view.findViewById(R.id.iv_add_shortcut);

        // Outside-touchable together with a non-null transparent background lets a touch outside
        // the popup dismiss it. Focusable lets the popup take key events such as Back.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        backView.setOnClickListener(new WidgetActionClickListener(0,this));
        addShortcutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; the popup dismisses either way.
                if (onClickListener != null){
                    onClickListener.onClick();
                }
                dismiss();
            }
        });
    }

    public interface OnClickListener{
        void onClick();
    }

    /**
     * Width is copied from the anchor so the popup lines up with it. Graying runs only after
     * showAsDropDown, once the content sits in the popup's window, so getRootView reaches that
     * window's top view and the filter covers the whole popup.
     */
    public final void showAndApplyGray(View anchor) {
        int[] anchorLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);
        setWidth(anchor.getWidth());
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        showAsDropDown(anchor, 0, 0, Gravity.BOTTOM);
        GraySetting setting = GraySetting.getInstance();
        View contentView = getContentView();
        if (contentView != null && setting.grayEnabled) {
            View rootView = contentView.getRootView();
            if (rootView != null) {
                // 灰度处理需在主线程执行
                Runnable grayTask = () -> {
                    // Saturation 0 maps every color to gray, and the hardware layer draws the
                    // whole subtree through this paint.
                    ColorMatrix colorMatrix = new ColorMatrix();
                    colorMatrix.setSaturation(0f);
                    Paint paint = new Paint();
                    paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                    rootView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
                };
                // On the main thread the task runs at once; from any other thread it is posted to
                // the main looper.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    grayTask.run();
                    return;
                }
                new Handler(Looper.getMainLooper()).post(grayTask);
            }
        }
    }
}
