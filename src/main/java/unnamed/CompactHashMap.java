/*
 * Keys sit in slots and their int values in slotValues at the same index, while control packs one
 * byte per slot eight to a long, followed by a sentinel byte and a copy of the first seven bytes
 * so a group read near the end wraps to the start. findIndex returns a key's slot or -1;
 * findOrInsert returns an existing slot, or reserves one and returns its complement, after which
 * the caller must store the key and value there, as insert does. erase leaves a deleted marker,
 * and findOrInsert rehashes in place or grows through allocate once growthLeft runs out.
 */
package unnamed;

import java.util.Arrays;

// Open-addressing map from object keys to int values. Each slot has one control byte
// (0x80 empty, 0xFE deleted, 0xFF sentinel, otherwise the low 7 bits of the key hash),
// and lookups scan the control bytes eight at a time.
public final class CompactHashMap {

    /**
     * Each probe reads the word after the one holding its start, so the array always carries one
     * word past the last slot byte.
     */
    public long[] control = Defaults.EMPTY_CONTROL;

    /**
     * A null here is not an empty marker, since a null key hashes as 0 and can be stored; only the
     * control byte tells whether a slot is live.
     */
    public Object[] slots = ObjectArrays.EMPTY;

    /**
     * erase and clear leave old values in place; equals, hashCode and toString read only slots
     * whose control byte is full.
     */
    public int[] slotValues = IntArrays.EMPTY;

    /**
     * Serves both as the slot count and as the AND mask that wraps probe positions, so with 7 a
     * position of 9 wraps to 1.
     */
    public int mask;

    /**
     * Counts live entries only; deleted markers left by erase are not included.
     */
    public int size;

    /**
     * Empty slots that may still be filled before findOrInsert must rehash or grow; filling a
     * deleted slot does not use it up, so deleted markers keep counting against it until a rehash.
     */
    public int growthLeft;

    public CompactHashMap() {
        this(6);
    }

    public CompactHashMap(int initialCapacity) {
        // Zero is accepted; only a negative capacity is reported and ends in a throw.
        if (initialCapacity >= 0) {
            allocate(Defaults.capacityFor(initialCapacity));
        } else {
            ErrorReporter.report("Capacity must be a positive value.");
            throw null;
        }
    }

    public final void allocate(int requested) {
        int capacity;
        // A request of 0 or less gives a table with no slots; any positive request gets at least
        // 7.
        if (requested > 0) {
            capacity = Math.max(7, Defaults.tableSizeFor(requested));
        } else {
            capacity = 0;
        }
        this.mask = capacity;
        long[] table;
        if (capacity == 0) {
            table = Defaults.EMPTY_CONTROL;
        } else {
            // One byte per slot plus the sentinel and seven mirrored bytes, rounded up to whole
            // longs: capacity 7 needs 15 bytes and gets (22 & ~7) >> 3 = 2 words, capacity 15
            // needs 23 and gets 3.
            int length = (capacity + 15 & ~7) >> 3;
            table = new long[length];
            // Every byte starts as 0x80 (empty); this literal is 0x8080808080808080L written in
            // decimal.
            Arrays.fill(table, 0, length, -9187201950435737472L);
        }
        this.control = table;
        // Mark the sentinel byte right after the last slot.
        int index = capacity >> 3;
        long word = table[index];
        // For capacity 7 this is byte 7 of word 0, just past slots 0 to 6; for capacity 15 it is
        // the top byte of word 1.
        long bits = 255L << ((capacity & 7) << 3);
        table[index] = word & ~bits | bits;
        // Subtracting size lets the growth path reinsert the old entries without charging
        // growthLeft a second time.
        this.growthLeft = Defaults.growthLimit(this.mask) - this.size;
        this.slots = new Object[capacity];
        this.slotValues = new int[capacity];
    }

    public final void clear() {
        this.size = 0;
        long[] table = this.control;
        // The shared empty table has nothing to reset; otherwise capacity is kept and every byte,
        // mirror included, is made empty before the sentinel is written back.
        if (table != Defaults.EMPTY_CONTROL) {
            ArrayOf.fill(table, -9187201950435737472L);
            long[] current = this.control;
            int capacity = this.mask;
            int index = capacity >> 3;
            long word = current[index];
            long bits = 255L << ((capacity & 7) << 3);
            current[index] = word & ~bits | bits;
        }
        Object[] keys = this.slots;
        ArrayOf.fillRange(0, this.mask, null, keys);
        this.growthLeft = Defaults.growthLimit(this.mask) - this.size;
    }

    /**
     * Returns the first empty or deleted slot on the probe path of hash1 without looking at keys;
     * it loops until it finds one, so callers rely on such a slot existing.
     */
    public final int findEmptySlot(int hash1) {
        int capacity = this.mask;
        int probeOffset = hash1 & capacity;
        int probeIndex = 0;
        while (true) {
            long[] table = this.control;
            int groupIndex = probeOffset >> 3;
            int shift = (probeOffset & 7) << 3;
            long low = table[groupIndex] >>> shift;
            // Bytes of the next word fill the top of the 8-byte group; the mask -shift >> 63 is
            // zero when shift is 0, because Java treats a shift by 64 as a shift by 0 and would
            // otherwise OR in the whole next word.
            long group = table[groupIndex + 1] << 64 - shift & -(long) shift >> 63 | low;
            // Keeps bytes whose top bit is set and low bit clear, which holds for 0x80 and 0xFE
            // but not for the 0xFF sentinel or full bytes below 0x80.
            long available = group & ~group << 7 & 0x8080808080808080L;
            if (available != 0L) {
                return probeOffset + (Long.numberOfTrailingZeros(available) >> 3) & capacity;
            }
            probeIndex += 8;
            // Each step jumps 8 further than the previous one (+8, +16, +24 ...), wrapped by the
            // mask.
            probeOffset = probeOffset + probeIndex & capacity;
        }
    }

    public final int findOrInsert(Object key) {
        int hash = (key != null ? key.hashCode() : 0) * -862048943;
        int spread = hash ^ hash << 16;
        // The upper 25 bits pick where probing starts and the low 7 bits are the tag stored in the
        // control byte, so a tag is always below 0x80 and reads as full.
        int hash1 = spread >>> 7;
        int hash2 = spread & 0x7f;
        int capacity = this.mask;
        int probeOffset = hash1 & capacity;
        int probeIndex = 0;
        while (true) {
            long[] table = this.control;
            int groupIndex = probeOffset >> 3;
            int shift = (probeOffset & 7) << 3;
            long low = table[groupIndex] >>> shift;
            long group = table[groupIndex + 1] << 64 - shift & -(long) shift >> 63 | low;
            long tag = hash2;
            // XOR with the tag repeated in every byte (72340172838076673 is 0x0101010101010101L)
            // turns each byte equal to the tag into zero.
            long matches = group ^ tag * 72340172838076673L;
            // This zero-byte test can also flag a byte just above a real match, so each candidate
            // is confirmed with ObjectEquality.equal; candidates &= candidates - 1 drops the
            // lowest flagged byte each round.
            for (long candidates = ~matches & matches - 72340172838076673L & 0x8080808080808080L; candidates != 0L; candidates &= candidates - 1L) {
                int slot = probeOffset + (Long.numberOfTrailingZeros(candidates) >> 3) & capacity;
                if (ObjectEquality.equal(this.slots[slot], key)) {
                    return slot;
                }
            }
            // Among non-full bytes only 0x80 has bit 1 clear, so this spots an empty slot in the
            // group; an empty byte ends the search because inserts never place a key past one on
            // its path, while deleted bytes do not stop it.
            if ((~group << 6 & group & 0x8080808080808080L) != 0L) {
                // The new entry goes in the first empty or deleted slot from the start of the
                // path, which may come before the group where the search ended.
                int target = findEmptySlot(hash1);
                // Room is made only when an empty slot would be filled with no growth left;
                // reusing a deleted slot (0xFE) costs nothing.
                if (this.growthLeft == 0 && (this.control[target >> 3] >> ((target & 7) << 3) & 0xffL) != 254L) {
                    int currentCapacity = this.mask;
                    // Flipping the sign bit compares both sides as unsigned; a table over 8 slots
                    // whose live entries are at most 25/32 of capacity is rehashed in place,
                    // otherwise it grows. With capacity 63, size 40 gives 1280 ≤ 1575 and
                    // rehashes; size 50 gives 1600 and grows.
                    if (currentCapacity > 8 && Long.compare(size * 32L ^ 0x8000000000000000L, currentCapacity * 25L ^ 0x8000000000000000L) <= 0) {
                        // Rehash in place, dropping deleted entries.
                        long[] current = this.control;
                        int tableCapacity = this.mask;
                        Object[] keys = this.slots;
                        int[] values = this.slotValues;
                        int groupCount = tableCapacity + 7 >> 3;
                        for (int i = 0; i < groupCount; i++) {
                            long full = current[i] & 0x8080808080808080L;
                            // Per byte, full entries (top bit clear) become 0xFE, meaning not yet
                            // placed, and every other byte, sentinel included, becomes 0x80: 0x7F
                            // + 0x01 gives 0x80, and 0xFF + 0 masked with 0xFE gives 0xFE.
                            current[i] = 0xfefefefefefefefeL & ~full + (full >>> 7);
                        }
                        int lastIndex = ArrayOf.lastIndex(current);
                        int beforeLast = lastIndex - 1;
                        // The pass above cleared the sentinel, so it is restored as the top byte
                        // of the word before the mirror word, and the mirror is refreshed from
                        // word 0.
                        current[beforeLast] = current[beforeLast] & 0xffffffffffffffL | 0xff00000000000000L;
                        current[lastIndex] = current[0];
                        int slot = 0;
                        while (slot != tableCapacity) {
                            int index = slot >> 3;
                            long word = current[index];
                            int slotShift = (slot & 7) << 3;
                            long state = word >> slotShift & 0xffL;
                            // Only 0xFE bytes, entries still to place, are handled; empty bytes
                            // and entries that already have their tag back are skipped.
                            if (state == 128L || state != 254L) {
                                slot++;
                                continue;
                            }
                            Object moved = keys[slot];
                            int movedHash = (moved != null ? moved.hashCode() : 0) * -862048943;
                            int movedSpread = movedHash ^ movedHash << 16;
                            int movedHash1 = movedSpread >>> 7;
                            int newSlot = findEmptySlot(movedHash1);
                            int start = movedHash1 & tableCapacity;
                            // If the new slot and the current slot fall in the same 8-slot group
                            // counted from the probe start, the entry stays and only gets its tag
                            // back: start 5, slot 9 and new slot 6 both give 0.
                            if ((newSlot - start & tableCapacity) / 8 == (slot - start & tableCapacity) / 8) {
                                current[index] = (long) (movedSpread & 0x7f) << slotShift | current[index] & ~(255L << slotShift);
                                // Word 0 is copied into the mirror word after each change, with
                                // 0x80 as its top byte, so wrapped group reads stay in step.
                                current[current.length - 1] = current[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                slot++;
                                continue;
                            }
                            int newIndex = newSlot >> 3;
                            long newWord = current[newIndex];
                            int newShift = (newSlot & 7) << 3;
                            // An empty target takes the entry outright and the old slot becomes
                            // empty.
                            if ((newWord >> newShift & 0xffL) == 128L) {
                                current[newIndex] = ~(255L << newShift) & newWord | (long) (movedSpread & 0x7f) << newShift;
                                current[index] = current[index] & ~(255L << slotShift) | 128L << slotShift;
                                keys[newSlot] = keys[slot];
                                keys[slot] = null;
                                values[newSlot] = values[slot];
                                values[slot] = 0;
                            } else {
                                current[newIndex] = (long) (movedSpread & 0x7f) << newShift | ~(255L << newShift) & newWord;
                                Object swappedKey = keys[newSlot];
                                keys[newSlot] = keys[slot];
                                keys[slot] = swappedKey;
                                int swappedValue = values[newSlot];
                                values[newSlot] = values[slot];
                                values[slot] = swappedValue;
                                slot--;
                            }
                            current[current.length - 1] = current[0] & 0xffffffffffffffL | 0x8000000000000000L;
                            slot++;
                        }
                        // No deleted markers remain, so the whole growth limit minus the live
                        // entries is free again.
                        this.growthLeft = Defaults.growthLimit(this.mask) - size;
                    } else {
                        // The growth path places each full old slot (byte below 0x80) by hash
                        // alone, with no equality check, since the old keys are already distinct;
                        // growthLeft needs no change here because allocate already subtracted
                        // size.
                        int grownCapacity = Defaults.grownCapacity(this.mask);
                        long[] oldControl = this.control;
                        Object[] oldKeys = this.slots;
                        int[] oldValues = this.slotValues;
                        int oldCapacity = this.mask;
                        allocate(grownCapacity);
                        long[] newControl = this.control;
                        Object[] newKeys = this.slots;
                        int[] newValues = this.slotValues;
                        int newCapacity = this.mask;
                        for (int slot = 0; slot < oldCapacity; slot++) {
                            if ((oldControl[slot >> 3] >> ((slot & 7) << 3) & 0xffL) < 128L) {
                                Object moved = oldKeys[slot];
                                int movedHash = (moved != null ? moved.hashCode() : 0) * -862048943;
                                int movedSpread = movedHash ^ movedHash << 16;
                                int newSlot = findEmptySlot(movedSpread >>> 7);
                                int index = newSlot >> 3;
                                int newShift = (newSlot & 7) << 3;
                                newControl[(newSlot - 7 & newCapacity) + (newCapacity & 7) >> 3] = newControl[index] = newControl[index] & ~(255L << newShift)
                                        | (long) (movedSpread & 0x7f) << newShift;
                                newKeys[newSlot] = moved;
                                newValues[newSlot] = oldValues[slot];
                            }
                        }
                    }
                    // Rehash or growth has moved entries, so the target is found again in the
                    // rebuilt table.
                    target = findEmptySlot(hash1);
                }
                size++;
                int remaining = this.growthLeft;
                long[] current = this.control;
                int targetIndex = target >> 3;
                long targetWord = current[targetIndex];
                int targetShift = (target & 7) << 3;
                // Only filling an empty slot spends growth budget; a reused deleted slot was
                // charged when it was first filled.
                this.growthLeft = remaining - ((targetWord >> targetShift & 0xffL) == 128L ? 1 : 0);
                int newCapacity = this.mask;
                // The same word is also stored at the mirror position: for capacity 7 and target 0
                // that is ((0 - 7) & 7) + 7 = 8, word 1 after the sentinel, while a target of 7 or
                // more maps to its own word.
                current[(target - 7 & newCapacity) + (newCapacity & 7) >> 3] = current[targetIndex] = targetWord & ~(255L << targetShift) | tag << targetShift;
                // The complement marks a new slot: target 3 comes back as -4, and the caller must
                // still write the key and value there.
                return ~target;
            }
            probeIndex += 8;
            probeOffset = probeOffset + probeIndex & capacity;
        }
    }

    /**
     * Uses the same probe path and tag match as findOrInsert, but an empty byte in the group ends
     * the search with -1 and changes nothing.
     */
    public final int findIndex(Object key) {
        int probeIndex = 0;
        int hash = (key != null ? key.hashCode() : 0) * -862048943;
        int spread = hash ^ hash << 16;
        int hash2 = spread & 0x7f;
        int capacity = this.mask;
        int hash1 = spread >>> 7;
        while (true) {
            int probeOffset = hash1 & capacity;
            long[] table = this.control;
            int groupIndex = probeOffset >> 3;
            int shift = (probeOffset & 7) << 3;
            long low = table[groupIndex] >>> shift;
            long group = table[groupIndex + 1] << 64 - shift & -(long) shift >> 63 | low;
            long matches = hash2 * 72340172838076673L ^ group;
            for (long candidates = ~matches & matches - 72340172838076673L & 0x8080808080808080L; candidates != 0L; candidates &= candidates - 1L) {
                int slot = (Long.numberOfTrailingZeros(candidates) >> 3) + probeOffset & capacity;
                if (ObjectEquality.equal(slots[slot], key)) {
                    return slot;
                }
            }
            if ((group & ~group << 6 & 0x8080808080808080L) != 0L) {
                return -1;
            }
            probeIndex += 8;
            // The raw sum is masked at the top of the next iteration, giving the same path as the
            // other probes.
            hash1 = probeOffset + probeIndex;
        }
    }

    /**
     * Marks the slot 0xFE rather than 0x80 so searches for other keys keep probing past it. The
     * slot must be live, since size drops without a check; the value and growthLeft are left as
     * they are, so the slot is reclaimed only by a later insert or an in-place rehash.
     */
    public final void erase(int slot) {
        size--;
        long[] table = this.control;
        int capacity = this.mask;
        int index = slot >> 3;
        int shift = (slot & 7) << 3;
        table[(slot - 7 & capacity) + (capacity & 7) >> 3] = table[index] = table[index] & ~(255L << shift) | 254L << shift;
        slots[slot] = null;
    }

    /**
     * For a key already present this overwrites the value and also stores the passed key object in
     * place of the equal one kept before.
     */
    public final void insert(int value, Object key) {
        int index = findOrInsert(key);
        if (index < 0) {
            index = ~index;
        }
        slots[index] = key;
        slotValues[index] = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CompactHashMap)) {
            return false;
        }
        CompactHashMap other = (CompactHashMap) obj;
        // With equal sizes, finding every entry of this map in the other with the same value is
        // enough, since neither map holds a key twice.
        if (other.size != size) {
            return false;
        }
        Object[] keys = this.slots;
        int[] values = this.slotValues;
        long[] table = this.control;
        int lastGroup = table.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = table[group];
                // Skips a word only when all eight bytes are empty or deleted, the one case in
                // which the result equals 0x8080808080808080L.
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    // The last word scanned keeps 7 bytes so its top byte, the sentinel, is not
                    // read as an entry: for capacity 7, lastGroup is 0 and word 0 covers slots 0
                    // to 6; for 15, word 1 covers slots 8 to 14.
                    int count = 8 - (~(group - lastGroup) >>> 31);
                    for (int j = 0; j < count; j++) {
                        // Bytes below 0x80 are full; each shift brings the next slot's byte to the
                        // bottom.
                        if ((0xffL & word) < 128L) {
                            int slot = (group << 3) + j;
                            Object key = keys[slot];
                            int value = values[slot];
                            int found = other.findIndex(key);
                            if (found < 0 || value != other.slotValues[found]) {
                                return false;
                            }
                        }
                        word >>= 8;
                    }
                    if (count != 8) {
                        return true;
                    }
                }
                if (group == lastGroup) {
                    return true;
                }
                group++;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object[] keys = this.slots;
        int[] values = this.slotValues;
        long[] table = this.control;
        int lastGroup = table.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            int result = 0;
            while (true) {
                long word = table[group];
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    int count = 8 - (~(group - lastGroup) >>> 31);
                    for (int j = 0; j < count; j++) {
                        if ((0xffL & word) < 128L) {
                            int slot = (group << 3) + j;
                            Object key = keys[slot];
                            int value = values[slot];
                            int keyHash = key != null ? key.hashCode() : 0;
                            // Summing value ^ key hash makes the result independent of slot order,
                            // so equal maps with different layouts hash alike.
                            result += Integer.hashCode(value) ^ keyHash;
                        }
                        word >>= 8;
                    }
                    if (count != 8) {
                        return result;
                    }
                }
                if (group == lastGroup) {
                    return result;
                }
                group++;
            }
        }
        return 0;
    }

    @Override
    public final String toString() {
        if (this.size == 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder("{");
        Object[] keys = this.slots;
        int[] values = this.slotValues;
        long[] table = this.control;
        int lastGroup = table.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            int written = 0;
            while (true) {
                long word = table[group];
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    int count = 8 - (~(group - lastGroup) >>> 31);
                    for (int j = 0; j < count; j++) {
                        if ((0xffL & word) < 128L) {
                            int slot = (group << 3) + j;
                            Object key = keys[slot];
                            int value = values[slot];
                            // A map stored as its own key prints as (this) instead of recursing
                            // into its own toString.
                            if (key == this) {
                                key = "(this)";
                            }
                            sb.append(key);
                            sb.append("=");
                            sb.append(value);
                            written++;
                            // A separator is added only while more entries remain, so none follows
                            // the last; entries print in slot order.
                            if (written < this.size) {
                                sb.append(", ");
                            }
                        }
                        word >>= 8;
                    }
                    if (count != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        return sb.append('}').toString();
    }
}
