// The quick-settings white balance group as QuickSettingsPanel reads it (option.value): the group's key and the
// CONTROL_AWB_MODE values (R.array.awb_mode_values) of its off and auto choices.
package unnamed;

public final class CameraParams {
    private CameraParams() {
    }

    /**
     * Inferred from SettingClickListener: the panel keeps this as continuousFocusValue and compares it with the
     * clicked group's key to find the white balance group, which StreamerActivity builds under panel.awbKey.
     */
    public static final Param focusMode = new Param(new CameraOption("awb_mode"));
    /** CONTROL_AWB_MODE_OFF (the manual temperature choice). */
    public static final Param awbMode = new Param(new CameraOption("0"));
    /** CONTROL_AWB_MODE_AUTO. */
    public static final Param awbAutoMode = new Param(new CameraOption("1"));

    public static final class Param {
        public final Object option;

        public Param(Object option) {
            this.option = option;
        }
    }
}
