package com.dravator.basic.main.fragment;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

/** Channel tab adapter of the home tab; its tabs reach the fragment through its field. */
public abstract class MainFragment$7 extends CommonNavigatorAdapter {
    public final MainFragment fragment;

    public MainFragment$7(MainFragment fragment) {
        this.fragment = fragment;
    }
}
