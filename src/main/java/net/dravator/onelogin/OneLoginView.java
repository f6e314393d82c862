/*
 * Runs a login session on the one-tap auth page. The auth SDK reports through oneLoginListener, a
 * successful one-tap result goes to loginWithToken, and third-party logins go through
 * loginByPlatform and authListener. Both paths exchange their credentials with the server, then
 * fetch user info through UserInfoObserver and, when the server returns a lottery URL, show
 * NewAccountLotteryDialog. afterLogin picks the next screen, and dismissDialogs closes the loading
 * dialog and the auth page when a path ends or fails. The listener callbacks write the shared
 * fields (activity, privacyChecked, loginButtonClicked, isFirstLogin and the dialogs), and later
 * steps read them, so activity must be set by onAuthActivityCreate before a third-party login or
 * the lottery dialog can use it.
 */
package net.dravator.onelogin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.huawei.hms.adapter.Routes;
import com.igexin.sdk.PushManager;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.common.widget.LoadingDialog;
import com.dravator.basic.core.utils.LoginUtil;
import com.dravator.basic.core.utils.PrivacyUtil;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.main.PersonalCenterConfig;
import com.dravator.basic.dao.model.response.user.LoginResult;
import com.dravator.basic.dao.model.response.user.ThirdLoginResult;
import com.dravator.basic.dao.services.UserService;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.SiteUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import net.dravator.onelogin.widget.NewAccountLotteryDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Drives the one-tap auth page and the third-party logins started from it. Every path except
 * onLoginError casts callback to OneLoginSkipCallback, so any other Callback implementation throws
 * ClassCastException there.
 */
public class OneLoginView {

	public final Context context;
	public final AbstractOneLoginListener oneLoginListener;
	public final UMAuthListener authListener;
	/**
	 * This class never assigns it, and each use checks it for null first, so a null callback only
	 * skips the caller notifications.
	 */
	public Callback callback;
	/**
	 * Copied from the latest login response; afterLogin reads it to decide whether to offer the
	 * invite page.
	 */
	public boolean isFirstLogin;
	/**
	 * Created on the first third-party completion that finds a live activity, then reused on later
	 * attempts.
	 */
	public Dialog loadingDialog;
	/**
	 * Keeps the last lottery dialog; UserInfoObserver checks whether it is still showing to decide
	 * who runs afterLogin.
	 */
	public NewAccountLotteryDialog lotteryDialog;

	/**
	 * Set in onAuthActivityCreate and null before that; third-party login, the dialogs and
	 * afterLogin navigation all use it as their host.
	 */
	public Activity activity;
	/**
	 * Mirrors the auth page's privacy checkbox; loginByPlatform refuses to start while it is
	 * false.
	 */
	public boolean privacyChecked = false;
	/**
	 * Set by the one-tap button and never reset, so a number-fetch failure shows a toast only
	 * after the user has pressed the button.
	 */
	public boolean loginButtonClicked = false;

	public OneLoginView(Context context) {
		this.context = context;
		oneLoginListener = new AbstractOneLoginListener() {
			@Override
			public void onAuthActivityCreate(Activity activity) {
				// Stored before onSuccess runs, so code run from onSuccess and any later click
				// already see the current page.
				OneLoginView.this.activity = activity;
				if (callback != null) {
					Function0<?> onSuccess = ((OneLoginSkipCallback) callback).onSuccess;
					if (onSuccess != null) {
						onSuccess.invoke();
					}
				}
			}

			@Override
			public void onAuthActivityResult(int requestCode, int resultCode, Intent data) {
				super.onAuthActivityResult(requestCode, resultCode, data);
				// Forwards the page's activity results to UMShareAPI so that a third-party
				// authorisation started here can complete and reach authListener.
				UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
			}

			@Override
			public void onResult(JSONObject jsonObject) {
				// optInt and optString do not throw on missing keys, so logging always succeeds,
				// while the getInt below can throw into the catch.
				Logger.error("OneLoginView", "onResult: status=" + jsonObject.optInt("status")
						+ ", errorCode=" + jsonObject.optString("errorCode"));
				try {
					// On status 200, a missing process_id or token throws JSONException and ends
					// in the catch; authcode uses optString, so a missing authcode is sent as an
					// empty string.
					if (jsonObject.getInt("status") == 200) {
						loginWithToken(OneLoginView.this, jsonObject.getString("process_id"), jsonObject.getString("token"), jsonObject.optString("authcode"));
					} else {
						String errorCode = jsonObject.getString("errorCode");
						if (callback != null) {
							// Error codes -20301 and -20302 hand over to onFallback without
							// navigating; any other code navigates with a null Bundle.
							if (errorCode.equals("-20301") || errorCode.equals("-20302")) {
								Function0<?> onFallback = ((OneLoginSkipCallback) callback).onFallback;
								if (onFallback != null) {
									onFallback.invoke();
								}
								//走其他登录方式
							} else { //其它异常情况
								if (loginButtonClicked) {
									HToast.show("取号失败");
								}
								((OneLoginSkipCallback) callback).navigateAfterLogin(null);
							}
						}
						// Runs for every non-200 status, even when no callback is set.
						OneLoginHelper.with().dismissAuthActivity();
					}
				} catch (JSONException e) {
					//其它解析异常
					if (callback != null) {
						callback.onLoginError("登录异常，请稍后重试！");
					}
					OneLoginHelper.with().dismissAuthActivity();
					e.printStackTrace();
				}
			}

			@Override
			public void onBackButtonClick() {
			}

			@Override
			public void onLoginButtonClick() {
				loginButtonClicked = true;
			}

			@Override
			public void onPrivacyClick(String clickName, String clickUrl) {
				if (callback != null) {
					OneLoginSkipCallback skipCallback = (OneLoginSkipCallback) callback;
					Context pageContext = skipCallback.context;
					// The agreement link goes through PrivacyUtil.checkPrivacyProtocol first; every
					// other link opens directly, with the title taken from the page.
					if (TextUtils.equals(clickUrl, "https://app.example/html/agreement.html")) {
						PrivacyUtil.checkPrivacyProtocol("https://app.example/html/agreement.html", new PrivacyAgreementCallback(pageContext));
						return;
					}
					Routes.withWebBean(13, null, clickUrl, Routes.build("/main/url"), "web_bean")
							.withBoolean("getHtmlTitle", true)
							.withTransition(R.anim.activity_open, R.anim.activity_un_anim)
							.navigation(pageContext);
				}
			}

			@Override
			public void onSwitchButtonClick() {
				Logger.debug("OneLoginView", "当前点击了切换账号按钮");
			}

			@Override
			public void onPrivacyCheckBoxClick(boolean isChecked) {
				privacyChecked = isChecked;
			}
		};
		authListener = new UMAuthListener() {
			@Override
			public void onStart(SHARE_MEDIA share_media) {

			}

			@Override
			public void onComplete(SHARE_MEDIA share_media, int i, Map map) {
				// The loading dialog appears only while the auth page is alive; the server request
				// below is sent either way.
				if (activity != null && !activity.isFinishing()) {
					if (loadingDialog == null) {
						loadingDialog = LoadingDialog.create(activity == null ? (Activity) context : activity, "正在登录…", false, null);
					}
					loadingDialog.show();
				}
				// Builds the server's third-party login request from the platform and the user
				// data map that UMShareAPI returned.
				BaseParam param = LoginUtil.buildThirdLoginParams(context, share_media, map);
				//调用第三方登录接口
				RetrofitManager.getInstance().retrofit.create(UserService.class)
						.thirdLoginByOb(param.getMapNotNull())
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Observer<ThirdLoginResult>() {
							@Override
							public void onSubscribe(Disposable disposable) {

							}

							@Override
							public void onNext(ThirdLoginResult t) {
								// Both a 200 status and a user are required; otherwise the
								// server message is shown and the dialogs are closed.
								if (t.status == 200 && t.getUser() != null) {
									isFirstLogin = t.getIsFirstLogin();
									String id = t.getUser().getId();
									String us = t.getUs();
									UserInfoParams params = new UserInfoParams();
									params.userId = id;
									params.us = us;
									//查询用户
									RetrofitManager.getInstance().retrofit.create(UserService.class)
											.getInfoByOb(params.getMapNotNull())
											.subscribeOn(Schedulers.io())
											.observeOn(AndroidSchedulers.mainThread())
											.subscribe(new UserInfoObserver(OneLoginView.this, params));
									String lotteryUrl = t.getLotteryUrl();// 新账号登录抽奖活动地址
									// With no lottery URL, nothing more happens here and
									// UserInfoObserver continues the flow.
									if (TextUtils.isEmpty(lotteryUrl)) return;
									lotteryDialog = new NewAccountLotteryDialog(activity, lotteryUrl);
									// When the dialog closes, LotteryDismissListener runs
									// afterLogin, which covers the case where UserInfoObserver
									// skipped it because the dialog was showing.
									lotteryDialog.setOnDismissListener(new LotteryDismissListener(OneLoginView.this));
									lotteryDialog.show();
								} else {
									HToast.show(t.msg);
									dismissDialogs();
								}
							}

							@Override
							public void onError(Throwable e) {
								e.printStackTrace();
								if (callback != null) {
									// Network failures pass a null message, so the callback
									// receives no server text in this case.
									callback.onLoginError(null);
								}
								dismissDialogs();
							}

							@Override
							public void onComplete() {

							}
						});
			}

			@Override
			public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
				// Authorisation failure, like the cancel below, shows a toast and closes both the
				// loading dialog and the auth page.
				HToast.show("授权登录失败：" + throwable.getMessage());
				dismissDialogs();
			}

			@Override
			public void onCancel(SHARE_MEDIA share_media, int i) {
				HToast.show(context.getString(R.string.string_cancel));
				dismissDialogs();
			}
		};
	}

	public final void dismissDialogs() {
		// The loading dialog is closed only when it is showing and its activity is still alive;
		// the SDK's loading state and the auth page are closed in every case.
		if (loadingDialog != null && loadingDialog.isShowing() && !(activity == null || activity.isFinishing())) {
			loadingDialog.dismiss();
		}
		OneLoginHelper.with().stopLoading();
		OneLoginHelper.with().dismissAuthActivity();
	}

	/**
	 * Sends the one-tap process_id, token and authcode to the server, plus the push client id as
	 * deviceToken (an empty string when there is none). Success follows the same user-info and
	 * lottery path as a third-party login; failure passes loginResult.msg to onLoginError and
	 * closes everything.
	 */
	public static void loginWithToken(OneLoginView view, String processId, String token, String authcode) {
		BaseParam param = new BaseParam();
		HashMap<String, String> params = param.getMap();
		params.put("process_id", processId);
		params.put("token", token);
		params.put("authcode", authcode);
		String id = PushManager.getInstance().getClientid(view.context);
		params.put("deviceToken", TextUtils.isEmpty(id) ? "" : id);
		RetrofitManager.getInstance().retrofit.create(UserService.class).oneLogin(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<LoginResult>() {
					@Override
					public void onSubscribe(Disposable disposable) {

					}

					@Override
					public void onNext(LoginResult loginResult) {
						if (loginResult.isSuccess()) {
							view.isFirstLogin = loginResult.getIsFirstLogin();
							String id = loginResult.getId();
							String us = loginResult.getUs();
							UserInfoParams params = new UserInfoParams();
							params.userId = id;
							params.us = us;
							//查询用户
							RetrofitManager.getInstance().retrofit.create(UserService.class)
									.getInfoByOb(params.getMapNotNull())
									.subscribeOn(Schedulers.io())
									.observeOn(AndroidSchedulers.mainThread())
									.subscribe(new UserInfoObserver(view, params));
							String lotteryUrl = loginResult.getLotteryUrl();// 新账号登录抽奖活动地址
							if (TextUtils.isEmpty(lotteryUrl)) return;
							view.lotteryDialog = new NewAccountLotteryDialog(view.activity, lotteryUrl);
							view.lotteryDialog.setOnDismissListener(new LotteryDismissListener(view));
							view.lotteryDialog.show();
						} else {
							if (view.callback != null) {
								view.callback.onLoginError(loginResult.msg);
							}
							view.dismissDialogs();
						}
					}

					@Override
					public void onError(Throwable e) {
						if (view.callback != null) {
							view.callback.onLoginError(null);
						}
						view.dismissDialogs();
					}

					@Override
					public void onComplete() {
					}
				});
	}

	/**
	 * Picks the screen after a successful login, checking in this order. First comes phone
	 * binding, when the config forces it and the cached user has no bound phone. Next comes the
	 * invite page, for a first login on site variant 22 or when the personal center config has
	 * invitation code 1. Otherwise the dialogs are closed and onCancel runs.
	 */
	public static void afterLogin(OneLoginView oneLoginView) {
		if (ConfigUtils.forceBindPhone() && !UserCache.getInstance().isBindPhone()) {
			ARouter.getInstance()
					.build("/me/bindPhone")
					.withBoolean("BIND_PHONE", false)
					.withTransition(0, 0)
					.navigation(
							oneLoginView.activity, new NavCallback() {
								@Override
								public void onArrival(Postcard postcard) {
									// Dialogs are closed in onArrival, only after the bind page
									// has been reached.
									oneLoginView.dismissDialogs();
								}
							}
					);
		} else if (oneLoginView.isFirstLogin) {
			PersonalCenterConfig personalCenterConfig = AppThemeInstance.getInstance().getPersonalCenterConfig();
			if (SiteUtil.isSiteVariant22()
					|| (personalCenterConfig != null
					&& personalCenterConfig.getInvitationCode() == 1)) {
				Routes.withWebBean(18, "邀请好友", "https://app.example/h5/InvitePage/index.html#/",
								Routes.build("/main/url"), "web_bean")
						.withBoolean("getHtmlTitle", false)
						.navigation(
								oneLoginView.activity, new NavCallback() {
									@Override
									public void onArrival(Postcard postcard) {
										oneLoginView.dismissDialogs();
										// This path also finishes the auth activity, which must be
										// non-null here or the call throws.
										oneLoginView.activity.finish();
									}
								}
						);
			} else {
				// With a null config and a site other than variant 22, a first login ends the same
				// way as a returning login.
				oneLoginView.dismissDialogs();
				if (oneLoginView.callback != null) {
					Function0<?> onCancel = ((OneLoginSkipCallback) oneLoginView.callback).onCancel;
					if (onCancel != null) {
						onCancel.invoke();
					}
				}
			}
		} else {
			oneLoginView.dismissDialogs();
			if (oneLoginView.callback != null) {
				Function0<?> onCancel = ((OneLoginSkipCallback) oneLoginView.callback).onCancel;
				if (onCancel != null) {
					onCancel.invoke();
				}
			}
		}
	}

	public final void loginByPlatform(SHARE_MEDIA share_media) {
		// While the privacy box is unchecked, only a toast is shown and no authorisation starts.
		if (!privacyChecked) {
			HToast.showResId(R.string.register_msg);
			return;
		}
		UMShareConfig config = new UMShareConfig();
		// Asks UMShareAPI to run authorisation whenever user info is fetched.
		config.isNeedAuthOnGetUserInfo(true);
		UMShareAPI.get(activity).setShareConfig(config);
		// The result arrives in authListener; activity must already be set by
		// onAuthActivityCreate.
		UMShareAPI.get(activity).getPlatformInfo(activity, share_media, authListener);
	}

	/**
	 * Declares only onLoginError, with an empty default body; the other hooks used here come from
	 * OneLoginSkipCallback.
	 */
	public interface Callback {
		default void onLoginError(String msg) {

		}
	}
}
