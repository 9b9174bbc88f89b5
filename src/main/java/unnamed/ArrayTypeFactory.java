/*
 * Supplies Gson adapters for array types: for a Class that is an array, or a GenericArrayType, it
 * asks the same Gson instance for the element type's adapter and wraps it in Gson's
 * ArrayTypeAdapter. Any other type gets null, so Gson tries its next factory.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.ArrayTypeAdapter;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public class ArrayTypeFactory implements TypeAdapterFactory {
    @Override
    public final TypeAdapter create(Gson gson, TypeToken token) {
        Type type = token.getType();
        boolean isArrayLibrary = type instanceof GenericArrayType;
        if (!isArrayLibrary && (!(type instanceof Class) || !((Class<?>) type).isArray())) {
            return null;
        }

        // Generic arrays keep their parameterized element type, while class arrays use the plain
        // component class.
        Type componentType = isArrayLibrary
                ? ((GenericArrayType) type).getGenericComponentType()
                : ((Class<?>) type).getComponentType();
        TypeAdapter componentTypeAdapter = gson.getAdapter(TypeToken.get(componentType));
        return new ArrayTypeAdapter(gson, componentTypeAdapter, ObjectEquality.rawType(componentType));
    }
}
