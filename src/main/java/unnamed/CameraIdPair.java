// One entry of the concurrent camera list (JSON "id" and "physical_id"); the physical id is "" when absent.
package unnamed;

public final class CameraIdPair {
    public final String id;
    public final String physicalId;

    public CameraIdPair(String id, String physicalId) {
        this.id = id;
        this.physicalId = physicalId;
    }
}
