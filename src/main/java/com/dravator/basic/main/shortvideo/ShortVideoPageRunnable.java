/*
 * Defers page-related work whose target depends on type: 0 expects a
 * ShortVideoOnPageChangeListener and may preload the next page, while any other value expects the
 * ShortVideoListFragment itself and calls handlePositionTask; a target of the wrong type throws
 * ClassCastException.
 */
package com.dravator.basic.main.shortvideo;

public final class ShortVideoPageRunnable implements Runnable {
    public final Object target;
    public final int position;
    public final int type;

    public ShortVideoPageRunnable(int position, int type, Object target) {
        this.type = type;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                ShortVideoListFragment fragment = ((ShortVideoListFragment.ShortVideoOnPageChangeListener) target).fragment;
                // 距离列表末尾不足 3 条时预加载下一页
                if (fragment.pageChangeCallback != null && fragment.adapter.getData().size() - position < 3) {
                    fragment.onPreNextPager();
                }
                return;
            }
            default: {
                ShortVideoListFragment.handlePositionTask((ShortVideoListFragment) target, position);
                return;
            }
        }
    }
}
