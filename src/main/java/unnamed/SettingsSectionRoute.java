// A settings section the main menu opens that has no route class of its own in the tree (inferred: the menu rows'
// targets; the settings back stack holds it like the other NavRouteKey objects).
package unnamed;

public final class SettingsSectionRoute implements NavRouteKey {
    public static final SettingsSectionRoute CONNECTIONS = new SettingsSectionRoute("SettingsConnections");
    public static final SettingsSectionRoute CAMERA = new SettingsSectionRoute("SettingsCamera");
    public static final SettingsSectionRoute AUDIO = new SettingsSectionRoute("SettingsAudio");
    public static final SettingsSectionRoute DISPLAY = new SettingsSectionRoute("SettingsDisplay");
    public static final SettingsSectionRoute OVERLAYS = new SettingsSectionRoute("SettingsOverlays");
    public static final SettingsSectionRoute PAUSE_MODE = new SettingsSectionRoute("SettingsPauseMode");
    public static final SettingsSectionRoute RECORD = new SettingsSectionRoute("SettingsRecord");
    public static final SettingsSectionRoute GROVE = new SettingsSectionRoute("SettingsGrove");

    public final String name;

    private SettingsSectionRoute(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
