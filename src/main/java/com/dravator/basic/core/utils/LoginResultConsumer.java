/*
 * Groups several callbacks that are told apart by an index. analyseBitmap decodes a QR-code bitmap
 * through an optional ScanService provider and ignores the index. accept uses the index to choose
 * between handling a login check response and opening one of three exchange dialogs for the stored
 * activity. The cast applied to the consumed object depends on the index, so each index must be
 * paired with the matching value type: a CheckLoginAppIdResponse for index 0, a Disposable for
 * every other index.
 */
package com.dravator.basic.core.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.tencent.smtt.sdk.ValueCallback;
import com.dravator.basic.common.service.ScanService;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.response.user.CheckLoginAppIdResponse;
import com.dravator.basic.main.launch.task.flows.DelaySdkInitFlow;
import com.dravator.client.auto.ExchangeUtil;
import com.dravator.xinhuasdk.rqcode.CodeUtils;

import app.util.CommonUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

public final class LoginResultConsumer implements Consumer, CodeUtils.ScanBitmapCallback, io.reactivex.rxjava3.functions.Consumer {

    public final int index;
    public final Activity activity;

    public LoginResultConsumer(Activity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public String analyseBitmap(Bitmap bitmap) {
        String analyse = null;
        AtomicBoolean atomicBoolean = DelaySdkInitFlow.sdkInitialized;
        ScanService scanService = CommonUtils.INSTANCE.findProvider(ScanService.class);
        if (scanService != null) {
            analyse = scanService.analyse(activity, bitmap);
        }
        return analyse;
    }

    @Override
    public void accept(Object obj) {
        Activity activity = this.activity;
        switch (index) {
            case 0:
                CheckLoginAppIdResponse checkLoginAppIdResponse = (CheckLoginAppIdResponse) obj;
                // Logout runs only for a response that succeeded yet reports the app id as not
                // valid; failed responses are ignored. It then clears cookies, sets the cached
                // user to null, posts a LoginSuccessEvent carrying null to EventBus subscribers
                // and opens the login page on this activity.
                if (checkLoginAppIdResponse.isSuccess() && !checkLoginAppIdResponse.isValid()) {
                    HToast.show("登录已过期，请重新登录！");
                    ValueCallback valueCallback = WebViewUtil.filePathCallback;
                    WebViewUtil.Companion.clearCookies();
                    UserCache.getInstance().setUserInfo(null);
                    EventBus.getDefault().post(new LoginSuccessEvent(null));
                    ARouterUtils.openLogin(activity, null, null);
                }
                break;
            case 2:
                ExchangeUtil.showLotteryDialog(activity, (Disposable) obj);
                break;
            case 3:
                ExchangeUtil.showEntryDialog(activity, (Disposable) obj);
                break;
            // Index 1 and any index other than 0, 2 or 3 land here and open the integral goods
            // dialog.
            default:
                ExchangeUtil.showIntegralGoodsDialog(activity, (Disposable) obj);
                break;
        }
    }
}
