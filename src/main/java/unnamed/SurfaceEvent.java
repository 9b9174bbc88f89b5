// Holder of the event SurfaceHolderCallback sends when the preview surface is destroyed: DetachSurface (inferred).
package unnamed;

public final class SurfaceEvent {
    /** The preview surface is gone. */
    public static final DetachSurface DESTROYED = DetachSurface.INSTANCE;

    private SurfaceEvent() {
    }
}
