// Reflection holder of the private state of served Compose UI classes that the merged runnables copy (the
// accessibility and content-capture change checkers): reads and writes a private field, calls a private method.
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ComposeNames {
    private ComposeNames() {
    }

    public static Object get(Object owner, String field) {
        try {
            return field(owner.getClass(), field).get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void set(Object owner, String field, Object value) {
        try {
            field(owner.getClass(), field).set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls the private method of owner's class with that name and number of arguments. */
    public static Object call(Object owner, String method, Object... args) {
        for (Method candidate : owner.getClass().getDeclaredMethods()) {
            if (candidate.getName().equals(method) && candidate.getParameterCount() == args.length) {
                try {
                    candidate.setAccessible(true);
                    return candidate.invoke(owner, args);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new IllegalStateException(cause);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("no method " + method + " in " + owner.getClass());
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
