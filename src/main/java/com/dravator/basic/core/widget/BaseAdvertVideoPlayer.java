package com.dravator.basic.core.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Base of the app's players between the danmu player and the speed player.
 */
public class BaseAdvertVideoPlayer extends DanmuVideoPlayer {

    public BaseAdvertVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public BaseAdvertVideoPlayer(Context context) {
        super(context);
    }

    public BaseAdvertVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
