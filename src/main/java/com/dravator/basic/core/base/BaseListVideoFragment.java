package com.dravator.basic.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/** A binding page whose list plays videos in the shared player. */
public abstract class BaseListVideoFragment<VB extends ViewBinding> extends BaseViewBindingFragment<VB> {
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    /** The deferred step once the page shows again: the list's paused video goes on playing. */
    public void runPendingTask() {
        GSYVideoManager.onResume();
    }
}
