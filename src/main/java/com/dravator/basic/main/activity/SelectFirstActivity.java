/*
 * Full-screen host for SelectFirstFragment, which receives the activity's intent extras as its
 * arguments. Every call to finish() sets RESULT_OK with an empty Intent, so the caller sees
 * success whichever way the screen was closed through finish().
 */
package com.dravator.basic.main.activity;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.main.R;
import com.dravator.basic.main.fragment.SelectFirstFragment;

@Route(path = "/main/SelectFirstActivity")
public class SelectFirstActivity extends BaseActivity {

    private SelectFirstFragment createFragments() {
        SelectFirstFragment fragment = new SelectFirstFragment();
        // Passes the launch extras through unchanged, so the fragment reads the same keys the
        // activity was started with.
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    @Override
    public void finish() {
        // The result is set just before finishing, so it is recorded before the activity closes.
        setResult(Activity.RESULT_OK, new Intent());
        super.finish();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_select_first_fragment;
    }

    @Override
    public void initData() {
        addFragment(R.id.fl_body_select, createFragments());
    }

    @Override
    public boolean fullScreen() {
        return true;
    }
}
