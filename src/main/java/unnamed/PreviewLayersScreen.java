// The "show layers on preview" settings page (inferred: no body of it is in the tree; its restart lambda is
// ComposeLambda2 kind 1 and its one row ComposeLambda2 kind 0): the DataSourceWrapper's state collected, shown as the
// page's switch row under the "Layers preview" title, with a back arrow running onBack.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import com.softvelum.larixbroadcaster.web.R;
import unnamed.mediautils.MediaComposables;

public final class PreviewLayersScreen {
    private PreviewLayersScreen() {
    }

    public static void updateConnection(DataSourceWrapper viewModel, Action onBack, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1069485122);
        State state = MediaComposables.collectAsState(viewModel.state, viewModel.state.getValue(), composer, 0);
        SettingsPage.show(R.string.layers_preview_title, onBack,
                ComposableLambdaFactory.composableLambda(-1069485123, new ComposeLambda2(state, viewModel, (byte) 0), composer), composer);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeLambda2(viewModel, onBack, changed));
        }
    }
}
