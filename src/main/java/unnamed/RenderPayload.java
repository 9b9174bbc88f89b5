// Event of the camera settings screen's view model: a camera row of the list was clicked; cameraId is the row's
// RenderBlock.value. Inferred from its one caller (DeferredAction's default kind).
package unnamed;

public final class RenderPayload {
    public final String cameraId;

    public RenderPayload(String cameraId) {
        this.cameraId = cameraId;
    }
}
