/*
 * Buffers danmu in pending until startProduce, then forwards them to the consumer's queue. All
 * three methods synchronize on the producer, so a flush and a send never interleave.
 */
package com.dravator.basic.core.widget.danmuku.model.channel;

import com.dravator.basic.core.widget.danmuku.model.DanMuModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes the items sent; once producing, hands them to the consumer's queue (items sent before wait).
 */
public class DanMuProducer {
    private final DanMuPoolManager poolManager;
    private final List<DanMuModel> pending = new ArrayList<>();
    private boolean producing;

    public DanMuProducer(DanMuPoolManager poolManager) {
        this.poolManager = poolManager;
    }

    public synchronized void addDanMu(DanMuModel model) {
        if (producing) {
            poolManager.danMuConsumer.danMuQueue.offer(model);
        } else {
            pending.add(model);
        }
    }

    public synchronized void startProduce() {
        producing = true;
        // Buffered items enter the queue first, in the order they were sent, ahead of any later
        // send.
        poolManager.danMuConsumer.danMuQueue.addAll(pending);
        pending.clear();
    }

    public synchronized void release() {
        producing = false;
        // Only unsent items are dropped; items already handed over stay in the consumer's queue.
        pending.clear();
    }
}
