// Serializer of the settings back stack (kind 1): the list of its routes, each written by the element serializer.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class RouteState implements Serializer<RouteResult> {
    public final byte kind;
    private final KSerializer<List<NavRouteKey>> list;

    public RouteState(Serializer<NavRouteKey> element, byte kind) {
        this.kind = kind;
        this.list = BuiltinSerializersKt.ListSerializer(element);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return list.getDescriptor();
    }

    /** Writes the routes from the bottom up to the first one RouteStateDefault can't write (a route with arguments). */
    @Override
    public void serialize(Encoder encoder, RouteResult value) {
        List<NavRouteKey> saved = new ArrayList<>();
        for (NavRouteKey route : value.routes) {
            if (RouteStateDefault.constantName(route) == null) {
                break;
            }
            saved.add(route);
        }
        list.serialize(encoder, saved);
    }

    @Override
    public RouteResult deserialize(Decoder decoder) {
        return new RouteResult(list.deserialize(decoder));
    }
}
