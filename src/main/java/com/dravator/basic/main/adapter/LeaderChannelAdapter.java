/*
 * Supplies the pages of a leader's detail screen. When the detail bean's isShowDetail equals 1,
 * page 0 is an intro fragment that receives the detail HTML under "KEY_INTRO", and page 1 is the
 * news list. Otherwise there is only the news page. A null bean leaves showDetail false, which
 * gives a single news page built from null.
 */
package com.dravator.basic.main.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dravator.basic.common.widget.FragmentNoStatePagerAdapter;
import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.main.fragment.LeaderIntroFragment;
import com.dravator.basic.main.fragment.LeaderNewsContentFragment;

public class LeaderChannelAdapter extends FragmentNoStatePagerAdapter {
    public String introHtml;
    public boolean showDetail;
    public final LeaderDetailBean detailBean;


    public LeaderChannelAdapter(FragmentManager fragmentManager, LeaderDetailBean detailBean) {
        super(fragmentManager, 0);
        this.detailBean = detailBean;
        if (detailBean != null) {
            introHtml = detailBean.getDetailHtml();
            showDetail = detailBean.getIsShowDetail() == 1;
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 falls to the news page. getCount caps the positions at 1.
        if (showDetail) {
            if (position == 0) {
                Fragment fragment = new LeaderIntroFragment();
                Bundle bundle = new Bundle();
                bundle.putString("KEY_INTRO", introHtml);
                fragment.setArguments(bundle);
                return fragment;
            } else {
                return LeaderNewsContentFragment.newIntent(detailBean);
            }
        } else {
            return LeaderNewsContentFragment.newIntent(detailBean);
        }
    }


    @Override
    public int getCount() {
        // Must stay in step with getItem: two pages only when showDetail is true.
        return showDetail ? 2 : 1;
    }
}
