/*
 * Runnable that runs one of three static tasks of MainJXXWFragment, picked by type: 0 runs
 * loadDataTask, 1 runs bindPlayerTask, and any other value runs bindPlayerInnerTask.
 */
package com.dravator.basic.main.fragment;

public final class MainJXXWTask implements Runnable {
    public final int type;
    public final MainJXXWFragment fragment;

    public MainJXXWTask(MainJXXWFragment mainJXXWFragment, int i) {
        this.type = i;
        this.fragment = mainJXXWFragment;
    }

    @Override
    public final void run() {
        int i = this.type;
        MainJXXWFragment mainJXXWFragment = this.fragment;
        switch (i) {
            case 0:
                MainJXXWFragment.loadDataTask(mainJXXWFragment);
                return;
            case 1:
                MainJXXWFragment.bindPlayerTask(mainJXXWFragment);
                return;
            default:
                MainJXXWFragment.bindPlayerInnerTask(mainJXXWFragment);
                return;
        }
    }
}
