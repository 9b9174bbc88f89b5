package unnamed;

import androidx.compose.foundation.MutatePriority;
import kotlinx.coroutines.Job;

// One running mutation of a MutationQueue2, as Compose's MutatorMutex.Mutator: its priority and the job to cancel.

public final class MutationEntry {
    public final MutatePriority priority;
    public final Job job;

    public MutationEntry(MutatePriority priority, Job job) {
        this.priority = priority;
        this.job = job;
    }
}
