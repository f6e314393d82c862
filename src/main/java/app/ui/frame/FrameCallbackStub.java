/*
 * Implements a Choreographer frame callback whose doFrame ignores the frame time and reads static
 * values from the Android handler dispatcher, the default scheduler and the main dispatcher
 * loader.
 */
package app.ui.frame;

import android.view.Choreographer;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class FrameCallbackStub implements Choreographer.FrameCallback {
    @Override
    public final void doFrame(long j) {
        int value = HandlerDispatcherKt.UVVVUUV;
        DefaultScheduler scheduler = Dispatchers.UVVVUUV;
        MainCoroutineDispatcher dispatcher = MainDispatcherLoader.UVVVUUV;
        throw null;
    }
}
