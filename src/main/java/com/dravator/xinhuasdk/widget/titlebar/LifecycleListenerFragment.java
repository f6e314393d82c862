/*
 * When the fragment is destroyed while attached to a title bar, it clears the title bar reference
 * held by that bar's fragment and resets both static caches on CommonTitleBar to new empty lists.
 */
package com.dravator.xinhuasdk.widget.titlebar;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class LifecycleListenerFragment extends Fragment {

    public CommonTitleBar titleBar;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CommonTitleBar bar = titleBar;
        if (bar != null) {
            //销毁并置空
            LifecycleListenerFragment fragment = bar.lifecycleFragment;
            if (fragment != null) {
                fragment.titleBar = null;
            }
            // The caches are static, so they are replaced for every CommonTitleBar, not just this
            // bar.
            CommonTitleBar.cachedItems = new ArrayList<>();
            CommonTitleBar.cachedCallbacks = new ArrayList<>();
        }
    }
}
