/*
 * Pager adapter that serves fragments from an in-memory list, which callers replace as a whole.
 * Each replace first removes the old fragments from the manager, and getItemPosition forces the
 * pager to rebuild every page. Only the current page is resumed, and setPrimaryItem records it in
 * currentFragment.
 */
package com.dravator.basic.core.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.dravator.basic.core.widget.TestFragment;

import java.util.ArrayList;
import java.util.List;

public class NewsFragmentStateAdapter extends FragmentPagerAdapter {

    public final FragmentManager fragmentManager;
    public final ArrayList<Fragment> fragments;
    public Fragment currentFragment;

    public NewsFragmentStateAdapter(FragmentManager fm) {
        // FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragments = new ArrayList<>();
        fragmentManager = fm;
    }

    @NonNull
    @Override
    public final Fragment getItem(int position) {
        if (position >= 0 && position < fragments.size()) {
            return fragments.get(position);
        }
        // Out-of-range positions get a fresh placeholder fragment instead of throwing.
        return TestFragment.newInstance("", "");
    }

    @Override
    public final long getItemId(int position) {
        if (position < 0 || position >= fragments.size()) {
            return position;
        }
        // The id follows the fragment instance, so a different fragment at the same position gets
        // a new id and a new fragment tag, and the old one is not reused.
        return fragments.get(position).hashCode();
    }

    public final void replaceFragments(List<Fragment> newFragments) {
        // Null or empty lists are ignored, so this method cannot clear the pager.
        if (newFragments == null || newFragments.isEmpty()) {
            return;
        }
        //这个地方虽然从代码上清楚，如果外界用FragmentTransaction
        //remove了，但是这个方法只是通知接口，适配器还是需要自行清除
        if (fragments != null && fragmentManager.getFragments().size() > 0) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : fragments) {
                transaction.remove(fragment);
            }
            transaction.commitAllowingStateLoss();
            //立即执行这个事务,不然getItem(position)还是有可能会拿到已经remove的
            fragmentManager.executePendingTransactions();
        }
        fragments.clear();
        fragments.addAll(newFragments);
        this.notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }


    @Override
    public final void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // currentFragment holds the page the pager last made primary.
        if (currentFragment != object) {
            currentFragment = (Fragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public final int getItemPosition(@NonNull Object object) {
        // POSITION_NONE marks every page stale on notifyDataSetChanged, so all pages are rebuilt
        // from fragments.
        return POSITION_NONE;
    }

    @Override
    public final Parcelable saveState() {
        // No adapter state is saved for the pager to restore.
        return null;
    }
}
