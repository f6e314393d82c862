/*
 * Loads a sign-in activity and its rule through two chained GET requests, and builds the address
 * of the sign-in page. The rule is requested only when the activity reply succeeds with a payload.
 * Both results reach the listener together on the main thread.
 */
package com.dravator.basic.dao.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean;
import com.dravator.basic.dao.model.response.user.SignInActivityResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 签到活动：读取活动详情与签到规则，拼接签到页地址。
 */
public class ActivitySignInUtil {

    public interface OnActivityDetailLoadedListener {
        /**
         * Called on the main thread; the rule argument is null when the rule reply has no obj.
         */
        void onActivityDetailLoaded(SignInActivityResponse signInActivityResponse, ActivitySignInRuleBean activitySignInRuleBean);
    }

    public static class SignInRuleResponse extends BaseResponse {
        public ActivitySignInRuleBean obj;
    }

    interface SignInActivityService {
        /**
         * Retrofit leaves out any query parameter whose value is null.
         */
        @GET("brainapi/activity/sign/detail")
        Observable<SignInActivityResponse> requestSignInActivity(@Query("token") String token, @Query("position") String position);

        @GET("brainapi/activity/sign/rule")
        Observable<SignInRuleResponse> requestSignInRule(@Query("activityId") String activityId);
    }

    /**
     * Loads the activity of the position, then its rule; the listener hears nothing when either fails.
     */
    public static void loadSignInActivity(Context context, String token, String position, OnActivityDetailLoadedListener listener) {
        SignInActivityService service = RetrofitManager.getInstance().getRetrofit().create(SignInActivityService.class);
        // The filter ends the chain without a value when the detail fails or is empty, so the
        // listener is not called. Errors from either request are only printed. Requests run on the
        // io scheduler.
        service.requestSignInActivity(token, position)
                .filter(response -> response.isSuccess() && response.getObj() != null)
                .flatMap(response -> service.requestSignInRule(response.getObj().getId())
                        .map(rule -> new Object[]{response, rule.obj}))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> listener.onActivityDetailLoaded((SignInActivityResponse) pair[0], (ActivitySignInRuleBean) pair[1]),
                        Throwable::printStackTrace);
    }

    /**
     * The sign-in page of the activity; actionType tells the page what to do (sign in, repair, more), signInTime the day.
     */
    public static String buildSignInActivityUrl(int actionType, String activityId, String signInTime) {
        // The base URL is joined directly to the page path; a null activityId becomes empty.
        // Example: actionType 2, activityId "a7" and no signInTime give base +
        // "h5/signIn/index.html?activityId=a7&actionType=2".
        StringBuilder url = new StringBuilder(RetrofitManager.getBaseUrl())
                .append("h5/signIn/index.html?activityId=").append(activityId == null ? "" : activityId)
                .append("&actionType=").append(actionType);
        if (!TextUtils.isEmpty(signInTime)) {
            url.append("&signInTime=").append(signInTime);
        }
        return url.toString();
    }
}
