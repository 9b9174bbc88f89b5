/*
 * Composable body for a screen of links and action items. It turns the AVC and HEVC profile tables
 * into maps from profile key to a composed label. It then shows two text links separated by
 * spacers and emits six action items whose enabled state comes from the permission status,
 * isConnected and the ApkState in uiState. Each item's Action is kept in the composer's remembered
 * slots and rebuilt only when the inputs it captures change, so recomposition reuses the same
 * objects. When Compose reports no change and skipping is allowed, the whole body is skipped.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import android.content.Context;

import com.softvelum.larixbroadcaster.web.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import unnamed.lifecycleutils.PermissionState;

public final class PreferencesScreen implements Function2 {
    public final PermissionState prefs;
    public final Context context;
    public final ApkUpdater navCallback;
    public final boolean isConnected;
    public final MutableState uiState;
    public final ValueCallback onAction;

    public PreferencesScreen(PermissionState prefs, Context context, ApkUpdater navCallback,
                             boolean isConnected, MutableState uiState, ValueCallback onAction) {
        this.prefs = prefs;
        this.context = context;
        this.navCallback = navCallback;
        this.isConnected = isConnected;
        this.uiState = uiState;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer q = (Composer) o;
        int changed = (Integer) o2;
        // (changed & 3) != 2 is true when arguments may have changed; together with bit 0, it lets
        // the composer skip this body.
        if (q.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The group wraps a loop of composable calls, so the slot table stays aligned when the
            // number of profile entries changes between compositions.
            q.startReplaceableGroup(1653488212);
            BitrateModeTable table = BitrateModeTable.INSTANCE;
            LinkedHashMap<Integer, ?> avcMap =
                    table.buildAvcProfileMap();
            ArrayList destination = new ArrayList(avcMap.size());

            for (Map.Entry entry : avcMap.entrySet()) {
                int key = ((Number) entry.getKey()).intValue();
                ProfileEntry value = (ProfileEntry) entry.getValue();
                // Pairs each integer key with the text composed from its ProfileEntry; the
                // destination list keeps the LinkedHashMap's iteration order.
                Pair pair = new Pair(key,
                        MiscHelpersKt.getErrorMessage(value, false, q, 8, 1));
                destination.add(pair);
            }
            q.endReplaceableGroup();
            Map avcProfileMap = CollectionUtils.toMap(destination);

            // Same conversion for the HEVC table, in its own group.
            q.startReplaceableGroup(1653492756);
            BitrateModeTable hevcTable = BitrateModeTable.INSTANCE;
            LinkedHashMap<Integer, ?> hevcMap =
                    hevcTable.buildHevcProfileMap();
            ArrayList hevcDestination = new ArrayList(hevcMap.size());

            for (Map.Entry entry2 : hevcMap.entrySet()) {
                int key = ((Number) entry2.getKey()).intValue();
                ProfileEntry value2 = (ProfileEntry) entry2.getValue();
                Pair pair2 = new Pair(key,
                        MiscHelpersKt.getErrorMessage(value2, false, q, 8, 1));
                hevcDestination.add(pair2);
            }
            q.endReplaceableGroup();
            Map hevcProfileMap = CollectionUtils.toMap(hevcDestination);

            // Each link passes a single URL in a list, together with the shared default modifier
            // and text style.
            TextUtilsKt.launch(UiDefaults.defaultModifier(), R.string.pref_docs, null,
                    ListBuilders.listOf("https://docs.example/app/docs/"),
                    UiDefaults.defaultTextStyle(q), q, 3072, 4);
            IntParser.spacer(q, SpacingModifiers.padding(AlignmentCenter.INSTANCE, 16.0f));
            TextUtilsKt.launch(UiDefaults.defaultModifier(), R.string.pref_faq, null,
                    ListBuilders.listOf("https://docs.example/app/faq/"),
                    UiDefaults.defaultTextStyle(q), q, 3072, 4);
            IntParser.spacer(q, SpacingModifiers.padding(AlignmentCenter.INSTANCE, 16.0f));
            BackgroundModifier.show(null, 0.0f, 0L, q, 0);
            // The first action item's enabled flag follows the permission status of prefs.
            boolean prefsAvailable = IntParser.isAvailable(this.prefs.getStatus());

            ComposableLambdaImpl cogIcon = ComposableSingletons.singleton0;
            Context contextKey = this.context;
            // The non-short-circuit | makes every changed() call run on each composition, which
            // Compose needs to keep slot positions stable; with ||, a true first key would skip
            // the later checks.
            boolean invalidated = q.changed(contextKey) | q.changed(avcProfileMap)
                    | q.changed(hevcProfileMap);
            Object prefsOptions = q.rememberedValue();
            Object empty = ComposerDefaults.EMPTY;
            // EMPTY marks the first composition, when nothing has been remembered yet.
            // PrefsOptions is also rebuilt whenever the context or either profile map differs from
            // the last composition.
            if (invalidated || prefsOptions == empty) {
                prefsOptions = new PrefsOptions(contextKey, avcProfileMap, hevcProfileMap);
                q.updateRememberedValue(prefsOptions);
            }

            ByteKeyedAction.actionItem(null, prefsAvailable, false, null,
                    cogIcon, null, null, (Action) prefsOptions, q, 24576, 109);

            ComposableLambdaImpl forwardIcon = ComposableSingletons.singleton1;
            ApkUpdater navCbC = this.navCallback;
            boolean navCallbackChanged = q.changed(navCbC);
            Object updaterItem2 = q.rememberedValue();
            if (navCallbackChanged || updaterItem2 == empty) {
                // Captures navCallback with selector 5; a new instance is made only when
                // navCallback changes.
                updaterItem2 = new StateUpdater2(navCbC, (byte) 5);
                q.updateRememberedValue(updaterItem2);
            }

            ByteKeyedAction.actionItem(null, false, false, null,
                    forwardIcon, null, null, (Action) updaterItem2, q, 24576, 111);

            // Separate group around the item that depends on uiState's status.
            q.startReplaceableGroup(-280160345);
            // Enabled only while connected and while the download status is UNKNOWN.
            boolean connectEnabled = this.isConnected &&
                    ((ApkState) this.uiState.getValue()).getStatus() == DownloadStatus.UNKNOWN;
            ComposableLambdaImpl wifiIcon = ComposableSingletons.singleton2;
            // Extra slot content built from uiState; this is the only item given one.
            ComposableLambdaImpl wifiSlot = ComposableLambdaFactory.rememberComposable(1977109554,
                    new LambdaComposable(this.uiState, (byte) 12), q);

            ApkUpdater navCb2 = this.navCallback;
            boolean navCharged = q.changed(navCb2);
            Context contextKey2 = this.context;
            boolean combined = navCharged | q.changed(contextKey2);
            Object connectAction = q.rememberedValue();
            // Rebuilt when either navCallback or context changes.
            if (combined || connectAction == empty) {
                connectAction = new ConnectAction(navCb2, contextKey2, (byte) 2);
                q.updateRememberedValue(connectAction);
            }

            ByteKeyedAction.actionItem(null, connectEnabled, false, null,
                    wifiIcon, wifiSlot, null, (Action) connectAction, q, 221184, 77);

            q.endReplaceableGroup();

            ComposableLambdaImpl helpIcon = ComposableSingletons.singleton3;
            ApkUpdater navCb3 = this.navCallback;
            boolean navCharged2 = q.changed(navCb3);
            Object updaterItem7 = q.rememberedValue();
            if (navCharged2 || updaterItem7 == empty) {
                // Same pattern as the earlier StateUpdater2, but with selector 7.
                updaterItem7 = new StateUpdater2(navCb3, (byte) 7);
                q.updateRememberedValue(updaterItem7);
            }

            ByteKeyedAction.actionItem(null, false, false, null,
                    helpIcon, null, null, (Action) updaterItem7, q, 24576, 111);

            // Enabled only when connected and the pending list is non-empty.
            boolean hasPending = this.isConnected &&
                    !((ApkState) this.uiState.getValue()).getPendingItems().isEmpty();
            ComposableLambdaImpl autoDownloadIcon = ComposableSingletons.singleton4;
            ValueCallback callbackKey = this.onAction;
            // changedInstance compares by identity rather than by equals, so a new callback or
            // state object with equal contents still rebuilds the action.
            boolean callbackCharged = q.changedInstance(callbackKey);
            MutableState uiState1 = this.uiState;
            boolean uiStateCharged = callbackCharged | q.changedInstance(uiState1);
            Object autoDownloadAction = q.rememberedValue();
            if (uiStateCharged || autoDownloadAction == empty) {
                // Selector 0 here and 1 below distinguish the two UpdateItemsAction items that
                // share the same keys.
                autoDownloadAction = new UpdateItemsAction(callbackKey, uiState1, (byte) 0);
                q.updateRememberedValue(autoDownloadAction);
            }

            ByteKeyedAction.actionItem(null, hasPending, false, null,
                    autoDownloadIcon, null, null, (Action) autoDownloadAction, q, 24576, 109);

            // Enabled only when connected and at least one item has failed.
            boolean hasFailed = this.isConnected &&
                    !((ApkState) this.uiState.getValue()).getFailedItems().isEmpty();
            ComposableLambdaImpl refreshIcon = ComposableSingletons.singleton5;
            ValueCallback callbackKey2 = this.onAction;
            boolean callbackCharged2 = q.changedInstance(callbackKey2);
            MutableState uiState2 = this.uiState;
            boolean uiStateCharged2 = callbackCharged2 | q.changedInstance(uiState2);
            Object refreshAction = q.rememberedValue();
            if (uiStateCharged2 || refreshAction == empty) {
                refreshAction = new UpdateItemsAction(callbackKey2, uiState2, (byte) 1);
                q.updateRememberedValue(refreshAction);
            }

            ByteKeyedAction.actionItem(null, hasFailed, false, null,
                    refreshIcon, null, null, (Action) refreshAction, q, 24576, 109);
        } else {
            // Nothing changed, so the previously composed content is reused.
            q.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
