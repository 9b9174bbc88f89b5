package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.softvelum.larixbroadcaster.web.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import unnamed.mediautils.MediaDialogContents;
import unnamed.mischelpers.TunerActivateSuccessMessage;
import unnamed.mischelpers.TunerErrorMessage;
import unnamed.mischelpers.TunerNoDataMessage;
import unnamed.settingspages.ExchangePages;

/**
 * The launcher's content: once composed, it seeds the default records through its view model (StreamerViewModel2,
 * LauncherStart), opens the main screen (StreamerActivity, which shows the onboarding screens that are due) and closes
 * the launcher. Opened with a link of the app's (the intent's data), it first hands the link to the view model: a
 * settings link's import is offered, then its result shown; a tuner link's result is shown; the main screen opens once
 * the dialog is closed. It draws nothing else; the splash screen stands until the first frame.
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
        StreamerViewModel2 model = (StreamerViewModel2) ViewModelLookup.screenModel(StreamerViewModel2.class,
                c -> new StreamerViewModel2(AppDataStore.of((Context) c)), composer);
        Activity activity = activityOf(context);
        Uri data = activity == null ? null : activity.getIntent().getData();
        Uri link = data != null && LauncherStart.isLink(data) ? data : null;
        EffectsKt.LaunchedEffect(Unit.INSTANCE, new OpenMainScreen(context, model, link), composer, 6);
        if (link != null) {
            composer.startReplaceGroup(-1436056030);
            linkDialogs(model, context, composer);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1436056031);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }

    private static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    /** Starts the main screen and finishes the activity that shows the launcher. */
    static void openMainScreen(Context context) {
        // Inferred: the launcher reads the uvc_camera setting itself (TunerState.useUvcCamera, which names it, is not
        // set by the launcher's view model); the read is a file read on the settings store, waited for here.
        boolean uvc = com.dorsara.streamer.UvcActivity.Companion.isOn(context);
        context.startActivity(new Intent().setClassName(context, uvc ? UVC_SCREEN : MAIN_SCREEN));
        Activity activity = activityOf(context);
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * The link's dialogs over the view model's state (inferred plainest form, as the grove page shows an opened link):
     * the import preview (OK imports, LayerListEvent; Cancel opens the main screen), the import's result and a tuner link's
     * result; closing the last opens the main screen. A settings link refused while the device is remote-controlled
     * (showNoGroveInRemoteDialog) opens the main screen: no string of the tree says so.
     */
    private static void linkDialogs(StreamerViewModel2 model, Context context, Composer composer) {
        State current = SnapshotStateKt.collectAsState(model.getState(), null, composer, 0, 1);
        TunerState state = (TunerState) current.getValue();
        Action open = () -> {
            openMainScreen(context);
            return Unit.INSTANCE;
        };
        if (state.showImportResultDialog) {
            composer.startReplaceGroup(-1436056032);
            ImportSummary result = ExchangePages.summary(state.importedSettingsInfo, model, false);
            dialog(open, null, R.string.import_action, (c, changed) -> {
                ExchangePages.html(LifecycleUtils.importResultText(result, c), c);
                return Unit.INSTANCE;
            }, composer);
            composer.endReplaceGroup();
        } else if (!state.parsedSettingsInfo.isEmpty()) {
            composer.startReplaceGroup(-1436056033);
            ImportSummary preview = ExchangePages.summary(state.parsedSettingsInfo, model, true);
            Action importLink = () -> {
                LauncherStart.importLink(context, model);
                return Unit.INSTANCE;
            };
            dialog(importLink, open, R.string.import_action, (c, changed) -> {
                ExchangePages.html(LifecycleUtils.importPreviewText(preview, c), c);
                return Unit.INSTANCE;
            }, composer);
            composer.endReplaceGroup();
        } else if (state.tunerResult != null) {
            composer.startReplaceGroup(-1436056035);
            CodecProfileLabel result = state.tunerResult;
            dialog(open, null, R.string.pref_fragment_header_tuner, (c, changed) -> {
                MediaDialogContents.text(resultText(result, c), c);
                return Unit.INSTANCE;
            }, composer);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1436056036);
            composer.endReplaceGroup();
        }
    }

    /** The text of a tuner result (BaseLayerLoader.toResult's labels). */
    public static String resultText(CodecProfileLabel result, Composer composer) {
        if (result instanceof TunerErrorMessage) {
            return StringResources_androidKt.stringResource(R.string.tuner_error,
                    new Object[] {String.valueOf(((TunerErrorMessage) result).a)}, composer, 0);
        }
        int res = result == TunerActivateSuccessMessage.INSTANCE ? R.string.tuner_activate_success
                : result == TunerNoDataMessage.INSTANCE ? R.string.tuner_no_data : R.string.tuner_unknown_error;
        return StringResources_androidKt.stringResource(res, composer, 0);
    }

    /** A dialog whose OK runs confirm and whose Cancel (where cancel is given) or dismissal runs cancel, else confirm. */
    private static void dialog(Action confirm, Action cancel, int titleRes, Function2<Composer, Integer, Unit> text,
            Composer composer) {
        Function2<Composer, Integer, Unit> ok = (c, changed) -> {
            MediaDialogContents.textButton((Function0<?>) confirm::invoke, R.string.ok_action, c);
            return Unit.INSTANCE;
        };
        ExchangePages.dialog(cancel != null ? cancel : confirm, ok, cancel != null ? R.string.cancel_action : 0,
                titleRes, text, composer);
    }

    /** Seeds the defaults, then opens the main screen, or first the link the launcher was opened with. */
    static final class OpenMainScreen implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        final Context context;
        final StreamerViewModel2 model;
        final Uri link;

        OpenMainScreen(Context context, StreamerViewModel2 model, Uri link) {
            this.context = context;
            this.model = model;
            this.link = link;
        }

        @Override
        public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            LauncherStart.seed(context, model);
            if (link == null) {
                openMainScreen(context);
            } else {
                LauncherStart.open(context, model, link, shown -> {
                    if (!shown) {
                        openMainScreen(context);
                    }
                    return Unit.INSTANCE;
                });
            }
            return Unit.INSTANCE;
        }
    }
}
