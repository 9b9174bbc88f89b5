// Holder of Gson's constructor description (a shrunk library name), handing on to Gson's ReflectionHelper.
package unnamed;

import com.google.gson.internal.reflect.ReflectionHelper;

import java.lang.reflect.Constructor;

public final class ln3 {
    private ln3() {
    }

    /** The constructor as Gson names it in its messages: the class name and the parameter types. */
    public static String b(Constructor constructor) {
        return ReflectionHelper.constructorToString(constructor);
    }
}
