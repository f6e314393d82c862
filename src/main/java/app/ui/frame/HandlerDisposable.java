/*
 * Cancels a task posted through a coroutine HandlerContext: dispose removes the stored Runnable
 * from the Handler that the context holds.
 */
package app.ui.frame;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class HandlerDisposable implements DisposableHandle {

    public final HandlerContext context;

    public HandlerDisposable(HandlerContext context, Runnable runnable) {
        this.context = context;
        this.task = runnable;
    }

    public final Runnable task;

    @Override
    public final void dispose() {
        HandlerContext handlerContext = this.context;
        Runnable run = this.task;
        // removeCallbacks drops only posts that are still pending, so a task that already ran is
        // unaffected, and a second dispose call does nothing.
        handlerContext.UVUVV.removeCallbacks(run);
    }
}
