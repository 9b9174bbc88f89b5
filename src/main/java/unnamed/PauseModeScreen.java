// The pause-mode settings page (inferred: no body of it is in the tree; its restart lambda is ComposeLambda2 kind 8 and
// its content ComposeLambda2 kind 7): OverlayConfigSync's state collected and read as a SectionState, shown under the
// "Pause mode" title with a back arrow running onBack.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import com.softvelum.larixbroadcaster.web.R;
import kotlin.jvm.functions.Function0;
import unnamed.mediautils.MediaComposables;

public final class PauseModeScreen {
    private PauseModeScreen() {
    }

    public static void syncOverlayConfig(OverlayConfigSync viewModel, Action onBack, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1069485124);
        State raw = MediaComposables.collectAsState(viewModel.state, viewModel.state.getValue(), composer, 0);
        // The section state follows the collected settings state; it is made once per collected state.
        boolean rawChanged = composer.changed(raw);
        Object sectionState = composer.rememberedValue();
        if (rawChanged || sectionState == ComposerConstants.EMPTY) {
            sectionState = SnapshotStateKt.derivedStateOf(
                    (Function0<SectionState>) () -> new SectionState((OverlaySettingsState) raw.getValue()));
            composer.updateRememberedValue(sectionState);
        }
        SettingsPage.show(R.string.pause_mode_title, onBack, ComposableLambdaFactory.composableLambda(-1069485125,
                new ComposeLambda2(sectionState, viewModel, (byte) 7), composer), composer);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeLambda2(viewModel, onBack, changed, (byte) 8));
        }
    }
}
