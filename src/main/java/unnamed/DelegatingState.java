/*
 * Value provider that forwards both getValue and getState to the settings fetched from source on
 * each call. Its own value state starts as a LongBox of 0, alongside an empty pending map and a
 * replaceable config.
 */
package unnamed;

public final class DelegatingState implements ValueProvider {
    public final SettingsHolder source;
    public final ObservableState valueState;
    public final ObjectMap pendingValues;
    public Config config;

    public DelegatingState(SettingsHolder source, Config config) {
        this.source = source;
        this.config = config;
        this.valueState = CoroutineUtils.createState(new LongBox(0L));
        long[] defaultLongs = LongArrayDefaults.VALUES;
        this.pendingValues = new ObjectMap();
    }

    @Override
    public final Object getValue() {
        return this.source.getSettings().getValue();
    }

    @Override
    public final Object getState() {
        return this.source.getSettings().getState();
    }
}
