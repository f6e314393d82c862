/*
 * An RxJava Action that chooses its work from kind when it runs. Kind 0 hides the loading
 * indicator on a PushMessagePresenter's view, kind 1 passes FlowResult.Success to a callback, and
 * any other kind recycles a Bitmap.
 */
package com.dravator.basic.dao.presenter.user;

import android.graphics.Bitmap;

import com.dravator.basic.main.launch.task.FlowResult;

import io.reactivex.functions.Action;

import kotlin.jvm.functions.Function1;

/** Shared action whose behaviour is chosen by {@code kind}; {@code target} depends on the kind. */
public final class ActionTask implements Action {
    /**
     * The runtime type of target must match what kind expects, or the cast in run throws
     * ClassCastException.
     */
    public final Object target;
    public final int kind;

    public ActionTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((PushMessagePresenter) target).view.hideLoading();
                return;
            case 1:
                FlowResult.Success success = FlowResult.Success.INSTANCE;
                ((Function1) target).invoke(success);
                return;
            // Every kind other than 0 and 1 ends up here. For example, kind 7 recycles target as a
            // Bitmap.
            default:
                ((Bitmap) target).recycle();
                return;
        }
    }
}
