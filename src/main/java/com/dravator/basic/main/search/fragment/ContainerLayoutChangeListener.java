/*
 * Layout listener that drives the search fragment's empty layout from the height of one watched
 * container. It re-checks that height after every layout pass of the view it is attached to.
 */
package com.dravator.basic.main.search.fragment;

import android.view.View;
import com.dravator.basic.common.widget.EmptyLayout;

public final class ContainerLayoutChangeListener implements View.OnLayoutChangeListener {
    public final UrlSearchFragment fragment;
    public final View container;

    public ContainerLayoutChangeListener(UrlSearchFragment fragment, View container) {
        this.fragment=fragment;
        this.container=container;
    }

    /**
     * Only the container's current height matters here; the reported old and new bounds are
     * ignored.
     */
    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // an empty web container shows the no-data state, otherwise the empty layout is hidden
        if (container.getHeight() == 0) {
            fragment.emptyLayout.setErrorType(EmptyLayout.NO_Search_DATA);
            return;
        }
        fragment.emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }
}
