/*
 * Pages through splash ads. The constructor builds one SplashAdFragment per SplashADBean up front
 * and gives each fragment its bean in the arguments under "ad_bean". Only the current fragment is
 * resumed. Every page reports POSITION_NONE, so a data set change makes the pager rebuild all of
 * its pages.
 */
package com.dravator.basic.main.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dravator.basic.dao.model.response.main.SplashADBean;
import com.dravator.basic.main.fragment.SplashAdFragment;

import java.util.ArrayList;

public class SplashAdFragmentPageAdapter extends FragmentStatePagerAdapter {

    public final ArrayList fragments;
    public final ArrayList data;

    public SplashAdFragmentPageAdapter(FragmentManager fm, ArrayList data) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = new ArrayList();
        this.fragments.clear();
        this.data = data;
        // A null or empty list leaves fragments empty.
        if (data != null && !data.isEmpty()) {
            for (Object datum : data) {
                SplashADBean splashADBean = (SplashADBean) datum;
                Fragment fragment = new SplashAdFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("ad_bean", splashADBean);
                fragment.setArguments(bundle);
                this.fragments.add(fragment);
            }
        }
    }


    @Override
    public final Fragment getItem(int position) {
        // Fragments are created once and returned by index in the same order as data.
        return (Fragment) fragments.get(position);
    }

    @Override
    public final int getCount() {
        // The count comes from data. The constructor gives fragments one entry for each element of
        // data.
        return data.size();
    }

    @Override
    public final int getItemPosition(@NonNull Object object) {
        // POSITION_NONE tells the pager that no existing page keeps its place. As a result,
        // notifyDataSetChanged removes every page and requests it again.
        return POSITION_NONE;

    }

}
