// The served functions that Java source can't name (their JVM names carry Kotlin's value-class suffix), looked up once
// by the holders that call them; one that is missing fails the holder's class initialisation.
package unnamed;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

public final class ServedHandles {
    private ServedHandles() {
    }

    /** The public static owner.name(params) returning returns. */
    public static MethodHandle find(Class<?> owner, String name, Class<?> returns, Class<?>... params) {
        try {
            return MethodHandles.publicLookup().findStatic(owner, name, MethodType.methodType(returns, params));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** The public member owner.name(params) returning returns; the receiver is the handle's first argument. */
    public static MethodHandle virtual(Class<?> owner, String name, Class<?> returns, Class<?>... params) {
        try {
            return MethodHandles.publicLookup().findVirtual(owner, name, MethodType.methodType(returns, params));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
