/*
 * Pager adapter that reports zero pages and returns null for any position. Its constructor is
 * protected and passes a null fragment manager to the superclass.
 */
package com.dravator.basic.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

public class LeaderPagerAdapter extends FragmentPagerAdapter {

    protected LeaderPagerAdapter() {
        super(null, 0);
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }


    @Override
    public int getCount() {
        return 0;
    }
}
