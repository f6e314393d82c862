/*
 * Receives a verification result and routes the user: true opens the mini program through
 * openMiniProgram2, and false opens real-name authentication instead.
 */
package com.dravator.basic.core.utils;

import android.content.Context;

import com.dravator.basic.dao.model.response.user.MiniProgramBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

class ARouterUtilsMiniProgramVerifyCallback implements Function1<Boolean, Unit> {
    public final Context context;
    public final MiniProgramBean miniProgram;

    public ARouterUtilsMiniProgramVerifyCallback(Context context, MiniProgramBean miniProgram) {
        this.context = context;
        this.miniProgram = miniProgram;
    }

    @Override
    public Unit invoke(Boolean verified) {
        // The Boolean is unboxed here, so a null argument throws instead of choosing either
        // branch.
        if (verified) {
            ARouterUtils.openMiniProgram2(this.context, miniProgram);
        } else {
            ARouterUtils.openRealNameAuth(this.context, null);
        }
        return null;
    }
}
