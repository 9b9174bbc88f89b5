// The request headers whose values are sent one line each instead of joined (Ktor's date headers).
package unnamed;

import java.util.Set;

public final class HeaderPolicy {
    public static final Set<String> separateValues = Set.of(
            "Date", "Expires", "Last-Modified", "If-Modified-Since", "If-Unmodified-Since");

    private HeaderPolicy() {
    }
}
