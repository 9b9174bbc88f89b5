package unnamed

/** The service base of the streaming services: androidx's LifecycleService (a Service that is a LifecycleOwner). */
typealias zn1 = androidx.lifecycle.LifecycleService
