// The safe margins settings' option callbacks (VideoSettingsContent kind 8): VideoSettingsCallback's, to the safe
// margins' view model; kind names the option (see SafeMarginsViewModel.applyTo). Inferred from the screen.
package unnamed;

public final class SafeMarginsCallback extends VideoSettingsCallback {
    public SafeMarginsCallback(SafeMarginsViewModel viewModel, byte kind) {
        super(viewModel, kind);
    }
}
