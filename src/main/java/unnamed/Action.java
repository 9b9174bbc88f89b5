package unnamed;

import kotlin.jvm.functions.Function0;

/** A function of no arguments (Kotlin's () -> R) made by the app's own lambda classes. */
public interface Action extends Function0<Object>, CacheSettings {
}
