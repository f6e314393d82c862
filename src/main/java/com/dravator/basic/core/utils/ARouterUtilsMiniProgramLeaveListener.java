/*
 * Dialog click listener that, on confirm, records a mini program entry with the bean's name in
 * StatisticsSdk and then launches that mini program by its original id and URL.
 */
package com.dravator.basic.core.utils;

import com.dravator.basic.common.utils.Utils;
import com.dravator.basic.common.utils.WxMiniProgram;
import com.dravator.basic.dao.model.response.user.MiniProgramBean;
import com.dravator.sdk.statistics.StatisticsSdk;
import com.dravator.xinhuasdk.widget.dialog.CommonDialog;

class ARouterUtilsMiniProgramLeaveListener implements CommonDialog.OnDialogClickListener {

    public final MiniProgramBean miniProgram;

    public ARouterUtilsMiniProgramLeaveListener(MiniProgramBean miniProgram) {
        this.miniProgram = miniProgram;
    }

    @Override
    public void onConfirmClick() {
        //上报成功的点击打开小程序
        StatisticsSdk.getInstance().enterWxMiniProgram(miniProgram.getName(), true);
        // Launches with the application context from Utils.getApp(), so the listener keeps only
        // the bean and no Activity; cancel and text input do nothing.
        WxMiniProgram.launchMiniProgram(Utils.getApp(), 0, miniProgram.getOriginalId(), miniProgram.getOriginalUrl());
    }

    @Override
    public void onCancelClick() {

    }

    @Override
    public void onContentInput(String content) {

    }
}
