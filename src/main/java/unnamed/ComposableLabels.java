// Fixed composable text lambdas (the Compose compiler's per-file singletons) that FilterLambda passes as the titles and
// hints of the bitrate settings' adaptive mode row and the switch beneath it. Inferred from the slot each fills; the tree
// has no string resources for these, so they show their text.
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposableLabels {
    public static final ComposableLambdaImpl adaptiveModeTitle = ComposableTexts.plainText(-1412720601, "Adaptive bitrate");
    public static final ComposableLambdaImpl adaptiveModeDescription = ComposableTexts.plainText(-1412720602,
            "Lowers the video bitrate when the connection can't keep up, and raises it again as it recovers.");
    /**
     * The switch enabled only while adaptive bitrate is on: inferred to be the adaptive_fps setting
     * (BitrateModeTable.adaptiveFps), the only bitrate-side switch the settings hold.
     */
    public static final ComposableLambdaImpl maxBitrateTitle = ComposableTexts.plainText(-1412720603, "Adaptive frame rate");
    public static final ComposableLambdaImpl maxBitrateHint = ComposableTexts.plainText(-1412720604,
            "Also lowers the frame rate while the bitrate is lowered.");

    /**
     * The layers editor's top-bar button text (a RowScope content lambda): inferred to be Save, since its action
     * saves the edited layer order (TabAction kind 3).
     */
    public static final ComposableLambdaImpl buttonLabel =
            ButtonLabel.of(-1412720605, com.softvelum.larixbroadcaster.web.R.string.save_action);

    private ComposableLabels() {
    }
}
