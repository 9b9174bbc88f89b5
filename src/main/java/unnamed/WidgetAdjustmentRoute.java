// The settings route NavRoute.WidgetAdjustment (an argument-free route object; its serializer is ValueFactory's NavRouteEntry).
package unnamed;

public final class WidgetAdjustmentRoute implements NavRouteKey {
    public static final WidgetAdjustmentRoute INSTANCE = new WidgetAdjustmentRoute();

    private WidgetAdjustmentRoute() {
    }

    @Override
    public String toString() {
        return "WidgetAdjustment";
    }
}
