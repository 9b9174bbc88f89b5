package unnamed

// Drains the channel, running each entry in turn; the channel is cancelled once done or on failure.
public suspend fun <T : ComposeMultiObjectEntry> Channel2<T>.SuspendingCollector() {
    try {
        for (k in this) k.execute()
    } catch (o: Throwable) {
        cancelConsumed(o)
        // Rethrow after cancelling so the caller still sees the original failure.
        throw o
    }
    cancel(null)
}
