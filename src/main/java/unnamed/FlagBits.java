// The atomic flag word of a MarkableRecord: a plain java.util.concurrent.atomic.AtomicInteger.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class FlagBits extends AtomicInteger {
    public FlagBits(int initialValue) {
        super(initialValue);
    }
}
