/*
 * Renders sections of a streaming settings screen as composable content, with kind selecting the
 * section. Every section reads StreamSettings from state and draws toggles, lists, numeric rows or
 * text fields for its fields. Each control gets a SettingsCallback built from the settings store
 * with a byte code, and no two callbacks share a code. Kinds 0 and 1 draw bare switches that kinds
 * 2 and 7 embed by creating new renderers of this class. Callbacks live in the composer's
 * remembered slots, so the order of remember calls within a section must stay the same on every
 * composition.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import com.softvelum.larixbroadcaster.web.R;

import java.util.List;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Implements Function3 so a lambda wrapper can call invoke with the scope or value, the composer,
 * and the changed flags.
 */
public final class SettingsRenderer implements Function3 {
    /**
     * Selects the section drawn by invoke. Values 0 to 7 have their own cases, and any other value
     * draws the certificate trust toggle.
     */
    public final byte kind;
    /**
     * Holds the settings being shown. invoke reads it again before each control instead of keeping
     * one snapshot.
     */
    public final MutableState state;
    /**
     * The settings store given to every SettingsCallback. When it changes, each remembered
     * callback is rebuilt.
     */
    public final SettingsStore scope;

    /**
     * The byte argument fixes kind. The same state and store are handed to any nested renderer
     * this one creates.
     */
    public SettingsRenderer(MutableState valueSetter, SettingsStore settingsStore, byte by) {
        this.kind = by;
        this.state = valueSetter;
        this.scope = settingsStore;
    }

    /**
     * value is a Boolean for kinds 0 and 1 and a ColumnScope otherwise. callback is the Composer
     * and chain the changed-flags Integer. A wrong type throws at its cast, and a null value or
     * flags throw on the null check or unboxing.
     */
    @Override
    public final Object invoke(Object value, Object callback, Object chain) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // The marker the composer returns for a slot that holds nothing yet. Comparing against it
        // decides when a callback is created for the first time.
        Object emptyMarker = ComposerConstants.EMPTY;
        SettingsStore settingsStore = this.scope;
        MutableState state = this.state;
        switch (kind) {
            case 0: {
                ((Boolean) value).getClass();
                Composer composer = (Composer) callback;
                int changed = (Integer) chain;
                // The first argument is false only when flag 16 is set and flag 1 is clear. The
                // composer then decides whether the body runs or the group is skipped with
                // skipToGroupEnd.
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    boolean autostart = ((StreamSettings) state.getValue()).streamingAutostart;
                    // The callback is rebuilt when the store differs from the previous composition
                    // or the slot is still empty. Otherwise the instance from the previous
                    // composition is reused.
                    boolean storeChanged = composer.changed(settingsStore);
                    Object remembered = composer.rememberedValue();
                    if (storeChanged || remembered == emptyMarker) {
                        remembered = new SettingsCallback(settingsStore, (byte) 18);
                        composer.updateRememberedValue(remembered);
                    }
                    // Draws the autostart switch with the callback built with code 18.
                    ComposableRenderer.SwitchControl(autostart, (ValueCallback) remembered, null, false, null, composer, 0, 124);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Same pattern as kind 0, but for the reconnect flag with callback code 17. Kind 7
            // embeds it beside the reconnect timeout.
            case 1: {
                ((Boolean) value).getClass();
                Composer composer = (Composer) callback;
                int changed = (Integer) chain;
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    boolean reconnect = ((StreamSettings) state.getValue()).reconnectEnabled;
                    boolean storeChanged = composer.changed(settingsStore);
                    Object remembered = composer.rememberedValue();
                    if (storeChanged || remembered == emptyMarker) {
                        remembered = new SettingsCallback(settingsStore, (byte) 17);
                        composer.updateRememberedValue(remembered);
                    }
                    ComposableRenderer.SwitchControl(reconnect, (ValueCallback) remembered, null, false, null, composer, 0, 124);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Autostart delay section: a selection row for the delay, followed by an info row.
            case 2: {
                ColumnScope receiver = (ColumnScope) value;
                Composer composer = (Composer) callback;
                int changed = (Integer) chain;
                // Throws NullPointerException for a null ColumnScope. The scope is not used after
                // this check.
                receiver.getClass();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // streamingAutostartDelay is a float, matching the float range the selection
                    // row takes.
                    float delay = ((StreamSettings) state.getValue()).streamingAutostartDelay;
                    // The allowed range for the delay is taken from
                    // ConnectionSettings.getFpsRange.
                    ClosedFloatRange closedFloatRange = ConnectionSettings.INSTANCE.getFpsRange();
                    ComposableLambdaImpl title = SettingsComposables.autostartDelayTitle;
                    ComposableLambdaImpl subtitle = SettingsComposables.autostartDelaySubtitle;
                    ComposableLambdaImpl valueContent = ComposableLambdaFactory.rememberLambda(857156165, new StateContent(state, (byte) 0), composer);
                    // The value label is a StateContent with code 0. The trailing content is a
                    // kind 0 renderer sharing this state and store, so the autostart switch sits
                    // inside the delay row.
                    ComposableLambdaImpl trailingContent = ComposableLambdaFactory.rememberLambda(-1525870762, new SettingsRenderer(state, settingsStore, (byte) 0), composer);
                    ComposableLambdaImpl description = SettingsComposables.autostartDelayDescription;
                    boolean storeChanged = composer.changed(settingsStore);
                    Object remembered = composer.rememberedValue();
                    if (storeChanged || remembered == emptyMarker) {
                        remembered = new SettingsCallback(settingsStore, (byte) 1);
                        composer.updateRememberedValue(remembered);
                    }
                    // Shows the current delay within that range and writes changes through
                    // callback code 1.
                    MiscHelpersKt.SelectionRow(null, false, false, title, subtitle, valueContent, trailingContent, delay, closedFloatRange, 58, description, (ValueCallback) remembered, composer, 14183424, 54, 39);
                    // An info row with the autostart info content follows the selection row and
                    // has no callback.
                    ByteKeyedAction.InfoRow(null, false, false, null, SettingsComposables.autostartInfo, null, null, null, composer, 24576, 239);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // UVC camera section: an on/off toggle, a format list, then width, height and
            // frame-rate number settings, with callback codes 6 to 10.
            case 3: {
                ColumnScope receiver = (ColumnScope) value;
                Composer composer = (Composer) callback;
                int changed = (Integer) chain;
                receiver.getClass();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // Each control reads state.getValue() again, so each one sees the settings as
                    // they are at that point of composition.
                    boolean useUvc = ((StreamSettings) state.getValue()).useUvcCamera;
                    ComposableLambdaImpl uvcTitle = SettingsComposables.uvcCameraTitle;
                    boolean storeChanged = composer.changed(settingsStore);
                    Object remembered = composer.rememberedValue();
                    if (storeChanged || remembered == emptyMarker) {
                        remembered = new SettingsCallback(settingsStore, (byte) 6);
                        composer.updateRememberedValue(remembered);
                    }
                    // Toggles the UVC camera flag through callback 6.
                    SettingsUtil.ToggleButton(useUvc, uvcTitle, null, false, null, null, (ValueCallback) remembered, composer, 48, 124);
                    ComposableLambdaImpl formatTitle = SettingsComposables.uvcFormatTitle;
                    String uvcFormat = ((StreamSettings) state.getValue()).uvcFormat;
                    UvcConfig uvcConfig = UvcConfig.INSTANCE;
                    // Stored values and shown labels pair by position: "1" is shown as MJPEG and
                    // "0" as YUYV.
                    List list = ListFactory.listOf(new String[]{"1", "0"});
                    List list2 = ListFactory.listOf(new String[]{"MJPEG", "YUYV"});
                    boolean storeChanged2 = composer.changed(settingsStore);
                    Object remembered2 = composer.rememberedValue();
                    if (storeChanged2 || remembered2 == emptyMarker) {
                        remembered2 = new SettingsCallback(settingsStore, (byte) 7);
                        composer.updateRememberedValue(remembered2);
                    }
                    // The format list receives the current format string and writes the chosen
                    // value through callback 7.
                    ByteKeyedAction.ListSetting(null, false, false, formatTitle, false, null, uvcFormat, list, list2, null, (ValueCallback) remembered2, composer, 3072, 0, 2295);
                    int uvcWidth = ((StreamSettings) state.getValue()).uvcWidth;
                    ComposableLambdaImpl widthTitle = SettingsComposables.uvcWidthTitle;
                    // Width, height and fps repeat one pattern. Each reads the current number and
                    // wraps a StateContent (codes 1, 2 and 3) for its value display. Each then
                    // remembers its callback (codes 8, 9 and 10).
                    ComposableLambdaImpl widthContent = ComposableLambdaFactory.rememberLambda(-1331276073, new StateContent(state, (byte) 1), composer);
                    boolean storeChanged3 = composer.changed(settingsStore);
                    Object remembered3 = composer.rememberedValue();
                    if (storeChanged3 || remembered3 == emptyMarker) {
                        remembered3 = new SettingsCallback(settingsStore, (byte) 8);
                        composer.updateRememberedValue(remembered3);
                    }
                    AnimationUtils3.IntSetting(null, false, widthTitle, null, widthContent, uvcWidth, (ValueCallback) remembered3, composer, 196992, 91);
                    int uvcHeight = ((StreamSettings) state.getValue()).uvcHeight;
                    ComposableLambdaImpl heightTitle = SettingsComposables.uvcHeightTitle;
                    ComposableLambdaImpl heightContent = ComposableLambdaFactory.rememberLambda(902793806, new StateContent(state, (byte) 2), composer);
                    boolean storeChanged4 = composer.changed(settingsStore);
                    Object remembered4 = composer.rememberedValue();
                    if (storeChanged4 || remembered4 == emptyMarker) {
                        remembered4 = new SettingsCallback(settingsStore, (byte) 9);
                        composer.updateRememberedValue(remembered4);
                    }
                    AnimationUtils3.IntSetting(null, false, heightTitle, null, heightContent, uvcHeight, (ValueCallback) remembered4, composer, 196992, 91);
                    int uvcFps = ((StreamSettings) state.getValue()).uvcFps;
                    ComposableLambdaImpl fpsTitle = SettingsComposables.uvcFpsTitle;
                    ComposableLambdaImpl fpsContent = ComposableLambdaFactory.rememberLambda(334821583, new StateContent(state, (byte) 3), composer);
                    boolean storeChanged5 = composer.changed(settingsStore);
                    Object remembered5 = composer.rememberedValue();
                    if (storeChanged5 || remembered5 == emptyMarker) {
                        remembered5 = new SettingsCallback(settingsStore, (byte) 10);
                        composer.updateRememberedValue(remembered5);
                    }
                    AnimationUtils3.IntSetting(null, false, fpsTitle, null, fpsContent, uvcFps, (ValueCallback) remembered5, composer, 196992, 91);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Diagnostics section with two toggles that each carry a summary: bypassing resolution
            // verification (callback 3) and WebView debugging (callback 4).
            case 4: {
                ColumnScope receiver = (ColumnScope) value;
                Composer composer = (Composer) callback;
                int changed = (Integer) chain;
                receiver.getClass();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    boolean bypassResolution = ((StreamSettings) state.getValue()).bypassResolutionVerification;
                    ComposableLambdaImpl bypassTitle = SettingsComposables.bypassResolutionTitle;
                    ComposableLambdaImpl bypassSummary = SettingsComposables.bypassResolutionSummary;
                    boolean storeChanged = composer.changed(settingsStore);
                    Object remembered = composer.rememberedValue();
                    if (storeChanged || remembered == emptyMarker) {
                        remembered = new SettingsCallback(settingsStore, (byte) 3);
                        composer.updateRememberedValue(remembered);
                    }
                    SettingsUtil.ToggleButton(bypassResolution, bypassTitle, null, false, bypassSummary, null, (ValueCallback) remembered, composer, 196656, 92);
                    boolean debugWebViews = ((StreamSettings) state.getValue()).debugWebViews;
                    ComposableLambdaImpl debugTitle = SettingsComposables.debugWebViewsTitle;
                    ComposableLambdaImpl debugSummary = SettingsComposables.debugWebViewsSummary;
                    boolean storeChanged2 = composer.changed(settingsStore);
                    Object remembered2 = composer.rememberedValue();
                    if (storeChanged2 || remembered2 == emptyMarker) {
                        remembered2 = new SettingsCallback(settingsStore, (byte) 4);
                        composer.updateRememberedValue(remembered2);
                    }
                    SettingsUtil.ToggleButton(debugWebViews, debugTitle, null, false, debugSummary, null, (ValueCallback) remembered2, composer, 196656, 92);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Volume-key action list: stored values 1, 2, 3 and 0 map by position to the
            // start/stop, zoom, flip and do-nothing labels, which are loaded from string resources
            // during composition.
            case 5: {
                ColumnScope receiver = (ColumnScope) value;
                Composer composer = (Composer) callback;
                int changed = (Integer) chain;
                receiver.getClass();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    ComposableLambdaImpl volumeKeysTitle = SettingsComposables.volumeKeysTitle;
                    String volumeKeysAction = ((StreamSettings) state.getValue()).volumeKeysAction;
                    AudioSettings audioSettings = AudioSettings.INSTANCE;
                    List list = ListFactory.listOf(new String[]{"1", "2", "3", "0"});
                    List list3 = ListFactory.listOf(new String[]{SettingsUtil.stringResource(R.string.volume_keys_start_stop, composer),
                            SettingsUtil.stringResource(R.string.volume_keys_zoom, composer), SettingsUtil.stringResource(R.string.volume_keys_flip, composer),
                            SettingsUtil.stringResource(R.string.volume_keys_do_nothing, composer)});
                    boolean storeChanged = composer.changed(settingsStore);
                    Object remembered = composer.rememberedValue();
                    if (storeChanged || remembered == emptyMarker) {
                        remembered = new SettingsCallback(settingsStore, (byte) 2);
                        composer.updateRememberedValue(remembered);
                    }
                    // The current action string selects the entry, and the choice goes back
                    // through callback 2.
                    ByteKeyedAction.ListSetting(null, false, false, volumeKeysTitle, false, null, volumeKeysAction, list, list3, null, (ValueCallback) remembered, composer, 3072, 0, 2295);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Protocol section: an enhanced RTMP list, an SEI timecode toggle, an NTP server
            // field, and a warning for codecs other than AVC and HEVC.
            case 6: {
                ColumnScope receiver = (ColumnScope) value;
                Composer composer = (Composer) callback;
                int changed = (Integer) chain;
                receiver.getClass();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // The enhanced RTMP list and the NTP field are enabled only while isSubscribed
                    // is false.
                    boolean enhancedEnabled = !((StreamSettings) state.getValue()).isSubscribed;
                    ComposableLambdaImpl enhancedRtmpTitle = SettingsComposables.enhancedRtmpTitle;
                    String enhancedRtmp = ((StreamSettings) state.getValue()).enhancedRtmp;
                    ConnectionSettings connectionSettings = ConnectionSettings.INSTANCE;
                    // Values "0" and "1" pair with the enhanced_rtmp_on and enhanced_rtmp_off
                    // labels by position.
                    List list = ListFactory.listOf(new String[]{"0", "1"});
                    List list4 = ListFactory.listOf(new String[]{SettingsUtil.stringResource(R.string.enhanced_rtmp_on, composer),
                            SettingsUtil.stringResource(R.string.enhanced_rtmp_off, composer)});
                    boolean storeChanged = composer.changed(settingsStore);
                    Object remembered = composer.rememberedValue();
                    if (storeChanged || remembered == emptyMarker) {
                        remembered = new SettingsCallback(settingsStore, (byte) 14);
                        composer.updateRememberedValue(remembered);
                    }
                    // Writes through callback 14 and is disabled by the flag computed above when
                    // isSubscribed is true.
                    ByteKeyedAction.ListSetting(null, false, enhancedEnabled, enhancedRtmpTitle, false, null, enhancedRtmp, list, list4, null, (ValueCallback) remembered, composer, 3072, 0, 2291);
                    boolean seiTimecode = ((StreamSettings) state.getValue()).seiTimecode;
                    ComposableLambdaImpl seiTitle = SettingsComposables.seiTimecodeTitle;
                    ComposableLambdaImpl seiSummary = SettingsComposables.seiTimecodeSummary;
                    boolean storeChanged2 = composer.changed(settingsStore);
                    Object remembered2 = composer.rememberedValue();
                    if (storeChanged2 || remembered2 == emptyMarker) {
                        remembered2 = new SettingsCallback(settingsStore, (byte) 15);
                        composer.updateRememberedValue(remembered2);
                    }
                    // SEI timecode toggle with a summary, written through callback 15. It does not
                    // depend on isSubscribed.
                    SettingsUtil.ToggleButton(seiTimecode, seiTitle, null, false, seiSummary, null, (ValueCallback) remembered2, composer, 196656, 92);
                    boolean ntpEnabled = !((StreamSettings) state.getValue()).isSubscribed;
                    String ntpServer = ((StreamSettings) state.getValue()).ntpServer;
                    ComposableLambdaImpl ntpTitle = SettingsComposables.ntpServerTitle;
                    ComposableLambdaImpl ntpHint = SettingsComposables.ntpServerHint;
                    // This callback does not depend on the store, so it is created once, when the
                    // slot is empty, and reused afterwards.
                    Object rememberedFilter = composer.rememberedValue();
                    if (rememberedFilter == emptyMarker) {
                        rememberedFilter = new StatelessCallback((byte) 3);
                        composer.updateRememberedValue(rememberedFilter);
                    }
                    ValueCallback valueCallback = (ValueCallback) rememberedFilter;
                    boolean storeChanged3 = composer.changed(settingsStore);
                    Object remembered3 = composer.rememberedValue();
                    if (storeChanged3 || remembered3 == emptyMarker) {
                        remembered3 = new SettingsCallback(settingsStore, (byte) 16);
                        composer.updateRememberedValue(remembered3);
                    }
                    // The text field gets the store-independent callback and the current server
                    // string, and writes changes through callback 16.
                    TextStyler.TextSetting(null, false, ntpEnabled, ntpTitle, ntpHint, false, 0, valueCallback, ntpServer, (ValueCallback) remembered3, composer, 1575936, 6, 947);
                    // Replace groups with different keys keep the empty branch and the warning
                    // branch apart in the slot table. Changing the codec therefore swaps one group
                    // for the other.
                    if (ObjectEquality.areEqual(((StreamSettings) state.getValue()).videoCodecType, "video/avc") || ObjectEquality.areEqual(((StreamSettings) state.getValue()).videoCodecType, "video/hevc")) {
                        composer.startReplaceGroup(466456612);
                        composer.endReplaceGroup();
                        break;
                    }
                    composer.startReplaceGroup(466357629);
                    UiAndUriUtils.LabelText(SettingsUtil.stringResource(R.string.metadata_sei_vpx_warning, composer), composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Connection section: a maximum-connections slider, a network-check bypass toggle, and
            // the reconnect timeout with an embedded reconnect switch.
            case 7: {
                ColumnScope receiver = (ColumnScope) value;
                Composer composer = (Composer) callback;
                int changed = (Integer) chain;
                receiver.getClass();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    boolean connEnabled = !((StreamSettings) state.getValue()).isSubscribed;
                    float connMax = ((StreamSettings) state.getValue()).connMax;
                    // The connection count is limited to the closed range 1 to 5.
                    ClosedFloatRange closedFloatRange = new ClosedFloatRange(1.0f, 5.0f);
                    ComposableLambdaImpl connTitle = SettingsComposables.connMaxTitle;
                    ComposableLambdaImpl connContent = ComposableLambdaFactory.rememberLambda(1950397087, new StateContent(state, (byte) 4), composer);
                    ComposableLambdaImpl connDescription = SettingsComposables.connMaxDescription;
                    boolean storeChanged = composer.changed(settingsStore);
                    Object remembered = composer.rememberedValue();
                    if (storeChanged || remembered == emptyMarker) {
                        remembered = new SettingsCallback(settingsStore, (byte) 11);
                        composer.updateRememberedValue(remembered);
                    }
                    // Disabled while isSubscribed is true. The value display is a StateContent
                    // with code 4, and changes go through callback 11.
                    MiscHelpersKt.SelectionRow(null, false, connEnabled, connTitle, null, connContent, null, connMax, closedFloatRange, 3, connDescription, (ValueCallback) remembered, composer, 1575936, 54, 179);
                    boolean bypassNetworkCheck = ((StreamSettings) state.getValue()).bypassNetworkCheck;
                    ComposableLambdaImpl bypassTitle = SettingsComposables.bypassNetworkCheckTitle;
                    ComposableLambdaImpl bypassSummary = SettingsComposables.bypassNetworkCheckSummary;
                    boolean storeChanged2 = composer.changed(settingsStore);
                    Object remembered2 = composer.rememberedValue();
                    if (storeChanged2 || remembered2 == emptyMarker) {
                        remembered2 = new SettingsCallback(settingsStore, (byte) 12);
                        composer.updateRememberedValue(remembered2);
                    }
                    // The network-check bypass toggle writes through callback 12.
                    SettingsUtil.ToggleButton(bypassNetworkCheck, bypassTitle, null, false, bypassSummary, null, (ValueCallback) remembered2, composer, 196656, 92);
                    long reconnectTimeout = ((StreamSettings) state.getValue()).reconnectTimeout;
                    Triple flags = new Triple(Boolean.FALSE, Boolean.TRUE, Boolean.TRUE);
                    ComposableLambdaImpl timeoutTitle = SettingsComposables.reconnectTimeoutTitle;
                    ComposableLambdaImpl timeoutSubtitle = SettingsComposables.reconnectTimeoutSubtitle;
                    ComposableLambdaImpl timeoutContent = ComposableLambdaFactory.rememberLambda(721586596, new StateContent(state, (byte) 5), composer);
                    // The trailing content is a kind 1 renderer, so the reconnect switch appears
                    // next to the timeout setting, which writes through callback 13.
                    ComposableLambdaImpl reconnectContent = ComposableLambdaFactory.rememberLambda(-37567053, new SettingsRenderer(state, settingsStore, (byte) 1), composer);
                    boolean storeChanged3 = composer.changed(settingsStore);
                    Object remembered3 = composer.rememberedValue();
                    if (storeChanged3 || remembered3 == emptyMarker) {
                        remembered3 = new SettingsCallback(settingsStore, (byte) 13);
                        composer.updateRememberedValue(remembered3);
                    }
                    AnimationUtils3.LongSetting(null, false, timeoutTitle, timeoutSubtitle, timeoutContent, reconnectContent, reconnectTimeout, 0L, flags, null, (ValueCallback) remembered3, composer, 1772928, 1299);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Any kind above 7 draws only the certificate trust toggle, with callback code 0.
            default: {
                ColumnScope receiver = (ColumnScope) value;
                Composer composer = (Composer) callback;
                int changed = (Integer) chain;
                receiver.getClass();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    boolean trustAllCerts = ((StreamSettings) state.getValue()).trustAllCerts;
                    ComposableLambdaImpl trustTitle = SettingsComposables.trustAllCertsTitle;
                    boolean storeChanged = composer.changed(settingsStore);
                    Object remembered = composer.rememberedValue();
                    if (storeChanged || remembered == emptyMarker) {
                        remembered = new SettingsCallback(settingsStore, (byte) 0);
                        composer.updateRememberedValue(remembered);
                    }
                    SettingsUtil.ToggleButton(trustAllCerts, trustTitle, null, false, null, null, (ValueCallback) remembered, composer, 48, 124);
                    // break sits inside the if, so skipToGroupEnd below runs only on the skipping
                    // path.
                    break;
                }
                composer.skipToGroupEnd();
            }
        }
        // Every branch returns Unit. The controls are emitted as side effects on the composer.
        return unit;
    }
}
