/*
 * Iterates a CompactMap by walking its indices array from 0 up to size and skipping any slot whose
 * index is negative or whose key is null. The kind byte chooses what next() returns: 0 gives a
 * MapEntry of key and value, 1 gives the key, and any other value gives the stored value. The
 * constructor and each next() leave index on a live slot or at size, so hasNext only has to
 * compare index with size. next() records currentKey, which remove() then deletes from the map.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;

public final class MapIterator implements Iterator, ReadOnlyMarker {
    /**
     * Holds the key of the element last returned by next(). It is null before the first next() and
     * after each remove().
     */
    public String currentKey;
    public final byte kind;
    public final CompactMap map;
    /**
     * A position in map.indices rather than in keys or values; those arrays are reached through
     * indices[index].
     */
    public int index;

    public MapIterator(CompactMap map, byte kind) {
        this.kind = kind;
        // Every branch here runs the same skip loop, so construction does not depend on kind.
        switch (kind) {
            case 1:
                this.map = map;
                // Example: with indices [-1, 2, 0], keys[2] = "a", keys[0] = null and size 3, slot
                // 0 is skipped because its index is negative, and the loop stops at slot 1.
                while (true) {
                    int index = this.index;
                    CompactMap map2 = this.map;
                    if (index < map2.size) {
                        if (map2.indices[index] < 0) {
                            this.index = index + 1;
                        } else {
                            String key = map2.keys[map2.indices[index]];
                            if (key == null) {
                                this.index = index + 1;
                            } else {
                                return;
                            }
                        }
                    } else {
                        return;
                    }
                }
            case 2:
                this.map = map;
                while (true) {
                    int index = this.index;
                    CompactMap map3 = this.map;
                    if (index < map3.size) {
                        if (map3.indices[index] < 0) {
                            this.index = index + 1;
                        } else {
                            String key = map3.keys[map3.indices[index]];
                            if (key == null) {
                                this.index = index + 1;
                            } else {
                                return;
                            }
                        }
                    } else {
                        return;
                    }
                }
            default:
                this.map = map;
                while (true) {
                    int index = this.index;
                    CompactMap map4 = this.map;
                    if (index < map4.size) {
                        if (map4.indices[index] < 0) {
                            this.index = index + 1;
                        } else {
                            String key = map4.keys[map4.indices[index]];
                            if (key == null) {
                                this.index = index + 1;
                            } else {
                                return;
                            }
                        }
                    } else {
                        return;
                    }
                }
        }
    }

    @Override
    public final boolean hasNext() {
        byte kind = this.kind;
        CompactMap map = this.map;
        switch (kind) {
            case 0:
                // This is correct only because index always rests on a live slot or at size;
                // leaving index anywhere else would make this report stale slots.
                if (index < map.size) {
                    return true;
                }
                break;
            case 1:
                if (index < map.size) {
                    return true;
                }
                break;
            default:
                if (index < map.size) {
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public final Object next() {
        byte kind = this.kind;
        Object result = null;
        CompactMap map = this.map;
        switch (kind) {
            case 0:
                if (!hasNext()) {
                    // Called when nothing is left. If it returns, null is returned and no state
                    // changes.
                    ThrowUtils.throwNoSuchElement();
                    result = null;
                    return result;
                }
                int i = map.indices[index];
                String str = map.keys[i];
                // A null key, or further down a null value, throws NullPointerException instead of
                // being returned.
                str.getClass();
                // Recorded before advancing so that remove() deletes the element just returned,
                // not the next one.
                currentKey = str;
                MapEntry mapEntry = new MapEntry(map, str, Objects.requireNonNull(map.values[i]));
                index++;
                // Advances to the next live slot. Continuing the example, after slot 1 is
                // returned, index becomes 2; that slot's key, keys[0], is null, so index moves to
                // 3, which equals size, and hasNext() becomes false.
                while (index < this.map.size) {
                    if (map.indices[index] < 0) {
                        index++;
                    } else {
                        String key = map.keys[map.indices[index]];
                        if (key == null) {
                            index++;
                        } else {
                            return mapEntry;
                        }
                    }
                }
                return mapEntry;
            case 1:
                if (!hasNext()) {
                    ThrowUtils.throwNoSuchElement();
                    result = null;
                    return result;
                }
                String str2 = map.keys[map.indices[index]];
                str2.getClass();
                currentKey = str2;
                index++;
                while (index < this.map.size) {
                    if (map.indices[index] < 0) {
                        index++;
                    } else {
                        String key = map.keys[map.indices[index]];
                        if (key == null) {
                            index++;
                        } else {
                            // Returns the key that was recorded before advancing.
                            result = currentKey;
                            result.getClass();
                            return result;
                        }
                    }
                }
                result = currentKey;
                result.getClass();
                return result;
            default:
                if (!hasNext()) {
                    ThrowUtils.throwNoSuchElement();
                    result = null;
                    return result;
                }
                String str4 = map.keys[map.indices[index]];
                str4.getClass();
                currentKey = str4;
                // Read before index is incremented, from the same slot as the key.
                result = map.values[map.indices[index]];
                result.getClass();
                index++;
                while (index < this.map.size) {
                    if (map.indices[index] < 0) {
                        index++;
                    } else {
                        String key = map.keys[map.indices[index]];
                        if (key == null) {
                            index++;
                        } else {
                            return result;
                        }
                    }
                }
                return result;
        }
    }

    @Override
    public final void remove() {
        byte kind = this.kind;
        CompactMap map = this.map;
        switch (kind) {
            case 0:
                // Clearing currentKey means that a second remove() without another next() reports
                // an error instead of deleting again.
                if (currentKey != null) {
                    map.remove(currentKey);
                    currentKey = null;
                    return;
                } else {
                    ErrorReporter.report("next() must be called before remove()");
                    return;
                }
            case 1:
                if (currentKey != null) {
                    map.remove(currentKey);
                    currentKey = null;
                    return;
                } else {
                    ErrorReporter.report("next() must be called before remove()");
                    return;
                }
            default:
                if (currentKey != null) {
                    map.remove(currentKey);
                    currentKey = null;
                    return;
                } else {
                    ErrorReporter.report("next() must be called before remove()");
                    return;
                }
        }
    }
}
