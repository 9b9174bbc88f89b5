// A listener that takes one value (the configuration, trim-memory, new-intent, multi-window and picture-in-picture listeners of an activity), as the served androidx.core Consumer.
package unnamed;

import androidx.core.util.Consumer;

public interface ValueConsumer extends Consumer<Object> {
}
