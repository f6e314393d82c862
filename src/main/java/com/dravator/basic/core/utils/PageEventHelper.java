/*
 * Reports page enter and exit events to StatisticsSdk by following a fragment's lifecycle.
 * onResume reads the page name from the supplied PageEvent and reports an enter, and onPause
 * reports the matching exit. isEnterPageMap and lastPageName together make sure an exit is sent
 * only for a page whose enter was sent, and that a second resume with no pause in between is not
 * reported again.
 */
package com.dravator.basic.core.utils;

import android.text.TextUtils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.rft.fragment.RtfListenerRadioFragment;
import com.dravator.sdk.statistics.StatisticsSdk;

import java.util.HashMap;

public class PageEventHelper implements DefaultLifecycleObserver {
    public final HashMap<String,Boolean> isEnterPageMap = new HashMap<>();

    public String lastPageName;
    public final PageEvent pageEvent;
    /**
     * Registering on the fragment's lifecycle happens in the constructor, so creating the helper
     * is enough; a null pageEvent makes every resume do nothing.
     */
    public PageEventHelper(RtfListenerRadioFragment fragment, PageEvent pageEvent) {
        fragment.getLifecycle().addObserver(this);
        this.pageEvent = pageEvent;
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        if (pageEvent != null){
            String wrapPageName = pageEvent.getPageName();
            if (TextUtils.isEmpty(wrapPageName)){
                return;
            }
            // A name equal to lastPageName sends no enter.
            if (TextUtils.isEmpty(lastPageName) || !lastPageName.equals(wrapPageName)) {
                if (!TextUtils.isEmpty(wrapPageName)) {
                    lastPageName = wrapPageName;
                    isEnterPageMap.put(wrapPageName,true);
                    Logger.debug("ChannelStatistic: ["+wrapPageName+"], isEnter: true");
                    if (!TextUtils.isEmpty(wrapPageName)) {
                        StatisticsSdk.getInstance().enterPageOrAppEvent(wrapPageName, true);
                    }
                }
            }
        }

    }

    @Override
    public void onPause(LifecycleOwner owner) {
        exitPage();
    }


    public final void exitPage() {
        if (!TextUtils.isEmpty(lastPageName)) {
            String lastPageName = this.lastPageName ;
            if (!TextUtils.isEmpty(lastPageName)) {
                // Only a page marked as entered in the map produces an exit, and the mark is
                // removed so a second pause sends nothing.
                if (Boolean.TRUE.equals(isEnterPageMap.get(lastPageName))) {
                    isEnterPageMap.remove(lastPageName);
                    Logger.debug("ChannelStatistic: ["+lastPageName+"], isEnter: false");
                    if (!TextUtils.isEmpty(lastPageName)) {
                        StatisticsSdk.getInstance().enterPageOrAppEvent(lastPageName, false);
                    }
                }
                // Clearing lastPageName lets the next resume of the same page report an enter
                // again.
                if (lastPageName.equals(this.lastPageName)) {
                    this.lastPageName = null;
                }
            }
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
    }
    public interface PageEvent {
        String getPageName();
    }
}
