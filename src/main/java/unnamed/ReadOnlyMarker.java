// Kotlin's read-only collection marker (kotlin.jvm.internal.markers.KMappedMarker) under a project name.
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ReadOnlyMarker extends KMappedMarker {
}
