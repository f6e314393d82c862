package com.dravator.basic.main.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.news.fragment.NewsFragment;

/**
 * One substation's page: the news list of the substation channel passed under "channel". Channel2FragmentUtils
 * opens it for the channel of the street the user is bound to, SubstationDetailActivity for a substation picked
 * from the substation lists or the local search; MASRadioActivity gives it a header in the app's theme colour.
 */
@Route(path = "/main/SubstationDetailFragment")
public class SubstationDetailFragment extends NewsFragment {
}
