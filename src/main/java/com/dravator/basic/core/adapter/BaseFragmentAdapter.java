/*
 * Serves fragments from a plain list to a ViewPager, with optional titles and statistics modules.
 * Destroyed pages are hidden rather than removed, and instantiateItem shows them again.
 * getItemPosition always returns POSITION_NONE, so notifyDataSetChanged rebuilds every page.
 * replaceFragments removes the old fragments synchronously before installing the new list.
 */
package com.dravator.basic.core.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.dravator.module_uar.statistic.Module;
import com.dravator.module_uar.statistic.Modules;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BaseFragmentAdapter extends FragmentPagerAdapter {

    public List fragments = new ArrayList<>();
    public final FragmentManager fragmentManager;
    public List pageTitles = new ArrayList<>();
    /**
     * Position-indexed Module records, set from outside the adapter; it may be null or shorter
     * than the fragment list.
     */
    public ArrayList moduleList;

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        // With this behavior only the current page is resumed; the others are held at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fm;
        // The caller's list is stored as given, not copied.
        this.fragments = fragments;
    }

    public BaseFragmentAdapter(FragmentManager fm, List fragments, List pageTitles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fm;
        replaceFragments(fragments, pageTitles);
    }

    public final void replaceFragments(List fragments, List pageTitles) {
        this.pageTitles = pageTitles;
        // In the three-argument constructor, this still holds the empty initial list, so nothing
        // is removed.
        if (this.fragments != null) {
            FragmentManager fmg = this.fragmentManager;
            FragmentTransaction ft = fmg.beginTransaction();
            for (Fragment fragment : (List<Fragment>) this.fragments) {
                ft.remove(fragment);
            }
            ft.commitAllowingStateLoss();
            // executePendingTransactions runs the removals at once, so the manager no longer holds
            // the old fragments when the pager asks for the new ones.
            fmg.executePendingTransactions();
        }
        // 重新设置Fragment
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Hiding instead of calling super keeps the fragment added, so super.instantiateItem finds
        // it again by tag.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment item = (Fragment) object;
        ft.hide(item);
        ft.commitAllowingStateLoss();
    }

    @Override
    public final int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // When non-empty, pageTitles must have an entry at each position.
        if (null != pageTitles && !pageTitles.isEmpty()) {
            return (CharSequence) pageTitles.get(position);
        }
        return "";
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.show(fragment);
        fragmentTransaction.commitAllowingStateLoss();
        if (moduleList != null && moduleList.size() > position) { // 绑定Module 与 hashCode的关系
            // pageRecords keys each page's Module by the fragment's hashCode.
            Modules.instance.pageRecords.put(fragment.hashCode(), (Module) moduleList.get(position));
        } else {
            Objects.toString(getPageTitle(position));
        }
        return fragment;
    }
}
