/*
 * Share event holding the activity that CodeAnalyzeDialog uses for its share toast.
 */
package com.dravator.xinhuasdk.rqcode;

import android.app.Activity;

/***
 * 默认的分享回调事件
 */
public class DefaultWebImageShareEvent implements WebLongPressAction.CustomHandleShareEvent {
    public Activity activity;
}
