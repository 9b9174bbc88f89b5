package unnamed;

/**
 * How AspectFrameLayout sizes its content: FIT_ASPECT fits the aspect ratio inside the area,
 * FILL_ASPECT covers the area at the aspect ratio (one side goes past it), FILL takes the area as
 * it is.
 */
public enum ResizeMode {
    FIT_ASPECT,
    FILL_ASPECT,
    FILL
}
