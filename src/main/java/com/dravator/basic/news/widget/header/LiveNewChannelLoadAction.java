/*
 * Completion callback run once per channel load. All the actions share one AtomicInteger counter
 * and one channel list, and each run bumps the counter. When the count reaches the list's size,
 * channels with no loaded news are dropped and the rest are bound to the header's
 * liveChannelRecycler.
 */
package com.dravator.basic.news.widget.header;

import com.dravator.basic.dao.model.response.LiveChannelListBean;

import com.dravator.basic.news.adapter.LiveNewChannelAdapter;

import io.reactivex.functions.Action;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class LiveNewChannelLoadAction implements Action {
    public final LiveNewFragmentRecycleViewHeader header;
    public final List list;
    public final AtomicInteger someId;

    public LiveNewChannelLoadAction(LiveNewFragmentRecycleViewHeader liveNewFragmentRecycleViewHeader, AtomicInteger atomicInteger, List list) {
        this.header = liveNewFragmentRecycleViewHeader;
        this.someId = atomicInteger;
        this.list = list;
    }

    @Override
    public final void run() {
        AtomicInteger counter = this.someId;
        counter.addAndGet(1);
        // Example: with 3 channels the counter goes 1, 2, 3, and only the third run binds. This
        // relies on the shared counter starting at zero and on one run per list entry.
        int count = counter.get();
        List list = this.list;
        // every channel has finished loading: filter the list and show it
        if (count == list.size()) {
            // Entries are removed in place, so the shared list shrinks before the adapter receives
            // it.
            list.removeIf(bean -> ((LiveChannelListBean) bean).getLocalLiveNewBeans() == null || ((LiveChannelListBean) bean).getLocalLiveNewBeans().isEmpty());
            LiveNewChannelAdapter adapter = new LiveNewChannelAdapter(list);
            this.header.liveChannelRecycler.setAdapter(adapter);
        }
    }
}
