/*
 * Feeds a ViewPager a replaceable set of fragments and titles, and only the current page is
 * resumed. setFragments removes the old fragments from the FragmentManager synchronously before it
 * swaps in the new list. getItemPosition returns POSITION_NONE, so the pager drops and rebuilds
 * every page after notifyDataSetChanged.
 */
package com.dravator.basic.subscribe.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class SubscribeFragmentAdapter extends FragmentPagerAdapter {

    public final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Filled by callers directly. getPageTitle indexes it by page position, so it needs at least
     * as many entries as there are fragments.
     */
    public final ArrayList<String> titles = new ArrayList<>();
    public final FragmentManager fragmentManager;

    public SubscribeFragmentAdapter(@NonNull FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public final Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public final void setFragments(List<Fragment> fragments) {
        if (null != this.fragments) {
            // Old fragments are removed only when the manager holds any, so the first call on an
            // empty manager skips the transaction.
            if (fragmentManager.getFragments().size() > 0) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                for (Fragment fragment : this.fragments) {
                    transaction.remove(fragment);
                }
                transaction.commit();
                // Running the removal now means FragmentPagerAdapter cannot find the old instances
                // by tag when it recreates pages, so the new fragments get added instead.
                fragmentManager.executePendingTransactions();
            }
        }

        if (null != fragments) {
            this.fragments.clear();
            this.fragments.addAll(fragments);
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
