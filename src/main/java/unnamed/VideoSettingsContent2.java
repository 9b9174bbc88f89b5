/*
 * Composable content for camera video settings, run as one of three bodies picked by the mode
 * byte: a column of six list preferences, a switch bound to a checked flag, or a column of
 * stabilization and noise reduction preferences with optional detail rows and a hint. Every body
 * reads the current ListState from the settings state and hands each preference a change callback
 * built around scopeKey. Callbacks are cached in the composer and rebuilt only when scopeKey
 * changes or nothing is cached yet. When the composer declines to run the body, it is bypassed
 * with skipToGroupEnd.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import com.softvelum.larixbroadcaster.web.R;

import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class VideoSettingsContent2 implements Function3 {
    /**
     * 0 and 1 pick their own bodies; any other value runs the stabilization and noise reduction
     * body.
     */
    public final byte mode;
    /**
     * Holds a ListState; each read goes through getValue, so the composition observes it.
     */
    public final State settings;
    /**
     * Passed into every callback and used as the remember key for all of them.
     */
    public final SourceListViewModel scopeKey;

    public VideoSettingsContent2(State settings, SourceListViewModel scopeKey, byte mode) {
        this.mode = mode;
        this.settings = settings;
        this.scopeKey = scopeKey;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        // Sentinel the composer returns from rememberedValue when nothing has been stored in that
        // slot yet.
        Object empty = ComposerConstants.Empty;
        SourceListViewModel scopeKey = this.scopeKey;
        State settings = this.settings;
        switch (mode) {
            case 0: {
                ColumnScope receiver = (ColumnScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = (Integer) arg3;
                // getClass on the receiver fails fast if it is null; the receiver is not otherwise
                // used.
                receiver.getClass();
                // shouldExecute gets two inputs taken from the change bits: whether bits 0x11
                // differ from 16, and the lowest bit; if it declines, the group is skipped.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    ComposableLambdaImpl blackLevelTitle = ComposableSingletons.blackLevelOptions;
                    // Each field is read through settings.getValue, so every preference shows the
                    // latest ListState.
                    String blackLevel = ((ListState) settings.getValue()).blackLevel;
                    List blackLevelValues = ((ListState) settings.getValue()).blackLevelValues;
                    List blackLevelEntries = ((ListState) settings.getValue()).blackLevelEntries;
                    // Remember pattern: reuse the cached callback, or build a new one tagged 9 and
                    // store it when scopeKey changed or the slot was empty.
                    boolean blackLevelKeyChanged = composer.changed(scopeKey);
                    Object blackLevelCallback = composer.rememberedValue();
                    if (blackLevelKeyChanged || blackLevelCallback == empty) {
                        blackLevelCallback = new ToggleCallback(scopeKey, (byte) 9);
                        composer.updateRememberedValue(blackLevelCallback);
                    }
                    // Shows the black level choice: the current value, the selectable values and
                    // their display entries, with the cached callback for changes.
                    ByteKeyedAction.listPreference(null, false, false, blackLevelTitle, false, null, blackLevel, blackLevelValues, blackLevelEntries, null, (ValueFunction) blackLevelCallback, composer, 3072, 0, 2295);
                    // The next five blocks repeat the same pattern with tags 10 to 14 for stereo
                    // 3D, laser, antibanding, ALS and orientation.
                    ComposableLambdaImpl stereo3dTitle = ComposableSingletons.stereo3dOptions;
                    String stereo3d = ((ListState) settings.getValue()).stereo3d;
                    List stereo3dValues = ((ListState) settings.getValue()).stereo3dValues;
                    List stereo3dEntries = ((ListState) settings.getValue()).stereo3dEntries;
                    // Stereo 3D runs the scopeKey check against its own remembered slot, so each
                    // preference owns a separate cached callback.
                    boolean stereo3dKeyChanged = composer.changed(scopeKey);
                    // rememberedValue reads the next slot in order, so these blocks must run in
                    // the same order on every composition to line up with their cached callbacks.
                    Object stereo3dCallback = composer.rememberedValue();
                    if (stereo3dKeyChanged || stereo3dCallback == empty) {
                        stereo3dCallback = new ToggleCallback(scopeKey, (byte) 10);
                        composer.updateRememberedValue(stereo3dCallback);
                    }
                    ByteKeyedAction.listPreference(null, false, false, stereo3dTitle, false, null, stereo3d, stereo3dValues, stereo3dEntries, null, (ValueFunction) stereo3dCallback, composer, 3072, 0, 2295);
                    ComposableLambdaImpl laserTitle = ComposableSingletons.laserOptions;
                    String laser = ((ListState) settings.getValue()).laser;
                    List laserValues = ((ListState) settings.getValue()).laserValues;
                    List laserEntries = ((ListState) settings.getValue()).laserEntries;
                    boolean laserKeyChanged = composer.changed(scopeKey);
                    Object laserCallback = composer.rememberedValue();
                    if (laserKeyChanged || laserCallback == empty) {
                        laserCallback = new ToggleCallback(scopeKey, (byte) 11);
                        composer.updateRememberedValue(laserCallback);
                    }
                    ByteKeyedAction.listPreference(null, false, false, laserTitle, false, null, laser, laserValues, laserEntries, null, (ValueFunction) laserCallback, composer, 3072, 0, 2295);
                    ComposableLambdaImpl antibandingTitle = ComposableSingletons.antibandingOptions;
                    String antibanding = ((ListState) settings.getValue()).antibanding;
                    List antibandingValues = ((ListState) settings.getValue()).antibandingValues;
                    List antibandingEntries = ((ListState) settings.getValue()).antibandingEntries;
                    boolean antibandingKeyChanged = composer.changed(scopeKey);
                    Object antibandingCallback = composer.rememberedValue();
                    if (antibandingKeyChanged || antibandingCallback == empty) {
                        antibandingCallback = new ToggleCallback(scopeKey, (byte) 12);
                        composer.updateRememberedValue(antibandingCallback);
                    }
                    ByteKeyedAction.listPreference(null, false, false, antibandingTitle, false, null, antibanding, antibandingValues, antibandingEntries, null, (ValueFunction) antibandingCallback, composer, 3072, 0, 2295);
                    ComposableLambdaImpl alsTitle = ComposableSingletons.alsOptions;
                    String als = ((ListState) settings.getValue()).als;
                    List alsValues = ((ListState) settings.getValue()).alsValues;
                    List alsEntries = ((ListState) settings.getValue()).alsValues;
                    boolean alsKeyChanged = composer.changed(scopeKey);
                    Object alsCallback = composer.rememberedValue();
                    if (alsKeyChanged || alsCallback == empty) {
                        alsCallback = new ToggleCallback(scopeKey, (byte) 13);
                        composer.updateRememberedValue(alsCallback);
                    }
                    ByteKeyedAction.listPreference(null, false, false, alsTitle, false, null, als, alsValues, alsEntries, null, (ValueFunction) alsCallback, composer, 3072, 0, 2295);
                    ComposableLambdaImpl orientationTitle = ComposableSingletons.orientationOptions;
                    // Orientation uses a fixed two-value list instead of one taken from ListState.
                    String orientation = ((ListState) settings.getValue()).videoOrientation;
                    CameraConfig cameraConfig = CameraConfig.INSTANCE;
                    // Values and entries pair by position: "0" shows the landscape string and "1"
                    // the portrait string.
                    List orientationValues = ListFactory.listOf(new String[]{"0", "1"});
                    // Entry strings are resolved through the composer with stringResource on every
                    // run.
                    List orientationEntries = ListFactory.listOf(new String[]{SettingsUtil.stringResource(R.string.video_orientation_landscape, composer),
                            SettingsUtil.stringResource(R.string.video_orientation_portrait, composer)});
                    boolean orientationKeyChanged = composer.changed(scopeKey);
                    Object orientationCallback = composer.rememberedValue();
                    if (orientationKeyChanged || orientationCallback == empty) {
                        orientationCallback = new ToggleCallback(scopeKey, (byte) 14);
                        composer.updateRememberedValue(orientationCallback);
                    }
                    // Passes the stored orientation string with the fixed values and localized
                    // entries, and the callback tagged 14.
                    ByteKeyedAction.listPreference(null, false, false, orientationTitle, false, null, orientation, orientationValues, orientationEntries, null, (ValueFunction) orientationCallback, composer, 3072, 0, 2295);
                } else {
                    // When skipped, the composer keeps whatever this group emitted last time.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                ((Boolean) arg1).getClass();
                // The boolean first argument is only null-checked; the switch state comes from
                // ListState.checked instead.
                Composer composer = (Composer) arg2;
                int changed = (Integer) arg3;
                // Same skip test as the other bodies.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    boolean checked = ((ListState) settings.getValue()).checked;
                    boolean keyChanged = composer.changed(scopeKey);
                    Object callback = composer.rememberedValue();
                    // Same remember pattern as the list preferences, with tag 20.
                    if (keyChanged || callback == empty) {
                        callback = new ToggleCallback(scopeKey, (byte) 20);
                        composer.updateRememberedValue(callback);
                    }
                    // Renders the switch with the current checked value and the cached callback.
                    ComposableRenderer.render(checked, (ValueFunction) callback, null, false, null, composer, 0, 124);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Default body: stabilization, optical stabilization and noise reduction preferences,
            // each followed by a detail row only when its info list has items.
            default: {
                ColumnScope receiver = (ColumnScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = (Integer) arg3;
                receiver.getClass();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    ComposableLambdaImpl videoStabilizationTitle = ComposableSingletons.videoStabilizationOptions;
                    String videoStabilization = ((ListState) settings.getValue()).videoStabilization;
                    CameraConfig cameraConfig = CameraConfig.INSTANCE;
                    // Values pair with entries by position: "-1" none, "0" off, "1" on; the same
                    // three values are used for optical stabilization below.
                    List videoStabilizationValues = ListFactory.listOf(new String[]{"-1", "0", "1"});
                    // Entries are resolved in the same order as the values, with the none option
                    // first.
                    List videoStabilizationEntries = ListFactory.listOf(new String[]{SettingsUtil.stringResource(R.string.option_none, composer),
                            SettingsUtil.stringResource(R.string.video_stabilization_off, composer), SettingsUtil.stringResource(R.string.video_stabilization_on, composer)});
                    boolean videoStabilizationKeyChanged = composer.changed(scopeKey);
                    Object videoStabilizationCallback = composer.rememberedValue();
                    if (videoStabilizationKeyChanged || videoStabilizationCallback == empty) {
                        // Tag 2 here; optical stabilization and noise reduction use tags 3 and 4.
                        videoStabilizationCallback = new ToggleCallback(scopeKey, (byte) 2);
                        composer.updateRememberedValue(videoStabilizationCallback);
                    }
                    // Shows the video stabilization choice with the fixed values and the
                    // remembered callback.
                    ByteKeyedAction.listPreference(null, false, false, videoStabilizationTitle, false, null, videoStabilization, videoStabilizationValues, videoStabilizationEntries, null, (ValueFunction) videoStabilizationCallback, composer, 3072, 0, 2295);
                    // When the info list has items, a preference row is shown whose two slots are
                    // remembered lambdas over settings, tagged 19 and 20.
                    if (!((Collection) ((ListState) settings.getValue()).videoStabilizationInfo.items).isEmpty()) {
                        // Each branch opens and closes a replace group with its own key, so the
                        // composer can tell the shown and hidden states apart between
                        // recompositions.
                        composer.startReplaceGroup(1438612767);
                        ByteKeyedAction.preferenceItem(null, false, false, null, ComposableLambdas.rememberLambda(2125389769, new SettingsLambda(settings, (byte) 19), composer),
                                ComposableLambdas.rememberLambda(-1993249270, new SettingsLambda(settings, (byte) 20), composer), null, null, composer, 221184, 207);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1439126902);
                        composer.endReplaceGroup();
                    }
                    ComposableLambdaImpl opticalStabilizationTitle = ComposableSingletons.opticalStabilizationOptions;
                    // Mirrors the video stabilization block, reading the optical stabilization
                    // value and info list.
                    String opticalStabilization = ((ListState) settings.getValue()).opticalStabilization;
                    List opticalStabilizationValues = ListFactory.listOf(new String[]{"-1", "0", "1"});
                    List opticalStabilizationEntries = ListFactory.listOf(new String[]{SettingsUtil.stringResource(R.string.option_none, composer),
                            SettingsUtil.stringResource(R.string.video_stabilization_off, composer), SettingsUtil.stringResource(R.string.video_stabilization_on, composer)});
                    boolean opticalStabilizationKeyChanged = composer.changed(scopeKey);
                    Object opticalStabilizationCallback = composer.rememberedValue();
                    // Rebuilt only when scopeKey changed or the slot is empty, like every other
                    // callback here.
                    if (opticalStabilizationKeyChanged || opticalStabilizationCallback == empty) {
                        opticalStabilizationCallback = new ToggleCallback(scopeKey, (byte) 3);
                        composer.updateRememberedValue(opticalStabilizationCallback);
                    }
                    ByteKeyedAction.listPreference(null, false, false, opticalStabilizationTitle, false, null, opticalStabilization, opticalStabilizationValues, opticalStabilizationEntries, null, (ValueFunction) opticalStabilizationCallback, composer, 3072, 0, 2295);
                    // The detail row appears only when the optical stabilization info list is
                    // non-empty.
                    if (!((Collection) ((ListState) settings.getValue()).opticalStabilizationInfo.items).isEmpty()) {
                        composer.startReplaceGroup(1439631551);
                        // Detail row lambdas for optical stabilization are tagged 21 and 22.
                        ByteKeyedAction.preferenceItem(null, false, false, null, ComposableLambdas.rememberLambda(-1613372352, new SettingsLambda(settings, (byte) 21), composer),
                                ComposableLambdas.rememberLambda(334358081, new SettingsLambda(settings, (byte) 22), composer), null, null, composer, 221184, 207);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1440145686);
                        composer.endReplaceGroup();
                    }
                    // hint shown only when both stabilization options are switched on
                    if (ObjectEquality.areEqual(((ListState) settings.getValue()).videoStabilization, "1") && ObjectEquality.areEqual(((ListState) settings.getValue()).opticalStabilization, "1")) {
                        // Both values must be exactly "1"; any other combination, including "-1",
                        // opens an empty group instead.
                        composer.startReplaceGroup(1440298671);
                        // The hint text comes from a string resource resolved through the
                        // composer.
                        HintText.render(SettingsUtil.stringResource(R.string.video_stabilization_hint, composer), composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1440397654);
                        composer.endReplaceGroup();
                    }
                    ComposableLambdaImpl noiseReductionTitle = ComposableSingletons.noiseReductionOptions;
                    String noiseReduction = ((ListState) settings.getValue()).noiseReduction;
                    // The five noise reduction values pair by position with none, off, fast, high
                    // quality and minimal.
                    List noiseReductionValues = ListFactory.listOf(new String[]{"-1", "0", "1", "2", "3"});
                    List noiseReductionEntries = ListFactory.listOf(new String[]{SettingsUtil.stringResource(R.string.option_none, composer),
                            SettingsUtil.stringResource(R.string.noise_reduction_off, composer), SettingsUtil.stringResource(R.string.noise_reduction_fast, composer),
                            SettingsUtil.stringResource(R.string.noise_reduction_high_quality, composer),
                            SettingsUtil.stringResource(R.string.noise_reduction_minimal, composer)});
                    // The noise reduction callback uses tag 4 under the same remember rule.
                    boolean noiseReductionKeyChanged = composer.changed(scopeKey);
                    Object noiseReductionCallback = composer.rememberedValue();
                    if (noiseReductionKeyChanged || noiseReductionCallback == empty) {
                        noiseReductionCallback = new ToggleCallback(scopeKey, (byte) 4);
                        composer.updateRememberedValue(noiseReductionCallback);
                    }
                    ByteKeyedAction.listPreference(null, false, false, noiseReductionTitle, false, null, noiseReduction, noiseReductionValues, noiseReductionEntries, null, (ValueFunction) noiseReductionCallback, composer, 3072, 0, 2295);
                    // Same optional detail row pattern, keyed on the noise reduction info list.
                    if (!((Collection) ((ListState) settings.getValue()).noiseReductionInfo.items).isEmpty()) {
                        composer.startReplaceGroup(1440931753);
                        // Detail row lambdas for noise reduction are tagged 23 and 24.
                        ByteKeyedAction.preferenceItem(null, false, false, null, ComposableLambdas.rememberLambda(-1483507774, new SettingsLambda(settings, (byte) 23), composer),
                                ComposableLambdas.rememberLambda(464222659, new SettingsLambda(settings, (byte) 24), composer), null, null, composer, 221184, 207);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1441467030);
                        composer.endReplaceGroup();
                    }
                } else {
                    // Skipping leaves all three preferences, the detail rows and the hint as they
                    // were.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
