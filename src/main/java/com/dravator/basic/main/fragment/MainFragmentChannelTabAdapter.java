package com.dravator.basic.main.fragment;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

/** Channel tab adapter of the home tab; its tabs reach the fragment through its field. */
public abstract class MainFragmentChannelTabAdapter extends CommonNavigatorAdapter {
    public final MainFragment fragment;

    public MainFragmentChannelTabAdapter(MainFragment fragment) {
        this.fragment = fragment;
    }
}
