// A camera to add to the streamer (kind 3): camera2 id, optional physical id, capture size and fps range, as
// CameraHelper builds them from the camera list before addCamera turns each into a FrameInfo.
package unnamed;

public final class Scheduler {
    public final byte kind;
    /** Set by the constructor's second argument; kept as given. */
    public final boolean flag;
    /** The camera2 id (String). */
    public Object cameraId;
    /** The physical camera id behind a logical camera (String), or null. */
    public Object physicalId;
    /** The capture size (Size2). */
    public Object size;
    /** The fps range (GridPosition: column = lower, row = upper), or null. */
    public Object position;

    public Scheduler(byte kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public String toString() {
        return "CameraConfig{cameraId=" + cameraId + ", physicalId=" + physicalId + ", size=" + size + ", fpsRange=" + position + "}";
    }
}
