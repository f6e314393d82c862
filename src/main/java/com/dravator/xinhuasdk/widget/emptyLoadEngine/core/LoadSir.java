/*
 * Holds one lazily created shared instance with a Builder of template callbacks and a default
 * state class. register takes an activity or a view and swaps that content for a new LoadLayout,
 * at the same index and with the same layout params. It registers the content as the success state
 * and a copy of each template, then shows the default state.
 */
package com.dravator.xinhuasdk.widget.emptyLoadEngine.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.Callback;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.SuccessCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts a page (an activity's content or a view) into a LoadLayout with the configured states and
 * shows the default one.
 */
public class LoadSir {

    private static volatile LoadSir defaultInstance;

    public Builder builder = new Builder();

    /**
     * Double-checked locking. The volatile field makes the fully built instance visible to other
     * threads.
     */
    public static LoadSir getDefault() {
        if (defaultInstance == null) {
            synchronized (LoadSir.class) {
                if (defaultInstance == null) {
                    defaultInstance = new LoadSir();
                }
            }
        }
        return defaultInstance;
    }

    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        ViewGroup parent;
        View content;
        Context context;
        // For an activity, the content is the first child of android.R.id.content. Any other
        // target must be a View, or the cast throws.
        if (target instanceof Activity) {
            Activity activity = (Activity) target;
            context = activity;
            parent = activity.findViewById(android.R.id.content);
            content = parent.getChildAt(0);
        } else {
            content = (View) target;
            context = content.getContext();
            parent = (ViewGroup) content.getParent();
        }
        LoadLayout loadLayout = new LoadLayout(context, onReloadListener);
        // A view with no parent, or an activity with no content yet, is left where it is, and the
        // LoadLayout is not attached anywhere.
        if (parent != null && content != null) {
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            parent.removeView(content);
            parent.addView(loadLayout, index, params);
        }
        loadLayout.setupSuccessLayout(new SuccessCallback(content, context, onReloadListener));
        for (Callback callback : builder.callbacks) {
            loadLayout.setupCallback(callback);
        }
        // With no content and the success state as the default, there is nothing to show, so no
        // state is chosen. A null default falls back to the success state.
        if (content != null || builder.defaultCallback != SuccessCallback.class) {
            loadLayout.showCallback(builder.defaultCallback != null ? builder.defaultCallback : SuccessCallback.class);
        }
        return new LoadService(loadLayout);
    }

    public static class Builder {
        public final List<Callback> callbacks = new ArrayList<>();
        public Class<?> defaultCallback = SuccessCallback.class;
    }
}
