package com.dravator.basic.core.js;

import com.dravator.basic.core.widget.web.bridge.BridgeHandler;
import com.dravator.basic.core.widget.web.bridge.CallBackFunction;

/**
 * 用一个类实现 BridgeHandler，caseIndex 区分当前的分发调用
 */
public final class SmartBridgeDispatcher implements BridgeHandler {
    /**
     * Fixed at construction; it picks the forwarder that handler() calls. Values 0 to 28 each map
     * to one forwarder. Every other value, including negatives, falls through to the
     * vibrate-feedback forwarder.
     */
    public final int caseIndex;
    /**
     * Passed unchanged as the first argument to every forwarder; the dispatcher itself never reads
     * it.
     */
    public final SmartWebViewJavascriptBridge bridge;

    public SmartBridgeDispatcher(SmartWebViewJavascriptBridge bridge, int caseIndex) {
        this.caseIndex = caseIndex;
        this.bridge = bridge;
    }

    /**
     * Forwards the raw json string and callback untouched. No parsing or null check happens here,
     * so empty or null json reaches the forwarder as is. Every branch returns, so exactly one
     * forwarder runs per call.
     */
    @Override
    public final void handler(String json, CallBackFunction callback) {
        switch (caseIndex) {
            case 0: {
                SmartWebViewJavascriptBridge.forwardGoMap(bridge, json, callback);
                return;
            }
            case 1: {
                SmartWebViewJavascriptBridge.forwardShareTo(bridge, json, callback);
                return;
            }
            case 2: {
                SmartWebViewJavascriptBridge.forwardOpenApp(bridge, json, callback);
                return;
            }
            case 3: {
                SmartWebViewJavascriptBridge.forwardHideTopView(bridge, json, callback);
                return;
            }
            case 4: {
                SmartWebViewJavascriptBridge.forwardClickImage(bridge, json, callback);
                return;
            }
            case 5: {
                SmartWebViewJavascriptBridge.forwardSaveImage(bridge, json, callback);
                return;
            }
            case 6: {
                SmartWebViewJavascriptBridge.forwardClearHistory(bridge, json, callback);
                return;
            }
            case 7: {
                SmartWebViewJavascriptBridge.forwardGetRequestHeader(bridge, json, callback);
                return;
            }
            case 8: {
                SmartWebViewJavascriptBridge.forwardGetSystemInfo(bridge, json, callback);
                return;
            }
            case 9: {
                SmartWebViewJavascriptBridge.forwardStartRecord(bridge, json, callback);
                return;
            }
            case 10: {
                SmartWebViewJavascriptBridge.forwardStopRecord(bridge, json, callback);
                return;
            }
            case 11: {
                SmartWebViewJavascriptBridge.forwardPlayVoice(bridge, json, callback);
                return;
            }
            case 12: {
                SmartWebViewJavascriptBridge.forwardPauseVoice(bridge, json, callback);
                return;
            }
            case 13: {
                SmartWebViewJavascriptBridge.forwardChooseImage(bridge, json, callback);
                return;
            }
            case 14: {
                SmartWebViewJavascriptBridge.forwardChooseVideo(bridge, json, callback);
                return;
            }
            case 15: {
                SmartWebViewJavascriptBridge.forwardPreviewImage(bridge, json, callback);
                return;
            }
            case 16: {
                SmartWebViewJavascriptBridge.forwardScanQRCode(bridge, json, callback);
                return;
            }
            case 17: {
                SmartWebViewJavascriptBridge.forwardGoToCamera(bridge, json, callback);
                return;
            }
            case 18: {
                SmartWebViewJavascriptBridge.forwardGoAbort(bridge, json, callback);
                return;
            }
            case 19: {
                SmartWebViewJavascriptBridge.forwardLinkTo(bridge, json, callback);
                return;
            }
            case 20: {
                SmartWebViewJavascriptBridge.forwardRequestApi(bridge, json, callback);
                return;
            }
            case 21: {
                SmartWebViewJavascriptBridge.forwardLinkToSubApp(bridge, json, callback);
                return;
            }
            case 22: {
                SmartWebViewJavascriptBridge.forwardEmbedVideoPlayer(bridge, json, callback);
                return;
            }
            case 23: {
                SmartWebViewJavascriptBridge.forwardDestroyVideoPlayer(bridge, json, callback);
                return;
            }
            case 24: {
                SmartWebViewJavascriptBridge.forwardOnShareSuccess(bridge, json, callback);
                return;
            }
            case 25: {
                SmartWebViewJavascriptBridge.forwardUploadFile(bridge, json, callback);
                return;
            }
            case 26: {
                SmartWebViewJavascriptBridge.forwardGetServicePage(bridge, json, callback);
                return;
            }
            case 27: {
                SmartWebViewJavascriptBridge.forwardSendMail(bridge, json, callback);
                return;
            }
            case 28: {
                SmartWebViewJavascriptBridge.forwardCreateShortCut(bridge, json, callback);
                return;
            }
            // Catches every index without its own case. A new forwarder needs its own case above
            // this one; index 29 or higher would silently run vibrate feedback.
            default: {
                SmartWebViewJavascriptBridge.forwardVibrateFeedback(bridge, json, callback);
                return;
            }
        }
    }
}
