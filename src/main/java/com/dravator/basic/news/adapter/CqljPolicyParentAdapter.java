/*
 * Pages through a list of institutions, creating one CqljPolicyListFragment per page with that
 * institution's id passed as its "label" argument.
 */
package com.dravator.basic.news.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dravator.basic.common.widget.FragmentNoStatePagerAdapter;
import com.dravator.basic.dao.model.others.InstitutionBean;
import com.dravator.basic.news.fragment.CqljPolicyListFragment;

import java.util.List;

public class CqljPolicyParentAdapter extends FragmentNoStatePagerAdapter {

    /**
     * Each element is cast to InstitutionBean in getItem, so the list must hold only that type.
     */
    public final List institutions;

    public CqljPolicyParentAdapter(FragmentManager fragmentManager, List institutions) {
        // The 0 is passed through unchanged to FragmentNoStatePagerAdapter.
        super(fragmentManager, 0);
        this.institutions = institutions;
    }

    @Override
    public Fragment getItem(int position) {
        String label = ((InstitutionBean) institutions.get(position)).getId();
        // A new fragment is built on every call, and it receives its institution id only through
        // the arguments bundle.
        Fragment fragment = new CqljPolicyListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("label", label);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return institutions.size();
    }

}
