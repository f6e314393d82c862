/*
 * Runs one UI or cache action, picked by taskId, on the object passed as target, so one Runnable
 * type can be posted for many callbacks. Each branch casts target to the type it expects, so the
 * caller must pair the id with a matching target, and a mismatch throws ClassCastException. Ids
 * that have no case of their own, such as 2 or 4, go to the default branch.
 */
package app.ui.action;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.aliplayer.AliMediaPlayer;
import com.dravator.basic.common.activity.WXPayEntryActivity;
import com.dravator.basic.common.http.dao.ACache;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.core.base.BaseListVideoFragment;
import com.dravator.basic.core.widget.floatadvert.FloatAdvertHelper;

import java.io.File;

import net.dravator.miniprogram.core.MiniProgramWebView;

public final class UiActionRunnable implements Runnable {

    public final int taskId;
    /**
     * It is typed as Object so any branch can reuse it, and each case casts it before use, so it
     * must match the type that taskId selects.
     */
    public final Object target;

    public UiActionRunnable(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 28 -> {
                TextView tvDes = (TextView) target;
                // This counts the lines that fit in the height left after subtracting
                // SizeUtils.dp2px(24.0f). For example, 200 px left at 40 px per line gives 5,
                // and the next line lowers it to 4. It has to run after layout, because before
                // that getHeight() is 0. A line height of 0 would throw ArithmeticException.
                int count = (tvDes.getHeight() - SizeUtils.dp2px(24.0f)) / tvDes.getLineHeight();
                count = count - 1;
                // Clamps the result so at least one line shows: with 60 px left at 40 px per line
                // the count is 1, drops to 0, and becomes 1 here.
                tvDes.setMaxLines(count > 0 ? count : 1);
                tvDes.setEllipsize(TextUtils.TruncateAt.END);
            }
            case 27 -> {
                Window window = (Window) target;

                try {
                    View decorView = window.getDecorView();

                    if (decorView != null) {
                        Paint paint = new Paint();
                        ColorMatrix colorMatrix = new ColorMatrix();
                        float saturation = 0.0f;
                        // A saturation of 0 maps every colour to its grey value, so the whole
                        // window renders in greyscale.
                        colorMatrix.setSaturation(saturation);
                        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                        // The paint's colour filter is applied when
                        // the layer is composited.
                        decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
                    }
                } catch (Exception e) {
                    Logger.error(e, "GraySetting setGray error");
                }
            }
            case 26 -> {
                ACache.ACacheManager manager = (ACache.ACacheManager) target;
                File[] files = manager.cacheDir.listFiles();
                // listFiles() returns null when the directory is missing or cannot be read, and
                // then the size, count and usage dates are left untouched.
                if (files != null) {
                    int size = 0;
                    int count = 0;
                    for (File file : files) {
                        size += file.length();
                        count++;
                        // Each file's last-modified time becomes its usage date. For example,
                        // files of 100, 200 and 300 bytes give a size of 600 and a count of 3.
                        manager.lastUsageDates.put(file, file.lastModified());
                    }
                    manager.cacheSize.set(size);
                    manager.cacheCount.set(count);
                }
            }
            case 25 -> ((com.dravator.basic.common.base.BottomListDialog) target).dismiss();
            case 24 -> {
                ((AliMediaPlayer) target).prepareAliPlayer();
            }
            case 3 -> {
                FloatAdvertHelper helper = (FloatAdvertHelper) target;
                View floatView = helper.floatView;
                // Collapses only a float view that exists and is visible, so a null, hidden or
                // gone view is left alone.
                if (floatView != null && floatView.getVisibility() == View.VISIBLE) {
                    helper.collapseFloatView(floatView);
                }
            }
            case 1 -> MiniProgramWebView.loadPendingUrl((MiniProgramWebView) target);
            case 0 -> ((WXPayEntryActivity) target).finish();
            // Every id without its own case reaches this line, so target must be a
            // BaseListVideoFragment for those ids.
            default -> ((BaseListVideoFragment) target).runPendingTask();
        }
    }

}
