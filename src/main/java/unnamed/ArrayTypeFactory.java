package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public class ArrayTypeFactory implements b55 {
    @Override
    public final a55 a(xs gson, l65 token) {
        Type type = token.b;
        boolean isArrayLibrary = type instanceof GenericArrayType;
        // Anything that is neither a generic array type nor an array class returns null, so other
        // factories can handle it.
        if (!isArrayLibrary && (!(type instanceof Class) || !((Class<?>) type).isArray())) {
            return null;
        }

        Type componentType = isArrayLibrary
                ? ((GenericArrayType) type).getGenericComponentType()
                : ((Class<?>) type).getComponentType();
        a55 componentTypeAdapter = gson.n(new l65<>(componentType));
        // The component adapter and the component's raw class go to lp together.
        return new lp(componentTypeAdapter, ObjectEquality.rawType(componentType));
    }
}
