package com.dravator.basic.core.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravator.xinhuasdk.mvvm.base.GenericTypeResolverKt;

/**
 * Activity whose content is the ViewBinding named by its type argument. onCreate sets up the
 * window, reads the launch extras with initBundle (false finishes), then calls initWidget and
 * initData.
 */
public abstract class BaseViewBindingActivity<VB extends ViewBinding> extends BaseActivityKt {
    public VB viewBinding;
    public Activity activity;
    public Context context;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        initWindow();
        Class<?> bindingClass = GenericTypeResolverKt.resolveTypeArgument(getClass(), BaseViewBindingActivity.class);
        if (bindingClass == null) {
            throw new IllegalStateException("No ViewBinding type argument on " + getClass().getName());
        }
        try {
            viewBinding = (VB) bindingClass.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + bindingClass.getName(), e);
        }
        setContentView(viewBinding.getRoot());
        if (!initBundle(getIntent().getExtras())) {
            finish();
            return;
        }
        initWidget(savedInstanceState);
        initData(savedInstanceState);
    }

    /** Applies fullScreen() or getStatusBarColor() to the window. */
    public void initWindow() {
        if (fullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (!TextUtils.isEmpty(getStatusBarColor())) {
            getWindow().setStatusBarColor(Color.parseColor(getStatusBarColor()));
        }
    }

    public boolean fullScreen() {
        return false;
    }

    /** A colour such as "#000000" for the status bar, or null to keep the theme's. */
    public String getStatusBarColor() {
        return null;
    }

    /** Reads the launch extras; false means they are unusable and the screen closes. */
    public boolean initBundle(@Nullable Bundle bundle) {
        return true;
    }

    public void initWidget(@Nullable Bundle savedInstanceState) {
    }

    public void initData(@Nullable Bundle savedInstanceState) {
        initData();
    }

    public void initData() {
    }
}
