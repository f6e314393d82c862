/*
 * Builds a mini program launch request and sends it through the shared IWXAPI held by IWXAPIUtils.
 * When the wxLaunchGate switch is on and the WeChat content provider cannot be acquired just
 * before sending, a successful send also starts a background poll. That poll resends the same
 * request on the main thread once the provider appears. The static probeObserver holds the single
 * active poll, so each launch that starts a poll first disposes the previous one.
 */
package com.dravator.basic.common.utils;

import android.content.ContentProviderClient;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver;
import io.reactivex.internal.operators.maybe.MaybeObserveOn;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * 小程序启动工具。
 */
public class WxMiniProgram {

    /**
     * Optional switch read on each launch; null or a false result disables the provider poll.
     */
    public static BooleanSupplier wxLaunchGate;
    /**
     * Active poll subscription, disposed and replaced by the next launch that starts a poll.
     */
    public static MaybeCallbackObserver probeObserver;

    /**
     * 启动小程序
     *
     * @param context           上下文
     * @param miniprogramType   小程序类型，0：正式版；1：测试版；2：体验版
     * @param miniProgramUserId 小程序原始 ID（gh_xxxxxxxxxxxx）
     * @param miniProgramUrl    小程序 path 参数
     */
    public static void launchMiniProgram(Context context, int miniprogramType, String miniProgramUserId, String miniProgramUrl) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniProgramUserId; // 填小程序原始 id
        req.path = TextUtils.isEmpty(miniProgramUrl) ? "" : miniProgramUrl;
        req.miniprogramType = miniprogramType;
        IWXAPI iwxapi = IWXAPIUtils.api;
        if (iwxapi != null) {
            // 开关打开且微信 provider 不可用时，发送成功后轮询探测并补发请求
            BooleanSupplier gate = wxLaunchGate;
            // Evaluated before sendReq, so the provider check reflects the state before the
            // request is handed over.
            boolean probeFallbackEnabled = gate != null
                    && gate.getAsBoolean()
                    && !isWxProviderInstalled(context);
            boolean sendStarted = iwxapi.sendReq(req);

            // A failed send shows a toast only when the package is not installed; otherwise it
            // stays silent.
            if (!sendStarted) {
                if (!DeviceUtils.isAppInstalled(context, "com.tencent.mm")) {
                    HToast.show("尚未安装微信，请先安装微信");
                }
            } else if (probeFallbackEnabled) {
                Context appContext = context.getApplicationContext();

                // 同一时刻只保留一份探测
                MaybeCallbackObserver previous = probeObserver;
                if (previous != null) {
                    previous.dispose();
                }
                // 每 300ms 探测一次，10 秒后结束
                long deadline = SystemClock.elapsedRealtime() + 10000L;
                Maybe<Long> ready = Observable
                        .interval(300L, TimeUnit.MILLISECONDS, Schedulers.io())
                        .takeWhile(tick -> SystemClock.elapsedRealtime() < deadline)
                        .filter(tick -> isWxProviderInstalled(appContext))
                        .firstElement();
                // Delivers the resend on the main thread; errors from the poll are only logged.
                Maybe<Long> onMainThread = new MaybeObserveOn<>(ready, AndroidSchedulers.mainThread());
                MaybeCallbackObserver<Long> d = new MaybeCallbackObserver<>(tick -> iwxapi.sendReq(req),
                        e -> Logger.warn("WxMiniProgram probe failed", e), Functions.EMPTY_ACTION);
                onMainThread.subscribe(d);
                probeObserver = d;
            }
        }
    }

    /**
     * Acquires and immediately closes an unstable client for the provider authority; a null client
     * or any exception counts as not installed.
     */
    public static boolean isWxProviderInstalled(Context context) {
        try {
            ContentProviderClient client = context.getContentResolver()
                    .acquireUnstableContentProviderClient("com.tencent.mm.sdk.comm.provider");
            boolean installed = client != null;
            if (client != null) {
                client.close();
            }
            return installed;
        } catch (Exception e) {
            Logger.warn("WxMiniProgram probe wx provider failed", e);
            return false;
        }
    }

}
