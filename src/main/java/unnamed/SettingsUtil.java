package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Static helpers the settings screens call under this name (the same helpers LifecycleUtils holds):
 * string resources read through the composition's resources, and the packed sp form of a number.
 */
public abstract class SettingsUtil {

    public static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String getString(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String getFormattedString(int id, Object[] args, Composer composer) {
        return StringResources_androidKt.stringResource(id, args, composer, 0);
    }

    public static String formatString(int id, Object[] args, Composer composer) {
        return StringResources_androidKt.stringResource(id, args, composer, 0);
    }

    /** value as a TextUnit in sp (type bits 1 in the high half, the float bits in the low half) */
    public static long intToPackedLong(int value) {
        return TextUnitKt.getSp(value);
    }

    /** Whether the streamer mode is standby or paused. */
    public static boolean isStandbyOrPaused(StreamerMode mode) {
        return mode == StreamerMode.STANDBY || mode == StreamerMode.PAUSED;
    }

    /** The mode's name in the stored per-mode sets: "main", "standby", "pause" or "muted" (as LifecycleUtils.modeName). */
    public static String getModeName(StreamerMode mode) {
        switch (mode) {
            case STANDBY:
                return "standby";
            case PAUSED:
                return "pause";
            case MUTED:
                return "muted";
            default:
                return "main";
        }
    }

    /**
     * A switch row of the settings (checked, title, modifier, enabled, summary, icon, onChange), handing on to
     * RecordComposables.switchRow. Bit 3 of defaults leaves enabled at its default, true.
     */
    public static void ToggleButton(boolean checked, kotlin.jvm.functions.Function2 title, androidx.compose.ui.Modifier modifier,
            boolean enabled, kotlin.jvm.functions.Function2 summary, Object icon, kotlin.jvm.functions.Function1 onChange,
            Composer composer, int changed, int defaults) {
        boolean isEnabled = (defaults & 8) != 0 || enabled;
        unnamed.lifecycleutils.RecordComposables.switchRow(modifier == null ? androidx.compose.ui.Modifier.Companion : modifier,
                checked, isEnabled, onChange, title, summary, null, composer);
    }

    /** The active-row column of an entity: its active row's id, read from the store (0 when no row is active). */
    public static final class ActiveColumn {
        private final Class<?> entity;
        private final java.util.function.Predicate<Object> isActive;

        ActiveColumn(Class<?> entity, java.util.function.Predicate<Object> isActive) {
            this.entity = entity;
            this.isActive = isActive;
        }

        /** The id of the first active row, read now on the calling thread. */
        public long blockingGet() {
            io.objectbox.Box box = StreamerUtils.boxStore.boxFor(entity);
            for (Object row : box.getAll()) {
                if (isActive.test(row)) {
                    return box.getId(row);
                }
            }
            return 0L;
        }
    }

    /** The video filter in use: the one whose active column is set. */
    public static final class VideoFilterConfigMeta {
        public static final ActiveColumn activeField = new ActiveColumn(com.dorsara.streamer.entity.VideoFilterConfig.class,
                row -> ((com.dorsara.streamer.entity.VideoFilterConfig) row).isActive());
    }

    /** The talkback connection in use: the incoming connection whose active column is set. */
    public static final class IncomingConnectionMeta {
        public static final ActiveColumn activeField = new ActiveColumn(com.dorsara.streamer.entity.IncomingConnection.class,
                row -> ((com.dorsara.streamer.entity.IncomingConnection) row).isActive());
    }
    /**
     * The editor screen's frame as UiAndUriUtils.TransformSection calls it: material3's Scaffold (modifier, topBar,
     * bottomBar, snackbarHost, floatingActionButton, fabPosition, colours, insets, content), handing on to v53.b.
     */
    public static void BottomSheetDialog(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function2 topBar,
            kotlin.jvm.functions.Function2 bottomBar, kotlin.jvm.functions.Function2 snackbarHost,
            kotlin.jvm.functions.Function2 floatingActionButton, int fabPosition, long containerColor, long contentColor,
            androidx.compose.foundation.layout.WindowInsets contentWindowInsets, kotlin.jvm.functions.Function3 content,
            Composer composer, int changed, int defaults) {
        v53.b(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, fabPosition, containerColor, contentColor,
                contentWindowInsets, content, composer, changed, defaults);
    }
    /**
     * The editor sheet's top bar (ComposeLambda2 kind 21, the top bar of UiAndUriUtils.TransformSection's sheet):
     * (modifier, showDelete, onDelete, saveEnabled, onSave, onBack): a back arrow that runs onBack, a Delete button
     * shown for a stored record and a Save button enabled while the name is not empty (inferred from the callbacks it
     * gets: FilterCallbacks' onRequestDelete, onSave and onBack). Bit 1 of defaults: no modifier.
     */
    public static void ConfirmDialog(androidx.compose.ui.Modifier modifier, boolean showDelete, Action onDelete,
            boolean saveEnabled, Action onSave, Action onBack, Composer composer, int changed, int defaults) {
        androidx.compose.ui.Modifier used = (defaults & 1) != 0 ? null : modifier;
        kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> title = (c, flags) -> kotlin.Unit.INSTANCE;
        kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> navigation = (c, flags) -> {
            unnamed.lifecycleutils.RecordComposables.iconButton(onBack, true,
                    androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(
                            androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), c);
            return kotlin.Unit.INSTANCE;
        };
        kotlin.jvm.functions.Function3<Object, Composer, Integer, kotlin.Unit> actions = (row, c, flags) -> {
            if (showDelete) {
                ButtonRenderer.render(onDelete, null, true, null, null, null, label(com.softvelum.larixbroadcaster.web.R.string.delete_action),
                        c, 805306368, 510);
            }
            ButtonRenderer.render(onSave, null, saveEnabled, null, null, null, label(com.softvelum.larixbroadcaster.web.R.string.save_action),
                    c, 805306368, 510);
            return kotlin.Unit.INSTANCE;
        };
        PanelFactory.Panel(title, used, navigation, actions, 0.0F, null, null, composer, 0, used == null ? 242 : 240);
    }

    /** A button's text label (the RowScope content of a TextButton): the string textRes. */
    private static kotlin.jvm.functions.Function3<Object, Composer, Integer, kotlin.Unit> label(int textRes) {
        return (row, c, flags) -> {
            unnamed.mediautils.MediaDialogContents.text(textRes, c);
            return kotlin.Unit.INSTANCE;
        };
    }
}
