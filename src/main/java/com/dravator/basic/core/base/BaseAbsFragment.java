/*
 * Base fragment that shares lifecycle work. On attach it records the entry time and keeps the
 * host. On create it injects ARouter fields and registers with EventBus when isEventBus returns
 * true, and on destroy it unregisters under the same check. It flags the view as prepared, touches
 * and later drops its page-record entry keyed by its hash code, and offers a back-press hook, a
 * keyboard toggle and paging fields starting at page 1 of 10.
 */
package com.dravator.basic.core.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.FragmentBackHandler;
import com.dravator.module_uar.statistic.Modules;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseAbsFragment extends BaseFragmentKt implements FragmentBackHandler {

    public final String TAG = getClass().getName();
    public Activity activity;
    protected boolean isPrepared;

    protected int pageNo = 1;
    protected int pageSize = 10;

    protected Context context;
    public long enterTime;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        enterTime = System.currentTimeMillis();
        // The cast requires the host context to be an Activity; anything else throws here.
        this.activity = (Activity) context;
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        if (isEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    /** Whether the fragment hears EventBus events from creation to destruction. */
    public boolean isEventBus() {
        return false;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        Modules.instance.pageRecords.get(hashCode());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same check as registration, so an override must return a constant value to keep
        // register and unregister balanced.
        if (isEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Boxing the hash code selects the remove(Object) overload, so the value is matched as a
        // key or element and never as an index.
        Modules.instance.pageRecords.remove(Integer.valueOf(hashCode()));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }


    /**
     * 用于当前页面的监听
     */
    public boolean onBackPressed() {
        return false;
    }

    public void showKeyboard(boolean showKey) {
        InputMethodManager imm = (InputMethodManager) getHostActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (showKey) {
            // With no focused view there is no window token to target, so showing forces the
            // keyboard by toggling, and hiding does nothing.
            if (getHostActivity().getCurrentFocus() == null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                imm.showSoftInput(getHostActivity().getCurrentFocus(), 0);
            }
        } else {
            if (getHostActivity().getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getHostActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
