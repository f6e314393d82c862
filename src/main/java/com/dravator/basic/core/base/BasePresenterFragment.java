/*
 * Inflates a plain layout resource as the fragment's view and keeps it in rootView, then calls
 * initData() after each view creation so subclasses can find their views there.
 */
package com.dravator.basic.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dravator.basic.dao.presenter.BasePresenter;

/**
 * Fragment with a presenter, its view inflated from layoutRes() into rootView; initData() runs
 * once the view exists.
 */
public abstract class BasePresenterFragment<T extends BasePresenter> extends BaseAbsFragment {
    public T presenter;
    public View rootView;

    public abstract int layoutRes();

    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(layoutRes(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }
}
