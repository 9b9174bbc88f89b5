// Event of the camera settings screen's view model (ListContentBuilder's level slider): the chosen level as a
// fraction (the percent level divided by 100). Inferred from its one caller.
package unnamed;

public final class SetVolume {
    public final float value;

    public SetVolume(float value) {
        this.value = value;
    }
}
