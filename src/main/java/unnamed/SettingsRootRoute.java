// The settings route NavRoute.SettingsRoot (an argument-free route object; its serializer is ValueFactory's NavRouteEntry).
package unnamed;

public final class SettingsRootRoute implements NavRouteKey {
    public static final SettingsRootRoute INSTANCE = new SettingsRootRoute();

    private SettingsRootRoute() {
    }

    @Override
    public String toString() {
        return "SettingsRoot";
    }
}
