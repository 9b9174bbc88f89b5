/*
 * Holds a mutable entry list, an optional name, and a tags list that starts as Kotlin's shared
 * empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.EmptyList;

public final class ElementGroup {
    public final ArrayList<Object> entries = new ArrayList<>();
    public String name;
    public List<Object> tags = EmptyList.INSTANCE;
}
