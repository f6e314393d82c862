/*
 * Hands a back press to the fragments of an activity, from the most recently added down. For each
 * visible fragment it asks the fragment itself, then that fragment's children recursively. Failing
 * both, it pops the child back stack. It returns true as soon as one of these steps takes the
 * press, and false if none does, so the caller can run its default back handling.
 */
package com.dravator.xinhuasdk.base.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * 把回退事件分发给可见的 Fragment：先问 FragmentBackHandler，再弹出子 Fragment 的回退栈
 */
public class BackHandlerHelper {

    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    private static boolean handleBackPress(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        // Walks from the end of the list, so the fragment added last is asked first.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            // Hidden fragments, and those whose user visible hint is off, are never asked.
            if (!fragment.isVisible() || !fragment.getUserVisibleHint()) {
                continue;
            }
            if (fragment instanceof FragmentBackHandler && ((FragmentBackHandler) fragment).onBackPressed()) {
                return true;
            }
            FragmentManager childManager = fragment.getChildFragmentManager();
            // Nested fragments get the press before this fragment's own child back stack is
            // popped.
            if (handleBackPress(childManager)) {
                return true;
            }
            // When nothing handled the press but the child manager has entries, popping one counts
            // as handling it.
            if (childManager.getBackStackEntryCount() > 0) {
                childManager.popBackStack();
                return true;
            }
        }
        return false;
    }
}
