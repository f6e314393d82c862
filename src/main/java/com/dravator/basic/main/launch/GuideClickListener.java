/*
 * Routes a click to the owning GuideView's onFinish callback. Both switch branches do the same
 * thing: they read view.onFinish at click time and invoke it only when it is non-null. If no
 * callback is set, the click does nothing.
 */
package com.dravator.basic.main.launch;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GuideClickListener implements View.OnClickListener {
    public final int mode;
    public final GuideView view;

    public GuideClickListener(GuideView guideView, int i) {
        mode = i;
        view = guideView;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Function0<Unit> unit0 = this.view.onFinish;
                if (unit0 != null) {
                    unit0.invoke();
                    return;
                }
                return;
            default:
                Function0<Unit> unit1 = this.view.onFinish;
                if (unit1 != null) {
                    unit1.invoke();
                    return;
                }
                return;
        }
    }
}
