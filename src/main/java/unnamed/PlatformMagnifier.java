// A platform magnifier shown at a source point (both centers packed as two floats in a long).
package unnamed;

public interface PlatformMagnifier {
    void show(long sourceCenter, long magnifierCenter, float zoom);
}
