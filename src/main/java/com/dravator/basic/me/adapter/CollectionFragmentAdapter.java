/*
 * Serves a list of fragments to a pager. Each time the base class instantiates a page, the
 * returned fragment is written back into the same list slot, so the list holds the instance that
 * is actually in use.
 */
package com.dravator.basic.me.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dravator.basic.core.adapter.BaseFragmentAdapter;

import java.util.List;

public class CollectionFragmentAdapter extends BaseFragmentAdapter {
    /**
     * This is the same list object given to super, so it must support set, and the caller sees
     * every replacement.
     */
    public final List fragments2;

    public CollectionFragmentAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager, fragments);
        this.fragments2 = fragments;
    }

    @NonNull
    @Override
    public final Object instantiateItem(@NonNull ViewGroup container, int i) {
        Fragment fragment = (Fragment) super.instantiateItem(container, i);
        this.fragments2.set(i, fragment);
        return fragment;
    }


}
