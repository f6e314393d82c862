/*
 * Serves two roles for the question-query fragment: clicks on views inside adapter items, and the
 * reload request raised by the list's network-error view. Both forward the fragment to its static
 * handlers.
 */
package com.dravator.basic.subscribe.fragment;

import android.view.View;

import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;

public final class QueryQuestionClickListener implements BaseRecyclerAdapter.OnItemViewClickListener, OnNetWorkErrorListener {
    public final QueryQuestionByMediaFragment fragment;

    public QueryQuestionClickListener(QueryQuestionByMediaFragment queryQuestionByMediaFragment) {
        this.fragment = queryQuestionByMediaFragment;
    }

    @Override // com.dravator.basic.core.adapter.BaseRecyclerAdapter.OnItemViewClickListener
    public final void itemViewClick(BaseRecyclerAdapter baseRecyclerAdapter, View view, int i) {
        QueryQuestionByMediaFragment.handleItemViewClick(this.fragment, baseRecyclerAdapter, view, i);
    }

    @Override // com.github.jdsjlzx.interfaces.OnNetWorkErrorListener
    public final void reload() {
        QueryQuestionByMediaFragment.handleReload(this.fragment);
    }
}
