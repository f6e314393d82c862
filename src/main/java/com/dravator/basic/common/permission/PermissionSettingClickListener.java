package com.dravator.basic.common.permission;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionChannel;
import com.hjq.permissions.start.StartActivityDelegateByActivity;
import com.hjq.permissions.tools.PermissionSettingPage;
import com.hjq.permissions.tools.PermissionUtils;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Positive-button handler of a permission settings dialog.
 */
public final class PermissionSettingClickListener implements DialogInterface.OnClickListener {
	public final PermissionInterceptor interceptor;
	public final Activity activity;
	public final ArrayList permissions;
	public final ArrayList resultPermissions;
	public final OnPermissionCallback callback;

	public PermissionSettingClickListener(PermissionInterceptor permissionInterceptor, Activity activity, ArrayList arrayList, ArrayList arrayList2, OnPermissionCallback onPermissionCallback) {
		this.interceptor = permissionInterceptor;
		this.activity = activity;
		this.permissions = arrayList;
		this.resultPermissions = arrayList2;
		this.callback = onPermissionCallback;
	}

	@Override
    public final void onClick(DialogInterface dialogInterface, int i) {
		PermissionInterceptor permissionInterceptor = this.interceptor;
		// Acts as a null check on the interceptor before the dialog is dismissed.
		permissionInterceptor.getClass();
		dialogInterface.dismiss();
		ArrayList arrayList = resultPermissions;
		OnPermissionCallback onPermissionCallback = this.callback;
		Activity activity = this.activity;
		// The wrapper is built before the availability check and bundles the interceptor,
		// activity, resultPermissions and callback with flag 1. It is used only in the non-empty
		// permissions branch.
		final androidx.compose.foundation.text.input.internal.UVVVUUV_2 onPermissionCallback2 = new androidx.compose.foundation.text.input.internal.UVVVUUV_2(permissionInterceptor, activity, arrayList, onPermissionCallback, 1);
		if (PermissionUtils.isActivityUnavailable(activity)) {
			return;
		}
		ArrayList arrayList2 = permissions;
		if (!arrayList2.isEmpty()) {
			// When there are permissions, they are requested through the START_ACTIVITY channel
			// using a task with code 4 and the wrapper callback. The return skips the generic
			// settings fallback.
			XXPermissions.UVVVUUV(activity, null).UVVVUUV(arrayList2, PermissionChannel.START_ACTIVITY, new PermissionRequestTasks.PermissionRequestTask(activity, arrayList2, 4, onPermissionCallback2));
			return;
		}
		ArrayList settingIntents = PermissionSettingPage.getCommonPermissionSettingIntent(activity);
		StartActivityDelegateByActivity xxPermissions = new StartActivityDelegateByActivity(activity);

		// Removes the intents that PermissionUtils.areActivityIntent rejects, so startActivity is
		// tried only on the ones it accepts.
		Iterator it = settingIntents.iterator();
		while (it.hasNext()) {
			if (!PermissionUtils.areActivityIntent(activity, (Intent) it.next())) {
				it.remove();
			}
		}
		// If every intent was filtered out, the general Android settings intent is used as the
		// sole fallback.
		if (settingIntents.isEmpty()) {
			settingIntents.add(PermissionSettingPage.getAndroidSettingIntent());
		}
		// Intents are tried in order, and the first one that starts returns. A failure is printed
		// and the next is tried. If all fail, no screen opens.
		for (Object next : settingIntents) {
			Intent intent = (Intent) next;
			if (intent != null) {
				try {
					xxPermissions.startActivity(intent);
					return;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
