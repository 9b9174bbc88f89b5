// The content-type function that items(list) { ... } hands to LazyListScope.items (index -> contentType(list[index])),
// as the source list builds it for its two sections (kinds 8 and 9): the default content type, null, for every item.
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ItemKeyFactory implements Function1 {
    public final List items;
    public final byte kind;

    public ItemKeyFactory(List items, byte kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        // Both sections leave contentType at its default ({ null }), which is read for the item at index.
        items.get(((Number) index).intValue());
        return null;
    }
}
