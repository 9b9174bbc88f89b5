// A kotlinx.serialization serializer under the project's name (the served KSerializer); the app's serializers implement it.
package unnamed;

import kotlinx.serialization.KSerializer;

public interface Serializer<T> extends KSerializer<T> {
}
