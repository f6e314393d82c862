/*
 * Hosts a search box over a PaiSearchFragment added in initData. The back icon closes the screen,
 * and the go button hands the trimmed text to the fragment's doSearch.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.EditText;

import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.fragment.PaiSearchFragment;

/**
 * Search of the PaiPai posts: the typed keyword goes to the results list below (PaiSearchFragment).
 */
public class PaiSearchSearchActivity extends BaseActivity<BasePresenter> {
    public EditText etSearch;
    public PaiSearchFragment fragment;

    @Override
    public int getContentView() {
        return R.layout.activity_pai_search;
    }

    @Override
    public void initData() {
        etSearch = rootView.findViewById(R.id.et_pai_search);
        rootView.findViewById(R.id.iv_pai_search_back).setOnClickListener(new PaiSearchClickListener(this, 0));
        rootView.findViewById(R.id.tv_pai_search_go).setOnClickListener(new PaiSearchClickListener(this, 1));
        fragment = new PaiSearchFragment();
        // commitNow attaches the fragment at once, so it is in place before any tap on go reaches
        // doSearch.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_pai_search, fragment).commitNow();
    }

    /** Back. */
    public static void handleClick0(PaiSearchSearchActivity activity, View v) {
        activity.finish();
    }

    /** Searches the typed keyword among all media's posts. */
    public static void handleClick1(PaiSearchSearchActivity activity, View v) {
        // The text is trimmed. A blank field sends an empty keyword, and nothing here stops it.
        activity.fragment.doSearch(activity.etSearch.getText().toString().trim(), null);
    }
}
