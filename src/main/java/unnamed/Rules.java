// State of an open polymorphic serializer that DeferredAction (kind 5) describes: its base class and the annotations
// its descriptor carries (kotlinx.serialization's PolymorphicSerializer under a project name). Inferred from the
// descriptor builder StyleCallback fills from it.
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;

public final class Rules {
    public final Class base;
    public List annotations = EmptyList.INSTANCE;

    public Rules(Class base) {
        base.getClass();
        this.base = base;
    }
}
