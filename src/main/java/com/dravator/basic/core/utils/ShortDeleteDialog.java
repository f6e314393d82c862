/*
 * A popup with delete and cancel actions for the short-video list screen. Showing it through
 * either override dims the activity window to half alpha, and dismissal restores full alpha.
 * Delete forwards to the callback without closing the popup, while cancel closes it.
 */
package com.dravator.basic.core.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravator.basic.common.utils.DeviceUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.subscribe.activity.MediaShortVideoListActivity;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

public class ShortDeleteDialog extends PopupWindow implements View.OnClickListener {
    /**
     * Optional; when it is null, a delete tap does nothing.
     */
    public ShortDeleteCallBack callback;
    public final MediaShortVideoListActivity activity;

    public ShortDeleteDialog(MediaShortVideoListActivity context) {
        activity = context;
        setFocusable(true);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_short_delete, null);
        TextView status_delete = view.findViewById(R.id.status_delete);
        TextView status_cancel = view.findViewById(R.id.status_cancel);
        status_delete.setOnClickListener(this);
        status_cancel.setOnClickListener(this);

        setContentView(view);
        // Width is the screen width less 30 dp, converted to pixels for this device.
        setWidth(DeviceUtils.getScreenWidth(activity) - ScreenUtils.dip2px(context, 30));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // The window is dimmed each time the popup is shown.
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                setWindowAlpha(activity, 1f);
            }
        });
    }

    /**
     * The alpha change takes effect only once the changed attributes are written back with
     * setAttributes.
     */
    public static void setWindowAlpha(MediaShortVideoListActivity act, float alpha) {
        WindowManager.LayoutParams lp = act.getWindow()
                .getAttributes();
        lp.alpha = alpha;
        act.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        // Restoring here and in the dismiss listener is harmless, since both set the same value.
        setWindowAlpha(activity, 1f);
        super.dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        setWindowAlpha(activity, 0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        setWindowAlpha(activity, 0.5f);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.status_delete) {
            if (callback != null) {
                callback.onDeleteClick();
            }
        } else if (v.getId() == R.id.status_cancel) {
            // dismiss already restores the alpha; the following call sets the same value again.
            this.dismiss();
            setWindowAlpha(activity, 1f);
        }
    }

    public interface ShortDeleteCallBack {
        void onDeleteClick();
    }
}
