/*
 * Switches a host view between loading, empty and success pages by wrapping a LoadService from
 * LoadSir. Each show method looks up a Callback by integer key, first in the instance's own map
 * and then in the static defaultCallbacks, and asks loadService.loadLayout to show that callback's
 * class. Builder.build() either merges custom callbacks with the defaults into a fresh LoadSir, or
 * registers through LoadSir.getDefault() when no custom callbacks were added.
 * BeforehandPageCallbackConfig.applyConfig() rebuilds that default LoadSir from defaultCallbacks,
 * so it must run after the defaults are filled and before any build() that takes the default path.
 */
package com.dravator.xinhuasdk.widget.emptyLoadEngine.emptyViewHelp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.Callback;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.SuccessCallback;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.core.LoadLayout;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.core.LoadService;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.core.LoadSir;

import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

/**
 * <p>
 * 空加载  loading error empty 等加载操作
 */
public class EmptyLoad implements EmptyLoadEngine {

    /**
     * Assigned only by Builder.build(); on an EmptyLoad made with new it stays null, and then
     * every show method does nothing.
     */
    public LoadService loadService;


    /**
     * Shared by all instances and read by BeforehandPageCallbackConfig; keys used here are 0 for
     * empty, 3 for loading and 4 for success.
     */
    public static final HashMap defaultCallbacks = new HashMap();
    /**
     * Assigned only on build()'s custom path, where it holds the merged custom and default
     * entries; on the default path it stays null, so lookups go straight to defaultCallbacks.
     */
    public HashMap callbacks;

    /**
     * 自定义页面及预加载页面builder构造入口
     *
     * @return Builder
     * 实例
     */
    public static Builder newBuilder() {
        // Starts with an empty callbacks map, so build() on an untouched builder takes the
        // LoadSir.getDefault() path, and with successType 4, so a custom build opens on the
        // success page.
        Builder builder = new Builder();
        builder.callbacks = new HashMap();
        builder.successType = 4;
        return builder;
    }



    /**
     * success callback显示
     */
    public final void showSuccess() {
        // Uses the SuccessCallback class directly instead of a map key, so it works even when no
        // callback is stored under 4.
        if (loadService != null)
            loadService.loadLayout.showCallback(SuccessCallback.class);
    }

    /**
     * empty callback显示
     */
    public final void showEmpty() {
        // Lookup order is the instance map's key 0, then the shared default under 0; if neither
        // exists, the call does nothing.
        Callback callback = (callbacks != null && callbacks.get(0) != null) ? (Callback) callbacks.get(0) :
                (Callback) defaultCallbacks.get(0);
        if (callback != null && loadService != null)
            loadService.loadLayout.showCallback(callback.getClass());
    }

    /**
     * Sets the icon and text inside the empty page's own views before showing it; resId -1 keeps
     * the current image and a null text keeps the current text, so showEmptyData(-1, "No records")
     * changes only the text.
     */
    public final void showEmptyData(int resId, String text) {
        Callback callback = (callbacks != null && callbacks.get(0) != null) ? (Callback) callbacks.get(0) :
                (Callback) defaultCallbacks.get(0);
        if (callback != null && loadService != null) {
            LoadLayout layout = loadService.loadLayout;
            layout.checkCallbackExist(callback.getClass());
            View v = layout.callbacks.get(callback.getClass()).getRootView();
            // findViewById returns null when the empty layout lacks these ids, and the null checks
            // below then skip that view instead of failing.
            ImageView iconEmpty = (ImageView) v.findViewById(R.id.ivEmptyNoData);
            TextView mTvEmptyDataText = (TextView) v.findViewById(R.id.tvEmptyNoData);
            if (iconEmpty != null && resId != -1)
                iconEmpty.setImageResource(resId);
            if (mTvEmptyDataText != null && text != null)
                mTvEmptyDataText.setText(text);
            loadService.loadLayout.showCallback(callback.getClass());
        }
    }

    public final void loading() {
        // Resolves key 3 with the same instance-then-default fallback as showEmpty().
        Callback callback = (callbacks != null && callbacks.get(3) != null) ? (Callback) callbacks.get(3) :
                (Callback) defaultCallbacks.get(3);
        if (callback != null && loadService != null)
            loadService.loadLayout.showCallback(callback.getClass());
    }

    public final void show() {
        loading();
    }

    public final void ok() {
        showSuccess();
    }

    public final void showEmpty(int resId, String text) {
        showEmptyData(resId, text);
    }

    /**
     * Shows the same empty page as showEmpty(resId, text), with the same icon and text rules.
     */
    public final void fail(int resId, String text) {
        showEmptyData(resId, text);
    }

    public final void showError() {
        // Resolves key 3 with the same fallback as loading(), so it shows whichever callback is
        // stored under 3.
        Callback callback = (callbacks != null && callbacks.get(3) != null) ? (Callback) callbacks.get(3) :
                (Callback) defaultCallbacks.get(3);
        if (callback != null && loadService != null) {
            loadService.loadLayout.showCallback(callback.getClass());
        }
    }




    public interface OnReloadListener extends Callback.OnReloadListener {
    }

    /**
     * Collects the context, reload listener, callbacks map and initial page key for build();
     * callbacks must be non-null, as newBuilder() sets it, because build() calls callbacks.size()
     * first.
     */
    public static class Builder {
        public Object context;
        public Callback.OnReloadListener onReloadListener;
        // 4 表示默认显示成功页面
        public int successType;
        public HashMap callbacks;

        public final Builder context(Object context) {
            this.context = context;
            return this;
        }

        public final Builder setContext(Object context) {
            return context(context);
        }

        public final Builder setOnReloadListener(Callback.OnReloadListener onReloadListener) {
            this.onReloadListener = onReloadListener;
            return this;
        }

        public final Builder onReloadListener(Callback.OnReloadListener onReloadListener) {
            return setOnReloadListener(onReloadListener);
        }

        /**
         * Non-empty callbacks give a new LoadSir holding the merged callbacks; empty callbacks
         * register through the shared default LoadSir, which applyConfig() may already have
         * reconfigured.
         */
        public final EmptyLoad build() {
            if (callbacks.size() > 0) {
                Set set = defaultCallbacks.keySet();
                for (Object o : set) {
                    // Custom entries win over defaults on the same key: custom {0: A} with
                    // defaults {0: D0, 3: D3} becomes {0: A, 3: D3}.
                    if (!callbacks.containsKey(o))
                        callbacks.put(o, defaultCallbacks.get(o));
                }
                LoadSir.Builder builder = new LoadSir.Builder();
                Collection c = callbacks.values();
                if (c != null && c.size() > 0) {
                    // Callbacks are added in HashMap iteration order, not in key order.
                    for (Object aC : c) {
                        builder.callbacks.add((Callback) aC);
                    }
                }
                // Picks the page shown right after registering: successType 3 gives the key-3
                // callback's class, so the page opens on loading; an unknown key falls back to
                // SuccessCallback.
                if (successType != 4) {
                    Class succCls;
                    if (callbacks.get(successType) != null)
                        succCls = ((Callback) callbacks.get(successType)).getClass();
                    else if (defaultCallbacks.get(successType) != null)
                        succCls = ((Callback) defaultCallbacks.get(successType)).getClass();
                    else
                        succCls = SuccessCallback.class;
                    builder.defaultCallback = succCls;
                } else {
                    builder.defaultCallback = SuccessCallback.class;
                }
                LoadSir loadSir = new LoadSir();
                loadSir.builder = builder;
                LoadService loadService = loadSir.register(context, onReloadListener);
                EmptyLoad mEmptyLoad = new EmptyLoad();
                mEmptyLoad.loadService = loadService;
                // Shares the builder's map, so later changes to builder.callbacks are seen by this
                // instance.
                mEmptyLoad.callbacks = callbacks;
                return mEmptyLoad;
            } else {
                // The instance's callbacks stay null here, so its show methods read
                // defaultCallbacks only.
                LoadService loadService = LoadSir.getDefault().register(context, onReloadListener);
                EmptyLoad mEmptyLoad = new EmptyLoad();
                mEmptyLoad.loadService = loadService;
                return mEmptyLoad;
            }
        }




    }


    /**
     * Rebuilds the shared default LoadSir from defaultCallbacks, with callbackKey choosing its
     * initial page, for every later registration that goes through LoadSir.getDefault().
     */
    public static class BeforehandPageCallbackConfig {
        public int callbackKey;

        public final BeforehandPageCallbackConfig setCallbackKey(int callbackKey) {
            this.callbackKey = callbackKey;
            return this;
        }

        public final void applyConfig() {
            LoadSir.Builder builder = new LoadSir.Builder();
            if (defaultCallbacks != null) {
                Collection c = defaultCallbacks.values();
                // With no default callbacks it returns before touching the shared LoadSir, which
                // keeps its previous builder.
                if (c != null && c.size() != 0) {
                    for (Object aC : c) {
                        builder.callbacks.add((Callback) aC);
                    }
                } else {
                    return;
                }
            }
            // A key other than 4 that is missing from defaultCallbacks leaves defaultCallback
            // unassigned here.
            if (callbackKey == 4) {
                builder.defaultCallback = SuccessCallback.class;
            } else if (defaultCallbacks != null && defaultCallbacks.get(callbackKey) != null) {
                builder.defaultCallback = ((Callback) defaultCallbacks.get(callbackKey)).getClass();
            }
            // Replaces the builder on the shared instance, so it affects every later register
            // through getDefault(), including build()'s default path.
            LoadSir.getDefault().builder = builder;

        }


    }
}
