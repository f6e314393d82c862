/*
 * Gives the bottom dialogs a fixed setup order. onCreateView inflates getLayoutId() into rootView
 * and passes the arguments to initData. Only then does it call bindViews, so a subclass binds
 * views with its data already read. onStart shapes the window as a full-width, content-high sheet
 * at the bottom, with getBackgroundColor() as its background.
 */
package net.dravator.miniprogram;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/** Base of the mini program's bottom dialogs: inflates getLayoutId(), reads the arguments, binds the views. */
public abstract class BaseAuthorizationDialog extends DialogFragment {
    public View rootView;

    /**
     * Receives getArguments() unchanged, which is null when no arguments were set.
     */
    public abstract void initData(Bundle arguments);

    public abstract int getLayoutId();

    public abstract void bindViews();

    /**
     * Must return a resource id, because onStart passes it to setBackgroundDrawableResource.
     */
    public abstract int getBackgroundColor();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        initData(getArguments());
        bindViews();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is set up in onStart because the dialog and its window exist once
        // super.onStart has run; setLayout replaces the width the dialog theme would give.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(getBackgroundColor());
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }
}
