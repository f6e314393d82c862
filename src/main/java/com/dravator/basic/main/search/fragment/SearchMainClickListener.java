package com.dravator.basic.main.search.fragment;

import android.view.View;

import com.dravator.basic.core.widget.dialog.SelectReleaseDateDialog;

/**
 * The filter tap of the search results: a release date picker whose choice is posted as a SearchEvent.
 */
public final class SearchMainClickListener implements View.OnClickListener {
    public final SearchMainFragment fragment;
    public final int kind;

    public SearchMainClickListener(SearchMainFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SelectReleaseDateDialog dialog = new SelectReleaseDateDialog(fragment.getContext(), fragment.searchEvent);
        dialog.clickCallBack = new SearchMainFragment.ReleaseDateCallBack();
        dialog.show();
    }
}
