/*
 * Holds two captured objects and a kind byte and implements a two-argument function whose body is
 * chosen by kind, so one class serves as many different Compose content lambdas and callbacks.
 * Most kinds treat the arguments as a Composer and a boxed Integer of change flags. Some of those
 * kinds pass both captures on to another composable with fresh flags. Others emit UI directly:
 * they check whether to run or skip, and keep callback objects in the composer's remembered slots.
 * Kind 14 takes two floats and drives a ScrollScope, kind 15 serializes a value into a new Bundle
 * and returns it, and kind 20 takes a store and a Context. Any kind without its own case, from 23
 * upward or a negative byte, shows an exposure value label.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.Pair;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.foundation.gestures.ScrollScope;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.Modifier;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.storage.StorageVolume;
import android.provider.DocumentsContract;
import android.util.Log;

import com.softvelum.larixbroadcaster.web.R;
import com.dorsara.streamer.SettingsActivity;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.jvm.functions.Function2;

/**
 * Instances never change after construction. What first and second must hold depends on kind, and
 * a mismatch shows up as a ClassCastException when invoke casts them.
 */
public final class ComposeLambda2 implements Function2 {
    // Selects which captured body invoke() runs.
    public final byte kind;
    /**
     * First captured object, with a type fixed by kind: for example a State in kind 0, a FloatRef
     * in kind 14 and a Serializer in kind 15.
     */
    public final Object first;
    /**
     * Second captured object, cast per kind together with first. In kind 0 it is the data source
     * that keys the remembered toggle callback.
     */
    public final Object second;

    /**
     * p1 and p2 are read differently per kind. In the composable kinds p1 is the Composer and p2
     * boxes the change flags. The returned object is Unit unless a case replaces result or returns
     * something else.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Sentinel that rememberedValue returns for a slot that was never written. Comparing
        // against it by identity is how each case detects its first composition and builds its
        // callback only once.
        Object empty = ComposerConstants.EMPTY;
        // Shared return value for most cases. Kind 15 returns its Bundle instead, and a few
        // branches set this to null before returning.
        Unit result = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                State muted = (State) this.first;
                DataSourceWrapper source = (DataSourceWrapper) this.second;
                Composer composer = (Composer) p1;
                int flags = ((Integer) p2).intValue();
                // The low two bits of flags equal 2 when the caller reports no changed inputs, and
                // then shouldExecute may let the composer skip. The lowest bit is passed as the
                // second argument. The same guard opens every case that emits UI itself.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Reading the State value during composition makes this body recompose when
                    // the state changes.
                    boolean isOn = ((DataSourceState) muted.getValue()).on;
                    Function2 toggleLabel = SettingLabels.TOGGLE_LABEL;
                    boolean changed = composer.changed(source);
                    Object dist = composer.rememberedValue();
                    // The toggle callback is rebuilt only when source differs from the last
                    // composition or the slot is new. Otherwise the stored SourceLambda is reused,
                    // so ToggleButton keeps getting the same callback instance.
                    if (changed || dist == empty) {
                        dist = new SourceLambda(source, (byte) 5);
                        composer.updateRememberedValue(dist);
                    }
                    SettingsUtil.ToggleButton(isOn, toggleLabel, null, false, null, null, (ValueCallback) dist, composer, 48, 124);
                } else {
                    // Skipping keeps the group's earlier output instead of emitting it again.
                    composer.skipToGroupEnd();
                }
                return result;
            case 1:
                DataSourceWrapper dataSource = (DataSourceWrapper) this.second;
                Action callback = (Action) this.first;
                ((Integer) p2).intValue();
                // Forwarding case. The incoming flags are unboxed, but updateConnection receives
                // flags that updateChangedFlags derives from a fixed value.
                PreviewLayersScreen.updateConnection(dataSource, callback, (Composer) p1, AmfWriter.updateChangedFlags(9));
                return result;
            case 2:
                CropViewModel viewModel = (CropViewModel) this.first;
                SceneSourceState update = (SceneSourceState) this.second;
                ((Integer) p2).intValue();
                // Same forwarding pattern: the view model and the scene source state go to
                // LayerPositionSettings in their captured order.
                BroadcastUiHelpers.LayerPositionSettings(viewModel, update, (Composer) p1, AmfWriter.updateChangedFlags(73));
                return result;
            case 3:
                CropViewModel update2 = (CropViewModel) this.first;
                String value = (String) this.second;
                ((Integer) p2).intValue();
                // The captured string is passed as the field's text value together with the view
                // model.
                BroadcastUiHelpers.LabeledTextField(update2, value, (Composer) p1, AmfWriter.updateChangedFlags(9));
                return result;
            case 4:
                StreamerController controller = (StreamerController) this.first;
                Action callback2 = (Action) this.second;
                ((Integer) p2).intValue();
                // callback2 is cast to Function0 for composeScreen, so the Action object stored
                // for this kind must also implement Function0, or the cast throws.
                UiHelpers.composeScreen(controller, (kotlin.jvm.functions.Function0) callback2, (Composer) p1, AmfWriter.updateChangedFlags(9));
                return result;
            case 5:
                StreamerViewModel vm = (StreamerViewModel) this.first;
                MutableState setter = (MutableState) this.second;
                Composer composer2 = (Composer) p1;
                int flags2 = ((Integer) p2).intValue();
                if (composer2.shouldExecute((flags2 & 3) != 2, flags2 & 1)) {
                    // Panel receives two nested composable lambdas built through composableLambda
                    // with fixed integer keys. The first captures only vm; the second captures vm
                    // and setter.
                    PanelFactory.Panel(BackgroundModifier.DEFAULT_PANEL, null, ComposableLambdaFactory.composableLambda(-973792548, new TabLambda(vm, (byte) 2), composer2),
                            ComposableLambdaFactory.composableLambda(-236029357, new FilterLambda(vm, setter, (byte) 6), composer2), 0.0F, null, null, composer2, 3462, 242);
                } else {
                    composer2.skipToGroupEnd();
                }
                return result;
            case 6:
                StreamerViewModel viewModel2 = (StreamerViewModel) this.first;
                Action callback3 = (Action) this.second;
                ((Integer) p2).intValue();
                // Passes the view model and callback on to renderStreamer with flags derived by
                // updateChangedFlags.
                MediaUtils.renderStreamer(viewModel2, callback3, (Composer) p1, AmfWriter.updateChangedFlags(9));
                return result;
            case 7:
                State pauseMode = (State) this.first;
                OverlayConfigSync config = (OverlayConfigSync) this.second;
                Composer composer3 = (Composer) p1;
                int flags3 = ((Integer) p2).intValue();
                if (composer3.shouldExecute((flags3 & 3) != 2, flags3 & 1)) {
                    // A titled ContentBox comes first, holding a nested lambda over the pause
                    // state and config. A spacer follows, then three mode selectors and two
                    // toggles.
                    LayoutComposables.ContentBox(null, ComposableSingletons.LAMBDA_TITLE, ComposableLambdaFactory.composableLambda(1203895558, new FilterLambda(pauseMode, config, (byte) 7), composer3), composer3, 432, 1);
                    BackgroundModifier.Spacer(null, 0.0F, 0L, composer3, 0);
                    ComposableLambdaImpl tap4 = ComposableSingletons.LAMBDA_PAUSE;
                    // Each selector shows the currently chosen set for its layer group, read from
                    // the same SectionState.
                    Set items = ((SectionState) pauseMode.getValue()).pauseLayers;
                    PreviewOverlayPrefs previewOverlayPrefs = PreviewOverlayPrefs.INSTANCE;
                    // The first two selectors offer pause and standby; the third one also offers
                    // muted.
                    PreviewMode[] previewModeArr = new PreviewMode[2];
                    PreviewMode previewMode = PreviewMode.PAUSE;
                    previewModeArr[0] = previewMode;
                    PreviewMode previewMode2 = PreviewMode.STANDBY;
                    previewModeArr[1] = previewMode2;
                    Iterable modes = ListFactory.listOf(previewModeArr);
                    // The option values are enum ordinals as decimal strings, built in list order,
                    // so an entry with ordinal 1 becomes "1". The list's initial capacity comes
                    // from collectionSizeOrDefault on the mode list.
                    ArrayList modeValues = new ArrayList<>(CollectionsUtils.collectionSizeOrDefault(modes, 10));
                    for (PreviewMode mode : (Iterable<PreviewMode>) modes) {
                        modeValues.add(String.valueOf(mode.ordinal()));
                    }
                    PreviewOverlayPrefs previewOverlayPrefs2 = PreviewOverlayPrefs.INSTANCE;
                    // Labels come from string resources in the same order as the modes, so index i
                    // of labels describes index i of modeValues.
                    List labels = ListFactory.listOf(new String[]{SettingsUtil.stringResource(R.string.pause_mode_pause, composer3),
                            SettingsUtil.stringResource(R.string.pause_mode_standby, composer3)});
                    // Each of the five config callbacks uses its own remembered slot, read in a
                    // fixed order. The slots are matched by position, so reordering these blocks
                    // would hand one callback's cached object to another. OverlayLambda kinds 3 to
                    // 7 tell the callbacks apart, and each is rebuilt when config changes.
                    boolean changed2 = composer3.changed(config);
                    Object dist2 = composer3.rememberedValue();
                    if (changed2 || dist2 == empty) {
                        dist2 = new OverlayLambda(config, (byte) 3);
                        composer3.updateRememberedValue(dist2);
                    }
                    IntParser.ModeSelector(null, false, tap4, null, false, items, modeValues, labels, (ValueCallback) dist2, composer3, 384, 1147);
                    ComposableLambdaImpl tap5 = ComposableSingletons.LAMBDA_STANDBY;
                    Set items2 = ((SectionState) pauseMode.getValue()).standbyLayers;
                    // Reuses the PAUSE and STANDBY constants read above for the standby layer
                    // selector.
                    Iterable modes2 = ListFactory.listOf(new PreviewMode[]{previewMode, previewMode2});
                    ArrayList modeValues2 = new ArrayList<>(CollectionsUtils.collectionSizeOrDefault(modes2, 10));
                    for (PreviewMode mode : (Iterable<PreviewMode>) modes2) {
                        modeValues2.add(String.valueOf(mode.ordinal()));
                    }
                    PreviewOverlayPrefs previewOverlayPrefs3 = PreviewOverlayPrefs.INSTANCE;
                    List labels2 = ListFactory.listOf(new String[]{SettingsUtil.stringResource(R.string.pause_mode_pause, composer3),
                            SettingsUtil.stringResource(R.string.pause_mode_standby, composer3)});
                    boolean changed3 = composer3.changed(config);
                    Object dist3 = composer3.rememberedValue();
                    if (changed3 || dist3 == empty) {
                        dist3 = new OverlayLambda(config, (byte) 4);
                        composer3.updateRememberedValue(dist3);
                    }
                    IntParser.ModeSelector(null, false, tap5, null, false, items2, modeValues2, labels2, (ValueCallback) dist3, composer3, 384, 1147);
                    ComposableLambdaImpl tap6 = ComposableSingletons.LAMBDA_MUTED;
                    Set items3 = ((SectionState) pauseMode.getValue()).mutedLayers;
                    // The muted layer selector lists three modes, so its labels list below has
                    // three entries to match.
                    Iterable modes3 = ListFactory.listOf(new PreviewMode[]{previewMode, previewMode2, PreviewMode.MUTED});
                    ArrayList modeValues3 = new ArrayList<>(CollectionsUtils.collectionSizeOrDefault(modes3, 10));
                    for (PreviewMode mode : (Iterable<PreviewMode>) modes3) {
                        modeValues3.add(String.valueOf(mode.ordinal()));
                    }
                    PreviewOverlayPrefs previewOverlayPrefs4 = PreviewOverlayPrefs.INSTANCE;
                    List labels3 = ListFactory.listOf(new String[]{SettingsUtil.stringResource(R.string.pause_mode_pause, composer3),
                            SettingsUtil.stringResource(R.string.pause_mode_standby, composer3), SettingsUtil.stringResource(R.string.pause_mode_mute, composer3)});
                    boolean changed4 = composer3.changed(config);
                    Object dist4 = composer3.rememberedValue();
                    if (changed4 || dist4 == empty) {
                        dist4 = new OverlayLambda(config, (byte) 5);
                        composer3.updateRememberedValue(dist4);
                    }
                    IntParser.ModeSelector(null, false, tap6, null, false, items3, modeValues3, labels3, (ValueCallback) dist4, composer3, 384, 1147);
                    // Two toggles follow, for showOnPreview and showPauseHint, each with its own
                    // cached OverlayLambda.
                    boolean on = ((SectionState) pauseMode.getValue()).showOnPreview;
                    ComposableLambdaImpl tap7 = ComposableSingletons.LAMBDA_BLACKOUT;
                    boolean changed5 = composer3.changed(config);
                    Object dist5 = composer3.rememberedValue();
                    if (changed5 || dist5 == empty) {
                        dist5 = new OverlayLambda(config, (byte) 6);
                        composer3.updateRememberedValue(dist5);
                    }
                    SettingsUtil.ToggleButton(on, tap7, null, false, null, null, (ValueCallback) dist5, composer3, 48, 124);
                    boolean on2 = ((SectionState) pauseMode.getValue()).showPauseHint;
                    ComposableLambdaImpl tap8 = ComposableSingletons.LAMBDA_HINT;
                    boolean changed6 = composer3.changed(config);
                    Object dist6 = composer3.rememberedValue();
                    if (changed6 || dist6 == empty) {
                        dist6 = new OverlayLambda(config, (byte) 7);
                        composer3.updateRememberedValue(dist6);
                    }
                    SettingsUtil.ToggleButton(on2, tap8, null, false, null, null, (ValueCallback) dist6, composer3, 48, 124);
                } else {
                    // When skipped, the whole block of selectors and toggles keeps its earlier
                    // output.
                    composer3.skipToGroupEnd();
                }
                return result;
            case 8:
                OverlayConfigSync config2 = (OverlayConfigSync) this.first;
                Action callback4 = (Action) this.second;
                ((Integer) p2).intValue();
                // Forwards the config and callback to syncOverlayConfig with flags derived from a
                // fixed value.
                PauseModeScreen.syncOverlayConfig(config2, callback4, (Composer) p1, AmfWriter.updateChangedFlags(9));
                return result;
            case 9:
                LifecycleOwnerHolder data2 = (LifecycleOwnerHolder) this.first;
                LifecycleEvent onResume = (LifecycleEvent) this.second;
                ((Integer) p2).intValue();
                // Passes the lifecycle holder and event on, with flags from updateChangedFlags(1)
                // instead of the incoming ones.
                IntParser.observeLifecycle(data2, onResume, (Composer) p1, AmfWriter.updateChangedFlags(1));
                return result;
            case 10:
                List datasets = (List) this.first;
                LifecycleEvent onChange = (LifecycleEvent) this.second;
                ((Integer) p2).intValue();
                // Same pattern for a list of datasets and a change event.
                IntParser.observeList(datasets, onChange, (Composer) p1, AmfWriter.updateChangedFlags(1));
                return result;
            case 11:
                State updateRecorderState = (MutableState) this.first;
                Context context = (Context) this.second;
                Composer composer4 = (Composer) p1;
                int flags4 = ((Integer) p2).intValue();
                if (composer4.shouldExecute((flags4 & 3) != 2, flags4 & 1)) {
                    // An empty safUri shows nothing. That branch still opens and closes its own
                    // replace group, so the slot layout stays consistent between branches.
                    if (((RecorderState) updateRecorderState.getValue()).safUri.length() > 0) {
                        // Each branch uses a different replace group key, so switching branches
                        // does not mix their remembered slots.
                        composer4.startReplaceGroup(99237204);
                        Uri parse = Uri.parse(((RecorderState) updateRecorderState.getValue()).safUri);
                        // A tree URI gives its tree document id. If the URI also names a document,
                        // that document's id is used instead, so a document picked inside the tree
                        // wins over the tree root.
                        String parentDocumentId = DocumentsContract.getTreeDocumentId(parse);
                        // isDocumentUri needs the Context to check the URI's authority against
                        // installed document providers.
                        if (DocumentsContract.isDocumentUri(context, parse)) {
                            parentDocumentId = DocumentsContract.getDocumentId(parse);
                        }
                        if (parentDocumentId != null) {
                            // A null result from buildDocumentUriUsingTree becomes the
                            // NullPointerException thrown below, whose message carries the tree
                            // URI.
                            Uri docUri = DocumentsContract.buildDocumentUriUsingTree(parse, parentDocumentId);
                            if (docUri != null) {
                                ContentResolver contentResolver = context.getContentResolver();
                                boolean exists;
                                Cursor cursor = null;
                                try {
                                    // Checks existence with a one-column query: a row count above
                                    // zero means the document is present. A null cursor throws at
                                    // getCount; that and any other exception is logged and counted
                                    // as missing.
                                    cursor = contentResolver.query(docUri, new String[]{"document_id"}, null, null, null);
                                    exists = cursor.getCount() > 0;
                                } catch (Exception e) {
                                    Log.w("DocumentFile", "Failed query: " + e);
                                    exists = false;
                                } finally {
                                    // The cursor is closed in finally, whether the query
                                    // succeeded, threw or returned null.
                                    ComposableLambdaFactory.closeQuietly(cursor);
                                }
                                if (exists) {
                                    composer4.startReplaceGroup(99379835);
                                    String fileName = null;
                                    ContentResolver contentResolver2 = context.getContentResolver();
                                    Cursor cursor3 = null;
                                    try {
                                        // A second query fetches the display name. With no row or
                                        // a null column, fileName stays null and the raw safUri
                                        // string is shown instead.
                                        cursor3 = contentResolver2.query(docUri, new String[]{"_display_name"}, null, null, null);
                                        if (cursor3.moveToFirst() && !cursor3.isNull(0)) {
                                            fileName = cursor3.getString(0);
                                        }
                                    } catch (Exception e2) {
                                        Log.w("DocumentFile", "Failed query: " + e2);
                                    } finally {
                                        ComposableLambdaFactory.closeQuietly(cursor3);
                                    }
                                    TextComposable.Text(fileName == null ? ((RecorderState) updateRecorderState.getValue()).safUri : fileName, null, 0L, 0L, null, 0L,
                                            null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                                    composer4.endReplaceGroup();
                                } else {
                                    composer4.startReplaceGroup(99471130);
                                    composer4.endReplaceGroup();
                                }
                                // Closes the group opened for the non-empty safUri branch, after
                                // the inner group has closed.
                                composer4.endReplaceGroup();
                            } else {
                                throw new NullPointerException("Failed to build documentUri from a tree: " + parse);
                            }
                        } else {
                            // Without a document id, the URI goes to reportError with a message
                            // prefix, and this case returns null instead of Unit.
                            ErrorReporter2.reportError(parse, "Could not get document ID from Uri: ");
                            result = null;
                        }
                    } else {
                        composer4.startReplaceGroup(99488986);
                        composer4.endReplaceGroup();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return result;
            case 12:
                StorageVolume volume = (StorageVolume) this.first;
                Context ctx = (Context) this.second;
                Composer composer5 = (Composer) p1;
                int flags5 = ((Integer) p2).intValue();
                if (composer5.shouldExecute((flags5 & 3) != 2, flags5 & 1)) {
                    // getDescription returns the volume's user-visible label, resolved through the
                    // given Context.
                    String text = volume.getDescription(ctx);
                    TextComposable.Text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                } else {
                    composer5.skipToGroupEnd();
                }
                return result;
            case 13:
                CodecCapabilityViewModel vm2 = (CodecCapabilityViewModel) this.first;
                MutableState recorderState = (MutableState) this.second;
                Composer composer6 = (Composer) p1;
                int flags6 = ((Integer) p2).intValue();
                if (composer6.shouldExecute((flags6 & 3) != 2, flags6 & 1)) {
                    // The button callback is rebuilt only when vm2 changes. recorderState is
                    // captured at the moment the CodecSelectLambda is built.
                    boolean changed7 = composer6.changed(vm2);
                    Object dist7 = composer6.rememberedValue();
                    if (changed7 || dist7 == empty) {
                        dist7 = new CodecSelectLambda(vm2, recorderState, (byte) 0);
                        composer6.updateRememberedValue(dist7);
                    }
                    ButtonRenderer.Button((Action) dist7, null, false, null, null, null, ButtonIcons.ICON_DEFAULT, composer6, 805306368, 510);
                } else {
                    composer6.skipToGroupEnd();
                }
                return result;
            case 14:
                FloatRef prevValue = (FloatRef) this.first;
                ScrollScope frameInfoCallback = (ScrollScope) this.second;
                // p1 is the new absolute value. The second float is unboxed but does not affect
                // the stored value.
                float newValue = ((Float) p1).floatValue();
                ((Float) p2).floatValue();
                float previous = prevValue.element;
                // prevValue holds the position consumed so far. Only the difference is scrolled,
                // and the stored value advances by what scrollBy reports as consumed. From 10 with
                // newValue 25, scrollBy(15) returning 15 stores 25; returning 5 stores 15, so the
                // next call asks for the remaining 10 again.
                prevValue.element = frameInfoCallback.scrollBy(newValue - previous) + previous;
                return result;
            case 15:
                Serializer serializer = (Serializer) this.first;
                ArgsHolder args = (ArgsHolder) this.second;
                SaverScope model = (SaverScope) p1;
                // Starts from a Bundle with no pairs. ArgumentsWriter then fills it by serializing
                // p2 with the captured serializer and args. The SaverScope is cast but not read.
                Bundle bundleOf = ComposableLambdaFactory.bundleOf(Arrays.copyOf(new Pair[0], 0));
                new ArgumentsWriter(bundleOf, args).write(serializer, p2);
                // Unlike the other kinds, this returns the filled Bundle, so the caller receives
                // the saved form rather than Unit.
                return bundleOf;
            case 16:
                SettingsActivity activity = (SettingsActivity) this.first;
                SettingsItems settingsItems = (SettingsItems) this.second;
                Composer composer7 = (Composer) p1;
                int flags7 = ((Integer) p2).intValue();
                int stability = SettingsActivity.$stable;
                if (composer7.shouldExecute((flags7 & 3) != 2, flags7 & 1)) {
                    composer7.consume(CompositionLocals.LOCAL_CONTEXT);
                    // The density read here converts the window's pixel bounds into dp below.
                    Density density = (Density) composer7.consume(UiLocals.LOCAL_DENSITY);
                    WindowInfo windowInfo = WindowInfoDefaults.DEFAULT;
                    int sdkInt = Build.VERSION.SDK_INT;
                    // The metrics calculator depends on API level: the API 34 one from 34 up, the
                    // API 30 one for 30 to 33, and a legacy one below 30. The current bounds
                    // become a DpSize, and windowSize holds the packed width and height.
                    long windowSize = DpSizeUtils.toDpSize(density, AnimationUtils3.computeDpSize((sdkInt >= 34 ? MetricsCalculatorApi34.INSTANCE
                            : sdkInt >= 30 ? MetricsCalculatorApi30.INSTANCE : UiNodeDefaults.LEGACY_METRICS_CALCULATOR)
                            .computeMetrics(activity, windowInfo.bounds).currentBounds()).packedValue());
                    Set widthClasses = WidthClass.VALUES;
                    Set heightClasses = HeightClass.VALUES;
                    float width = DpSizeUtils.width(windowSize);
                    // A negative width, or an empty set of supported classes, goes to
                    // throwIllegalArgument with a message. Width is checked first, then height.
                    if (FloatComparator.compare(width, 0.0F) >= 0) {
                        if (!((Collection) widthClasses).isEmpty()) {
                            List widthList = WidthClass.LIST;
                            int widthCount = widthList.size();
                            int widthIndex = 0;
                            // Starts at 0, which becomes the result when no list entry is in the
                            // supported set.
                            byte lastSupportedWidth = 0;
                            byte widthClass;
                            // Picks the first supported width class whose breakpoint fits, else the last supported one.
                            while (true) {
                                if (widthIndex >= widthCount) {
                                    widthClass = lastSupportedWidth;
                                    break;
                                }
                                // widthClass is assigned before the membership test, so a break on
                                // a fit leaves it holding the matching candidate's value. Entries
                                // outside the supported set are passed over and do not update
                                // lastSupportedWidth.
                                WidthClass candidate = (WidthClass) widthList.get(widthIndex);
                                widthClass = candidate.value;
                                if (widthClasses.contains(candidate)) {
                                    Set widthValues = WidthClass.VALUES;
                                    if (FloatComparator.compare(width, UiAndUriUtils.resolveMaxWidth(widthClass)) >= 0) {
                                        break;
                                    }
                                    lastSupportedWidth = widthClass;
                                }
                                widthIndex++;
                            }
                            Set heightValues = HeightClass.VALUES;
                            float height = DpSizeUtils.height(windowSize);
                            if (FloatComparator.compare(height, 0.0F) >= 0) {
                                if (!((Collection) heightClasses).isEmpty()) {
                                    List heightList = HeightClass.LIST;
                                    int heightCount = heightList.size();
                                    // Starts at 2, which remains only if no list entry is
                                    // supported. Each supported candidate overwrites it, and the
                                    // loop stops at the first one whose dpOf breakpoint the height
                                    // reaches, so a height below every breakpoint ends on the last
                                    // supported candidate.
                                    byte heightClass = 2;
                                    for (int heightIndex = 0; heightIndex < heightCount; heightIndex++) {
                                        HeightClass heightCandidate = (HeightClass) heightList.get(heightIndex);
                                        byte candidateValue = heightCandidate.value;
                                        if (heightClasses.contains(heightCandidate)) {
                                            Set supportedHeights = HeightClass.VALUES;
                                            // With supported candidates A then B, and a height
                                            // that reaches only B's breakpoint, heightClass
                                            // becomes A, then B, and the loop breaks on B.
                                            if (FloatComparator.compare(height, CharacterUtils.dpOf(candidateValue)) >= 0) {
                                                heightClass = candidateValue;
                                                break;
                                            }
                                            heightClass = candidateValue;
                                        }
                                    }
                                    // Only success path: both class values go to
                                    // CameraSettingsScreen together with the settings items.
                                    SettingsScreens.CameraSettingsScreen(settingsItems, widthClass, heightClass, composer7, 0);
                                    return result;
                                }
                                Checks.throwIllegalArgument("Must support at least one size class");
                            } else {
                                Checks.throwIllegalArgument("Width must not be negative");
                            }
                        } else {
                            Checks.throwIllegalArgument("Must support at least one size class");
                        }
                    } else {
                        Checks.throwIllegalArgument("Width must not be negative");
                    }
                    result = null;
                } else {
                    composer7.skipToGroupEnd();
                }
                return result;
            case 17:
                ValueCallback focusManager = (ValueCallback) this.first;
                State callback5 = (MutableState) this.second;
                Composer composer8 = (Composer) p1;
                int flags8 = ((Integer) p2).intValue();
                if (composer8.shouldExecute((flags8 & 3) != 2, flags8 & 1)) {
                    // Emits a column layout node by hand, using a measure policy built from top
                    // arrangement and start alignment.
                    MeasurePolicy measurePolicy = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START, composer8, 0);
                    // The compound key hash marks this node's place in the composition. It is set
                    // on the node together with the composition local map and the materialized
                    // modifier.
                    int hashCode = Long.hashCode(composer8.getCompoundKeyHash());
                    CompositionLocalMap localMap = composer8.getCurrentCompositionLocalMap();
                    Modifier modifier = ModifierMaterializer.materialize(composer8, EmptyModifier.INSTANCE);
                    composer8.startReusableNode();
                    // A new node is created only while the composer is inserting. On recomposition
                    // the existing node is reused, and the setters below apply the properties to
                    // it.
                    if (composer8.getInserting()) {
                        composer8.createNode(NodeConstructors.LAYOUT_NODE);
                    } else {
                        composer8.useNode();
                    }
                    ComposerUpdater.set(UiNodeDefaults.SET_MEASURE_POLICY, composer8, measurePolicy);
                    ComposerUpdater.set(UiNodeDefaults.SET_LOCAL_MAP, composer8, localMap);
                    Integer keyHash = hashCode;
                    ComposerUpdater.set(UiNodeDefaults.SET_KEY_HASH, composer8, keyHash);
                    ComposerUpdater.updateCompositeKeyHash(composer8);
                    ComposerUpdater.set(UiNodeDefaults.SET_MODIFIER, composer8, modifier);
                    String fieldValue = (String) callback5.getValue();
                    KeyboardOptionsConfig keyboardOptions = new KeyboardOptionsConfig(1, 0, 121);
                    // changedInstance compares focusManager by identity, so a different but equal
                    // object still rebuilds the text change callback, which also captures the
                    // field state.
                    boolean changedInstance = composer8.changedInstance(focusManager);
                    Object dist8 = composer8.rememberedValue();
                    if (changedInstance || dist8 == empty) {
                        dist8 = new TextChangeLambda(focusManager, callback5, (byte) 18);
                        composer8.updateRememberedValue(dist8);
                    }
                    // TextInput is emitted inside the node opened above, with the current field
                    // value and the cached change callback.
                    LayoutComposables.TextInput(fieldValue, (ValueCallback) dist8, null, false, null, null, null, keyboardOptions, null, true, 0, 0, null, null, composer8,
                            0, 0, 8224764);
                    // Closes the node opened by startReusableNode, which makes TextInput its only
                    // child.
                    composer8.endNode();
                } else {
                    composer8.skipToGroupEnd();
                }
                return result;
            case 18:
                Modifier styledModifier = (Modifier) this.first;
                ComposableContent content = (ComposableContent) this.second;
                ((Integer) p2).intValue();
                // Forwards the modifier and content to applyStyle, with flags derived by
                // updateChangedFlags.
                TextStyler.applyStyle(styledModifier, content, (Composer) p1, AmfWriter.updateChangedFlags(49));
                return result;
            case 19:
                PainterHolder updateImageViewPainter = (PainterHolder) this.first;
                Drawable drawable = (Drawable) this.second;
                ((Integer) p2).intValue();
                // The painter holder draws the captured drawable itself, using this composer.
                updateImageViewPainter.draw(drawable, (Composer) p1, AmfWriter.updateChangedFlags(49));
                return result;
            case 20:
                ConnectionInfo connectionInfo = (ConnectionInfo) this.first;
                TaskScope refContext = (TaskScope) this.second;
                DualStore schemaKey = (DualStore) p1;
                Context synchronousRef = (Context) p2;
                // The annotated text is reduced to its plain string. A missing annotation leaves
                // it null, which rules out both the async path and the session binding below.
                boolean fromSync = connectionInfo.isReady();
                AnnotatedString rawTextAnnot = connectionInfo.annotatedText();
                String annotatedString;
                if (rawTextAnnot != null) {
                    annotatedString = rawTextAnnot.getText();
                } else {
                    annotatedString = null;
                }
                PackedSize size = connectionInfo.sizeOverride;
                PackedSize packedSize;
                // The override packs two ints into a long; the high and low 32 bits are each
                // mapped through offsetMapping and packed again. For (3 << 32) | 7, mapOffset runs
                // on 3 and on 7, and packIntPair joins the two results.
                if (size != null) {
                    long packed = size.packed;
                    OffsetMapper offsetMapping = connectionInfo.offsetMapping;
                    long mapped = AmfWriter.packIntPair(offsetMapping.mapOffset((int) (packed >> 32)), offsetMapping.mapOffset((int) (packed & 0xffffffffL)));
                    packedSize = new PackedSize(mapped);
                } else {
                    packedSize = null;
                }
                Resolver resolver = connectionInfo.resolver;
                // The handler captures connectionInfo, the task scope and the Context. It is run
                // either by the async resolver or directly below.
                ResultHandler callbackHandler = new ResultHandler(connectionInfo, refContext, synchronousRef, (byte) 23);
                androidx.compose.runtime.ProvidableCompositionLocal defaultCodec = DeviceCodecs.DEFAULT;
                // The async route needs API 28 or newer, a non-null text and mapped size, and a
                // resolver that is an AsyncResolver. It gives resolveAsync the store, text, packed
                // size and handler, then binds the session.
                if (Build.VERSION.SDK_INT >= 28 && annotatedString != null && packedSize != null && resolver != null && resolver instanceof AsyncResolver) {
                    ((AsyncResolver) resolver).resolveAsync(schemaKey, annotatedString, packedSize.packed, callbackHandler);
                    IntParser.bindSession(schemaKey, synchronousRef, fromSync, annotatedString, packedSize.packed);
                } else {
                    // Otherwise the handler runs at once with the store, and the session is bound
                    // only when both the text and the mapped size exist.
                    callbackHandler.run(schemaKey);
                    if (annotatedString != null && packedSize != null) {
                        IntParser.bindSession(schemaKey, synchronousRef, fromSync, annotatedString, packedSize.packed);
                    }
                }
                return result;
            case 21:
                State filterState = (MutableState) this.first;
                FilterCallbacks callbacks = (FilterCallbacks) this.second;
                Composer composer9 = (Composer) p1;
                int flags9 = ((Integer) p2).intValue();
                if (composer9.shouldExecute((flags9 & 3) != 2, flags9 & 1)) {
                    // The dialog's second argument is true when the layer state is not a new
                    // record.
                    boolean isVisible = !((LayerState) filterState.getValue()).newRecord;
                    boolean changed8 = composer9.changed(callbacks);
                    // Three FilterCallbackLambda objects, kinds 7, 1 and 2, each take their own
                    // remembered slot keyed on callbacks. They are read in this fixed order and
                    // passed to ConfirmDialog in the same order.
                    Object dist9 = composer9.rememberedValue();
                    if (changed8 || dist9 == empty) {
                        dist9 = new FilterCallbackLambda(callbacks, (byte) 7);
                        composer9.updateRememberedValue(dist9);
                    }
                    Action onPrimary = (Action) dist9;
                    // True when the layer name has at least one character.
                    boolean hasText = ((LayerState) filterState.getValue()).name.length() > 0;
                    boolean changed9 = composer9.changed(callbacks);
                    Object dist10 = composer9.rememberedValue();
                    if (changed9 || dist10 == empty) {
                        dist10 = new FilterCallbackLambda(callbacks, (byte) 1);
                        composer9.updateRememberedValue(dist10);
                    }
                    Action onSecondary = (Action) dist10;
                    boolean changed10 = composer9.changed(callbacks);
                    Object dist11 = composer9.rememberedValue();
                    if (changed10 || dist11 == empty) {
                        dist11 = new FilterCallbackLambda(callbacks, (byte) 2);
                        composer9.updateRememberedValue(dist11);
                    }
                    SettingsUtil.ConfirmDialog(null, isVisible, onPrimary, hasText, onSecondary, (Action) dist11, composer9, 0, 1);
                } else {
                    composer9.skipToGroupEnd();
                }
                return result;
            case 22:
                FilterCallbacks callbacks2 = (FilterCallbacks) this.first;
                Action name = (Action) this.second;
                ((Integer) p2).intValue();
                // Forwards the callbacks and action to TransformSection with flags derived by
                // updateChangedFlags.
                UiAndUriUtils.TransformSection(callbacks2, name, (Composer) p1, AmfWriter.updateChangedFlags(9));
                return result;
            default:
                // Reached for kind 23 and for any other kind not matched above, including negative
                // bytes.
                State draftState = (MutableState) this.first;
                Format evFormatter = (DecimalFormat) this.second;
                Composer composer10 = (Composer) p1;
                int flags10 = ((Integer) p2).intValue();
                if (composer10.shouldExecute((flags10 & 3) != 2, flags10 & 1)) {
                    // The EV shown is evIndex times evStepValue; index -2 with step 0.5 gives
                    // -1.0, which evFormatter then formats.
                    float evFromUi = ((ListState) draftState.getValue()).evIndex * ((ListState) draftState.getValue()).evStepValue;
                    String formatEv;
                    // Index 0 prints a literal "0" and skips the formatter, so zero does not
                    // depend on the formatter's pattern.
                    if (((ListState) draftState.getValue()).evIndex == 0) {
                        formatEv = "0";
                    } else {
                        formatEv = evFormatter.format(Float.valueOf(evFromUi));
                    }
                    // The EV text fills the placeholder of the ev string resource.
                    TextComposable.Text(SettingsUtil.getFormattedString(R.string.ev, new Object[]{formatEv}, composer10), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                            0, 0, null, composer10, 0, 0, 262142);
                } else {
                    composer10.skipToGroupEnd();
                }
                return result;
        }
    }

    /**
     * General constructor for any kind. The caller must pair kind with first and second values of
     * the types that the matching case casts to.
     */
    public ComposeLambda2(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Constructor for kind 1. dataSource is stored in second and callback in first, which matches
     * how case 1 reads them.
     */
    public ComposeLambda2(DataSourceWrapper dataSource, Action callback, int changed) {
        this.kind = 1;
        this.second = dataSource;
        this.first = callback;
    }

    /**
     * Stores the same kind, first and second as the general constructor, and also takes an int
     * arity argument.
     */
    public ComposeLambda2(Object first, Object second, int arity, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
