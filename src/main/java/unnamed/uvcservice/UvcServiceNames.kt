// Names UvcService.kt calls, each handing on to the quick-settings events' fields; UvcService.kt imports each by name.
package unnamed.uvcservice

import unnamed.ExposureEvent
import unnamed.ZoomEvent

/** The zoom bar position (ZoomEvent.progress). */
val ZoomEvent.value: Int get() = progress

/** The exposure compensation (ExposureEvent.exposure). */
val ExposureEvent.value: Int get() = exposure
