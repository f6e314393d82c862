/*
 * Pages over the fragments the owner puts in the public fragments list, taking the page count and
 * content straight from it. The flag 0 passed to FragmentPagerAdapter selects the legacy
 * user-visible-hint behavior.
 */
package com.dravator.basic.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class ServiceContentPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final FragmentManager fragmentManager;

    public ServiceContentPagerAdapter(FragmentManager fm) {
        super(fm, 0);
        fragmentManager = fm;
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
}
