// Holder of the header value separators: a value holding any of them is written quoted (as Ktor's header values).
package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class HeaderValues {
    private HeaderValues() {
    }

    public static final Set separators = SetsKt.setOf('(', ')', '<', '>', '@', ',', ';', ':', '\\', '"', '/', '[', ']', '?',
            '=', '{', '}', ' ', '\t', '\n', '\r');
}
