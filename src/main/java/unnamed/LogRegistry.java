package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The registered log sinks; the static log functions of ByteTagged go to each of them. Empty until
 * one is added.
 */
public final class LogRegistry {
    private LogRegistry() {
    }

    public static final List<ByteTagged> sinks = new CopyOnWriteArrayList<>();
}
