/*
 * Routes Activity Result API callbacks for a BaseFragmentKt to one of three static handlers on it,
 * chosen by kind. Kind 0 passes a Map to onPermissionResult, kind 1 passes an ActivityResult to
 * onTakePictureResult, and every other kind passes an ActivityResult to onStartActivityResult.
 */
package com.dravator.basic.core.base;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

public final class FragmentResultHandler implements ActivityResultCallback {
    public final BaseFragmentKt fragment;
    public final int kind;

    public FragmentResultHandler(BaseFragmentKt baseFragmentKt, int kind) {
        this.kind = kind;
        this.fragment = baseFragmentKt;
    }

    @Override
    public final void onActivityResult(Object rawResult) {
        switch (kind) {
            case 0: {
                // Each kind must be registered with a contract of the matching result type, or
                // this cast or the ones below throw ClassCastException.
                Map result = (Map) rawResult;
                BaseFragmentKt.onPermissionResult(fragment, result);
                return;
            }
            case 1: {
                ActivityResult result = (ActivityResult) rawResult;
                BaseFragmentKt.onTakePictureResult(fragment, result);
                return;
            }
            default: {
                ActivityResult result = (ActivityResult) rawResult;
                BaseFragmentKt.onStartActivityResult(fragment, result);
                return;
            }
        }
    }
}
