package com.dravator.basic.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * Fragment whose view is inflated from getLayoutId() into rootView. After the view exists it calls
 * initBundle with the arguments, then initWidget and initData.
 */
public abstract class BaseFragment extends BaseAbsFragment {
    public View rootView;

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBundle(getArguments());
        initWidget(savedInstanceState);
        initData(savedInstanceState);
    }

    /** Reads the fragment's arguments. */
    public void initBundle(@Nullable Bundle bundle) {
    }

    /** Sets up the views. */
    public void initWidget(@Nullable Bundle savedInstanceState) {
    }

    /** Loads the content. */
    public void initData(@Nullable Bundle savedInstanceState) {
    }
}
