/*
 * Exposes a Map whose calls all go straight to a public ConcurrentHashMap created with initial
 * capacity 32, so callers can also reach the backing map directly. The entrySet, keySet and values
 * methods hand out the backing map's own live views. As with ConcurrentHashMap, null keys or
 * values raise NullPointerException.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentMapWrapper implements Map, MutableMapMarker {
	public final ConcurrentHashMap map = new ConcurrentHashMap(32);

	public void clear() {
		this.map.clear();
	}

	public boolean containsKey(Object key) {
		return this.map.containsKey(key);
	}

	public boolean containsValue(Object value) {
		return this.map.containsValue(value);
	}

	public Set entrySet() {
		Set set = this.map.entrySet();
		return set;
	}

	/**
	 * Equality is decided by the other map's equals against the backing map, and hashCode is the
	 * backing map's. This makes the wrapper and a plain map with the same entries compare equal.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof Map)) {
			return false;
		} else {
			return other.equals(this.map);
		}
	}

	public Object get(Object key) {
		return this.map.get(key);
	}

	public int hashCode() {
		return this.map.hashCode();
	}

	public boolean isEmpty() {
		return this.map.isEmpty();
	}

	public Set keySet() {
		Set set = this.map.keySet();
		return set;
	}

	public Object put(Object k, Object v) {
		return this.map.put(k, v);
	}

	public void putAll(Map from) {
		this.map.putAll(from);
	}

	public int size() {
		return this.map.size();
	}

	public String toString() {
		return "ConcurrentMapJvm by " + this.map;
	}

	public Collection values() {
		Collection collection = this.map.values();
		return collection;
	}

	public boolean remove(Object key, Object value) {
		return this.map.remove(key, value);
	}

	public Object remove(Object key) {
		return this.map.remove(key);
	}
}
