/*
 * Holds a shared DownloadRequest built with the byte 22; class initialization also constructs a
 * CompositionKeys.
 */
package unnamed;

public abstract class DefaultValues {
    public static final DownloadRequest defaultValue = new DownloadRequest((byte) 22);

    static {
        new CompositionKeys();
    }
}
