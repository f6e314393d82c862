/*
 * Runnable that calls one of three static routines of MainPZHFragment on the fragment it holds:
 * type 0 runs initDataTask, type 1 runs initDataSecondTask, and any other value runs
 * loadChannelsTask.
 */
package com.dravator.basic.main.fragment;

public final class MainPZHTask implements Runnable {
    public final int type;
    public final MainPZHFragment fragment;

    /**
     * The fragment stays referenced for as long as this task is held.
     */
    public MainPZHTask(MainPZHFragment mainPZHFragment, int i) {
        this.type = i;
        this.fragment = mainPZHFragment;
    }

    @Override
    public final void run() {
        int i = this.type;
        MainPZHFragment mainPZHFragment = this.fragment;
        switch (i) {
            case 0:
                MainPZHFragment.initDataTask(mainPZHFragment);
                return;
            case 1:
                MainPZHFragment.initDataSecondTask(mainPZHFragment);
                return;
            default:
                MainPZHFragment.loadChannelsTask(mainPZHFragment);
                return;
        }
    }
}
