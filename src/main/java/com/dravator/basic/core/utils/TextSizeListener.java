/*
 * Listens to a RangeBar and, on each index change, saves a text size derived from the index under
 * the WORD_SIZE preference key, then posts a ChangeTextSizeEvent on the default EventBus so its
 * subscribers can react to the new size.
 */
package com.dravator.basic.core.utils;

import android.app.Activity;

import com.dravator.basic.common.utils.SPUtils;
import com.dravator.basic.common.widget.RangeBar;
import com.dravator.basic.dao.model.events.ChangeTextSizeEvent;

import org.greenrobot.eventbus.EventBus;

public final class TextSizeListener implements RangeBar.OnRangeBarChangeListener {
    public final ShareUtil shareUtil;
    public final Activity activity;
    public final int mode;

    public TextSizeListener(ShareUtil shareUtil, Activity activity, int mode) {
        this.mode = mode;
        this.shareUtil = shareUtil;
        this.activity = activity;
    }

    @Override
    public final void onIndexChanged(final RangeBar rangeBar, int arg) {
        // The 0 case and the default case run the same mapping and post the same event, so the
        // mode value passed in does not change what is saved or posted.
        switch (mode) {
            case 0:
                // Range index 0..3 is stored as text size 1..4
                if (arg == 0) {
                    SPUtils.saveInt(1, "WORD_SIZE", activity);
                } else if (arg == 1) {
                    SPUtils.saveInt(2, "WORD_SIZE", activity);
                } else if (arg == 2) {
                    SPUtils.saveInt(3, "WORD_SIZE", activity);
                } else if (arg == 3) {
                    // An index outside 0..3 matches no branch, so nothing is saved and the
                    // previously stored size stays, yet the event below is still posted.
                    SPUtils.saveInt(4, "WORD_SIZE", activity);
                }
                EventBus.getDefault().post(new ChangeTextSizeEvent());
                break;
            default:
                if (arg == 0) {
                    SPUtils.saveInt(1, "WORD_SIZE", activity);
                } else if (arg == 1) {
                    SPUtils.saveInt(2, "WORD_SIZE", activity);
                } else if (arg == 2) {
                    SPUtils.saveInt(3, "WORD_SIZE", activity);
                } else if (arg == 3) {
                    SPUtils.saveInt(4, "WORD_SIZE", activity);
                }
                EventBus.getDefault().post(new ChangeTextSizeEvent());
                break;
        }
    }
}
