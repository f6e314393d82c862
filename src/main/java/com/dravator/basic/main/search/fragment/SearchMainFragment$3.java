package com.dravator.basic.main.search.fragment;

import androidx.viewpager.widget.ViewPager;

/**
 * Only page selection matters: it stores the index in the static currentPosition for later
 * restoring.
 */
class SearchMainFragment$3 implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            SearchMainFragment.currentPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }

        public SearchMainFragment$3() {}
    }
