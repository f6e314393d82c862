package com.dravator.xinhuasdk.widget.emptyLoadEngine.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * One page state (loading, empty, error ...) shown in place of a page's content: its layout is
 * inflated once per page, and a click on it asks for a reload unless onReloadEvent consumes it.
 */
public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    public View rootView;
    public Context context;
    public OnReloadListener onReloadListener;

    public Callback() {
    }

    public Callback(View view, Context context, OnReloadListener onReloadListener) {
        this.rootView = view;
        this.context = context;
        this.onReloadListener = onReloadListener;
    }

    public abstract int getLayoutId();

    public void onViewCreated(Context context, View view) {
    }

    public boolean onReloadEvent(Context context, View view) {
        return false;
    }

    public final Callback setCallback(View view, Context context, OnReloadListener onReloadListener) {
        this.rootView = view;
        this.context = context;
        this.onReloadListener = onReloadListener;
        return this;
    }

    public View getRootView() {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(getLayoutId(), null);
            onViewCreated(context, rootView);
        }
        rootView.setOnClickListener(v -> {
            if (!onReloadEvent(context, rootView) && onReloadListener != null) {
                onReloadListener.onReload(v);
            }
        });
        return rootView;
    }

    /** A fresh callback of the same class, for another page. */
    public Callback copy() {
        try {
            return getClass().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass() + " needs a public no-argument constructor", e);
        }
    }
}
