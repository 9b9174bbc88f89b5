package unnamed;

/**
 * Base of the commands sent to the camera (orientation, EIS, concurrent-camera guest and
 * orientation).
 */
public abstract class ConcurrentCameraCommand {
}
