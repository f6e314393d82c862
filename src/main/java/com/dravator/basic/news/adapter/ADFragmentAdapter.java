/*
 * Pager adapter over a caller-supplied list of fragments with a parallel list of tab titles. Pages
 * that leave the pager are only hidden, and instantiateItem shows them again, so each fragment
 * stays in the FragmentManager. Every item reports POSITION_NONE, so notifyDataSetChanged rebuilds
 * all pages.
 */
package com.dravator.basic.news.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dravator.basic.common.widget.FragmentNoStatePagerAdapter;

import java.util.ArrayList;

public class ADFragmentAdapter extends FragmentNoStatePagerAdapter {

    public ArrayList<androidx.fragment.app.Fragment> fragments = new ArrayList<>();
    public final FragmentManager fragmentManager;
    /**
     * 列表头数据
     */
    public final ArrayList<String> titles;

    private ArrayList listSource = new ArrayList();

    public ADFragmentAdapter(final FragmentManager fm, ArrayList<Fragment> fragments,
                             final ArrayList<String> types) {
        super(fm, 0);
        fragmentManager = fm;
        titles = types;
        if (this.fragments != null) {
            final FragmentTransaction ft = fragmentManager.beginTransaction();
            for (final Object f : this.fragments) {
                ft.remove((Fragment) f);
            }
            ft.commit();
            fragmentManager.executePendingTransactions();
        }
        // The caller's list object is held directly, so later edits to it change the pages and
        // need a call to notifyDataSetChanged.
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int arg0) {
        return fragments.get(arg0);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Hiding instead of removing keeps the fragment added to the manager, so instantiateItem
        // can show it again when the page returns.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.hide(getItem(position));
        ft.commit();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.show(fragment);
        ft.commit();
        return fragment;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Because no position is ever kept, a replaced or reordered fragment list is shown in full
        // after notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs an entry for each position or get throws; a null or empty entry shows as an
        // empty string.
        return TextUtils.isEmpty(titles.get(position)) ? "" : titles.get(position);
    }

}
