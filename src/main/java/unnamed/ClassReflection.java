/*
 * Wraps a Java class in its Kotlin KClass, whose simple name it hands on.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * A class as Kotlin sees it (kotlin.jvm.internal.Reflection).
 */
public final class ClassReflection {
    public final KClass<?> kClass;

    private ClassReflection(KClass<?> kClass) {
        this.kClass = kClass;
    }

    /**
     * Each call creates a new wrapper around Reflection's KClass for javaClass.
     */
    public static ClassReflection of(Class<?> javaClass) {
        return new ClassReflection(Reflection.getOrCreateKotlinClass(javaClass));
    }

    public String simpleName() {
        return kClass.getSimpleName();
    }
}
