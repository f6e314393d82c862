package androidx.media3.exoplayer.audio;

import android.os.SystemClock;

import io.reactivex.functions.Predicate;

/** Passes while the clock (elapsedRealtime) has not reached the deadline. */
public final class TimeoutPredicate implements Predicate<Long> {
    public final long deadline;

    public TimeoutPredicate(long deadline) {
        this.deadline = deadline;
    }

    @Override
    public boolean test(Long tick) {
        return SystemClock.elapsedRealtime() < deadline;
    }
}
