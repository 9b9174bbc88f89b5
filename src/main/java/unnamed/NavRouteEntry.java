// Serializer of a route object (the settings screens' NavRoute singletons), handing on to the served kotlinx ObjectSerializer.
package unnamed;

import java.lang.annotation.Annotation;

import kotlinx.serialization.internal.ObjectSerializer;

public final class NavRouteEntry extends SerializerCodec {
    public NavRouteEntry(String serialName, Object objectInstance, Annotation[] classAnnotations) {
        super(new ObjectSerializer(serialName, objectInstance, classAnnotations));
    }
}
