/*
 * Adds a dependency-injection step to VBaseFragment: onCreate hands the application's app
 * component to setupFragmentComponent.
 */
package com.dravator.xinhuasdk.base.fragment;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravator.xinhuasdk.base.App;
import com.dravator.xinhuasdk.base.delegate.IFragment;
import com.dravator.xinhuasdk.mvp.IPresenter;

public abstract class VBaseBizFragment <VB extends ViewBinding, P extends IPresenter> extends VBaseFragment<VB>
        implements IFragment, FragmentBackHandler {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on onAttach having set context; the context must be an Activity whose Application
        // is App, or a cast throws ClassCastException.
        setupFragmentComponent(((App) ((Activity) context).getApplication()).getAppComponent());
    }

}
