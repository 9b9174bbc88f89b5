package unnamed;

/**
 * How two concurrent cameras share the picture (API 30 and newer): off, one camera inset over
 * the other, or both side by side. The setting stores "1" for PICTURE_IN_PICTURE, "2" for
 * SIDE_BY_SIDE and anything else for OFF.
 */
public enum ConcurrentCameraMode {
    OFF,
    PICTURE_IN_PICTURE,
    SIDE_BY_SIDE
}
