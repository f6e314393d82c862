/*
 * Builds threads for a GlobalPruneTimer, naming each from the timer's cacheTaskNumber counter and
 * making each a non-daemon thread at priority 5.
 */
package cache.timer;

import cn.hutool.cache.GlobalPruneTimer;
import cn.hutool.core.text.CharSequenceUtil;

import java.util.concurrent.ThreadFactory;

public final class PruneTimerThreadFactory implements ThreadFactory {
    public final GlobalPruneTimer timer;

    public PruneTimerThreadFactory(GlobalPruneTimer globalPruneTimer) {
        this.timer = globalPruneTimer;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        // getAndIncrement returns the value before the increment, so a counter at 3 names this
        // thread Pure-Timer-3 and leaves the counter at 4.
        String name = CharSequenceUtil.format("Pure-Timer-{}", this.timer.cacheTaskNumber.getAndIncrement());
        Thread thread = new Thread(null, runnable, name);
        thread.setDaemon(false);
        // A new Thread inherits the creating thread's priority, so this resets it to the normal
        // level.
        if (thread.getPriority() != 5) {
            thread.setPriority(5);
        }
        return thread;
    }
}
