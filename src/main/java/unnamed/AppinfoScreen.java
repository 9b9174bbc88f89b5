// Route of the app-info screen (com.example.streamer.tuner.appinfo.AppinfoScreen), serialized by AppinfoScreenSerializer.
package unnamed;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;

// Inferred from AppinfoScreenSerializer alone (no other caller): five elements type, order, locale
// (optional, default "en"), platforms (a list; its element serializer is not shown, taken as
// String) and path; the deserializing constructor gets the mask of elements read.
public final class AppinfoScreen {
    /** Element serializers that are built lazily; only platforms (index 3) uses one. */
    public static final Lazy[] CHILD_SERIALIZERS = {
        null, null, null,
        LazyKt.lazy(() -> new SerializerCodec(BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE))),
        null
    };

    public final String type;
    public final int order;
    public final String locale;
    public final List platforms;
    public final String path;

    public AppinfoScreen(String type, int order, String locale, List platforms, String path) {
        this.type = type;
        this.order = order;
        this.locale = locale;
        this.platforms = platforms;
        this.path = path;
    }

    /** Deserializing constructor: bits 1 type, 2 order, 4 locale, 8 platforms, 0x10 path. */
    public AppinfoScreen(int seenFields, String type, int order, String locale, List platforms, String path) {
        // All but locale are required.
        if (0x1B != (seenFields & 0x1B)) {
            TextStyler.throwMissingFields(seenFields, 0x1B, AppinfoScreenSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.type = type;
        this.order = order;
        this.locale = (seenFields & 4) == 0 ? "en" : locale;
        this.platforms = platforms;
        this.path = path;
    }
}
