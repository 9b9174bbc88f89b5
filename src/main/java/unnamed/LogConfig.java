/*
 * Mutable holder for a level (initially OFF), a tag and an entries list.
 */
package unnamed;

import java.util.ArrayList;

public final class LogConfig {
    public ConcurrentCameraMode level = ConcurrentCameraMode.OFF;
    public String tag;
    public final ArrayList entries = new ArrayList();
}
