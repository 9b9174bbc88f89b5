// The settings route NavRoute.SettingsSubscriptions (an argument-free route object; its serializer is ValueFactory's NavRouteEntry).
package unnamed;

public final class SettingsSubscriptionsRoute implements NavRouteKey {
    public static final SettingsSubscriptionsRoute INSTANCE = new SettingsSubscriptionsRoute();

    private SettingsSubscriptionsRoute() {
    }

    @Override
    public String toString() {
        return "SettingsSubscriptions";
    }
}
