/*
 * Minimal dialog fragment base that inflates its view on every onCreateView and then calls the
 * subclass's initView.
 */
package com.dravator.basic.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public abstract class BaseDialogFragment extends DialogFragment {
    public View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(0, container);
        // initView runs after rootView is assigned, so subclasses can look up views from it.
        initView();
        return rootView;
    }

    public abstract void initView();
}
