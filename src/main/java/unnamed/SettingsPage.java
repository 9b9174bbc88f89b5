// A plain settings page: a Scaffold whose top bar shows the title and a back arrow running onBack, and whose body is
// the page's content in a scrolling list inside the Scaffold's padding. Hands on to RecordComposables.
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.runtime.Composer;
import java.util.Collections;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.lifecycleutils.RecordComposables;
import unnamed.mediautils.MediaDialogContents;

public final class SettingsPage {
    private SettingsPage() {
    }

    /** titleRes is a string resource; content is a composable (Composer, changed) -> Unit. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void show(int titleRes, Function0 onBack, Function2 content, Composer composer) {
        show(titleRes, onBack, content, null, composer);
    }

    /** The same with actions (a RowScope composable) in the top bar. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void show(int titleRes, Function0 onBack, Function2 content, Function3 actions, Composer composer) {
        Function2<Composer, Integer, Unit> title = (titleComposer, titleChanged) -> {
            MediaDialogContents.text(titleRes, titleComposer);
            return Unit.INSTANCE;
        };
        Function2<Composer, Integer, Unit> navigationIcon = (iconComposer, iconChanged) -> {
            RecordComposables.iconButton(onBack, true, ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), iconComposer);
            return Unit.INSTANCE;
        };
        Function3<PaddingValues, Composer, Integer, Unit> body = (padding, bodyComposer, bodyChanged) -> {
            RecordComposables.list(padding, Collections.singletonList(content), bodyComposer);
            return Unit.INSTANCE;
        };
        RecordComposables.scaffold(title, null, navigationIcon, actions, body, composer);
    }
}
