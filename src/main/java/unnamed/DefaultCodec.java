// Holder of the default date format LocalDateHelper parses with: kotlinx-datetime's LocalDate.Formats.ISO, built lazily.
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DefaultCodec {
    public static final Lazy INSTANCE = LazyKt.lazy(() -> new DateCodec(kotlinx.datetime.LocalDate.Formats.INSTANCE.getISO()));

    private DefaultCodec() {
    }
}
