/*
 * Sets up a themed tab strip over a pager of search result pages for the "search_key" argument.
 * The pager uses a ClassifySearchResultPagerAdapter on this fragment's child fragment manager, and
 * the tab strip is bound to it. A "lj_policy" search type hides the strip.
 */
package com.dravator.basic.main.search.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.main.R;
import com.dravator.basic.main.search.adapter.ClassifySearchResultPagerAdapter;
import com.dravator.xinhuasdk.base.fragment.HBaseFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;

public class ClassifySearchPageFragment extends HBaseFragment {

    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify_search_result;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        tabLayout = mRoot.findViewById(R.id.tab_layout);
        viewPager = mRoot.findViewById(R.id.view_pager);
        // With five pages, a limit of 5 keeps every created page alive rather than destroying
        // off-screen ones.
        viewPager.setOffscreenPageLimit(5);
        tabLayout.setTextSelectColor(AppThemeInstance.getInstance().getAppThemeColor());
        tabLayout.setIndicatorColor(AppThemeInstance.getInstance().getAppThemeColor());
        // Without arguments the colors are applied but no adapter is set, leaving the pager empty.
        if (getArguments() == null) {
            return;
        }
        String searchKey = getArguments().getString("search_key");
        String searchType = getArguments().getString("search_type");
        ClassifySearchResultPagerAdapter adapter = new ClassifySearchResultPagerAdapter(this, searchKey);
        viewPager.setAdapter(adapter);
        // Bound after setAdapter, since the tab strip takes its tabs from the pager's adapter.
        tabLayout.setViewPager(viewPager);
        // search_type must be present in the arguments; a null value throws here.
        if (searchType.equals("lj_policy")) {
            tabLayout.setVisibility(View.GONE);
            viewPager.setCurrentItem(5);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
        }
    }
}
