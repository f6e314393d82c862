/*
 * Function1 that carries mini-program launch state: both callbacks, the login flag, the main page,
 * the app bean and the sub-page list. It feeds that state, plus the single incoming value, to one
 * of three static XhJsCallback2 steps chosen by caseIndex, and returns that step's result
 * unchanged.
 */
package com.dravator.basic.core.js;

import android.content.Intent;

import com.dravator.basic.core.widget.web.miniprogram.AppBean;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import net.dravator.jssdk.JsCallback2;

/**
 * 用一个类实现 Function1，caseIndex 区分当前的分发调用
 */
public final class MiniProgramCallback implements Function1 {

    public final int caseIndex;
    public final XhJsCallback2 callback;
    public final JsCallback2 jsCallback;
    public final boolean isLogin;
    public final String mainPage;
    public final AppBean appBean;
    /**
     * The list reference is stored as passed in, so changes the caller makes later are seen when
     * invoke runs.
     */
    public final ArrayList subPages;

    public MiniProgramCallback(XhJsCallback2 callback, JsCallback2 jsCallback, boolean isLogin, String mainPage, AppBean appBean, ArrayList subPages, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
        this.jsCallback = jsCallback;
        this.isLogin = isLogin;
        this.mainPage = mainPage;
        this.appBean = appBean;
        this.subPages = subPages;
    }

    @Override
    public final Object invoke(Object p1) {
        // Index 0 expects an Intent, 1 a Boolean from the login check, and any other index a
        // Boolean permission result. A value of another type throws ClassCastException.
        switch (caseIndex) {
            case 0: {
                return XhJsCallback2.onMiniProgramResult(callback, jsCallback, isLogin, mainPage, appBean, subPages, (Intent) p1);
            }
            case 1: {
                return XhJsCallback2.onMiniProgramLoginChecked(callback, jsCallback, isLogin, mainPage, appBean, subPages, (Boolean) p1);
            }
            default: {
                return XhJsCallback2.onMiniProgramPermissionResult(callback, jsCallback, isLogin, mainPage, appBean, subPages, (Boolean) p1);
            }
        }
    }
}
