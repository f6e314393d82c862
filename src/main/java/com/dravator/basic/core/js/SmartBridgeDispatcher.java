/*
 * One BridgeHandler class covers thirty bridge actions, and the caseIndex fixed at construction
 * names the SmartWebViewJavascriptBridge method that receives each message. The raw json string
 * and the CallBackFunction are forwarded unchanged, so parsing the payload and replying to the
 * page both happen inside the bridge method.
 */
package com.dravator.basic.core.js;

import com.dravator.basic.core.widget.web.bridge.BridgeHandler;
import com.dravator.basic.core.widget.web.bridge.CallBackFunction;

/**
 * 用一个类实现 BridgeHandler，caseIndex 区分当前的分发调用
 */
public final class SmartBridgeDispatcher implements BridgeHandler {
    /**
     * Must match the wanted method's position in the switch: 0 is goMap, 28 is createShortCut, and
     * any other value is vibrateFeedback.
     */
    public final int caseIndex;
    public final SmartWebViewJavascriptBridge bridge;

    public SmartBridgeDispatcher(SmartWebViewJavascriptBridge bridge, int caseIndex) {
        this.caseIndex = caseIndex;
        this.bridge = bridge;
    }

    @Override
    public final void handler(String json, CallBackFunction callback) {
        switch (caseIndex) {
            case 0: {
                bridge.goMap(json, callback);
                return;
            }
            case 1: {
                bridge.shareTo(json, callback);
                return;
            }
            case 2: {
                bridge.openApp(json, callback);
                return;
            }
            case 3: {
                bridge.hideTopView(json, callback);
                return;
            }
            case 4: {
                bridge.clickImage(json, callback);
                return;
            }
            case 5: {
                bridge.saveImage(json, callback);
                return;
            }
            case 6: {
                bridge.clearHistory(json, callback);
                return;
            }
            case 7: {
                bridge.getRequestHeader(json, callback);
                return;
            }
            case 8: {
                bridge.getSystemInfo(json, callback);
                return;
            }
            case 9: {
                // Cases 9 to 12 are separate calls (startRecord, stopRecord, playVoice,
                // pauseVoice). This class keeps no state between them, so their order is left to
                // the page and the bridge.
                bridge.startRecord(json, callback);
                return;
            }
            case 10: {
                bridge.stopRecord(json, callback);
                return;
            }
            case 11: {
                bridge.playVoice(json, callback);
                return;
            }
            case 12: {
                bridge.pauseVoice(json, callback);
                return;
            }
            case 13: {
                bridge.chooseImage(json, callback);
                return;
            }
            case 14: {
                bridge.chooseVideo(json, callback);
                return;
            }
            case 15: {
                bridge.previewImage(json, callback);
                return;
            }
            case 16: {
                bridge.scanQRCode(json, callback);
                return;
            }
            case 17: {
                bridge.goToCamera(json, callback);
                return;
            }
            case 18: {
                bridge.goAbort(json, callback);
                return;
            }
            case 19: {
                bridge.linkTo(json, callback);
                return;
            }
            case 20: {
                // Each index is written out explicitly, so every place that builds this handler
                // must pass the number this table assigns. Here, 20 is requestApi.
                bridge.requestApi(json, callback);
                return;
            }
            case 21: {
                bridge.linkToSubApp(json, callback);
                return;
            }
            case 22: {
                bridge.embedVideoPlayer(json, callback);
                return;
            }
            case 23: {
                bridge.destroyVideoPlayer(json, callback);
                return;
            }
            case 24: {
                bridge.onShareSuccess(json, callback);
                return;
            }
            case 25: {
                bridge.uploadFile(json, callback);
                return;
            }
            case 26: {
                bridge.getServicePage(json, callback);
                return;
            }
            case 27: {
                bridge.sendMail(json, callback);
                return;
            }
            case 28: {
                bridge.createShortCut(json, callback);
                return;
            }
            default: {
                // The default catches 29 and every out-of-range index, negatives included, so a
                // wrong index runs vibrateFeedback instead of failing.
                bridge.vibrateFeedback(json, callback);
                return;
            }
        }
    }
}
