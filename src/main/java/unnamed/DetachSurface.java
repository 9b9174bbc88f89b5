// Holder of the event that tells the streaming service its preview surface is gone (StreamServiceConnection sends it while the activity is paused): the service's StopAction.
package unnamed;

public final class DetachSurface {
    /** The event itself; StreamerService.handleEvent answers it with stopService(false, true). */
    public static final StopAction INSTANCE = StopAction.INSTANCE;

    private DetachSurface() {
    }
}
