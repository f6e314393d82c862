package com.dravator.xinhuasdk.smartrefresh.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.footer.ClassicsFooter;

/**
 * Classics footer whose "no more data" text is the app-wide nothingText, when set.
 */
public class XHClassicsFooter extends ClassicsFooter {
    public static String nothingText;

    public XHClassicsFooter(Context context) {
        this(context, null);
    }

    public XHClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (nothingText != null) {
            mTextNothing = nothingText;
        }
    }
}
