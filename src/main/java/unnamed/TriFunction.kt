package unnamed

/** A function of three arguments (a suspend function of two takes its continuation as the third). */
typealias TriFunction = Function3<Any?, Any?, Any?, Any?>
