package com.dravator.basic.common.permission;

import android.app.Activity;
import android.content.Intent;

import com.hjq.permissions.tools.PermissionSettingPage;
import com.hjq.permissions.tools.PermissionUtils;

/**
 * Tasks run from the permission dialog when the user goes on after a refusal.
 */
public final class PermissionRetryTasks {

	/**
	 * Opens the first settings page of the app that can be started, so the user can grant what was denied.
	 */
	public static final class PermissionRetryTask implements Runnable {
		public final Activity activity;

		public PermissionRetryTask(Activity activity) {
			this.activity = activity;
		}

		@Override
		public final void run() {
			if (PermissionUtils.isActivityUnavailable(activity)) {
				return;
			}
			for (Intent intent : PermissionSettingPage.getCommonPermissionSettingIntent(activity)) {
				if (PermissionUtils.areActivityIntent(activity, intent)) {
					activity.startActivity(intent);
					return;
				}
			}
			activity.startActivity(PermissionSettingPage.getAndroidSettingIntent());
		}
	}
}
