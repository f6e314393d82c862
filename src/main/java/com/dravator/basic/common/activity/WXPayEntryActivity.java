/*
 * Entry point for WeChat payment callbacks; it forwards the intent to a PayWXService provider and
 * closes itself when there is nothing to wait for. onCreate and onNewIntent make the same
 * decision. If no payment is in progress and an UmsPayService reports itself available, the method
 * returns early without finishing. Otherwise, a missing PayWXService or an intent that is
 * unhandled or throws finishes the activity. When a payment is in progress and the intent is
 * handled, a UiActionRunnable is posted to the decor view. onResp finishes only when no payment is
 * in progress.
 */
package com.dravator.basic.common.activity;

import app.ui.action.UiActionRunnable;
import app.util.CommonUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.dravator.basic.common.service.PayWXService;
import com.dravator.basic.common.service.UmsPayService;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PayWXService payWXService = CommonUtils.findProvider(PayWXService.class);
        // A null provider counts as not paying, so the UmsPayService check below still runs.
        boolean isPaying = payWXService != null && payWXService.isPaying();
        if (!isPaying) {
            getIntent();
            boolean isInvokeCallback = false;
            UmsPayService umsPayService = ARouter.getInstance().navigation(UmsPayService.class);
            if (umsPayService != null) {
                try {
                    // Any exception from isAvailable leaves isInvokeCallback false, so the flow
                    // falls through to the PayWXService path.
                    isInvokeCallback = umsPayService.isAvailable();
                } catch (Exception e) {
                    // do nothing
                }
            }
            // Returns without finishing, which leaves the activity open while UmsPayService
            // reports itself available.
            if (isInvokeCallback) {
                return;
            }
        }
        if (payWXService == null) {
            finish();
        } else {
            try {
                boolean handled = payWXService.handleIntent(getIntent(), this);
                if (handled) {
                    // The runnable is posted only during a payment, and posting defers it to the
                    // main thread's message queue instead of running it inside onCreate.
                    if (isPaying) {
                        View decorView = getWindow().getDecorView();
                        decorView.post(new UiActionRunnable(0, this));
                    }
                } else {
                    finish();
                }
            } catch (Exception e) {
                finish();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Unlike onCreate, this looks up PayWXService through ARouter and UmsPayService through
        // CommonUtils.findProvider. The decision otherwise matches onCreate, but it acts on the
        // new intent rather than getIntent().
        PayWXService payWXService = ARouter.getInstance().navigation(PayWXService.class);
        boolean isPaying = payWXService != null && payWXService.isPaying();
        if (!isPaying) {
            boolean isInvokeCallback = false;
            UmsPayService umsPayService = CommonUtils.findProvider(UmsPayService.class);
            if (umsPayService != null) {
                try {
                    isInvokeCallback = umsPayService.isAvailable();
                } catch (Exception e) {
                    // do nothing
                }
            }
            if (isInvokeCallback) {
                return;
            }
        }
        if (payWXService == null) {
            finish();
        } else {
            // registerApp is called before handleIntent on every new intent; onCreate does not
            // call it.
            payWXService.registerApp();
            try {
                boolean handled = payWXService.handleIntent(intent, this);
                if (handled) {
                    if (isPaying) {
                        View decorView = getWindow().getDecorView();
                        decorView.post(new UiActionRunnable(0, this));
                    }
                } else {
                    finish();
                }
            } catch (Exception e) {
                finish();
            }
        }
    }

    @Override
    public final void onReq(BaseReq req) {
        // Every request, whatever its type, closes the activity.
        switch (req.getType()) {
            default:
                finish();
        }
    }

    @Override
    public final void onResp(BaseResp resp) {
        switch (resp.getType()) {
            case 5:
                boolean isPay = resp instanceof PayResp;
                break;
        }
        // Whatever the response type, the activity stays open while a payment is in progress and
        // finishes otherwise.
        PayWXService payWXService = ARouter.getInstance().navigation(PayWXService.class);
        boolean isPaying = payWXService != null && payWXService.isPaying();
        if (!isPaying) {
            finish();
        }
    }
}
