// The web layer form's change callbacks (the kinds ContentLambda builds it with): LayerSetupItem's, which hands each
// field's new value to its CropViewModel setter.
package unnamed;

public final class LayerChange extends LayerSetupItem {
    public LayerChange(CropViewModel viewModel, byte kind) {
        super(viewModel, kind);
    }
}
