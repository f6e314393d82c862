/*
 * Wraps a Dialog whose title, input field, buttons and divider are public fields that must be
 * assigned before setConfirmListener, setCancelListener or showDialog is called, since the
 * constructor sets only display. Setting a listener marks that button as present. showDialog then
 * chooses which buttons are visible and which background each one uses from those two flags.
 */
package com.dravator.basic.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.basic.common.R;
import com.dravator.basic.subscribe.activity.ConfirmCallback;
import com.dravator.basic.subscribe.activity.ShortVideoCommitActivity;

public class AlertDialog {
 
	public final Display display;

	public boolean hasCustomTitle = false;


	public boolean hasConfirmButton = false;
	public boolean hasCancelButton = false;

	public TextView titleText;
	public EditText inputEdit;
	public Button confirmButton, cancelButton;
	public ImageView divider;

	public LinearLayout buttonLayout;

	public Dialog dialog;

	public AlertDialog(ShortVideoCommitActivity context) {
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
	}

	/**
	 * 设置确定按钮文本和设置监听
	 * @param listener
	 *
	 */
	public final void setConfirmListener(ConfirmCallback listener) {
		// This flag is what makes showDialog show the confirm button; listener.activity is cast to
		// ShortVideoCommitActivity before the static callback.
		hasConfirmButton = true;
		confirmButton.setText("确定");
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Input is trimmed first, so blank text arrives as an empty string.
				String input = inputEdit.getText().toString().trim();
				ShortVideoCommitActivity.onDialogConfirm((ShortVideoCommitActivity) listener.activity, v, input);
				dialog.dismiss();
			}
		});
	}

	public interface OnButtonClickListener
	{
	}

	/**
	 * 设置取消按钮文本和设置监听
	 * @param listener
	 */
	public final void setCancelListener(DialogActions.CancelAction listener) {
		// Cancel passes only the clicked view to the static handler, then dismisses the dialog.
		hasCancelButton = true;
		cancelButton.setText("取消");
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShortVideoCommitActivity.onDialogCancel(v);
				dialog.dismiss();
			}
		});
	}

	/**
	 * 显示对话框
	 */
	public void showDialog() {
		// Without hasCustomTitle the fixed default title is set; with it the existing title text
		// is only made visible.
		if (!hasCustomTitle) {
			titleText.setText("提示");
			titleText.setVisibility(View.VISIBLE);
		}
		if (hasCustomTitle) {
			titleText.setVisibility(View.VISIBLE);
		}

		// With no listener set, confirm becomes a lone button that only dismisses and uses the
		// single-button background.
		if (!hasConfirmButton && !hasCancelButton) {
			confirmButton.setText("确定");
			confirmButton.setVisibility(View.VISIBLE);
			confirmButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
			confirmButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}

		// Both buttons set: cancel takes the left background, confirm the right, and the divider
		// is shown.
		if (hasConfirmButton && hasCancelButton) {
			confirmButton.setVisibility(View.VISIBLE);
			confirmButton.setBackgroundResource(R.drawable.alertdialog_right_selector);
			cancelButton.setVisibility(View.VISIBLE);
			cancelButton.setBackgroundResource(R.drawable.alertdialog_left_selector);
			divider.setVisibility(View.VISIBLE);
		}

		// Exactly one button set: that button alone is shown with the single-button background.
		if (hasConfirmButton && !hasCancelButton) {
			confirmButton.setVisibility(View.VISIBLE);
			confirmButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
		}

		if (!hasConfirmButton && hasCancelButton) {
			cancelButton.setVisibility(View.VISIBLE);
			cancelButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
		}

		dialog.show();
	}

}
