// The settings route NavRoute.SettingsTuner (an argument-free route object; its serializer is ValueFactory's NavRouteEntry).
package unnamed;

public final class SettingsTunerRoute implements NavRouteKey {
    public static final SettingsTunerRoute INSTANCE = new SettingsTunerRoute();

    private SettingsTunerRoute() {
    }

    @Override
    public String toString() {
        return "SettingsTuner";
    }
}
