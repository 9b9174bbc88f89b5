// Gson's instance maker that skips constructors (a shrunk library name), handing on to Gson's UnsafeAllocator.
package unnamed;

import com.google.gson.internal.UnsafeAllocator;

public final class z85 {
    /** The one maker, as the code reads it. */
    public static final z85 a = new z85();

    private z85() {
    }

    /** A new instance of cls made without calling a constructor. */
    public Object a(Class cls) throws Exception {
        return UnsafeAllocator.INSTANCE.newInstance(cls);
    }
}
