/*
 * ARouter provider contract for one-tap login with two overloads. One takes a single callback, and
 * the other takes separate callbacks for success, verification and cancellation, each a Kotlin
 * no-argument function returning Unit.
 */
package com.dravator.basic.common.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface OneLoginService extends IProvider {

    /**
     * 一键登录
     */
    void skipLogin(Context context, Function0<Unit> callback);

    /**
     * 一键登录
     */
    void skipLogin(Context context, Function0<Unit> successCallback,
                   Function0<Unit> verifyCallback,
                   Function0<Unit> cancelCallback);
}
