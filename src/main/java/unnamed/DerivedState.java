/*
 * Caches a value computed by an Action and recomputes it only when its record is no longer valid
 * for the reading snapshot. Every read goes through calculateRecord. A still-valid record is
 * reused, and its stored dependency reads can be replayed to the current read observer. Otherwise
 * the action is rerun while a thread-local ScopeCounter tracks nesting and a fresh CompactHashMap
 * becomes the new dependency set. The result is written under GlobalSnapshot.lock, keeping the old
 * value when the equality policy finds the two equivalent. Callbacks on the SnapshotHolder node
 * stack get begin before and end after each replay or recomputation.
 */
package unnamed;

import androidx.compose.runtime.State;

public final class DerivedState extends MarkableRecord implements State {
    public final Action context;
    public final EqualityPolicy policy;
    /**
     * Head of the record chain, exposed through getFirstRecord and setFirstRecord; reads resolve a
     * snapshot's record from it with GlobalSnapshot.readable.
     */
    public DerivedStateRecord current;

    public DerivedState(Action action, EqualityPolicy policy) {
        this.context = action;
        this.policy = policy;
        // The first record is stamped with the id of the snapshot that is current when the state
        // is constructed.
        this.current = new DerivedStateRecord(GlobalSnapshot.currentSnapshot().getId());
    }

    @Override
    public final StateRecord getFirstRecord() {
        return this.current;
    }

    @Override
    public final void setFirstRecord(StateRecord stateRecord) {
        // The cast means only a DerivedStateRecord can be installed as the head; any other record
        // type throws ClassCastException.
        this.current = (DerivedStateRecord) stateRecord;
    }

    /**
     * Returns a record whose value fits snapshot. When z is true and the record is still valid,
     * its dependencies are reported to the snapshot's read observer, so an outer reader subscribes
     * to them too. An invalid record triggers a rerun of action instead.
     */
    public final DerivedStateRecord calculateRecord(DerivedStateRecord derivedStateRecord, Snapshot snapshot, boolean z, Action action) {
        if (derivedStateRecord.isValid(this, snapshot)) {
            if (z) {
                // Every callback on the stack gets begin before the replay and end in the finally
                // block, so an exception during the replay still closes each pair.
                NodeStack nodeStack2 = SnapshotHolder.getNodeStack();
                Object[] objArr3 = nodeStack2.elements;
                int i7 = nodeStack2.count;
                for (int i8 = 0; i8 < i7; i8++) {
                    ((InvalidationCallback) objArr3[i8]).begin();
                }
                try {
                    CompactHashMap compactHashMap2 = derivedStateRecord.dependencies;
                    ScopeCounter scopeCounter3 = (ScopeCounter) SnapshotHolder.threadLocal.get();
                    if (scopeCounter3 == null) {
                        scopeCounter3 = new ScopeCounter();
                        SnapshotHolder.threadLocal.set(scopeCounter3);
                    }
                    // The thread's counter is saved so it can be restored after each dependency
                    // sets it temporarily.
                    int i6 = scopeCounter3.counter;
                    Object[] objArr4 = compactHashMap2.slots;
                    int[] iArr = compactHashMap2.slotValues;
                    long[] jArr = compactHashMap2.control;
                    // Each control word packs eight control bytes, one per slot; groups 0 through
                    // control.length - 2 are scanned, and an empty dependency map with fewer than
                    // two words skips the loop.
                    int length = jArr.length - 2;
                    if (length >= 0) {
                        int i9 = 0;
                        while (true) {
                            long j = jArr[i9];
                            // a control group in which every byte has its high bit set holds no occupied slot
                            if ((((~j) << 7) & j & 0x8080808080808080L) != 0x8080808080808080L) {
                                // i10 is 8 for every group before the last and 7 for the last. For
                                // i9 = 3 and length = 3, i9 - length is 0, ~0 is -1 and -1 >>> 31
                                // is 1, giving 7.
                                int i10 = 8 - ((~(i9 - length)) >>> 31);
                                for (int i11 = 0; i11 < i10; i11++) {
                                    // A control byte below 128 marks an occupied slot whose index
                                    // is group * 8 + byte position; shifting j right by eight bits
                                    // brings the next byte down.
                                    if ((255 & j) < 128) {
                                        int i12 = (i9 << 3) + i11;
                                        Object obj3 = objArr4[i12];
                                        int i13 = iArr[i12];
                                        ValueSlot valueSlot = (ValueSlot) obj3;
                                        // While the observer sees this dependency, the counter
                                        // equals the saved base plus the number stored with the
                                        // dependency.
                                        scopeCounter3.counter = i6 + i13;
                                        ValueCallback readObserver = snapshot.getReadObserver();
                                        if (readObserver != null) {
                                            readObserver.onRead(valueSlot);
                                        }
                                    }
                                    j >>= 8;
                                }
                                if (i10 != 8) {
                                    break;
                                }
                            }
                            if (i9 == length) {
                                break;
                            }
                            i9++;
                        }
                    }
                    scopeCounter3.counter = i6;
                } finally {
                    Object[] objArr5 = nodeStack2.elements;
                    int i14 = nodeStack2.count;
                    for (int i15 = 0; i15 < i14; i15++) {
                        ((InvalidationCallback) objArr5[i15]).end();
                    }
                }
            }
            return derivedStateRecord;
        }
        // Recompute path: this map receives the dependencies read while action runs and replaces
        // the record's old set.
        CompactHashMap compactHashMap = new CompactHashMap();
        ScopeCounter scopeCounter = (ScopeCounter) SnapshotHolder.threadLocal.get();
        if (scopeCounter == null) {
            scopeCounter = new ScopeCounter();
            SnapshotHolder.threadLocal.set(scopeCounter);
        }
        int i = scopeCounter.counter;
        NodeStack nodeStack = SnapshotHolder.getNodeStack();
        Object[] objArr = nodeStack.elements;
        int i2 = nodeStack.count;
        for (int i3 = 0; i3 < i2; i3++) {
            ((InvalidationCallback) objArr[i3]).begin();
        }
        Object runInSnapshot;
        try {
            // The counter is one level deeper for the nested computation and is put back to the
            // saved base once runInSnapshot returns.
            scopeCounter.counter = i + 1;
            // RowLayoutFunction is handed this state, the counter, the new map and the base level,
            // and runInSnapshot runs it together with action to produce the new value.
            runInSnapshot = LifecycleUtils.runInSnapshot(new RowLayoutFunction(this, scopeCounter, compactHashMap, i), action);
            scopeCounter.counter = i;
        } finally {
            Object[] objArr2 = nodeStack.elements;
            int i4 = nodeStack.count;
            for (int i5 = 0; i5 < i4; i5++) {
                ((InvalidationCallback) objArr2[i5]).end();
            }
        }
        synchronized (GlobalSnapshot.lock) {
            Snapshot currentSnapshot = GlobalSnapshot.currentSnapshot();
            Object obj2 = derivedStateRecord.value;
            EqualityPolicy equalityPolicy;
            // A new value is written when none was ever stored, when there is no policy, or when
            // the policy finds the result different. Otherwise the old value object stays and only
            // dependencies and hash are refreshed.
            if (obj2 == DerivedStateRecord.UNSET || (equalityPolicy = this.policy) == null || !equalityPolicy.equivalent(runInSnapshot, obj2)) {
                DerivedStateRecord derivedStateRecord2 = this.current;
                StateRecord writable;
                // Java monitors are reentrant, so entering GlobalSnapshot.lock again while already
                // holding it does not block.
                synchronized (GlobalSnapshot.lock) {
                    writable = GlobalSnapshot.writable(derivedStateRecord2, this);
                    // The writable record copies the current head's fields and takes the current
                    // snapshot's id before its dependencies, hash and value are replaced.
                    writable.assignFrom(derivedStateRecord2);
                    writable.id = currentSnapshot.getId();
                }
                derivedStateRecord = (DerivedStateRecord) writable;
                derivedStateRecord.dependencies = compactHashMap;
                derivedStateRecord.cachedHash = derivedStateRecord.computeHash(this, currentSnapshot);
                derivedStateRecord.value = runInSnapshot;
            } else {
                derivedStateRecord.dependencies = compactHashMap;
                derivedStateRecord.cachedHash = derivedStateRecord.computeHash(this, currentSnapshot);
            }
        }
        ScopeCounter scopeCounter2 = (ScopeCounter) SnapshotHolder.threadLocal.get();
        // Only the outermost computation on the thread, with the counter back at 0, reports
        // pending changes and stamps the record with the current snapshot's id and tag.
        if (scopeCounter2 != null && scopeCounter2.counter == 0) {
            GlobalSnapshot.currentSnapshot().reportPendingChanges();
            synchronized (GlobalSnapshot.lock) {
                Snapshot currentSnapshot2 = GlobalSnapshot.currentSnapshot();
                derivedStateRecord.lastSnapshotId = currentSnapshot2.getId();
                derivedStateRecord.lastTag = currentSnapshot2.getTag();
            }
            return derivedStateRecord;
        }
        return derivedStateRecord;
    }

    @Override
    public final Object getValue() {
        // The reader subscribes to this state itself first; calculateRecord with z true then
        // subscribes it to each dependency as well.
        ValueCallback readObserver = GlobalSnapshot.currentSnapshot().getReadObserver();
        if (readObserver != null) {
            readObserver.onRead(this);
        }
        Snapshot currentSnapshot = GlobalSnapshot.currentSnapshot();
        return calculateRecord((DerivedStateRecord) GlobalSnapshot.readable(this.current, currentSnapshot), currentSnapshot, true, this.context).value;
    }

    /**
     * Same lookup as getValue but with no read notifications, returning the whole record rather
     * than its value.
     */
    public final DerivedStateRecord refreshRecord() {
        Snapshot currentSnapshot = GlobalSnapshot.currentSnapshot();
        return calculateRecord((DerivedStateRecord) GlobalSnapshot.readable(this.current, currentSnapshot), currentSnapshot, false, this.context);
    }

    @Override
    public final String toString() {
        DerivedStateRecord derivedStateRecord = (DerivedStateRecord) GlobalSnapshot.readableRecord(this.current);
        DerivedStateRecord derivedStateRecord2 = (DerivedStateRecord) GlobalSnapshot.readableRecord(this.current);
        // Never starts a computation: a record that is not valid for the current snapshot prints
        // as <Not calculated>.
        return "DerivedState(value=" + (derivedStateRecord2.isValid(this, GlobalSnapshot.currentSnapshot()) ? String.valueOf(derivedStateRecord2.value) : "<Not calculated>") + ")@" + hashCode();
    }
}
