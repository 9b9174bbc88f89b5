/*
 * Creates Typefaces through reflection. findCreateMethod looks up Typeface's declared
 * createFromFamiliesWithDefault, taking an array of the family class, a String and two ints, and
 * makes it accessible. createTypeface wraps one family in a one-element array and calls the method
 * statically with "sans-serif" and -1 for both ints.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TypefaceCreatorApi21 extends TypefaceCreator {
   @Override
   public final Typeface createTypeface(Object family) {
      // The arguments follow the four parameter types that findCreateMethod requests.
      Object[] args = new Object[4];
      Integer defaultValue = -1;
      try {
         // The array must have the family class as its runtime component type, because reflection
         // matches the parameter by that exact array class.
         Object families = args[0] = Array.newInstance(this.fontFamilyClass, 1);
         args[1] = "sans-serif";
         args[2] = defaultValue;
         args[3] = defaultValue;
         Array.set(families, 0, family);
         // A null receiver is passed because the call is made as a static method.
         return (Typeface)this.createFromFamiliesMethod.invoke(null, args);
      } catch (IllegalAccessException | InvocationTargetException e) {
         // Access and invocation failures are wrapped in an unchecked RuntimeException.
         throw new RuntimeException(e);
      }
   }

   @Override
   public final Method findCreateMethod(Class familyClass) throws NoSuchMethodException {
      Class[] parameterTypes = new Class[4];
      // The first parameter type is taken from a real one-element array, because an array's Class
      // can only be obtained that way from a Class value.
      parameterTypes[0] = Array.newInstance(familyClass, 1).getClass();
      parameterTypes[1] = String.class;
      parameterTypes[3] = parameterTypes[2] = int.class;
      Method method = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", parameterTypes);
      // setAccessible lets the method be invoked even when it is not public.
      method.setAccessible(true);
      return method;
   }
}
