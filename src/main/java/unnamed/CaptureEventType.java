// The kinds of Compose content-capture events: the served (internal) enum's values under the names the copied
// checker uses.
package unnamed;

public final class CaptureEventType {
    public static final Object VIEW_APPEAR = served("VIEW_APPEAR");
    public static final Object VIEW_DISAPPEAR = served("VIEW_DISAPPEAR");

    private CaptureEventType() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object served(String name) {
        try {
            return Enum.valueOf((Class) Class.forName("androidx.compose.ui.contentcapture.ContentCaptureEventType"), name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
