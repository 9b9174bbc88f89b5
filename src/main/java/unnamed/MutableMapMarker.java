// Kotlin's mutable-map marker (kotlin.jvm.internal.markers.KMutableMap) under a project name.
package unnamed;

import kotlin.jvm.internal.markers.KMutableMap;

public interface MutableMapMarker extends KMutableMap {
}
