package com.dravator.xinhuasdk.widget.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/** Title bar whose LifecycleListenerFragment clears the shared caches when its host is destroyed. */
public class CommonTitleBar extends RelativeLayout {
    public static List cachedItems = new ArrayList<>();
    public static List cachedCallbacks = new ArrayList<>();
    public LifecycleListenerFragment lifecycleFragment;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
