/*
 * Packs several unrelated deferred tasks into one Function0, where kind decides at invoke time how
 * the four Object slots are cast and used. Kind 0 reports a finished download: it joins a
 * directory and a name into a File, passes a success result to a callback and logs a label. Kind 1
 * requests coarse and fine location permission through an interceptor that carries a rationale
 * message. Kind 2 pushes new Float values and a repeat spec into an infinite transition's
 * animation state. Kind 3 throws, and any other kind hands app info to a JS callback.
 */
package app.listeners;

import android.content.Context;

import androidx.collection.MutableIntObjectMap;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.TargetBasedAnimation;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.composer.gapbuffer.SlotReader;
import androidx.compose.runtime.composer.gapbuffer.changelist.ChangeList;
import androidx.compose.runtime.composer.gapbuffer.changelist.ComposerChangeListWriter;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.dravator.basic.common.download.DownloadResult;
import com.dravator.basic.common.permission.PermissionInterceptor;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.core.js.XhJsCallback2;
import com.dravator.basic.core.widget.web.miniprogram.AppBean;
import com.dravator.basic.dao.utils.ConfigUtils;

import app.dispatch4.DispatchedFunction0;
import app.listener2.MultiListener;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import net.dravator.jssdk.JsCallback2;

public final class DownloadOrPermissionTask implements Function0 {
    // Selects which of the bundled tasks invoke runs
    public final int kind;
    public final Object text;
    public final Object fileName;
    public final Object extra;
    public final Object callback;

    /**
     * The caller picks kind directly, so the slot types must match what invoke casts for that
     * kind. A mismatched type makes invoke throw ClassCastException.
     */
    public DownloadOrPermissionTask(Object text, Object fileName, Object extra, Object callback, int kind) {
        this.kind = kind;
        this.text = text;
        this.fileName = fileName;
        this.extra = extra;
        this.callback = callback;
    }

    /**
     * Kind 1 setup: the context goes in extra and requestTag goes in fileName, and invoke casts
     * both back for the permission request. A null or empty message is replaced only when invoke
     * runs.
     */
    public DownloadOrPermissionTask(Context context, String message, String requestTag, Function3 callback) {
        this.kind = 1;
        this.text = message;
        this.extra = context;
        this.callback = callback;
        this.fileName = requestTag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // File(parent, child) joins the two strings; for example, parent "/data/dl" and
                // name "a.apk" give /data/dl/a.apk.
                File file = new File((String) this.text, (String) this.fileName);
                DownloadResult.Success success = new DownloadResult.Success(file);
                ((Function1) this.callback).invoke(success);
                // The log line runs after the callback, so an exception thrown by the callback
                // skips it.
                Logger.info("下载完成：" + ((String) this.extra));
                return unit;
            case 1:
                // The same Function3 is wrapped in a DispatchedFunction0 for the interceptor and
                // is also handed directly to the MultiListener below.
                PermissionInterceptor permissionInterceptor = new PermissionInterceptor(new DispatchedFunction0(0, (Function3) this.callback));
                String message = (String) this.text;
                // A null or empty message falls back to the configured location permission text at
                // this moment, not at construction.
                if (message == null || message.length() == 0) {
                    message = ConfigUtils.getLocationPermissionMessage();
                }
                permissionInterceptor.message = message;
                Context context = (Context) this.extra;
                XXPermissions xXPermissions = XXPermissions.with(context);
                // Both location permissions are registered on one builder before request, so a
                // single request covers both.
                xXPermissions.permission(PermissionLists.getAccessCoarseLocationPermission());
                xXPermissions.permission(PermissionLists.getAccessFineLocationPermission());
                // The interceptor is assigned before request is called with the listener.
                xXPermissions.interceptor(permissionInterceptor);
                // The listener receives the same context, the request tag held in fileName, and
                // the constant 1.
                xXPermissions.request(new MultiListener(context, (String) this.fileName, 1, (Function3) this.callback));
                return unit;
            case 2:
                // Kind 2 reuses the slots: fileName holds the animation state, text and extra hold
                // the two Float values in the order updateValues takes them, and callback holds
                // the repeat spec.
                InfiniteTransition.TransitionAnimationState animationState = (InfiniteTransition.TransitionAnimationState) this.fileName;
                animationState.updateValues$animation_core((Float) this.text, (Float) this.extra, (InfiniteRepeatableSpec) this.callback);
                return unit;
            case 3:
                // The compose runtime's movable content insertion: its composer state is private to
                // the runtime, and nothing here builds this kind.
                throw new UnsupportedOperationException("movable content insertion belongs to the compose runtime");
            default:
                // This branch handles every kind other than 0 to 3. It casts extra, callback, text
                // and fileName to AppBean, ArrayList, XhJsCallback2 and JsCallback2, then passes
                // them to the static onAppInfoLoaded.
                AppBean appBean = (AppBean) this.extra;
                ArrayList arrayList = (ArrayList) this.callback;
                XhJsCallback2 xhJsCallback2 = (XhJsCallback2) this.text;
                JsCallback2 jsCallback2 = (JsCallback2) this.fileName;
                XhJsCallback2.onAppInfoLoaded(xhJsCallback2, jsCallback2, appBean, arrayList);
                return unit;
        }
    }

    /**
     * Kind 0 download completion. label is written to the log.
     */
    public DownloadOrPermissionTask(String parentDir, String fileName, String label, Function1 callback) {
        // parentDir and fileName fill text and fileName, the two slots that kind 0 joins into the
        // File, and callback is the Function1 that receives the success result.
        this.kind = 0;
        this.text = parentDir;
        this.fileName = fileName;
        this.callback = callback;
        this.extra = label;
    }
}
