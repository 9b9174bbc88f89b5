// The saved-state encoding configuration that ArgumentsWriter writes a serializable value into a Bundle with.
package unnamed;

import kotlinx.serialization.json.Json;

public interface ArgsHolder {
    /** The format that the value is encoded with (inferred: plain JSON text kept in the Bundle). */
    Json format();
}
