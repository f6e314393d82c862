/*
 * Implements four unrelated interfaces so one class can serve title bar width events, title
 * clicks, an RxJava mapping function and list item clicks for many fragments. Which interface
 * method is called fixes the target type for width, mapping and item events, while title clicks
 * also switch on kind. The caller must pair kind and target so the casts below hold.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.main.widget.CustomTitleBar;

import io.reactivex.functions.Function;

public final class MainPageEventListener implements CustomTitleBar.OnMiddleWidthCalculatedListener, CustomTitleBar.ITitleClickListener, Function, OnItemClickListener {
    public final int kind;
    /**
     * Object because its type depends on which callback is used and on kind; a mismatch throws
     * ClassCastException at call time.
     */
    public final Object target;

    public MainPageEventListener(int k, Object t) {
        this.kind = k;
        this.target = t;
    }

    @Override
    public void onMiddleWidthCalculated(int i) {
        // Ignores kind: width events always treat target as a MainSongJiangFragment.
        MainSongJiangFragment.onMiddleWidthCalculated((MainSongJiangFragment)this.target, i);
    }

    @Override
    public void onTitleClick(View v, NavListBean navListBean) {
        switch (this.kind) {
            case 1: ((MainTCFBFragment)this.target).customTitleBarClick(v, navListBean); break;
            case 2: ((MainWAXCFragment)this.target).customTitleBarClick(v, navListBean); break;
            case 3: ((MainWDXCFragment)this.target).customTitleBarClick(v, navListBean); break;
            case 4: MainWXSJZFragment.onNavItemClick((MainWXSJZFragment)this.target, v, navListBean); break;
            case 5: ((MainWZFragment)this.target).customTitleBarClick(v, navListBean); break;
            case 6: ((MainZJJFragment)this.target).customTitleBarClick(v, navListBean); break;
            case 8: ((MainZhuoZhouFragment)this.target).customTitleBarClick(v, navListBean); break;
            // Kind 0, kind 7 and every unlisted value fall through to
            // MiddleWidthIndicatorMainFragment.
            default: ((MiddleWidthIndicatorMainFragment)this.target).customTitleBarClick(v, navListBean); break;
        }
    }

    @Override
    public Object apply(Object t) {
        // As an RxJava Function, each emitted item t is mapped through a static helper together
        // with target, and the helper's return value becomes the downstream item.
        return MainZWFragment.applyFlashNewsMapper((androidx.compose.material3.carousel.CaseMapper)this.target, t);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        ServiceRecommendFragment.onServiceItemClick((ServiceRecommendFragment)this.target, adapter, view, i);
    }
}
