// Holder of the event SurfaceHolderCallback sends when the preview surface is destroyed: the same StopAction as DetachSurface (inferred: StreamerService answers it with stopService(false, true)).
package unnamed;

public final class SurfaceEvent {
    /** The preview surface is gone. */
    public static final StopAction DESTROYED = StopAction.INSTANCE;

    private SurfaceEvent() {
    }
}
