// Holder of class-reference helpers, handing on to kotlin.jvm.internal.Reflection.
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ClassRefs {
    private ClassRefs() {
    }

    public static KClass kotlinClassOf(Class cls) {
        return Reflection.getOrCreateKotlinClass(cls);
    }

    /** The class's Kotlin reference (cls.kotlin). */
    public static KClass of(Class cls) {
        return Reflection.getOrCreateKotlinClass(cls);
    }

    /** The class's Kotlin reference (T::class), as Ktor's typeInfo<T>() takes it. */
    public static KClass kotlinClass(Class cls) {
        return Reflection.getOrCreateKotlinClass(cls);
    }

    /** The class's Kotlin type (typeOf<T>()), the type part of Ktor's typeInfo<T>(). */
    public static kotlin.reflect.KType kotlinClassOrNull(Class cls) {
        return Reflection.typeOf(cls);
    }
}
