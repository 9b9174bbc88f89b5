package unnamed;

/**
 * Holds the view-model creation extras of an activity while it is alive; the activity clears the
 * value in onDestroy.
 */
public final class Lock {
    public Object value;

    public Lock(Object extras) {
        this.value = extras;
    }
}
