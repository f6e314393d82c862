/*
 * Runnable that forwards the stored text unchanged to one HeyiLoginJsBridge action selected by
 * caseIndex: WeChat pay, page reload, video page, QR code to page, mini program launch or Alipay.
 */
package com.dravator.basic.core.js;

/**
 * 用一个类实现 Runnable，caseIndex 区分当前的分发调用
 */
public final class HeyiLoginTask implements Runnable {
    public final int caseIndex;
    public final HeyiLoginJsBridge bridge;
    public final String text;

    public HeyiLoginTask(HeyiLoginJsBridge bridge, String text, int caseIndex) {
        this.caseIndex = caseIndex;
        this.bridge = bridge;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0: {
                bridge.payWithWeChat(text);
                return;
            }
            case 1: {
                bridge.reloadPage(text);
                return;
            }
            case 2: {
                bridge.openVideoPage(text);
                return;
            }
            case 3: {
                bridge.sendQrCodeToPage(text);
                return;
            }
            case 4: {
                bridge.launchMiniProgram(text);
                return;
            }
            // Indexes are not range-checked, so any value outside 0 to 4, negatives included,
            // reaches payWithAlipay.
            default: {
                bridge.payWithAlipay(text);
                return;
            }
        }
    }
}
