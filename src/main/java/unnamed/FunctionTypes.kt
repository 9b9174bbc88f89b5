package unnamed

// Kotlin's function types under the short names the code keeps: a function of no, one, two or three arguments
// (a suspend function takes its continuation as one more).

typealias zg1 = Function0<Any?>

typealias kh1 = Function1<Any?, Any?>

typealias oh1 = Function2<Any?, Any?, Any?>

typealias ph1 = Function3<Any?, Any?, Any?, Any?>

typealias Callback = Function1<Any?, Any?>

typealias BiCallback = Function2<Any?, Any?, Any?>

typealias Lambda2 = Function2<Any?, Any?, Any?>

typealias Lambda3 = Function3<Any?, Any?, Any?, Any?>
