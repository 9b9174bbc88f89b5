package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The launcher's content: once composed, it opens the main screen (StreamerActivity, which shows
 * the onboarding screens that are due), above it the settings screen when the launcher was opened with a settings
 * link (SettingsLinks), and closes the launcher. It draws nothing itself; the
 * splash screen stands until the first frame.
 */
public final class LauncherContent implements Function2<Composer, Integer, Unit> {
    public static final String MAIN_SCREEN = "com.dorsara.streamer.StreamerActivity";
    /** The USB camera's screen, opened instead of the main screen while the uvc_camera setting is on. */
    public static final String UVC_SCREEN = "com.dorsara.streamer.UvcActivity";

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        EffectsKt.LaunchedEffect(Unit.INSTANCE, new OpenMainScreen(context), composer, 6);
        return Unit.INSTANCE;
    }

    /** Starts the main screen and finishes the activity that shows the launcher. */
    static final class OpenMainScreen implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        final Context context;

        OpenMainScreen(Context context) {
            this.context = context;
        }

        @Override
        public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            // Inferred: the launcher reads the uvc_camera setting itself (TunerState.useUvcCamera, which names it, belongs to
            // a launcher view model that nothing builds); the read is a file read on the settings store, waited for here.
            boolean uvc = com.dorsara.streamer.UvcActivity.Companion.isOn(context);
            context.startActivity(new Intent().setClassName(context, uvc ? UVC_SCREEN : MAIN_SCREEN));
            Context c = context;
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (c instanceof Activity) {
                SettingsLinks.open((Activity) c);
                ((Activity) c).finish();
            }
            return Unit.INSTANCE;
        }
    }
}
