// A Compose content-capture event waiting to be sent: the node id, when it happened, appear or disappear, and the
// view structure of an appearing node. served() makes the served (private) ContentCaptureEvent of it.
package unnamed;

import java.lang.reflect.Constructor;

public final class CaptureEvent {
    public final int id;
    public final long timestamp;
    public final Object type;
    public final Object structure;

    public CaptureEvent(int id, long timestamp, Object type, Object structure) {
        this.id = id;
        this.timestamp = timestamp;
        this.type = type;
        this.structure = structure;
    }

    public Object served() {
        try {
            Class<?> eventClass = Class.forName("androidx.compose.ui.contentcapture.ContentCaptureEvent");
            Constructor<?> constructor = eventClass.getDeclaredConstructors()[0];
            constructor.setAccessible(true);
            return constructor.newInstance(id, timestamp, type, structure);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
