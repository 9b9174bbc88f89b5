/*
 * Snapshot state record that caches one computed value with the dependencies read while computing
 * it, and decides whether to reuse it by hashing those dependencies. isValid compares the snapshot
 * id and tag it last saw with the given snapshot. Only when they differ does computeHash walk the
 * dependency map, hashing the current record of each directly read dependency. Fields are read and
 * written under GlobalSnapshot.lock, but the hash itself runs outside the lock.
 */
package unnamed;

public final class DerivedStateRecord extends StateRecord {
    /**
     * Marks a record with no computed value yet. New records start with it, so their first isValid
     * check fails.
     */
    public static final Object UNSET = new Object();
    public long lastSnapshotId;
    public int lastTag;
    public int cachedHash;
    public CompactHashMap dependencies;
    public Object value;

    public DerivedStateRecord(long snapshotId) {
        super(snapshotId);
        CompactHashMap emptyObjectCompactHashMap = CompactHashMaps.EMPTY;
        this.dependencies = emptyObjectCompactHashMap;
        this.value = UNSET;
    }

    @Override
    public final void assign(StateRecord record) {
        DerivedStateRecord other = (DerivedStateRecord) record;
        this.dependencies = other.dependencies;
        this.value = other.value;
        // lastSnapshotId and lastTag are not copied, so this record keeps the origin it last saw.
        this.cachedHash = other.cachedHash;
    }

    public final boolean isValid(DerivedState derivedState, Snapshot snapshot) {
        Object lock = GlobalSnapshot.lock;
        boolean isValidResult;
        boolean originsDiffer;
        synchronized (lock) {
            isValidResult = true;
            originsDiffer = this.lastSnapshotId != snapshot.getId() || this.lastTag != snapshot.getTag();
        }
        // Invalid when nothing is cached, or when the origin changed and the recomputed dependency
        // hash no longer matches cachedHash. Short-circuit evaluation runs computeHash only when
        // the origin differs.
        if (this.value == UNSET || originsDiffer && this.cachedHash != computeHash(derivedState, snapshot)) {
            isValidResult = false;
        }
        // A passing check from a new origin records that origin, so a repeat call with the same
        // snapshot skips hashing.
        if (isValidResult && originsDiffer) {
            synchronized (lock) {
                this.lastSnapshotId = snapshot.getId();
                this.lastTag = snapshot.getTag();
            }
            return isValidResult;
        }
        return isValidResult;
    }

    public final int computeHash(DerivedState derivedState, Snapshot snapshot) {
        CompactHashMap deps;
        synchronized (GlobalSnapshot.lock) {
            deps = this.dependencies;
        }
        // An empty dependency map hashes to 7 without notifying any observer.
        int hc = 7;
        if (deps.size != 0) {
            ObjectArray observers = DerivedStateObservers.get();
            Object[] content = observers.content;
            int size = observers.size;
            for (int i = 0; i < size; i++) {
                ((InvalidationCallback) content[i]).start();
            }
            // The finally block calls done on the observers even on the early return inside the
            // loop or on an exception.
            try {
                Object[] keys = deps.keys;
                int[] readLevels = deps.values;
                long[] metadata = deps.metadata;
                // The scan covers metadata words 0 through length - 2. A metadata array shorter
                // than two words leaves the result at 7.
                int last = metadata.length - 2;
                if (last >= 0) {
                    hc = 7;
                    int group = 0;
                    // Each metadata word covers eight slots; a byte below 0x80 marks a filled slot.
                    while (true) {
                        long entry = metadata[group];
                        // A word that matches this mask test is skipped without looking at its
                        // slots.
                        if ((~entry << 7 & entry & 0x8080808080808080L) != -9187201950435737472L) {
                            // Eight slots are read for every word before the last one and seven
                            // for the last. With group 2 and last 3, ~(-1) >>> 31 is 0, giving 8.
                            // With group equal to last, ~0 >>> 31 is 1, giving 7, and the scan
                            // then ends.
                            int slotCount = 8 - (~(group - last) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                if ((entry & 0xffL) < 128L) {
                                    int index = (group << 3) + slot;
                                    ValueSlot dependency = (ValueSlot) keys[index];
                                    int readLevel = readLevels[index];
                                    // Only dependencies whose stored value is 1 feed the hash; the
                                    // rest are passed over.
                                    if (readLevel == 1) {
                                        StateRecord record;
                                        if (dependency instanceof DerivedState) {
                                            DerivedState nested = (DerivedState) dependency;
                                            // A nested derived state is brought up to date first.
                                            // Then the identity of each key in its new dependency
                                            // map enters the hash, so a change in what it reads
                                            // shows up here.
                                            DerivedStateRecord nextRecord = nested.calculateRecord((DerivedStateRecord) GlobalSnapshot.readable(nested.current, snapshot), snapshot, false, nested.context);
                                            record = nextRecord;
                                            CompactHashMap nestedDeps = nextRecord.dependencies;
                                            Object[] nestedKeys = nestedDeps.keys;
                                            long[] nestedMetadata = nestedDeps.metadata;
                                            int nestedLast = nestedMetadata.length - 2;
                                            if (nestedLast >= 0) {
                                                int nestedGroup = 0;
                                                while (true) {
                                                    long mask = nestedMetadata[nestedGroup];
                                                    if ((~mask << 7 & mask & 0x8080808080808080L) != -9187201950435737472L) {
                                                        int nestedSlotCount = 8 - (~(nestedGroup - nestedLast) >>> 31);
                                                        for (int nestedSlot = 0; nestedSlot < nestedSlotCount; nestedSlot++) {
                                                            if ((mask & 0xffL) < 128L) {
                                                                hc = hc * 31 + System.identityHashCode((ValueSlot) nestedKeys[(nestedGroup << 3) + nestedSlot]);
                                                            }
                                                            mask >>= 8;
                                                        }
                                                        if (nestedSlotCount != 8) {
                                                            break;
                                                        }
                                                    }
                                                    if (nestedGroup == nestedLast) {
                                                        break;
                                                    }
                                                    nestedGroup++;
                                                }
                                            }
                                        } else {
                                            record = GlobalSnapshot.readable(dependency.getValue(), snapshot);
                                        }
                                        // Each counted dependency adds the record's identity and
                                        // its snapshotId, so a replaced record or a new snapshot
                                        // id changes the result.
                                        hc = (hc * 31 + System.identityHashCode(record)) * 31 + Long.hashCode(record.snapshotId);
                                    }
                                }
                                entry >>= 8;
                            }
                            if (slotCount != 8) {
                                return hc;
                            }
                        }
                        if (group == last) {
                            break;
                        }
                        group++;
                    }
                }
            } finally {
                Object[] content2 = observers.content;
                int size2 = observers.size;
                for (int i = 0; i < size2; i++) {
                    ((InvalidationCallback) content2[i]).done();
                }
            }
            return hc;
        }
        return 7;
    }
}
