/*
 * Wraps one of two update-flow steps as a Kotlin Function1, chosen by which constructor built it
 * and recorded in type. In check mode, invoke takes a VersionUpdateResponse and builds an
 * UpdateCheckTask from it, the util and the HttpManager.Callback. It then launches that task
 * through the activity's lifecycle scope, or runs it at once when UpdateAppUtil has no activity.
 * In download mode, invoke ignores its argument, calls the FileCallback's onBefore and then the
 * util's handler. Both modes return Unit.INSTANCE.
 */
package com.dravator.basic.main.utils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.vector.update_app.HttpManager;
import com.dravator.basic.dao.model.response.main.VersionUpdateResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class UpdateAppAction implements Function1 {
    // 0: handles the version check response, 1: handles the start of a download
    public final int type;
    /**
     * Held as Object because its real type depends on type; invoke casts it back to
     * HttpManager.Callback or HttpManager.FileCallback, matching the constructor that stored it.
     */
    public final Object callback;
    public final UpdateAppUtil updateAppUtil;

    public UpdateAppAction(UpdateAppUtil updateAppUtil, HttpManager.Callback callback) {
        this.type = 0;
        this.updateAppUtil = updateAppUtil;
        this.callback = callback;
    }

    public UpdateAppAction(HttpManager.FileCallback fileCallback, UpdateAppUtil updateAppUtil) {
        this.type = 1;
        this.callback = fileCallback;
        this.updateAppUtil = updateAppUtil;
    }

    public final Object invoke(Object obj) {
        switch (type) {
            case 0:
                // In this mode the argument must be a VersionUpdateResponse, or the cast throws
                // ClassCastException.
                VersionUpdateResponse response = (VersionUpdateResponse) obj;
                HttpManager.Callback checkCallback = (HttpManager.Callback) this.callback;
                UpdateAppUtil util = this.updateAppUtil;
                UpdateCheckTask task = new UpdateCheckTask(response, util, checkCallback);
                FragmentActivity activity = util.activity;
                if (activity != null) {
                    // With an activity, the check task is handed to BuildersKt.launch on that
                    // activity's lifecycle scope rather than run here.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> WhenResumedActionKt.runWhenResumed(util, task, continuation));
                } else {
                    // Without an activity there is no lifecycle scope, so the task runs directly
                    // on the calling thread.
                    task.invoke();
                }
                return Unit.INSTANCE;
            default:
                HttpManager.FileCallback fileCallback = (HttpManager.FileCallback) this.callback;
                // onBefore is always called before the handler.
                fileCallback.onBefore();
                this.updateAppUtil.handler.invoke();
                return Unit.INSTANCE;
        }
    }

}
