/*
 * Routes one PopupWindow dismiss callback to a reset for the popup's owner, choosing the owner
 * type by the integer given at construction. The stored object is cast to that type only when the
 * popup closes, so a mismatched pair fails at that moment rather than when the listener is built.
 */
package com.dravator.basic.common.widget;

import android.widget.PopupWindow;

import com.dravator.basic.news.widget.AudioPopupWindow;
import com.dravator.basic.news.widget.header.EerduosiHeader;
import com.dravator.basic.rft.activity.RftLiveDetailActivity;
import com.dravator.basic.rft.activity.RftVodDetailActivity;
import com.dravator.basic.rft.activity.RftWithOutLiveActivity;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final int type;

    public final Object target;

    public PopupDismissListener(int type, Object object) {
        this.type = type;
        this.target = object;
    }

    @Override
    public final void onDismiss() {
        // Values 0 to 4 select a specific owner. Every other value, negatives included, falls
        // through to the RftWithOutLiveActivity handler.
        switch (this.type) {
            case 0:
                DownloadPopupWindow downloadPopupWindow = (DownloadPopupWindow) this.target;
                // Only the showing flag is cleared for this owner; no other cleanup runs.
                downloadPopupWindow.showing = false;
                break;
            case 1:
                AudioPopupWindow audioPopupWindow = (AudioPopupWindow) this.target;
                audioPopupWindow.dismissIfShowing();
                break;
            case 2:
                EerduosiHeader eerduosiHeader = (EerduosiHeader) this.target;
                // The arrow and the label are reset together once the popup closes.
                eerduosiHeader.updateArrowIcon(false);
                eerduosiHeader.selectView.setText("切换");
                break;
            case 3:
                RftLiveDetailActivity.onPopupDismissed((RftLiveDetailActivity) this.target);
                break;
            case 4:
                RftVodDetailActivity.onPopupDismissed((RftVodDetailActivity) this.target);
                break;
            default:
                RftWithOutLiveActivity.onPopupDismissed((RftWithOutLiveActivity) this.target);
                break;
        }
    }
}
