/*
 * ARouter navigation callback that finishes the calling screen once navigation reaches its target.
 * Found, lost and interrupted routes leave the screen open.
 */
package com.dravator.basic.core.arouter;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

public class FinishCallback implements NavigationCallback {
    public final Context context;

    public FinishCallback(Context context){
        this.context = context;
    }

    @Override
    public void onFound(Postcard postcard) {

    }

    @Override
    public void onLost(Postcard postcard) {

    }

    @Override
    public void onArrival(Postcard postcard) {
        // A context that is not an Activity, such as an application context, is left alone.
        if(context != null && context instanceof Activity){
            ((Activity) context).finish();
        }
    }

    @Override
    public void onInterrupt(Postcard postcard) {

    }
}
