/*
 * Consumer whose target is cast by caseIndex. At 0 it is treated as a JsBridge and the value as an
 * XwmUserResponse for onUserInfoLoaded. Any other index treats it as an XhJsCallbackResult and
 * passes the value uncast to deliverResult.
 */
package com.dravator.basic.core.js;

import com.dravator.basic.dao.model.response.user.XwmUserResponse;

import io.reactivex.functions.Consumer;

/**
 * 用一个类实现 Consumer，caseIndex 区分当前的分发调用
 */
public final class UserResponseConsumer implements Consumer {
    public final int caseIndex;
    /**
     * The field is typed Object so it can hold either target. A mismatch with caseIndex throws
     * ClassCastException only when accept runs, not at construction.
     */
    public final Object target;

    public UserResponseConsumer(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void accept(Object p1) {
        switch (caseIndex) {
            case 0: {
                JsBridge.onUserInfoLoaded((JsBridge) target, (XwmUserResponse) p1);
                return;
            }
            default: {
                XhJsCallback2.deliverResult((XhJsCallbackResult) target, p1);
                return;
            }
        }
    }
}
