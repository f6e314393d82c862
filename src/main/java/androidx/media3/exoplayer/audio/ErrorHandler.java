package androidx.media3.exoplayer.audio;

import android.util.Log;

import io.reactivex.functions.Consumer;

/** Error end of a background probe: the failure is logged and goes no further. */
public final class ErrorHandler implements Consumer<Throwable> {
    public final int kind;

    public ErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable throwable) {
        Log.w("ErrorHandler", "probe " + kind + " failed", throwable);
    }
}
