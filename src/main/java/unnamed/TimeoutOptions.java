// The idle-timeout choices of the stream settings (ComposableBlock2 kind 1): the stored values in seconds, 0 for none,
// in the order of their labels (idle_timeout_30s, _1m, _2m, _5m, _disabled).
package unnamed;

import java.util.List;

public final class TimeoutOptions {
    public static final TimeoutOptions INSTANCE = new TimeoutOptions();

    /** The choices in seconds; "0" turns the idle timeout off (RequestSettings.requestText). */
    public final List<Integer> seconds = ListFactory.listOf(new Integer[]{30, 60, 120, 300, 0});

    private TimeoutOptions() {
    }
}
