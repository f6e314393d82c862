package com.dravator.client.auto;

import android.app.Activity;

import com.dravator.basic.common.widget.LoadingDialog;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Points exchanges (lottery, entry, goods): a loading dialog shows while the request runs; cancelling it
 * stops the request.
 */
public final class ExchangeUtil {

    private ExchangeUtil() {
    }

    public static void showLotteryDialog(Activity activity, Disposable request) {
        show(activity, "抽奖中…", request);
    }

    public static void showEntryDialog(Activity activity, Disposable request) {
        show(activity, "报名中…", request);
    }

    public static void showIntegralGoodsDialog(Activity activity, Disposable request) {
        show(activity, "兑换中…", request);
    }

    private static void show(Activity activity, String message, Disposable request) {
        LoadingDialog.show(activity, message, true, dialog -> request.dispose());
    }
}
