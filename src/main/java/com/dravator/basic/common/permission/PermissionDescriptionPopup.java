/*
 * Builds a permission rationale message and shows it in a full-width popup at the top of the
 * activity window, replacing any popup the shared PermissionDescription already holds. The
 * description's popupWindow field is the shared state. Each run dismisses and clears the old popup
 * before doing anything else, so one description tracks at most one popup. If the activity is
 * finishing or destroyed, nothing is shown and the field stays null.
 */
package com.dravator.basic.common.permission;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravator.basic.common.R;

import java.util.List;

public final class PermissionDescriptionPopup implements Runnable {
	public final PermissionDescription description;
	public final Activity activity;
	public final List list;

	public PermissionDescriptionPopup(PermissionDescription description, Activity activity, List list) {
		this.description = description;
		this.activity = activity;
		this.list = list;
	}

	@Override
    public final void run() {
		PermissionDescription description = this.description;
		Activity activity = this.activity;
		// The message is built before the activity check, so it is computed even when no popup
		// ends up shown.
		String message = description.buildMessage(activity, list);
		PopupWindow popupWindow = description.popupWindow;
		if (popupWindow != null && popupWindow.isShowing()) {
			description.popupWindow.dismiss();
		}
		// Cleared before the activity check so that a dismissed or stale popup reference never
		// survives an early return.
		description.popupWindow = null;
		if (activity.isFinishing() || activity.isDestroyed()) {
		    return;
		}
		// 创建并显示自定义的申请说明悬浮窗
		ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
		// Inflated against decorView with attachToRoot false: layout params come from the root,
		// but the view is left for the popup to own.
		View contentView = LayoutInflater.from(activity).inflate(R.layout.permission_description_popup, decorView, false);

		description.popupWindow = new PopupWindow(activity);
		description.popupWindow.setContentView(contentView);
		description.popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		description.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		description.popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
		// The transparent background drawable together with outside touchable lets a tap outside
		// the popup dismiss it.
		description.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		description.popupWindow.setTouchable(true);
		description.popupWindow.setOutsideTouchable(true);

		TextView textView = contentView.findViewById(R.id.tv_permission_description_message);
		textView.setText(message);

		// Anchored to the decor view at Gravity.TOP with zero offsets, so with MATCH_PARENT width
		// it spans the top edge of the window.
		description.popupWindow.showAtLocation(decorView, Gravity.TOP, 0, 0);
    }
}
