// Holder of the charset that text is encoded with by default (Kotlin's String.toByteArray(): UTF-8).
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Encodings {
    public static final Charset defaultCharset = StandardCharsets.UTF_8;

    private Encodings() {
    }
}
