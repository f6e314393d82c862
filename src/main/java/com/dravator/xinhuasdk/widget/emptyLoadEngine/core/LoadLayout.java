/*
 * Keeps one callback per state class and shows one state's root view at a time, as this frame's
 * only child. A state must be registered through setupSuccessLayout or setupCallback before
 * showCallback can switch to it. Switching removes the previous view and adds the new one to fill
 * the frame.
 */
package com.dravator.xinhuasdk.widget.emptyLoadEngine.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.Callback;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.SuccessCallback;

import java.util.HashMap;

/**
 * Holds a page's content and its state views, showing one at a time.
 */
public class LoadLayout extends FrameLayout {

    /**
     * Keyed by class, so a second callback of the same class replaces the first.
     */
    public final HashMap<Class<?>, Callback> callbacks = new HashMap<>();
    public final Context context;
    public final Callback.OnReloadListener onReloadListener;
    public Class<?> currentCallback;

    public LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.context = context;
        this.onReloadListener = onReloadListener;
    }

    public void setupSuccessLayout(Callback callback) {
        callbacks.put(SuccessCallback.class, callback);
    }

    public void setupCallback(Callback callback) {
        // Each page gets its own copy with no root view, so one template callback can serve many
        // pages without sharing inflated views.
        Callback copy = callback.copy();
        copy.setCallback(null, context, onReloadListener);
        callbacks.put(copy.getClass(), copy);
    }

    public void checkCallbackExist(Class<?> callback) {
        if (!callbacks.containsKey(callback)) {
            throw new IllegalArgumentException(callback.getSimpleName() + " must be registered first");
        }
    }

    public void showCallback(Class<?> callback) {
        checkCallbackExist(callback);
        // Asking for the state already shown does nothing, so its view is not removed and added
        // again.
        if (callback.equals(currentCallback)) {
            return;
        }
        currentCallback = callback;
        removeAllViews();
        View view = callbacks.get(callback).getRootView();
        // A view still attached to another parent must be detached first, or addView throws.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
