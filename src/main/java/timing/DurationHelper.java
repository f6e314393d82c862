package timing;

import java.time.Duration;

/**
 * Static-only holder; being abstract, it cannot be instantiated directly.
 */
public abstract class DurationHelper {
    public static void ensureDefaultTimeout() {
        // The created duration is discarded.
        Duration.ofSeconds(30L);
    }
}
