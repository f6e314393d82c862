/*
 * Receives Activity Result API callbacks for a BaseActivity and routes each one by kind to a
 * BaseActivityKt handler. Kind 0 expects an ActivityResult and passes it to onStartActivityResult;
 * any other kind expects a Map and passes it to onPermissionResult.
 */
package com.dravator.basic.core.base;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final BaseActivity activity;
    public final int kind;

    public ActivityResultHandler(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.activity = baseActivity;
    }

    @Override
    public final void onActivityResult(Object rawResult) {
        switch (kind) {
            case 0: {
                ActivityResult result = (ActivityResult) rawResult;
                BaseActivityKt.onStartActivityResult(activity, result);
                return;
            }
            default: {
                // The raw Map is passed on unchecked, so the registered contract for this kind
                // must deliver a Map or the cast throws.
                Map result = (Map) rawResult;
                BaseActivityKt.onPermissionResult(activity, result);
            }
        }
    }
}
