// The setting keys of the quick settings' audio controls, as the audio settings screen stores them (AudioSettings):
// the effect switches and the input gain.
package unnamed;

public final class CameraKeyDefaults {
    private CameraKeyDefaults() {
    }

    public static final SettingRef aecEnabledPref = new SettingRef(AudioSettings.INSTANCE.getAecEnabledPref().getKey().getName());
    public static final SettingRef agcEnabledPref = new SettingRef(AudioSettings.INSTANCE.getAgcEnabledPref().getKey().getName());
    public static final SettingRef nsEnabledPref = new SettingRef(AudioSettings.INSTANCE.getNsEnabledPref().getKey().getName());
    public static final SettingRef inputGainDbPref = new SettingRef(AudioSettings.INSTANCE.getInputGainDbPref().getKey().getName());

    /** A setting as the panel names it: its key (setting.key). */
    public static final class SettingRef {
        public final Setting setting;

        public SettingRef(String key) {
            this.setting = new Setting(key);
        }
    }

    public static final class Setting {
        public final String key;

        public Setting(String key) {
            this.key = key;
        }
    }
}
