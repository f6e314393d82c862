/*
 * Adapts the empty-state loader's reload callback to an activity, choosing the action by the int
 * kind fixed at construction. Kind 0 forwards the tapped view to BaseTitleActivity.onReloadClick,
 * and every other kind does nothing.
 */
package com.dravator.basic.core.base;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.Callback;

import java.io.Serializable;

public final class ActivityReloadListener implements Callback.OnReloadListener, Serializable {
    public final AppCompatActivity activity;
    public final int kind;

    public ActivityReloadListener(AppCompatActivity appCompatActivity, int kind) {
        this.kind = kind;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onReload(View view) {
        switch (kind) {
            case 0: {
                // Kind 0 requires the stored activity to be a BaseTitleActivity; with any other
                // activity class this cast throws ClassCastException.
                BaseTitleActivity activity = (BaseTitleActivity) this.activity;
                activity.onReloadClick(view);
                return;
            }
            default: {
                // No reload action for the MVVM base activity
                return;
            }
        }
    }
}
