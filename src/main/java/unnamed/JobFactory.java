package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

/** The parent job of an app-wide scope: one failing child does not cancel the others. */
public final class JobFactory {
    private JobFactory() {
    }

    public static CompletableJob create() {
        return SupervisorKt.SupervisorJob(null);
    }
}
