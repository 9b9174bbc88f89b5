// Writes a serializable value into a saved-state Bundle (the settings back stack's save step): the value is encoded
// with the configuration's format and kept under KEY; read() is the restore step.
package unnamed;

import android.os.Bundle;
import kotlinx.serialization.KSerializer;

public final class ArgumentsWriter {
    /** The Bundle key of the encoded value (inferred). */
    public static final String KEY = "value";
    public final Bundle bundle;
    public final ArgsHolder config;

    public ArgumentsWriter(Bundle bundle, ArgsHolder config) {
        this.bundle = bundle;
        this.config = config;
    }

    @SuppressWarnings("unchecked")
    public void write(KSerializer serializer, Object value) {
        bundle.putString(KEY, config.format().encodeToString(serializer, value));
    }

    /** The value write() stored, decoded with the same serializer; null when the Bundle holds none. */
    public Object read(KSerializer serializer) {
        String text = bundle.getString(KEY);
        return text == null ? null : config.format().decodeFromString(serializer, text);
    }
}
