/*
 * Wraps one ParseUrl companion call, picked by an integer index, as a Kotlin no-argument function,
 * so the call runs later when invoke is called, using the context, url and PageInfoBean captured
 * at construction.
 */
package com.dravator.basic.core.js.tools;

import android.content.Context;

import com.dravator.module_uar.bean.param.PageInfoBean;

import kotlin.jvm.functions.Function0;

// Runs one of ParseUrl's open actions, chosen by index
public final class ParseUrlCallable implements Function0<Object> {

    public final int index;
    public final Context context;
    public final String url;
    public final PageInfoBean loginUrl;

    public ParseUrlCallable(Context context, String url, PageInfoBean loginUrl, int index) {
        this.index = index;
        this.context = context;
        this.url = url;
        this.loginUrl = loginUrl;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 5 each pick their own call. Any other value, including negative ones, falls
        // through to parseAgain. The call's result is returned as it is.
        switch (index) {
            case 0:
                return ParseUrl.Companion.parseUrl(context, url, loginUrl);
            case 1:
                return ParseUrl.Companion.parseVerified(context, url, loginUrl);
            case 2:
                return ParseUrl.Companion.parseRecursive(context, url, loginUrl);
            case 3:
                return ParseUrl.Companion.parseDirect(context, url, loginUrl);
            case 4:
                return ParseUrl.Companion.parseAlternate(context, url, loginUrl);
            case 5:
                return ParseUrl.Companion.delegateParse(context, url, loginUrl);
            default:
                return ParseUrl.Companion.parseAgain(context, url, loginUrl);
        }
    }

    /**
     * Same as the first constructor but with url and context swapped in the parameter order; both
     * store the same four fields.
     */
    public ParseUrlCallable(String url, Context context, PageInfoBean loginUrl, int index) {
        this.index = index;
        this.url = url;
        this.context = context;
        this.loginUrl = loginUrl;
    }
}
