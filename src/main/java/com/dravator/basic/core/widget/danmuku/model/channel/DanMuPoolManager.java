package com.dravator.basic.core.widget.danmuku.model.channel;

import android.content.Context;

import com.dravator.basic.core.widget.danmuku.DanMuView;
import com.dravator.basic.core.widget.danmuku.model.collection.DanMuConsumer;

/**
 * Pairs the producer (items sent) with the consumer (frame thread) of one view.
 */
public class DanMuPoolManager {
    public Context context;
    public boolean isStarted;
    public final DanMuConsumer danMuConsumer;
    public final DanMuProducer danMuProducer;

    public DanMuPoolManager(Context context, DanMuView view) {
        this.context = context;
        danMuConsumer = new DanMuConsumer(view);
        danMuProducer = new DanMuProducer(this);
    }
}
