package com.dravator.basic.core.utils;

import androidx.fragment.app.Fragment;

/** Auto-play filters of the list video players. */
public final class AutoPlayFilters {
    /** Lets the list fragment veto auto-play at a position. */
    public static final class FragmentFilter {
        public Fragment fragment;
    }
}
