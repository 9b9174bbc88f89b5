// The settings route NavRoute.SettingsSupport (an argument-free route object; its serializer is ValueFactory's NavRouteEntry).
package unnamed;

public final class SettingsSupportRoute implements NavRouteKey {
    public static final SettingsSupportRoute INSTANCE = new SettingsSupportRoute();

    private SettingsSupportRoute() {
    }

    @Override
    public String toString() {
        return "SettingsSupport";
    }
}
