/*
 * Shows an authorization screen when another app asks to sign in with the current user. The
 * launching intent's extras name the requesting app, its package and a result activity, and the
 * screen shows that app's name beside the cached user's name, sex and avatar. initData must run
 * first so the fields hold the views and extras that onClick later reads. Accepting starts the
 * named result activity with an openid extra, while closing or rejecting finishes without sending
 * anything back.
 */
package com.dravator.basic.me.activity.jxlogin;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.me.R;

public class JxAuthActivity extends BaseActivity implements View.OnClickListener {
	public String appName;
	/**
	 * Package and class of the caller's result activity; together they form the explicit component
	 * that accepting launches.
	 */
	public String packageName;
	public String resultActivityName;

	public TextView closeView;
	public TextView nameView;
	public ImageView avatarView;
	public TextView userNameView;
	public TextView sexView;
	public Button acceptButton;
	public Button rejectButton;


	@Override
	public final int getContentView() {
		return R.layout.activity_jx_auth;
	}

	@Override
	public final void initData() {
		closeView = findViewById(R.id.tv_close);
		ImageView logoView = findViewById(R.id.iv_logo);
		nameView = findViewById(R.id.tv_name);
		avatarView = findViewById(R.id.iv_avatar);
		userNameView = findViewById(R.id.tv_user_name);
		sexView = findViewById(R.id.tv_sex);
		acceptButton = findViewById(R.id.btn_jx_accept);
		rejectButton = findViewById(R.id.btn_reject);
		RelativeLayout rl_content = findViewById(R.id.rl_content);
		closeView.setOnClickListener(this);
		acceptButton.setOnClickListener(this);
		rejectButton.setOnClickListener(this);
		Bundle bundle = getIntent().getExtras();
		// Without extras there is no caller to answer, so the screen shows an error toast and
		// closes instead of rendering.
		if (bundle != null) {
			String siteId = bundle.getString("siteId");
			appName = bundle.getString("appName");
			String logo = bundle.getString("logo");
			packageName = bundle.getString("packageName");
			resultActivityName = bundle.getString("resultActivity");
			nameView.setText(appName);
			UserInfoBean userInfo = UserCache.getInstance().getUserInfo();
			userNameView.setText(userInfo.getUsername());
			sexView.setText(userInfo.getSexStr());

			// Only a non-empty avatar URL is loaded; otherwise the layout's own image stays.
			if (!TextUtils.isEmpty(userInfo.getHeadimg())) {
				ImageLoaderUtils.loadRoundedImageWithPlaceholders(3, this, avatarView, userInfo.getHeadimg(),
						R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
			}
		} else {
			HToast.show("数据异常");
			finish();
		}
	}

	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		if (viewId==R.id.tv_close) {
			finish();
		} else if (viewId==R.id.btn_jx_accept) {
			// Without the result activity's class name no component can be built, so the screen
			// reports an error and closes.
			if (TextUtils.isEmpty(resultActivityName)) {
				HToast.show("数据异常");
				finish();
				return;
			}
			// Hand the openid back to the requesting app's result activity
			ComponentName componentName = new ComponentName(packageName, resultActivityName);
			Intent intent = new Intent();
			intent.setComponent(componentName);
			intent.setAction(Intent.ACTION_VIEW);
			Bundle bundle = new Bundle();
			bundle.putString("openid", "openid_12345");
			intent.putExtras(bundle);
			// startActivity throws if the target is missing or not launchable from here; the error
			// toast is shown and the screen still finishes below.
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException | SecurityException e) {
				HToast.show("数据异常");
			}
			finish();
		} else if (viewId==R.id.btn_reject) {
			finish();
		}
	}
}
