// The path segments of the root path "/" (Ktor's ROOT_PATH, listOf("")), as UiAndUriUtils.setPath reads them.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class UrlPaths {
    public static final List root = Collections.singletonList("");

    private UrlPaths() {
    }
}
