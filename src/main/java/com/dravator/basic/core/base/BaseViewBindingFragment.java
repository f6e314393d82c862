/*
 * Creates each fragment view from the generated ViewBinding class named by the subclass's type
 * argument, inflated by reflection, then runs the setup hooks in order: arguments, widgets, data.
 * Helpers add or swap child fragments and look up views under the binding's root.
 */
package com.dravator.basic.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.dravator.xinhuasdk.mvvm.base.GenericTypeResolverKt;

/**
 * Fragment whose view is the ViewBinding named by its type argument. After the view exists it
 * calls initBundle with the arguments, then initWidget and initData.
 */
public abstract class BaseViewBindingFragment<VB extends ViewBinding> extends BaseAbsFragment {
    public VB viewBinding;

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A subclass whose type argument cannot be resolved fails here with IllegalStateException
        // rather than showing an empty view.
        Class<?> bindingClass = GenericTypeResolverKt.resolveTypeArgument(getClass(), BaseViewBindingFragment.class);
        if (bindingClass == null) {
            throw new IllegalStateException("No ViewBinding type argument on " + getClass().getName());
        }
        try {
            // Calls the binding's static inflate(inflater, parent, attachToParent) with false; the
            // fragment manager attaches the returned root.
            viewBinding = (VB) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + bindingClass.getName(), e);
        }
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These hooks run on every view creation, not once per fragment, so argument parsing
        // repeats when the view is rebuilt.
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

    @SuppressWarnings("unchecked")
    public void addFragment(int containerId, Fragment fragment, @Nullable String tag) {
        // Commits even after the host saved its state, so the transaction may be lost on restore
        // instead of throwing.
        getChildFragmentManager().beginTransaction().add(containerId, fragment, tag).commitAllowingStateLoss();
    }

    public void replaceFragment(int containerId, Fragment fragment, @Nullable String tag) {
        getChildFragmentManager().beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss();
    }

    public <T extends View> T findViewById(int id) {
        // Usable only after onCreateView has set viewBinding; the cast is unchecked, so a wrong T
        // fails at the caller.
        return (T) viewBinding.getRoot().findViewById(id);
    }
}
