// A holder of a mutable map of saved values, keyed by the owner's keys (ValueFactory kind 26 builds it empty).
package unnamed;

import java.util.Map;

// Inferred: no caller reads it yet; it holds the map it is built with and hands lookups on to it.
public final class MapHolder {
    public final Map map;

    public MapHolder(Map map) {
        this.map = map;
    }

    public Object get(Object key) {
        return map.get(key);
    }

    public void put(Object key, Object value) {
        map.put(key, value);
    }

    public Object remove(Object key) {
        return map.remove(key);
    }
}
