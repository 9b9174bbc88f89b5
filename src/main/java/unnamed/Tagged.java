package unnamed;

/**
 * The view tag id under which the view tree's owner is kept, and the current time.
 */
public interface Tagged extends PlatformHelper {
    int viewTreeOwnerId();

    TimeValue currentTime();
}
