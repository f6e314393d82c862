/*
 * Ends each permission request by first passing the granted and denied lists to the caller's
 * callback. Then, if anything was denied and the activity is still usable, it shows a dialog that
 * can't be dismissed by tapping outside. The confirm button runs PermissionRetryTask to open the
 * app's settings page. The cancel button runs the optional onCancel action.
 */
package com.dravator.basic.common.permission;

import android.app.Activity;
import android.app.AlertDialog;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionInterceptor;
import com.hjq.permissions.permission.base.IPermission;
import com.hjq.permissions.tools.PermissionUtils;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Hands the result on; when something was denied it explains why and offers the settings page.
 * Cancelling runs the given action.
 */
public final class PermissionInterceptor implements OnPermissionInterceptor {
	/**
	 * Null when no cancel action was given, so cancelling then only closes the dialog.
	 */
	public final InterceptorActions.InterceptorCallback callback;
	public String message;
	public String rationale;

	public PermissionInterceptor() {
		this(null);
	}

	public PermissionInterceptor(Function0 onCancel) {
		this.callback = onCancel == null ? null : new InterceptorActions.InterceptorCallback(onCancel);
	}

	@Override
	public void onRequestPermissionEnd(Activity activity, boolean skipRequest, List<IPermission> requestList,
									   List<IPermission> grantedList, List<IPermission> deniedList, OnPermissionCallback callback) {
		// The caller hears the result before any dialog shows, even when nothing was denied.
		if (callback != null) {
			callback.onResult(grantedList, deniedList);
		}
		if (deniedList.isEmpty() || PermissionUtils.isActivityUnavailable(activity)) {
			return;
		}
		// The rationale wins over message; with both null the built-in text is shown.
		String text = rationale != null ? rationale : message;
		new AlertDialog.Builder(activity)
				.setTitle("权限申请")
				.setMessage(text != null ? text : "需要相关权限才能使用此功能，请前往设置开启")
				.setPositiveButton("去设置", (dialog, which) -> {
					dialog.dismiss();
					new PermissionRetryTasks.PermissionRetryTask(activity).run();
				})
				.setNegativeButton("取消", (dialog, which) -> {
					dialog.dismiss();
					if (this.callback != null) {
						this.callback.invoke();
					}
				})
				.setCancelable(false)
				.show();
	}
}
