// A small array-backed map (androidx.collection's SimpleArrayMap under the name the copied animation code uses).
package unnamed;

import androidx.collection.SimpleArrayMap;

public final class ArrayMapLite extends SimpleArrayMap<Object, Object> {
    public ArrayMapLite() {
        super(0);
    }
}
