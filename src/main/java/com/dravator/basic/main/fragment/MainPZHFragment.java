package com.dravator.basic.main.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Home tab of this site: the standard home with its steps callable as posted tasks (MainPZHTask).
 */
@Route(path = "/main/MainPZHFragment")
public class MainPZHFragment extends MainFragment {

    public static void initDataTask(MainPZHFragment fragment) {
        fragment.initData();
    }

    public static void initDataSecondTask(MainPZHFragment fragment) {
        fragment.initCustomTitleBar();
    }

    public static void loadChannelsTask(MainPZHFragment fragment) {
        fragment.requestChannelData(fragment.mFootListBean, false);
    }
}
