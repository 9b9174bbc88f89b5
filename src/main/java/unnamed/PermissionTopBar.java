// The camera settings screen's top bar: its title and a back arrow that acts as the back press (BackPressHandler kind 4):
// from the screen's second view back to the first, else out of the screen. Inferred from
// ComposeUtils.requestCameraPermission, which gives it the same state and callback.
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import com.softvelum.larixbroadcaster.web.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import unnamed.lifecycleutils.RecordComposables;
import unnamed.mediautils.MediaDialogContents;

public final class PermissionTopBar extends GroupContent {
    public final MutableState secondView;
    public final Function0 launchRequest;

    public PermissionTopBar(MutableState secondView, Function0 launchRequest) {
        this.secondView = secondView;
        this.launchRequest = launchRequest;
    }

    @Override
    protected void content(Composer composer) {
        Function2<Composer, Integer, Unit> title = (titleComposer, titleChanged) -> {
            MediaDialogContents.text(R.string.pref_fragment_header_camera, titleComposer);
            return Unit.INSTANCE;
        };
        Function0<Object> back = new BackPressHandler(launchRequest, secondView, (byte) 4);
        Function2<Composer, Integer, Unit> navigationIcon = (iconComposer, iconChanged) -> {
            RecordComposables.iconButton(back, true, ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE),
                    iconComposer);
            return Unit.INSTANCE;
        };
        RecordComposables.topAppBar(title, null, navigationIcon, null, 0f, null, null, composer, 0, 0x7a);
    }
}
