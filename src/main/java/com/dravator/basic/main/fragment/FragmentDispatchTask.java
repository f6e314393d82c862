/*
 * Runnable carrying a deferred UI action for one of several fragments. The kind selects both the
 * static method to call and the type that target is cast to, so kind and target must be created as
 * a matching pair.
 */
package com.dravator.basic.main.fragment;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public final class FragmentDispatchTask implements Runnable {
    public final int kind;
    /**
     * Typed as Object because its real type varies by kind: a ViewPager for 0, a CommonNavigator
     * for 5, a fragment otherwise.
     */
    public final Object target;

    public FragmentDispatchTask(int k, Object t) {
        this.kind = k;
        this.target = t;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: LiveFullscreenFragment.resetViewPager((ViewPager) this.target); break;
            case 1: MainCollapseFragment.finishRefresh((MainCollapseFragment) this.target); break;
            case 2: MainDGFragment.finishRefresh((MainDGFragment) this.target); break;
            case 3: MainDeQingFragment.finishRefresh((MainDeQingFragment) this.target); break;
            case 4: MainFNBFragment.finishRefresh((MainFNBFragment) this.target); break;
            case 5: MainFragment.invokeNavigatorRefresh((CommonNavigator) this.target); break;
            // Unlisted kinds, 6 or higher included, cast target to UrlChannelFragment; a
            // mismatched target throws ClassCastException when the task runs.
            default: UrlChannelFragment.dispatchHideControls((UrlChannelFragment) this.target); break;
        }
    }
}
