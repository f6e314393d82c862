package com.dravator.basic.common.widget;

import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * A FragmentStatePagerAdapter that keeps no saved state: pages are rebuilt from getItem after a
 * restore instead of from their old fragment states.
 */
public abstract class FragmentNoStatePagerAdapter extends FragmentStatePagerAdapter {

    public FragmentNoStatePagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
