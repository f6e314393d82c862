/*
 * One dialog click listener that dispatches on kind to an action applied to target. The kind
 * decides which type target must have, and a mismatch fails with ClassCastException only when the
 * button is clicked. Most branches dismiss the dialog first. Cases 3 and 5 do not dismiss it, and
 * cases 6 and 7 pass the dialog and button to helpers that handle it.
 */
package com.dravator.basic.common.permission;

import android.content.Context;
import android.content.DialogInterface;

import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.dravator.basic.main.launch.task.FlowResult;

import kotlin.jvm.functions.Function1;

import net.dravator.miniprogram.LocationHelper;
import net.dravator.miniprogram.bridge.BridgeCallback;
import net.dravator.miniprogram.bridge.actions.MakeCall;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
	/**
	 * Values 0 to 7 select a branch; any other value treats target as an
	 * android.webkit.PermissionRequest.
	 */
	public final int kind;
	public final Object target;

	public PermissionDialogClickListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
    public final void onClick(DialogInterface dialog, int which) {
		switch (kind) {
			case 0: {
				dialog.dismiss();
				((PermissionRetryTasks.PermissionRetryTask) target).run();
				return;
			}
			case 1: {
				dialog.dismiss();
				((Runnable) target).run();
				return;
			}
			case 2: {
				PermissionInterceptor interceptor = (PermissionInterceptor) target;
				// Throws NullPointerException before dismissing if the interceptor is null.
				interceptor.getClass();
				dialog.dismiss();
				InterceptorActions.InterceptorCallback callback = interceptor.callback;
				if (callback != null) {
					callback.invoke();
				}
				return;
			}
			case 3: {
				((JsPromptResult) target).cancel();
				return;
			}
			case 4: {
				dialog.dismiss();
				((PermissionRequest) target).deny();
				return;
			}
			case 5: {
				FlowResult.Success success = FlowResult.Success.INSTANCE;
				((Function1) target).invoke(success);
				return;
			}
			case 6: {
				final BridgeCallback callback = (BridgeCallback) target;
				MakeCall.onDialogClick(callback, dialog, which);
				return;
			}
			case 7: {
				final Context context = (Context) target;
				LocationHelper.openAppDetailsSettings(context, dialog, which);
				return;
			}
			default: {
				final android.webkit.PermissionRequest request = (android.webkit.PermissionRequest) target;
				dialog.dismiss();
				request.deny();
				return;
			}
		}
	}
}
