/*
 * Forwards each text change of one view to the fragment that created the watcher, passing that
 * view so one handler can serve several fields.
 */
package com.dravator.certification.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dravator.basic.core.base.BasePresenterFragment;

public class MyWatcher implements TextWatcher {

    public final View view;
    public final BasePresenterFragment fragment;

    public MyWatcher(View view, MyWatcherInterface myWatcherInterface) {
        this.view = view;
        // The cast requires the implementer to be a BasePresenterFragment; any other
        // MyWatcherInterface throws ClassCastException at construction.
        this.fragment = (BasePresenterFragment) myWatcherInterface;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        ((MyWatcherInterface) fragment).onTextChanged(s, view);
    }

    @Override
    public final void afterTextChanged(Editable editable) {

    }

    public interface MyWatcherInterface {
        void onTextChanged(CharSequence s, View view);
    }
}
