// Holder of the served composables LifecycleUtils' settings screens call (material3 rows, switch, top bar, buttons,
// the activity-result launcher, the lazy list), each called as a composable with the composer and changed flags.
package unnamed.lifecycleutils;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import java.lang.invoke.MethodHandle;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.mediautils.MediaComposables;
import unnamed.mediautils.MediaDialogContents;
import unnamed.ModifierExtensions;
import unnamed.broadcastuihelpers.ListItems;
import unnamed.ServedHandles;

public final class RecordComposables {
    private static final MethodHandle TOP_APP_BAR = ServedHandles.find(AppBarKt.class, "TopAppBar-GHTll3U", void.class,
            Function2.class, Modifier.class, Function2.class, Function3.class, float.class, WindowInsets.class,
            TopAppBarColors.class, TopAppBarScrollBehavior.class, Composer.class, int.class, int.class);

    private RecordComposables() {
    }

    /**
     * The settings switch row: a ListItem of the title and the summary (null shows none) with a Switch in the given
     * colors at its end; a click on the row or the switch gives onCheckedChange the opposite of checked.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void switchRow(Modifier modifier, boolean checked, boolean enabled, Function1 onCheckedChange,
            Function2 title, Function2 summary, SwitchColors colors, Composer composer) {
        Function2 trailing = (Function2<Composer, Integer, Unit>) (switchComposer, switchChanged) -> {
            // null colors take the Switch's default colors
            SwitchKt.Switch(checked, (Function1<? super Boolean, Unit>) onCheckedChange, null, null, enabled, colors,
                    null, switchComposer, 0, colors == null ? 0x6c : 0x4c);
            return Unit.INSTANCE;
        };
        Function2 headline = title != null ? title : MediaDialogContents.EMPTY;
        Modifier rowModifier = ModifierExtensions.toggleable(modifier, checked, enabled, null, onCheckedChange, 0);
        ListItems.listItem(headline, rowModifier, null, summary, null, trailing, null, 0f, 0f, composer, 0, 0x1c4);
    }

    /** A settings row of a title and a summary (null shows none) that runs onClick when clicked. */
    @SuppressWarnings("rawtypes")
    public static void clickRow(Function2 title, Function2 summary, boolean enabled, Function0 onClick, Composer composer) {
        unnamed.streamerutils2.SheetLayouts.titledSheet(null, false, !enabled, null, title, summary,
                MediaDialogContents.EMPTY, onClick, composer, 0, 0x3);
    }

    /** material3 TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors). */
    @SuppressWarnings("rawtypes")
    public static void topAppBar(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions,
            float expandedHeight, WindowInsets windowInsets, Object colors, Composer composer, int changed,
            int defaults) {
        try {
            TOP_APP_BAR.invokeExact(title, modifier, navigationIcon, actions, expandedHeight, windowInsets,
                    (TopAppBarColors) colors,
                    (TopAppBarScrollBehavior) null, composer, changed, defaults | 0x80);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    /** IconButton(onClick, enabled) { Icon(icon) }. */
    @SuppressWarnings("unchecked")
    public static void iconButton(Function0<?> onClick, boolean enabled, ImageVector icon, Composer composer) {
        Function2<Composer, Integer, Unit> content = (iconComposer, changed) -> {
            MediaDialogContents.icon(icon, iconComposer);
            return Unit.INSTANCE;
        };
        IconButtonKt.IconButton((Function0<Unit>) onClick, null, enabled, null, null, content, composer, 0, 0x1a);
    }

    /** TextButton(onClick, enabled) { Text(stringResource(textRes)) }. */
    @SuppressWarnings("unchecked")
    public static void textButton(Function0<?> onClick, boolean enabled, int textRes, Composer composer) {
        Function3<RowScope, Composer, Integer, Unit> label = (row, rowComposer, changed) -> {
            MediaDialogContents.text(textRes, rowComposer);
            return Unit.INSTANCE;
        };
        ButtonKt.TextButton((Function0<Unit>) onClick, null, enabled, null, null, null, null, null, null, label,
                composer, 0, 0x1fa);
    }

    /** activity-compose's rememberLauncherForActivityResult(contract, onResult). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ManagedActivityResultLauncher launcher(ActivityResultContract contract, Function1 onResult,
            Composer composer) {
        return ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, onResult, composer, 0);
    }

    /** The screen's rows in a lazy column inside the scaffold's padding. */
    @SuppressWarnings("rawtypes")
    public static void list(PaddingValues padding, List<Function2> rows, Composer composer) {
        LazyDslKt.LazyColumn(PaddingKt.padding(Modifier.Companion, padding), null, null, false, null, null, null,
                true, null, (Function1<LazyListScope, Unit>) (LazyListScope scope) -> {
                    scope.items(rows.size(), null, (Function1<Integer, Object>) index -> null,
                            (LazyItemScope itemScope, Integer index, Composer itemComposer, Integer changed) -> {
                                rows.get(index).invoke(itemComposer, 0);
                                return Unit.INSTANCE;
                            });
                    return Unit.INSTANCE;
                }, composer, 0, 0x17e);
    }

    /** material3 Scaffold with a TopAppBar of title and navigationIcon, and content given the inner padding. */
    @SuppressWarnings("rawtypes")
    public static void scaffold(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 content,
            Composer composer) {
        scaffold(title, modifier, navigationIcon, null, content, composer);
    }

    /** The same with the top bar's actions (a RowScope composable; null for none). */
    public static void scaffold(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions,
            Function3 content, Composer composer) {
        Function2<Composer, Integer, Unit> topBar = (barComposer, changed) -> {
            topAppBar(title, null, navigationIcon, actions, 0f, null, null, barComposer, 0, actions == null ? 0x7a : 0x72);
            return Unit.INSTANCE;
        };
        MediaComposables.scaffold(modifier, topBar, null, null, null, 0, 0L, 0L, null, content, composer, 0,
                modifier == null ? 0x1fd : 0x1fc);
    }

    /**
     * The permission's state, remembered for the permission (rememberPermissionState): its grant is read again at
     * each composition and after each request, which goes through an activity-result launcher.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static PermissionState permissionState(String permission, Composer composer) {
        composer.startReplaceGroup(1424240517);
        android.content.Context context = (android.content.Context) composer.consume(
                androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
        boolean invalid = composer.changed(permission);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new PermissionState(permission, context);
            composer.updateRememberedValue(remembered);
        }
        PermissionState state = (PermissionState) remembered;
        state.refresh();
        ManagedActivityResultLauncher requester = launcher(
                new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(),
                (Function1) granted -> {
                    state.onRequestResult();
                    return Unit.INSTANCE;
                }, composer);
        state.launcher = requester;
        composer.endReplaceGroup();
        return state;
    }
}
