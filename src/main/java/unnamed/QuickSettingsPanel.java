/*
 * Builds a tabbed quick-settings panel (camera, display, layers, filters, audio, stats and log
 * pages) from views handed over in an activity binding, and keeps its audio page in step with
 * recording configurations, input devices and microphones reported from outside. The constructor
 * fills the page and tab lists in a fixed order whose positions double as tab ids. It then reads
 * effect and gain values from an ApiClient built on the preferences, builds the audio page and
 * finally the tab strip. Rows are made in code by small helpers that return generated view ids,
 * which the panel keeps in fields so later updaters can find the rows with findViewById and change
 * their visibility. Several updaters depend on the layouts those helpers produce, such as the
 * value text or radio group sitting at child index 1. A second block of fields, accessors and
 * forwarders lets the streaming screen build camera, layer and filter controls with the same
 * helpers.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;
import android.media.MicrophoneInfo;
import android.media.audiofx.AudioEffect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.tabs.TabLayout;
import com.softvelum.larixbroadcaster.web.R;
import com.dorsara.streamer.entity.ImageLayerConfig;
import com.dorsara.streamer.entity.VideoFilterConfig;

import java.text.DecimalFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

public final class QuickSettingsPanel {
    /**
     * The effect types the panel can offer switches for. The constructor keeps only the ones the
     * device reports, and AEC only while the "can_use_aec" flag is set.
     */
    public static final ArrayList AUDIO_EFFECT_TYPES =
            new ArrayList<>(Arrays.asList(AudioEffect.EFFECT_TYPE_AEC, AudioEffect.EFFECT_TYPE_AGC, AudioEffect.EFFECT_TYPE_NS));
    /**
     * Both maps are built once in the static block below and wrapped read-only, so a put on either
     * throws UnsupportedOperationException.
     */
    public static final Map ROTATION_MAP;
    public static final Map MIRROR_MAP;

    static {
        // Keys 0 to 8 each appear once, and so do values 0 to 8, so a reverse lookup through
        // findKeyByValue has exactly one answer: value 6 leads back to key 1, value 0 to key 5.
        Map.Entry[] rotationEntries = {
                new AbstractMap.SimpleEntry<>(0, 1),
                new AbstractMap.SimpleEntry<>(1, 6),
                new AbstractMap.SimpleEntry<>(2, 5),
                new AbstractMap.SimpleEntry<>(3, 3),
                new AbstractMap.SimpleEntry<>(4, 2),
                new AbstractMap.SimpleEntry<>(5, 0),
                new AbstractMap.SimpleEntry<>(6, 8),
                new AbstractMap.SimpleEntry<>(7, 7),
                new AbstractMap.SimpleEntry<>(8, 4)};
        // Sized for the nine entries. requireNonNull refuses a null key or value first. A second
        // put under the same key returns the earlier value, which is passed to
        // ErrorUtils.failWithValue before the loop stops.
        HashMap rotation = new HashMap<>(9);
        for (Map.Entry entry : rotationEntries) {
            Object key = entry.getKey();
            Objects.requireNonNull(key);
            Object value = entry.getValue();
            Objects.requireNonNull(value);
            if (rotation.put(key, value) != null) {
                ErrorUtils.failWithValue(key, "duplicate key: ");
                break;
            }
        }
        // Only the read-only view is published, so the backing HashMap cannot change after class
        // initialisation.
        ROTATION_MAP = Collections.unmodifiableMap(rotation);

        // Every key maps to itself, so findKeyByValue(MIRROR_MAP, 2) gives 2. The same
        // duplicate-key check as above applies.
        Map.Entry[] mirrorEntries = {
                new AbstractMap.SimpleEntry<>(0, 0),
                new AbstractMap.SimpleEntry<>(1, 1),
                new AbstractMap.SimpleEntry<>(2, 2),
                new AbstractMap.SimpleEntry<>(3, 3)};
        HashMap mirror = new HashMap<>(4);
        for (Map.Entry entry : mirrorEntries) {
            Object key = entry.getKey();
            Objects.requireNonNull(key);
            Object value = entry.getValue();
            Objects.requireNonNull(value);
            if (mirror.put(key, value) != null) {
                ErrorUtils.failWithValue(key, "duplicate key: ");
                break;
            }
        }
        MIRROR_MAP = Collections.unmodifiableMap(mirror);
    }

    public String selectedProfile;
    public boolean isPreviewRunning;
    public boolean isStreaming;
    public boolean isRecording;
    public boolean isMuted;
    public int zoomProgress;
    public float zoomScale;
    public boolean hasLayersTab;
    public boolean hasFiltersTab;
    public boolean isAudioOnly;
    public SessionState sessionState;
    public String cameraId;
    public String cameraSubId;
    public int sourceIndex;
    public String selectedMode;
    public String selectedSize;
    public int zoomLevel;
    /**
     * Camera descriptions keyed by the string CameraKeys.cameraKey builds from cameraId and
     * cameraSubId. The iteration order of this map sets the order in which addCamerasOfFacing
     * lists cameras, and setCameraInfoMap may replace the whole map.
     */
    public Map cameras = new LinkedHashMap<>();
    /**
     * Each row id stays -1 until a builder stores a View.generateViewId result in it. findViewById
     * with -1 finds nothing, and showIf skips -1 outright.
     */
    public int focusRowId = -1;
    public int exposureRowId = -1;
    public int wbRowId = -1;
    public int isoRowId = -1;
    public int shutterRowId = -1;
    public int zoomRowId = -1;
    public int layerRowId = -1;
    public int filterRowId = -1;
    public int stabilizerRowId = -1;
    public int fpsRowId = -1;
    public int flashRowId = -1;
    public int zoomHelpRowId = -1;
    public int zoomControlRowId = -1;
    public int colorRowId = -1;
    public int sharpnessRowId = -1;
    public int cameraHelpRowId = -1;
    public int zoomValueRowId = -1;
    /**
     * Set again on every buildAudioTab run, so after a rebuild from onInputsChanged the getters
     * return the new ids and the old ones match no view.
     */
    public int gainSeekBarId = -1;
    public int gainValueId = -1;
    public final HashMap settingsByKey = new HashMap<>();
    public final HashMap cachedValues = new HashMap<>();
    public boolean isDirty;
    public final HashMap focusModeMap;
    public final HashMap wbModeMap;
    public boolean isInitialized;
    /**
     * A tab's id is its index in this list, which setupTabs relies on when it shows the panel of
     * the first tab.
     */
    public final ArrayList tabPanels;
    public final ArrayList sectionLayouts;
    public final Handler mainHandler;
    public List selectedCameraKeys;
    public ArrayList selectedCameras;
    /**
     * The device map last given to buildAudioTab. onInputsChanged compares its key set with a new
     * one, and while it is empty the routing rows do not exist, so the updaters that touch them
     * return or skip.
     */
    public final LinkedHashMap audioInputs;
    public int activeInputRowId;
    public int inputPickerRowId;
    public int activeEffectsRowId;
    public int activeMicsRowId;
    /**
     * Picker values in radio-button order: "0" for the default entry, then each device id as text.
     * onRecordingConfigChanged pairs them with the picker's children by index.
     */
    public ArrayList inputIds;
    /**
     * Effect types that are both reported by the device and allowed. When the set is empty,
     * buildAudioTab draws no effect switches.
     */
    public final HashSet enabledEffects;
    public final Context context;
    public final boolean isSimpleMode;
    public final StreamerMode listener;
    public final boolean isReadOnly;
    public final TabLayout tabLayout;
    public final TextView errorView;
    public final TextView logView;
    public final QuickSettingsListener stateSource;
    public final ApiClient settings;
    public final String focusContinuousLabel;
    public final String focusManualLabel;
    public final String continuousFocusValue;
    public final String awbOffLabel;
    public final String awbValue;
    public final String awbAutoValue;
    public final String keyPrefix;
    public final String shutterKey;
    public final String isoKey;
    public final String fpsKey;
    public final String wbKey;
    public final String focusKey;
    public final String stabilizerKey;
    public final String aecKey;
    public final String agcKey;
    public final String nsKey;
    /**
     * Stored switch states read once in the constructor. Later preference changes do not update
     * these fields.
     */
    public final boolean aecEnabled;
    public final boolean agcEnabled;
    public final boolean nsEnabled;
    /**
     * Pixels per dp, used by addSpacer and addDivider. It has to be set before the constructor
     * calls buildAudioTab, which adds spacers.
     */
    public final float displayDensity;
    /**
     * Input gain in dB shown on the audio page. updateGainLabel turns it into seek-bar progress by
     * adding 40.
     */
    public float inputGain;

    /**
     * Steps run in dependency order: the keys are read before isEffectEnabled uses them,
     * enabledEffects is filled before the final flags, and density and the page list are set
     * before buildAudioTab adds rows to page 4. The tab strip comes last.
     */
    public QuickSettingsPanel(Context context, ActivityBinding binding, QuickSettingsListener stateSource, Map preferences, boolean isSimpleMode, StreamerMode listener, boolean isReadOnly) {
        this.preferenceValues = new PanelPreferences(preferences);
        this.isDirty = false;
        this.focusModeMap = new HashMap();
        this.wbModeMap = new HashMap();
        this.isInitialized = false;
        this.tabPanels = new ArrayList();
        this.sectionLayouts = new ArrayList();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.selectedCameraKeys = new ArrayList();
        this.selectedCameras = new ArrayList();
        this.audioInputs = new LinkedHashMap();
        this.activeInputRowId = -1;
        this.inputPickerRowId = -1;
        this.activeEffectsRowId = -1;
        this.activeMicsRowId = -1;
        this.inputIds = new ArrayList<>();
        this.enabledEffects = new HashSet();
        this.context = context;
        this.isSimpleMode = isSimpleMode;
        this.listener = listener;
        this.isReadOnly = isReadOnly;

        tabLayout = binding.tabLayout;
        sectionLayouts.add(binding.cameraSection);
        sectionLayouts.add(binding.displaySection);
        sectionLayouts.add(binding.layersSection);
        sectionLayouts.add(binding.filtersSection);
        sectionLayouts.add(binding.audioSection);

        tabPanels.add(binding.cameraPanel);
        tabPanels.add(binding.displayPanel);
        tabPanels.add(binding.layersPanel);
        tabPanels.add(binding.filtersPanel);
        tabPanels.add(binding.audioPanel);
        tabPanels.add(binding.statsPanel);
        tabPanels.add(binding.logPanel);

        errorView = binding.errorView;
        logView = binding.logView;

        this.stateSource = stateSource;
        // All later flag and gain reads go through this client, built on the same preference map
        // as preferenceValues.
        this.settings = new ApiClient(preferences, (byte) 1);
        this.focusContinuousLabel = this.context.getString(R.string.focus_mode_continuous_video);
        this.focusManualLabel = this.context.getString(R.string.focus_mode_manual);
        this.continuousFocusValue = ((CameraOption) CameraParams.focusMode.option).value;
        this.awbOffLabel = this.context.getString(R.string.awb_mode_off);
        this.awbValue = ((CameraOption) CameraParams.awbMode.option).value;
        this.awbAutoValue = ((CameraOption) CameraParams.awbAutoMode.option).value;
        this.keyPrefix = RequestKeys.prefix.setting.key;
        this.shutterKey = RequestKeys.shutter.setting.key;
        this.isoKey = RequestKeys.iso.setting.key;
        this.fpsKey = RequestKeys.fps.setting.key;
        this.wbKey = RequestKeys.wb.setting.key;
        this.focusKey = RequestKeys.focus.setting.key;
        this.stabilizerKey = RequestKeys.stabilizer.setting.key;
        this.aecKey = CameraKeyDefaults.aecEnabledPref.setting.key;
        this.agcKey = CameraKeyDefaults.agcEnabledPref.setting.key;
        this.nsKey = CameraKeyDefaults.nsEnabledPref.setting.key;
        // An effect is kept only if the device reports it through queryEffects and its type is in
        // AUDIO_EFFECT_TYPES; AEC also needs the "can_use_aec" flag. Duplicate descriptors of one
        // type collapse in the set.
        for (AudioEffect.Descriptor descriptor : AudioEffect.queryEffects()) {
            UUID type = descriptor.type;
            if (AUDIO_EFFECT_TYPES.contains(type) && (!descriptor.type.equals(AudioEffect.EFFECT_TYPE_AEC) || this.settings.getFlag("can_use_aec"))) {
                this.enabledEffects.add(descriptor.type);
            }
        }
        // These read the stored states even for effects the device lacks, but buildAudioTab only
        // draws switches for types in enabledEffects.
        this.aecEnabled = isEffectEnabled(AudioEffect.EFFECT_TYPE_AEC);
        this.agcEnabled = isEffectEnabled(AudioEffect.EFFECT_TYPE_AGC);
        this.nsEnabled = isEffectEnabled(AudioEffect.EFFECT_TYPE_NS);
        this.displayDensity = this.context.getResources().getDisplayMetrics().density;

        // Both colours are read up front. When uiMode reports neither the day nor the night value,
        // every background keeps its layout colour.
        int lightColor = context.getColor(android.R.color.background_light);
        int darkColor = context.getColor(android.R.color.background_dark);
        // night mode bits of uiMode: 16 = day, 32 = night
        int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
        if (nightMode == 16) {
            for (int i = 0; i < sectionLayouts.size(); i++) {
                ((LinearLayout) sectionLayouts.get(i)).setBackgroundColor(lightColor);
            }
            errorView.setBackgroundColor(lightColor);
            logView.setBackgroundColor(lightColor);
            tabLayout.setBackgroundColor(lightColor);
        } else if (nightMode == 32) {
            for (int i = 0; i < sectionLayouts.size(); i++) {
                ((LinearLayout) sectionLayouts.get(i)).setBackgroundColor(darkColor);
            }
            errorView.setBackgroundColor(darkColor);
            logView.setBackgroundColor(darkColor);
            tabLayout.setBackgroundColor(darkColor);
        }

        // The stored gain must be present. A missing key reaches Checks.throwNullPointer and the
        // throw after it, so construction fails instead of falling back to a default; a value of
        // another type fails the Float cast.
        Object value = ((Map) settings.state).get(CameraKeyDefaults.inputGainDbPref.setting.key);
        if (value == null) {
            Checks.throwNullPointer();
            throw null;
        }
        inputGain = (Float) value;

        // The shared LogBuffer gets a StatusListener tied to this panel. Its existing text is
        // copied into the log view once the audio page has been built.
        final LogBuffer logBuffer = LogBuffer.instance;
        logBuffer.listener = new StatusListener(this, (byte) 9);
        Map inputs = AudioDeviceNames.getInputDevices(context);

        buildAudioTab(inputs);
        this.logView.append(logBuffer.toString());

        // The first tab setup uses the audio-only form; updateControls runs setupTabs again with
        // the page flags.
        setupTabs(true);
    }

    /**
     * Linear reverse lookup. It returns the key of the first entry, in the map's iteration order,
     * whose value equals targetValue, or null when none does. targetValue must not be null, since
     * equals is called on it.
     */
    public static Object findKeyByValue(Map map, Integer targetValue) {
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (targetValue.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * True only when k() returns 1 and the text from b() contains both "<%" and "gps_"; a null
     * text gives false.
     */
    public static boolean isGpsOverlay(ImageLayerConfig config) {
        if (config.k() == 1) {
            String b = config.b();
            if (b != null && b.contains("<%") && b.contains("gps_")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pairs the group's children with values by index, so values needs at least as many entries as
     * the group has children. Every radio button whose paired value equals target is checked. With
     * no match nothing changes and the earlier choice stays.
     */
    public static void checkRadioByValue(RadioGroup group, String[] values, String target) {
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton && target.equals(values[i])) {
                ((RadioButton) child).setChecked(true);
            }
        }
    }

    /**
     * Appends the whole audio page to section 4: gain label, bar and hint, then effect switches
     * and the active-effects row unless read-only, then routing rows when devices exist.
     * onInputsChanged empties the page before calling this again.
     */
    public final void buildAudioTab(Map inputDevices) {
        LinearLayout panel = (LinearLayout) sectionLayouts.get(4);

        AppCompatTextView gainLabel = new AppCompatTextView(this.context);
        gainLabel.setText(this.context.getString(R.string.input_gain_title));
        gainLabel.setGravity(3);

        // The bar runs from 0 to 70. updateGainLabel maps gain plus 40 onto it, so -40 dB sits at
        // 0 and +30 dB at 70.
        GainSeekBar seekBar = new GainSeekBar(this.context, null);
        this.gainSeekBarId = View.generateViewId();
        seekBar.setId(this.gainSeekBarId);
        seekBar.setMax(70);
        // Width wraps content with a 0.2 weight and height matches the row, beside the value label
        // in a horizontal container.
        seekBar.setLayoutParams(new LinearLayout.LayoutParams(-2, -1, 0.2f));

        AppCompatTextView gainValue = new AppCompatTextView(context);
        this.gainValueId = View.generateViewId();
        gainValue.setId(this.gainValueId);

        // The listeners hold this panel and the views they change; what a long click or a bar move
        // does is decided in GainResetListener and GainChangeListener.
        gainValue.setOnLongClickListener(new GainResetListener(this, seekBar, gainValue));
        seekBar.setOnSeekBarChangeListener(new GainChangeListener(this, gainValue, (byte) 0));

        panel.addView(gainLabel);

        LinearLayout container = new LinearLayout(this.context);
        container.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        container.setOrientation(0);
        container.addView(seekBar);
        container.addView(gainValue);

        panel.addView(container);
        // Runs after both views are attached, so the first position and text come from the stored
        // inputGain.
        updateGainLabel(seekBar, gainValue);

        // An uncollapsed info row with an empty label, so the hint text is its only child.
        this.addInfoRow(panel, "", this.context.getString(R.string.input_gain_reset_hint), false);

        // In read-only mode no effect switches or active-effects row are made, and
        // activeEffectsRowId keeps its earlier value. The later steps that use it check isReadOnly
        // first.
        if (!isReadOnly) {
            if (!enabledEffects.isEmpty()) {
                addSpacer(panel, 16);
                addDivider(panel);
                addSectionHeader(panel, R.string.audio_fx_title);

                if (enabledEffects.contains(AudioEffect.EFFECT_TYPE_AEC)) {
                    addSpacer(panel, 8);
                    addSwitchRow(panel, aecKey, R.string.audio_fx_aec_title, aecEnabled);
                }
                if (enabledEffects.contains(AudioEffect.EFFECT_TYPE_AGC)) {
                    addSpacer(panel, 8);
                    addSwitchRow(panel, agcKey, R.string.audio_fx_agc_title, agcEnabled);
                }
                if (enabledEffects.contains(AudioEffect.EFFECT_TYPE_NS)) {
                    addSpacer(panel, 8);
                    addSwitchRow(panel, nsKey, R.string.audio_fx_ns_title, nsEnabled);
                }
            }
            // The active-effects row is added even when no switch was drawn, so it can still list
            // effects a recording reports.
            addSpacer(panel, 8);
            this.activeEffectsRowId = addInfoRow(panel, context.getString(R.string.active_audio_effects), "", true);
        }

        // Keeps a copy of the device map rather than the caller's map, for the key comparison in
        // onInputsChanged.
        this.audioInputs.clear();
        this.audioInputs.putAll(inputDevices);

        if (!this.audioInputs.isEmpty()) {
            addSpacer(panel, 16);
            addDivider(panel);
            addSectionHeader(panel, R.string.audio_routing_title);
            addSpacer(panel, 8);
            this.activeInputRowId = addInfoRow(panel, context.getString(R.string.active_audio_input), "", true);

            addSpacer(panel, 8);

            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

            // Without an AudioManager the picker is not built and inputIds keeps its earlier
            // contents.
            if (audioManager != null) {
                // Parallel lists: for devices with ids 5 and 12, labels become the default text
                // and the two device names, and values become "0", "5" and "12".
                ArrayList labels = new ArrayList();
                ArrayList values = new ArrayList();
                labels.add(context.getString(R.string.preferred_audio_input_default));
                values.add("0");

                for (AudioDeviceInfo device : (Collection<AudioDeviceInfo>) audioInputs.values()) {
                    labels.add(AudioDeviceNames.describeDevice(device));
                    values.add(Integer.toString(device.getId()));
                }

                String[] labelArray = (String[]) labels.toArray(new String[0]);
                String[] valueArray = (String[]) values.toArray(new String[0]);

                String title = context.getString(R.string.preferred_audio_input);

                // Collapsed, scrolled into view when opened, and with no current value, so no
                // radio starts checked until onRecordingConfigChanged picks one.
                inputPickerRowId = addRadioGroup(panel, "audio_input", title, labelArray, valueArray, null, true, true);
                // The picker's value list is kept so onRecordingConfigChanged can match a device
                // id to a radio by position.
                inputIds = values;
            }

            // The routing and effects rows start hidden; onRecordingConfigChanged shows them once
            // a recording report arrives.
            if (!isReadOnly) {
                View activeEffectsRow = panel.findViewById(activeEffectsRowId);
                activeEffectsRow.setVisibility(View.GONE);
            }
            View activeInputRow = panel.findViewById(activeInputRowId);
            activeInputRow.setVisibility(View.GONE);

            View inputPickerRow = panel.findViewById(inputPickerRowId);
            inputPickerRow.setVisibility(View.GONE);

            // getRecordingConfiguration-era microphone data needs API 29, so on older devices this
            // row is not made and activeMicsRowId stays at its earlier value.
            if (Build.VERSION.SDK_INT >= 29) {
                addSpacer(panel, 8);
                this.activeMicsRowId = addInfoRow(panel, context.getString(R.string.active_microphones), "", true);
                View activeMicsRow = panel.findViewById(activeMicsRowId);
                activeMicsRow.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Adds one label and one key at the same position in the two lists, so an index picked in
     * labels finds its key. Facing 0 reads as front, 1 as rear and anything else as external. The
     * format arguments are the given id (or info.id when id is null) and info.index, and keys
     * receives id even when it is null.
     */
    public final void addCameraEntry(ArrayList labels, ArrayList keys, CameraInfo2 info, String id) {
        byte facing = info.facing;
        int labelRes = R.string.cam_external;
        if (facing == 0) {
            labelRes = R.string.cam_front;
        } else if (facing == 1) {
            labelRes = R.string.cam_rear;
        }

        Object[] args = new Object[] { id == null ? info.id : id, (int) info.index };
        labels.add(context.getString(labelRes, args));
        keys.add(id);
    }

    /**
     * Lists only cameras whose keys are in selectedCameraKeys and whose facing matches, in the
     * map's iteration order. A key with no entry in cameras is skipped.
     */
    public final void addCamerasOfFacing(ArrayList labels, ArrayList keys, int facing) {
        for (String id : (Set<String>) cameras.keySet()) {
            if (!this.selectedCameraKeys.contains(id)) {
                continue;
            }
            CameraInfo2 info = (CameraInfo2) cameras.get(id);
            if (info != null && info.facing == facing) {
                addCameraEntry(labels, keys, info, id);
            }
        }
    }

    /**
     * Each header comes after an 8 dp spacer, so callers only add spacing below it.
     */
    public final void addSectionHeader(LinearLayout parent, int titleRes) {
        addSpacer(parent, 8);
        TextView title = new TextView(context);
        title.setTypeface(null, Typeface.BOLD);
        title.setText(context.getString(titleRes));
        title.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        parent.addView(title);
    }

    /**
     * Builds a vertical row and returns its generated id. A collapsable row puts a switch at child
     * 0 and the hidden value text at child 1, and InfoToggleListener gets that text; otherwise the
     * text is the only child, at index 0. Callers that read getChildAt(1) need the collapsable
     * form.
     */
    public final int addInfoRow(LinearLayout parent, String labelText, String valueText, boolean isCollapsable) {
        LinearLayout row = new LinearLayout(context);
        int rowId = View.generateViewId();
        row.setId(rowId);
        row.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        row.setOrientation(1);

        TextView value = new TextView(context);
        value.setText(valueText);
        value.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        if (isCollapsable) {
            CompoundButton toggle = createSwitch(labelText, false);
            toggle.setOnCheckedChangeListener(new InfoToggleListener(value, (byte) 0));
            row.addView(toggle);
            value.setVisibility(View.GONE);
        }
        row.addView(value);
        parent.addView(row);
        return rowId;
    }

    /**
     * Reads the title and the two arrays from resources and builds a collapsed group without
     * scrolling. The labels array must not be longer than the values array, and both must use the
     * same order.
     */
    public final int addResourceRadioRow(LinearLayout parent, String paramName, int titleRes, int labelsRes, int valuesRes, String currentValue) {
        Resources resources = context.getResources();
        String title = resources.getString(titleRes);
        String[] labels = resources.getStringArray(labelsRes);
        String[] values = resources.getStringArray(valuesRes);

        return addRadioGroup(parent, paramName, title, labels, values, currentValue, true, false);
    }

    /**
     * Returns the id of a vertical container whose child 0 is the title switch and child 1 the
     * RadioGroup. onRecordingConfigChanged and the focus and AWB updaters rely on that child
     * order.
     */
    public final int addRadioGroup(LinearLayout parent, String paramName, String titleText, String[] labels, String[] values, String currentValue, boolean isCollapsable, boolean hasScroll) {
        RadioGroup group = new RadioGroup(this.context);
        group.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));

        // selectedIndex stays 0 unless a value equals currentValue, so an unmatched non-null value
        // checks the first radio: values "0", "1", "2" with current "5" check index 0. With
        // duplicate values the last match wins, and a null currentValue checks nothing.
        int selectedIndex = 0;
        for (int i = 0; i < labels.length; i++) {
            RadioOption radio = new RadioOption(this.context, null, 0);
            radio.setText(labels[i]);

            String value = values[i];
            // Each radio carries its own parameter name and value to SettingClickListener, along
            // with the page it sits on.
            radio.setOnClickListener(new SettingClickListener(this, paramName, value, parent));
            group.addView(radio);

            if (currentValue != null && currentValue.equals(value)) {
                selectedIndex = i;
            }
        }
        if (currentValue != null) {
            group.check(group.getChildAt(selectedIndex).getId());
        }

        // The switch starts on only for a group that is not collapsable; a collapsed group starts
        // hidden with its switch off.
        CompoundButton toggle = createSwitch(titleText, !isCollapsable);

        ViewParent parentView = parent.getParent();
        // A scroll view is passed only when scrolling is asked for and the page sits directly
        // inside a ScrollView; otherwise the listener gets null.
        ScrollView scrollView = hasScroll && parentView instanceof ScrollView ? (ScrollView) parentView : null;
        toggle.setOnCheckedChangeListener(new RadioGroupToggleListener(this, paramName, parent, group, scrollView));

        LinearLayout container = new LinearLayout(this.context);
        int containerId = View.generateViewId();
        container.setId(containerId);
        container.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        container.setOrientation(1);
        container.addView(toggle);
        if (isCollapsable) {
            group.setVisibility(View.GONE);
        }

        container.addView(group);
        parent.addView(container);
        return containerId;
    }

    public final void addDivider(LinearLayout parent) {
        View divider = new View(this.context);
        // One dp rounded to whole pixels: density 2.75 gives 3.25, cut to 3 px, and density 1.0
        // gives 1 px.
        int height = (int) (this.displayDensity + 0.5f);
        divider.setLayoutParams(new LinearLayout.LayoutParams(-1, height));
        divider.setBackgroundColor(context.getResources().getColor(android.R.color.darker_gray, null));
        parent.addView(divider);
    }

    public final void addSpacer(LinearLayout parent, int heightDp) {
        // Converts dp to pixels with rounding: 16 dp at density 2.75 is 44 + 0.5, cut to 44 px; 8
        // dp at density 1.5 gives 12 px.
        int height = (int) (heightDp * this.displayDensity + 0.5f);
        Space spacer = new Space(context);
        spacer.setMinimumHeight(height);
        parent.addView(spacer);
    }

    /**
     * The initial state is set before the listener is attached, so building the row does not
     * report a change to SwitchToggleListener.
     */
    public final void addSwitchRow(LinearLayout parent, String prefName, int labelRes, boolean enabled) {
        SwitchButton toggle = new SwitchButton(context);
        toggle.setId(View.generateViewId());

        toggle.setText(context.getString(labelRes));
        toggle.setChecked(enabled);
        toggle.setOnCheckedChangeListener(new SwitchToggleListener(this, prefName));
        parent.addView(toggle);
    }

    /**
     * The id doubles as the index into tabPanels that setupTabs uses. If the new tab has no owning
     * TabLayout, Errors.fail is called and null returned. Otherwise the label is read through the
     * owner's resources and also set as the content description when not empty.
     */
    public final TabLayout.Tab addTab(int id, int label) {
        TabLayout tabLayout = this.tabLayout;
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setId(id);
        View tabView = tab.view;
        if (tabView != null) {
            tabView.setId(id);
        }
        View owner = tab.parent;
        if (owner == null) {
            Errors.fail("Tab not attached to a TabLayout");
            return null;
        }
        CharSequence text = owner.getResources().getText(label);
        if (TextUtils.isEmpty(null) && !TextUtils.isEmpty(text)) {
            tab.view.setContentDescription(text);
        }
        tab.setText(text);
        // Appends at the end of the strip, renumbers the tabs and selects the first one added.
        tabLayout.addTab(tab);
        return tab;
    }

    /**
     * Adds tabs in strip order. Audio-only adds audio, stats and log; otherwise camera and
     * display, then layers and filters when their flags are set, then audio, stats and log.
     */
    public final void setupTabs(boolean isAudioOnly) {
        TabLayout.Tab initialTab;
        if (isAudioOnly) {
            initialTab = addTab(4, R.string.quick_settings_tab_audio);
        } else {
            initialTab = addTab(0, R.string.quick_settings_tab_camera);
            addTab(1, R.string.quick_settings_tab_display);
            if (hasLayersTab) {
                addTab(2, R.string.quick_settings_tab_layers);
            }
            if (hasFiltersTab) {
                addTab(3, R.string.quick_settings_tab_filters);
            }
            addTab(4, R.string.quick_settings_tab_audio);
        }
        addTab(5, R.string.quick_settings_tab_stats);
        addTab(6, R.string.quick_settings_tab_log);

        // Selecting before the listener is added means TabSelectListener never hears of this first
        // choice.
        tabLayout.selectTab(initialTab);

        // Every panel is hidden with INVISIBLE, then the initial tab's id picks the panel to show:
        // audio-only picks tab 4, so tabPanels.get(4), the audio panel, becomes visible.
        for (Iterator it = tabPanels.iterator(); it.hasNext(); ) {
            ScrollView container = (ScrollView) it.next();
            container.setVisibility(View.INVISIBLE);
        }

        ((ScrollView) tabPanels.get(initialTab.getId())).setVisibility(View.VISIBLE);

        TabSelectListener listener = new TabSelectListener(this);
        tabLayout.addOnTabSelectedListener(listener);
    }

    /**
     * Maps each of the three effect types to its preference key and reads that flag. Any other
     * UUID gives false without a settings read.
     */
    public final boolean isEffectEnabled(UUID effectType) {
        String prefName;
        if (AudioEffect.EFFECT_TYPE_AEC.equals(effectType)) {
            prefName = aecKey;
        } else if (AudioEffect.EFFECT_TYPE_AGC.equals(effectType)) {
            prefName = agcKey;
        } else if (AudioEffect.EFFECT_TYPE_NS.equals(effectType)) {
            prefName = nsKey;
        } else {
            return false;
        }
        return settings.getFlag(prefName);
    }

    /**
     * Uses the option_switch drawable as the button and removes the thumb. The state is set before
     * any listener exists, so it reports nothing.
     */
    public final SwitchButton createSwitch(String labelText, boolean isChecked) {
        SwitchButton switchButton = new SwitchButton(this.context);
        switchButton.setText(labelText);

        Resources resources = context.getResources();
        Drawable drawable = resources.getDrawable(R.drawable.option_switch, null);
        switchButton.setButtonDrawable(drawable);
        switchButton.setThumbDrawable(null);
        switchButton.setChecked(isChecked);

        return switchButton;
    }

    /**
     * Looks up the current id pair's key in cameras and gives null when the map has no such entry.
     */
    public final CameraInfo2 getSelectedCamera() {
        String key = CameraKeys.cameraKey(this.cameraId, this.cameraSubId);
        return (CameraInfo2) this.cameras.get(key);
    }

    /**
     * Never returns null. Without a state source or a profile, a new StatusFlags with false and
     * empty colour settings is returned, so callers can read its fields directly.
     */
    public final StatusFlags getSelectedCameraState() {
        StatusFlags state = null;
        if (this.stateSource != null) {
            state = this.stateSource.getCameraProfile(this.cameraId, this.cameraSubId);
        }
        if (state == null) {
            return new StatusFlags(false, new ColorCorrectionSettings());
        } else {
            return state;
        }
    }

    /**
     * Refreshes the audio rows from a recording report: the effects list (API 29 and up, not
     * read-only), the active input text, and the picker choice. The input rows are touched only
     * while audioInputs is non-empty, which matches when buildAudioTab made them.
     */
    public final void onRecordingConfigChanged(AudioRecordingConfiguration recordingConfig, AudioDeviceInfo oldDevice, AudioDeviceInfo currentDevice) {
        View audioSection = (LinearLayout) sectionLayouts.get(4);

        if (!this.isReadOnly && Build.VERSION.SDK_INT >= 29) {
            LinearLayout activeEffectsRow = audioSection.findViewById(this.activeEffectsRowId);
            List clientEffects = recordingConfig.getClientEffects();

            // Each effect becomes one line "name [implementor]", joined by the platform line
            // separator; with no client effects the row is hidden.
            if (!clientEffects.isEmpty()) {
                TextView value = (TextView) activeEffectsRow.getChildAt(1);

                List<String> lines = new ArrayList<>();

                for (Object effectObject : clientEffects) {
                    AudioEffect.Descriptor effect = (AudioEffect.Descriptor) effectObject;
                    lines.add(effect.name + " [" + effect.implementor + "]");
                }

                String separator = System.lineSeparator();
                if (separator == null) {
                    throw new NullPointerException("delimiter");
                }
                value.setText(String.join(separator, lines));
                activeEffectsRow.setVisibility(View.VISIBLE);
            } else {
                activeEffectsRow.setVisibility(View.GONE);
            }
        }
        // The input text row is shown only when the description is not empty; the picker row is
        // always shown once a report arrives.
        if (!this.audioInputs.isEmpty()) {
            String description = AudioDeviceNames.describeRecordingDevice(this.context, recordingConfig, currentDevice);
            LinearLayout activeInputRow = audioSection.findViewById(this.activeInputRowId);
            if (TextUtils.isEmpty(description)) {
                activeInputRow.setVisibility(View.GONE);
            } else {
                ((TextView) activeInputRow.getChildAt(1)).setText(description);
                activeInputRow.setVisibility(View.VISIBLE);
            }

            LinearLayout pickerRow = audioSection.findViewById(this.inputPickerRowId);
            pickerRow.setVisibility(View.VISIBLE);

            // Child 1 of the picker container is its RadioGroup. A device id of 12 becomes "12"
            // and checks the radio paired with "12" in inputIds; a null device checks the "0"
            // default entry. An id absent from the list leaves the choice unchanged.
            RadioGroup radioGroup = (RadioGroup) pickerRow.getChildAt(1);
            String[] idArray = (String[]) this.inputIds.toArray(new String[0]);
            String targetId = oldDevice != null ? Integer.toString(oldDevice.getId()) : "0";

            checkRadioByValue(radioGroup, idArray, targetId);
        }
    }

    /**
     * Returns at once when there are no inputs, because the microphone row is only built alongside
     * the routing rows. A null or empty list hides the row.
     */
    public final void updateMicrophones(List microphones) {
        if (this.audioInputs.isEmpty()) {
            return;
        }
        LinearLayout micsRow = ((LinearLayout) sectionLayouts.get(4)).findViewById(this.activeMicsRowId);
        if (microphones != null && !microphones.isEmpty()) {
            TextView value = (TextView) micsRow.getChildAt(1);

            List<String> lines = new ArrayList<>();

            for (Object micObject : microphones) {
                MicrophoneInfo mic = (MicrophoneInfo) micObject;
                String description = mic.getDescription();
                String address = mic.getAddress();
                String location = "UNKNOWN";
                // Location and directionality codes are turned into names by the code's own table;
                // any code not listed stays "UNKNOWN".
                switch (mic.getLocation()) {
                    case 1:
                        location = "MAINBODY";
                        break;
                    case 2:
                        location = "MAINBODY_MOVABLE";
                        break;
                    case 3:
                        location = "PERIPHERAL";
                }
                String directionality = "UNKNOWN";
                switch (mic.getDirectionality()) {
                    case 1:
                        directionality = "OMNI";
                        break;
                    case 2:
                        directionality = "BI_DIRECTIONAL";
                        break;
                    case 3:
                        directionality = "CARDIOID";
                        break;
                    case 4:
                        directionality = "HYPER_CARDIOID";
                        break;
                    case 5:
                        directionality = "SUPER_CARDIOID";
                }
                // The four texts fill R.string.microphone_info in this order: description,
                // address, location, directionality.
                Object[] args = {description, address, location, directionality};
                String line = context.getString(R.string.microphone_info, args);
                // MicrophoneInfo reports an unknown sensitivity as -Float.MAX_VALUE, so only a
                // known sensitivity is appended, followed by "dBFS".
                if (mic.getSensitivity() > -Float.MAX_VALUE) {
                    line = line + " " + mic.getSensitivity() + "dBFS";
                }
                lines.add(line);
            }
            String separator = System.lineSeparator();
            if (separator == null) {
                throw new NullPointerException("delimiter");
            }
            String text = String.join(separator, lines);
            value.setText(text);
            micsRow.setVisibility(View.VISIBLE);
            return;
        }
        micsRow.setVisibility(View.GONE);
    }

    /**
     * A null or empty map clears the text. Each value becomes one HTML line: text with exactly one
     * colon is split into title and message for R.string.notification_error, so "rtmp: timeout"
     * gives "rtmp" and " timeout"; text with no colon or several colons is appended as it is.
     */
    public final void showErrors(LinkedHashMap errorMap) {
        TextView errorView = this.errorView;
        if (errorMap == null || errorMap.isEmpty()) {
            errorView.setText("");
            return;
        }
        StringBuilder html = new StringBuilder();

        for (Object errorValue : errorMap.values()) {
            String line = (String) errorValue;
            String[] parts = line.split(":");
            if (parts.length == 2) {
                String title = parts[0];
                String message = parts[1];
                Object[] args = {title, message};
                html.append(context.getString(R.string.notification_error, args));
            } else {
                html.append(line);
            }
            html.append("<br>");
        }
        // Drops the four characters of the last "<br>", which is always there because the map held
        // at least one value.
        html.setLength(html.length() - 4);
        // Compact mode parses the joined lines, including the markup from the notification format.
        Spanned text = Html.fromHtml(html.toString(), Html.FROM_HTML_MODE_COMPACT);
        errorView.setText(text);
    }

    /**
     * When the camera state's waitingBlockLost flag is set, only the value row shows. Otherwise
     * the help row shows and the control row follows isMultiCamera.
     */
    public final void updateZoomRows(boolean isMultiCamera) {
        LinearLayout section = (LinearLayout) sectionLayouts.get(0);

        View zoomHelpRow = section.findViewById(zoomHelpRowId);
        View zoomControlRow = section.findViewById(zoomControlRowId);
        View zoomValueRow = section.findViewById(zoomValueRowId);

        // The state falls back to an empty profile, so with no state source this reads false.
        boolean isDisabled = getSelectedCameraState().waitingBlockLost;
        if (isDisabled) {
            zoomValueRow.setVisibility(View.VISIBLE);
            zoomHelpRow.setVisibility(View.GONE);
            zoomControlRow.setVisibility(View.GONE);
            return;
        }
        zoomValueRow.setVisibility(View.GONE);
        zoomHelpRow.setVisibility(View.VISIBLE);

        int visibility = isMultiCamera ? View.VISIBLE : View.GONE;
        zoomControlRow.setVisibility(visibility);
    }

    /**
     * Checks run in order and the first match wins: read-only hides all four rows; a camera with
     * maxZoom 0 shows only the flash row; a set audioFocusLost flag shows only the help row;
     * otherwise the layer row shows and the filter row follows isMultiCamera.
     */
    public final void updateCameraRows(CameraInfo2 cameraInfo, boolean isMultiCamera) {
        LinearLayout section = (LinearLayout) sectionLayouts.get(0);

        View layerRow = section.findViewById(layerRowId);
        View filterRow = section.findViewById(filterRowId);
        View flashRow = section.findViewById(flashRowId);
        View cameraHelpRow = section.findViewById(cameraHelpRowId);

        if (isReadOnly) {
            layerRow.setVisibility(View.GONE);
            filterRow.setVisibility(View.GONE);
            flashRow.setVisibility(View.GONE);
            cameraHelpRow.setVisibility(View.GONE);
            return;
        }
        if (cameraInfo.maxZoom == 0.0f) {
            flashRow.setVisibility(View.VISIBLE);
            cameraHelpRow.setVisibility(View.GONE);
            layerRow.setVisibility(View.GONE);
            filterRow.setVisibility(View.GONE);
            return;
        }
        flashRow.setVisibility(View.GONE);
        boolean isDisabled = getSelectedCameraState().audioFocusLost;
        if (isDisabled) {
            cameraHelpRow.setVisibility(View.VISIBLE);
            layerRow.setVisibility(View.GONE);
            filterRow.setVisibility(View.GONE);
            return;
        }
        cameraHelpRow.setVisibility(View.GONE);
        layerRow.setVisibility(View.VISIBLE);

        int visibility = isMultiCamera ? View.VISIBLE : View.GONE;
        filterRow.setVisibility(visibility);
    }

    /**
     * Compares key sets only, so the same keys with different device objects keep the current
     * page. A rebuild removes every view on the audio page, gain controls included, and recreates
     * them with new ids.
     */
    public final void onInputsChanged(Map devices) {
        boolean areKeysEqual = this.audioInputs.keySet().equals(devices.keySet());
        if (areKeysEqual) {
            return;
        }
        ((LinearLayout) sectionLayouts.get(4)).removeAllViews();
        buildAudioTab(devices);
    }

    /**
     * The bar position is gain plus 40, rounded down: -12.5 dB gives 27.5, floored to 27. Values
     * outside -40 to +30 dB give positions outside 0 to 70, which SeekBar clamps.
     */
    public final void updateGainLabel(SeekBar seekBar, TextView label) {
        int progress = (int) Math.floor((inputGain + 40.0f) * 70.0f / 70.0f);
        seekBar.setProgress(progress);

        // The positive pattern carries a leading plus sign, so zero and positive gains read with
        // "+" and negative ones with "-".
        DecimalFormat format = new DecimalFormat("+0.1;-0.1");

        Object[] args = {format.format(inputGain)};
        label.setText(context.getString(R.string.input_gain_value, args));
    }

    // ---- The camera, overlay, layer and filter controls that StreamerActivity builds (applySettings) and keeps
    // in step with the service's state (fetchState), under the names it uses. ----

    /** The setting values the panel was made from (StreamerActivity.loadCameraMap). */
    public final PanelPreferences preferenceValues;

    /** The concurrent cameras, set before the camera controls are built. */
    public LogConfig concurrentCamera = new LogConfig();

    /** The stored value of each radio group: focus mode, AWB mode, antibanding; and the other camera values. */
    public String focusModeValue = "3";
    public String awbMode = "1";
    public String antibanding = "3";
    public int exposure;
    /**
     * focusMode 0 is the only value that shows the manual distance row in updateFocusControls;
     * awbMode equal to awbManualValue shows the temperature row in updateAwbControls.
     */
    public int focusMode = 1;
    public float focusDistance;
    public int awbTemperature;
    public float gainDb;

    public boolean showGrid;
    public boolean showSafeMargins;
    public boolean showInclinometer;
    public boolean showAudioMeter;

    /** Set while the screen changes a switch to follow the service, so the change is not sent back. */
    public boolean torchSyncing;
    public boolean syncingLayers;
    public boolean syncingFilters;

    public boolean hasLayers;
    public boolean hasFilters;

    /** The ids of the views StreamerActivity adds (View.generateViewId), to find them again. */
    public int flipCameraGroupId = -1;
    public int concurrentCameraGroupId = -1;
    public int torchId = -1;
    public int exposureBarId = -1;
    public int zoomBarId = -1;
    public int zoomTextId = -1;
    public int focusModeGroupId = -1;
    public int focusBarId = -1;
    public int focusTextId = -1;
    public int focusFixedLabelId = -1;
    public int focusLockedLabelId = -1;
    public int awbGroupId = -1;
    public int awbTemperatureBarId = -1;
    public int awbTemperatureRowId = -1;
    public int awbLockedLabelId = -1;
    public int antibandingGroupId = -1;

    /** The layers and filters listed, by list position, and their switches under the same positions. */
    public final LinkedHashMap<Integer, ImageLayerConfig> layers = new LinkedHashMap<>();
    public final LinkedHashMap<Integer, SettingSwitch> layerSwitches = new LinkedHashMap<>();
    public final LinkedHashMap<Integer, VideoFilterConfig> filters = new LinkedHashMap<>();
    public final LinkedHashMap<Integer, SettingSwitch> filterSwitches = new LinkedHashMap<>();

    /** The keys of the switches and radio groups, as the panel reports them (onAudioEffectToggled, onCameraParamChanged). */
    public final String gridKey = "show_grid";
    public final String safeMarginsKey = "show_margins";
    public final String inclinometerKey = "show_horizon";
    public final String audioMeterKey = "show_vu_meter";
    public final String focusLockKey = "tap_lock_focus";
    public final String exposureLockKey = "tap_lock_exposure";
    public final String wbLockKey = "tap_lock_wb";
    public final String awbKey = "awb_mode";
    public final String antibandingKey = "antibanding_mode";
    public final String exposureKey = "exposure_compensation";

    /** The values of R.array.awb_mode_values and R.array.focus_mode_values that mean manual (and continuous video focus). */
    public final String awbManualValue = "0";
    public final String focusModeManual = "0";
    public final String focusModeAuto = "3";

    public static final Map<String, Integer> AWB_MODES = CameraModes.awbModes;
    public static final Map<String, Integer> ANTIBANDING_MODES = CameraModes.antibandingModes;

    /**
     * Accessors under the names the streaming screen uses. Some return fields of other names:
     * getLimitedMode returns isReadOnly, getLocationEnabled returns isSimpleMode, and
     * getPhysicalCameraId returns cameraSubId.
     */
    public final StreamerMode getMode() {
        return listener;
    }

    public final boolean getLimitedMode() {
        return isReadOnly;
    }

    public final boolean getLocationEnabled() {
        return isSimpleMode;
    }

    public final PanelPreferences getPreferences() {
        return preferenceValues;
    }

    public final String getPhysicalCameraId() {
        return cameraSubId;
    }

    public final void setPhysicalCameraId(String id) {
        cameraSubId = id;
    }

    @SuppressWarnings("unchecked")
    public final Map<String, CameraInfo2> getCameraInfoMap() {
        return (Map<String, CameraInfo2>) cameras;
    }

    /**
     * Replacing the map changes what getSelectedCamera and addCamerasOfFacing read from then on.
     */
    public final void setCameraInfoMap(Map<String, CameraInfo2> map) {
        cameras = map;
    }

    public final List getCameraList() {
        return selectedCameraKeys;
    }

    /**
     * The list given here decides which cameras addCamerasOfFacing includes.
     */
    public final void setCameraList(List list) {
        selectedCameraKeys = list;
    }

    public final ArrayList<String> getCameraValues() {
        return selectedCameras;
    }

    public final void setCameraValues(ArrayList<String> values) {
        selectedCameras = values;
    }

    public final int getGainBarId() {
        return gainSeekBarId;
    }

    public final int getGainTextId() {
        return gainValueId;
    }

    /** The section pages (0 camera, 1 overlays, 2 layers, 3 filters, 4 audio). */
    @SuppressWarnings("unchecked")
    public final ArrayList<LinearLayout> getPages() {
        return (ArrayList<LinearLayout>) sectionLayouts;
    }

    @SuppressWarnings("unchecked")
    public final ArrayList<LinearLayout> getContainers() {
        // Returns the same list as getPages.
        return (ArrayList<LinearLayout>) sectionLayouts;
    }

    /** The tab pages (camera, display, layers, filters, audio, stats, log), hidden with the panel. */
    @SuppressWarnings("unchecked")
    public final ArrayList<View> getTabPages() {
        return (ArrayList<View>) tabPanels;
    }

    public final TabLayout getTabs() {
        return tabLayout;
    }

    public final Handler getHandler() {
        return mainHandler;
    }

    public final TextView getLogText() {
        return logView;
    }

    /** The current camera's capabilities; an empty one when the screen knows none. */
    public final CameraDetails currentCamera() {
        // Never returns null: with no state source or no details for the id pair, an empty
        // CameraDetails is returned.
        CameraDetails details = stateSource != null ? stateSource.getCameraDetails(cameraId, cameraSubId) : null;
        return details != null ? details : new CameraDetails();
    }

    /**
     * Forwarders that expose the static helpers and row builders under the streaming screen's
     * names; each passes its arguments through unchanged.
     */
    public static void checkRadio(RadioGroup group, String[] values, String target) {
        checkRadioByValue(group, values, target);
    }

    public static Object valueFor(Map map, int value) {
        return findKeyByValue(map, value);
    }

    public static boolean requiresLocation(ImageLayerConfig config) {
        return isGpsOverlay(config);
    }

    public final int addOptions(LinearLayout parent, String paramName, String titleText, String[] labels, String[] values, String currentValue, boolean isCollapsable, boolean hasScroll) {
        return addRadioGroup(parent, paramName, titleText, labels, values, currentValue, isCollapsable, hasScroll);
    }

    public final int addRadioGroup(LinearLayout parent, String paramName, int titleRes, int labelsRes, int valuesRes, String currentValue) {
        return addResourceRadioRow(parent, paramName, titleRes, labelsRes, valuesRes, currentValue);
    }

    public final void addCameras(ArrayList labels, ArrayList keys, int facing) {
        addCamerasOfFacing(labels, keys, facing);
    }

    public final void addSwitch(LinearLayout parent, String prefName, int labelRes, boolean enabled) {
        addSwitchRow(parent, prefName, labelRes, enabled);
    }

    public final int addLabel(LinearLayout parent, String labelText, String valueText, boolean isCollapsable) {
        return addInfoRow(parent, labelText, valueText, isCollapsable);
    }

    /** The setting values the panel was made from, read by key. */
    public static final class PanelPreferences {
        /**
         * May be null, in which case every lookup reads as absent.
         */
        public final Map values;

        public PanelPreferences(Map values) {
            this.values = values;
        }

        /** The value stored under key, false when it is absent or not a boolean. */
        public boolean getBoolean(String key) {
            Object value = values != null ? values.get(key) : null;
            return value instanceof Boolean && (Boolean) value;
        }
    }

    /**
     * Shows the focus controls that apply: a fixed-focus camera (no focus distance) shows only its label; a
     * locked focus keeps the lock switch and shows the locked label instead of the modes; otherwise the modes,
     * and the manual distance row while manual focus (mode 0) is chosen.
     */
    public final void updateFocusControls(CameraDetails camera, boolean locked) {
        // Example: minFocusDistance 10, not locked, focusMode 0 shows the mode group, its radios
        // and the distance row, and hides both labels. With minFocusDistance 0 only the
        // fixed-focus label remains.
        LinearLayout page = (LinearLayout) sectionLayouts.get(0);
        boolean fixed = camera.minFocusDistance == 0.0f;
        View group = page.findViewById(focusModeGroupId);
        // Child 1 of the container built by addRadioGroup is the RadioGroup. The check leaves
        // nothing to do when the id is unset or names another kind of view.
        if (group instanceof LinearLayout && ((LinearLayout) group).getChildCount() > 1) {
            group.setVisibility(fixed ? View.GONE : View.VISIBLE);
            ((LinearLayout) group).getChildAt(1).setVisibility(locked ? View.GONE : View.VISIBLE);
        }
        showIf(page, focusRowId, !fixed && !locked && focusMode == 0);
        showIf(page, focusFixedLabelId, fixed);
        showIf(page, focusLockedLabelId, !fixed && locked);
    }

    /**
     * Shows the white balance controls that apply: a locked white balance keeps the lock switch and shows the
     * locked label instead of the modes; the temperature row shows while the manual value is chosen.
     */
    public final void updateAwbControls(boolean locked) {
        // Only the radios are hidden when locked; the container's switch at child 0 stays visible.
        LinearLayout page = (LinearLayout) sectionLayouts.get(0);
        View group = page.findViewById(awbGroupId);
        if (group instanceof LinearLayout && ((LinearLayout) group).getChildCount() > 1) {
            ((LinearLayout) group).getChildAt(1).setVisibility(locked ? View.GONE : View.VISIBLE);
        }
        showIf(page, awbTemperatureRowId, !locked && awbManualValue.equals(awbMode));
        showIf(page, awbLockedLabelId, locked);
    }

    /**
     * Does nothing for an unset id or a view not on the page, so callers can pass ids of rows that
     * were never built.
     */
    private static void showIf(LinearLayout page, int id, boolean visible) {
        View view = id == -1 ? null : page.findViewById(id);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public final void updateRecording(AudioRecordingConfiguration recordingConfig, AudioDeviceInfo source, AudioDeviceInfo device) {
        onRecordingConfigChanged(recordingConfig, source, device);
    }

    public final void updateAudioDevices(Map devices) {
        onInputsChanged(devices);
    }

    /** Shows the input gain [gainDb] (in dB) on the gain label. */
    public final void updateGainViews(SeekBar seekBar, TextView label) {
        // gainDb replaces inputGain, so a later rebuild of the audio page also starts from this
        // value.
        inputGain = gainDb;
        updateGainLabel(seekBar, label);
    }

    /** The current camera's profile (its manual white balance temperature); an empty one when the screen knows none. */
    public final StatusFlags temperatureSetting() {
        // Falls back to the same empty profile as getSelectedCameraState when the source or the
        // profile is missing.
        StatusFlags profile = stateSource != null ? stateSource.getCameraProfile(cameraId, cameraSubId) : null;
        return profile != null ? profile : new StatusFlags(false, new ColorCorrectionSettings());
    }

    /** Shows the connections' status lines (kl4.f: "name: statistics") in the stats tab; null clears it. */
    public final void setState(kl4 stats) {
        // The lines are copied into a new LinkedHashMap in stats.f's iteration order and shown
        // through showErrors, which clears the view for null.
        showErrors(stats == null || stats.f == null ? null : new LinkedHashMap(stats.f));
    }

    public final void updateStreamStats(kl4 stats) {
        setState(stats);
    }

    /** The effect switches follow the service's effects (AEC, AGC, NS: on or off). */
    public final void updateAudioEffects(Map<UUID, Boolean> effects) {
        // A missing or null entry leaves that effect's switch as it is.
        LinearLayout section = (LinearLayout) sectionLayouts.get(4);
        checkSwitchByLabel(section, R.string.audio_fx_aec_title, effects.get(AudioEffect.EFFECT_TYPE_AEC));
        checkSwitchByLabel(section, R.string.audio_fx_agc_title, effects.get(AudioEffect.EFFECT_TYPE_AGC));
        checkSwitchByLabel(section, R.string.audio_fx_ns_title, effects.get(AudioEffect.EFFECT_TYPE_NS));
    }

    /**
     * Searches only direct children of the page, where addSwitchRow puts the effect switches. A
     * switch is changed only when its state differs, and such a change still reaches the listener
     * addSwitchRow attached.
     */
    private void checkSwitchByLabel(LinearLayout section, int labelRes, Boolean on) {
        if (on == null) {
            return;
        }
        String label = context.getString(labelRes);
        for (int i = 0; i < section.getChildCount(); i++) {
            View child = section.getChildAt(i);
            if (child instanceof CompoundButton && label.contentEquals(((CompoundButton) child).getText())
                    && ((CompoundButton) child).isChecked() != on) {
                ((CompoundButton) child).setChecked(on);
            }
        }
    }

    /** Builds the tab strip again for the pages StreamerActivity filled (layers and filters only when listed). */
    public final void updateControls(boolean isAudioOnly) {
        // The flags are copied first because setupTabs reads hasLayersTab and hasFiltersTab when
        // deciding which tabs to add.
        hasLayersTab = hasLayers;
        hasFiltersTab = hasFilters;
        setupTabs(isAudioOnly);
    }
}
