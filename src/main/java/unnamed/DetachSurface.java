// The event that tells the streaming service its preview surface is gone (StreamServiceConnection sends it while the activity is paused, SurfaceHolderCallback as SurfaceEvent.DESTROYED when the surface ends).
package unnamed;

/** Inferred: StreamerService.handleEvent answers it with detachSurface (a live stream goes on, an idle streamer is released). */
public final class DetachSurface extends ActionBase {
    /** The event itself. */
    public static final DetachSurface INSTANCE = new DetachSurface();

    private DetachSurface() {
        super((byte) 21);
    }
}
