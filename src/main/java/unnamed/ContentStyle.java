// How a box of the settings screens sets off its content (VideoSettingsContent kind 6): the padding around it, in dp.
package unnamed;

public final class ContentStyle {
    public final float padding;

    public ContentStyle(float padding) {
        this.padding = padding;
    }
}
