// Serializer of one settings route (a NavRouteKey constant): the route is written as "class#field", the public static
// field of its class that holds it (INSTANCE for the argument-free route objects, the section constants of
// SettingsSectionRoute), and read back from that field. A route held by no such field can't be written (constantName
// gives null); RouteState then saves the back stack only up to it.
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class RouteStateDefault implements Serializer<NavRouteKey> {
    private static final SerialDescriptor DESCRIPTOR =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("unnamed.NavRouteKey", PrimitiveKind.STRING.INSTANCE);

    /** "class#field" of the public static final field that holds route, or null when none does. */
    public static String constantName(NavRouteKey route) {
        for (Field field : route.getClass().getFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers)) {
                try {
                    if (field.get(null) == route) {
                        return route.getClass().getName() + "#" + field.getName();
                    }
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        return null;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public void serialize(Encoder encoder, NavRouteKey value) {
        String name = constantName(value);
        if (name == null) {
            throw new SerializationException("Settings route " + value + " is not a route constant");
        }
        encoder.encodeString(name);
    }

    @Override
    public NavRouteKey deserialize(Decoder decoder) {
        String name = decoder.decodeString();
        int split = name.indexOf('#');
        try {
            return (NavRouteKey) Class.forName(name.substring(0, split)).getField(name.substring(split + 1)).get(null);
        } catch (ReflectiveOperationException | ClassCastException | IndexOutOfBoundsException e) {
            throw new SerializationException("Unknown settings route " + name, e);
        }
    }
}
