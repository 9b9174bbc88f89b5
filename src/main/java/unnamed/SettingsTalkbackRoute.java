// The settings route NavRoute.SettingsTalkback (an argument-free route object; its serializer is ValueFactory's NavRouteEntry).
package unnamed;

public final class SettingsTalkbackRoute implements NavRouteKey {
    public static final SettingsTalkbackRoute INSTANCE = new SettingsTalkbackRoute();

    private SettingsTalkbackRoute() {
    }

    @Override
    public String toString() {
        return "SettingsTalkback";
    }
}
