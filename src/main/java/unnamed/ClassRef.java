// Holder of a class's Kotlin reference as ComposableBlock2 calls it (ClassRef.of = cls.kotlin), handing on to
// kotlin.jvm.internal.Reflection.
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ClassRef {
    private ClassRef() {
    }

    public static KClass of(Class cls) {
        return Reflection.getOrCreateKotlinClass(cls);
    }
}
