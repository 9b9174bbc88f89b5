// The look of a divider bar as ComposableLambdaHolder's divider body (index 1) draws it: its color, a packed Compose
// Color. Inferred from that body, the one place that reads it (dividerStyle.color).
package unnamed;

public final class DividerStyle {
    public final long color;

    public DividerStyle(long color) {
        this.color = color;
    }
}
