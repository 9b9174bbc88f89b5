// Base of the reflective typeface creators (as androidx.core's TypefaceCompat impls): finds the hidden
// android.graphics.FontFamily class and the Typeface factory method that takes an array of it.
package unnamed;

import android.graphics.Typeface;
import java.lang.reflect.Method;

public abstract class TypefaceCreator {
    /** android.graphics.FontFamily, or null when this platform has no such class. */
    public final Class fontFamilyClass;
    /** The Typeface factory that findCreateMethod found for fontFamilyClass, or null. */
    public final Method createFromFamiliesMethod;

    public TypefaceCreator() {
        Class familyClass;
        Method method;
        try {
            familyClass = Class.forName("android.graphics.FontFamily");
            method = findCreateMethod(familyClass);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            // Inferred: as androidx.core does, a platform without the hidden API leaves both null.
            familyClass = null;
            method = null;
        }
        this.fontFamilyClass = familyClass;
        this.createFromFamiliesMethod = method;
    }

    /** Builds a typeface from one FontFamily instance. */
    public abstract Typeface createTypeface(Object family);

    /** The Typeface factory method taking an array of familyClass. */
    public abstract Method findCreateMethod(Class familyClass) throws NoSuchMethodException;
}
