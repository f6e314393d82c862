/*
 * Supplies five result pages for one keyword. Four are news-search fragments, each given a fixed
 * content-type string, and the page at position 2 is a fragment fetched by ARouter route. Titles
 * come by index from a string array resource. Every page reports POSITION_NONE, so a data-set
 * change makes the pager rebuild its pages.
 */
package com.dravator.basic.main.search.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.widget.FragmentNoStatePagerAdapter;
import com.dravator.basic.main.R;
import com.dravator.basic.main.search.fragment.ClassifySearchNewsFragment;
import com.dravator.basic.main.search.fragment.ClassifySearchPageFragment;

public class ClassifySearchResultPagerAdapter extends FragmentNoStatePagerAdapter {

    public final String keyword;
    public final Context context;

    public ClassifySearchResultPagerAdapter(ClassifySearchPageFragment fragment, String keyword) {
        super(fragment.getChildFragmentManager(), 0);
        this.keyword = keyword;
        // Read once here, and a fragment not yet attached returns null, so build the adapter after
        // attachment or getPageTitle cannot resolve resources.
        context = fragment.getContext();
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return ClassifySearchNewsFragment.newInstance(keyword, "1,11,4,142,5,156,7,53,17");
        } else if (position == 1) {
            return ClassifySearchNewsFragment.newInstance(keyword, "4,14");
        } else if (position == 2) {
            ARouter instance = ARouter.getInstance();
            // The routed fragment takes the keyword under "searchKey", not the "search_key"
            // argument used by the news pages.
            return (Fragment) instance.build("/news/LiveNewSearchFragment").withString("searchKey", keyword).navigation();
        } else if (position == 3) {
            return ClassifySearchNewsFragment.newInstance(keyword, String.valueOf(6));
        } else {
            return ClassifySearchNewsFragment.newInstance(keyword, String.valueOf(2));
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String[] stringArray = context.getResources().getStringArray(R.array.search_result_tab);
        // The array must hold at least getCount() entries, or positions past its end throw.
        return stringArray[position];
    }

    @Override
    public int getCount() {
        return 5;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
