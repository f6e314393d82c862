/*
 * On confirm, logs the service's name as a mini program entry in StatisticsSdk, then launches the
 * service's mini program by its id at its home page, using the application context.
 */
package com.dravator.basic.core.utils;

import com.dravator.basic.common.utils.Utils;
import com.dravator.basic.common.utils.WxMiniProgram;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.sdk.statistics.StatisticsSdk;
import com.dravator.xinhuasdk.widget.dialog.CommonDialog;

class ARouterUtilsServiceLeaveListener implements CommonDialog.OnDialogClickListener {

    public final ServiceBean service;

    public ARouterUtilsServiceLeaveListener(ServiceBean service) {
        this.service = service;
    }

    @Override
    public void onConfirmClick() {
        //上报成功的点击打开小程序
        StatisticsSdk.getInstance().enterWxMiniProgram(service.getName(), true);
        WxMiniProgram.launchMiniProgram(Utils.getApp(), 0, service.getMiniProgramId(), service.getMiniProgramHomePage());
    }

    /**
     * Cancel and text input are ignored, so dismissing the dialog launches nothing.
     */
    @Override
    public void onCancelClick() {

    }

    @Override
    public void onContentInput(String content) {

    }
}
