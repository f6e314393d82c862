/*
 * Base fragment that fixes the order of setup calls. onAttach keeps the context, and onCreate
 * injects dependencies from the App's AppComponent. onCreateView inflates getLayoutId() and runs
 * initBundle and then initWidget. onViewCreated runs initData last, so subclasses can rely on
 * mRoot and the widgets existing by the time initData runs.
 */
package com.dravator.xinhuasdk.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dravator.xinhuasdk.base.App;
import com.dravator.xinhuasdk.base.delegate.IFragment;
import com.dravator.xinhuasdk.mvp.IPresenter;
import com.trello.rxlifecycle3.components.support.RxFragment;

/**
 * Base fragment of the layout-id screens: inflates getLayoutId() into mRoot, then runs initBundle
 * and initWidget; initData runs once the view is created.
 */
public abstract class HBaseFragment<P extends IPresenter> extends RxFragment implements IFragment {

    /**
     * Set in onAttach and cast to Activity in onCreate.
     */
    public Context mContext;
    public View mRoot;

    public abstract int getLayoutId();

    public void initBundle(Bundle bundle) {
    }

    public void initWidget(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the host context to be an Activity whose Application implements App, or the casts
        // throw ClassCastException; the component must already be built by the Application's
        // onCreate.
        setupFragmentComponent(((App) ((Activity) mContext).getApplication()).getAppComponent());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRoot = inflater.inflate(getLayoutId(), container, false);
        // getArguments is null when the fragment was created without arguments, so initBundle must
        // accept null.
        initBundle(getArguments());
        initWidget(savedInstanceState);
        return mRoot;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned, once the view is in place, so mRoot and anything
        // set up in initWidget are ready.
        initData(savedInstanceState);
    }
}
