// One entry of the camera settings screen's camera lists (ListState.primaryItems / secondaryItems): the camera id it
// selects and the message that names it (CameraBackMessage, LogicalCameraMessage, ...). Inferred from its callers:
// the list item shows the label's text and, clicked, dispatches the value.
package unnamed;

public final class RenderBlock {
    /** The camera id this entry selects. */
    public final String value;
    /** The entry's label, as a message the screens turn into text (the map named it error). */
    public final ProfileEntry error;

    public RenderBlock(String value, ProfileEntry error) {
        this.value = value;
        this.error = error;
    }
}
