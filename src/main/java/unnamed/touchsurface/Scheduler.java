// The dispatcher that TouchSurface (a pointer-interop node: its touch target, its disallow-intercept callback) builds over
// itself under the name Scheduler, which in package unnamed is the camera-config class. No file holds its dispatch
// body, so it keeps only the surface it was made for (the one member its caller uses: the constructor).
package unnamed.touchsurface;

import unnamed.TouchSurface;

public final class Scheduler {
    public final TouchSurface surface;

    public Scheduler(TouchSurface surface) {
        this.surface = surface;
    }
}
