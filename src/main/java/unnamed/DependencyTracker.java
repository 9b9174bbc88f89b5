/*
 * Tracks which scopes read which objects and which derived states depend on which objects, and
 * turns a set of changed objects into invalidated scopes in changedSet. recordRead fills
 * scopeRecords and readRecords; when a derived state is read under a new stamp, it also snapshots
 * the state's value and registers the state under each of its dependencies in pendingRecords.
 * collectChanged invalidates scopes that read a changed object directly, and scopes that read a
 * dependent derived state only when that state's refreshed value is not equivalent to its
 * snapshot. Derived states whose values held are re-recorded with a fresh stamp. removeRelation
 * and removeScopeIf undo the links.
 */
package unnamed;

import java.util.HashMap;
import java.util.Set;

public final class DependencyTracker {

    public final ValueCallback host;
    /** Read object → scope or set of scopes that read it. */
    public final ObjectMap readRecords;
    /** Scope → map of the objects it read to the stamp of that read. */
    public final ObjectMap scopeRecords;
    /**
     * Scopes found to be invalidated; collectChanged only adds to this set, so entries accumulate
     * across calls.
     */
    public final ObjectSet changedSet;
    /**
     * Derived states whose refreshed value matched their snapshot during collectChanged; they are
     * re-recorded and cleared at the end of the outermost call.
     */
    public final ObjectArray pendingInvalidations;
    public final InvalidationCallback flushCallback;
    /** Dependency → derived state or set of derived states that depend on it. */
    public final ObjectMap pendingRecords;
    /** Derived state → its value when it was last recorded. */
    public final HashMap valueSnapshots;

    public Object userData;

    /**
     * While this is above zero, recordRead returns without recording anything.
     */
    public int suspendDepth;
    /**
     * Set while collectChanged evaluates derived states; while it is true, nested calls skip the
     * derived-state comparison and leave the pending list for the outer call to flush.
     */
    public boolean dispatching;
    public int lastVersion;
    public CompactHashMap rootRecord;

    /**
     * readRecords and pendingRecords are built through AnimationUtils3.newMap, while scopeRecords
     * is a plain ObjectMap; the pending array starts with a 16-element backing array.
     */
    public DependencyTracker(ValueCallback host) {
        this.host = host;
        this.lastVersion = -1;
        this.readRecords = AnimationUtils3.newMap();
        this.scopeRecords = new ObjectMap();
        this.changedSet = new ObjectSet();
        this.pendingInvalidations = new ObjectArray(new DerivedState[16]);
        this.flushCallback = new InvalidationCallback(this, (byte) 1);
        this.pendingRecords = AnimationUtils3.newMap();
        this.valueSnapshots = new HashMap();
    }

    /**
     * Returns true if at least one scope was added to changedSet. For each updated object that
     * passes the flag filter, the method first checks derived states depending on it against their
     * snapshots, then invalidates the scopes reading the object directly. Finally, outside
     * dispatch, it re-records every pending derived state for its readers.
     */
    public final boolean collectChanged(Set updated) {
        // Fallback comparison used for any derived state whose own policy is null.
        EqualityPolicy defaultPolicy = Alignments.DEFAULT_POLICY;
        boolean hasChanged = false;
        ObjectMap pendingRecords = this.pendingRecords;
        ObjectMap readRecords = this.readRecords;
        HashMap valueSnapshots = this.valueSnapshots;
        ObjectSet changedSet = this.changedSet;
        ObjectArray pending = this.pendingInvalidations;

        // fast path: iterate the tracked set's slots directly
        if (updated instanceof TrackedSet) {
            // Fast path: the tracked set's slot and control arrays are walked directly instead of
            // through an iterator; the per-object steps match the general path below.
            TrackedSet trackedSet = (TrackedSet) updated;
            ObjectSet nodeSet = trackedSet.members;
            Object[] slots = nodeSet.slots;
            long[] slotsControl = nodeSet.control;
            // The final control word is not scanned as a group, so a control array of length 3
            // gives lastGroup 1 and scans groups 0 and 1; arrays shorter than two words skip the
            // scan.
            int lastGroup = slotsControl.length - 2;
            if (lastGroup >= 0) {
                // The loop has no condition; it exits through the breaks after the last group.
                for (int i = 0; ; i++) {
                    long control = slotsControl[i];
                    // skip groups without a full slot
                    if ((~control << 7 & control & 0x8080808080808080L) != 0x8080808080808080L) {
                        // slotLimit is 8 for every group before the last and 7 for the last one.
                        // For i=1 and lastGroup=3, ~(-2) is 1 and 1>>>31 is 0, giving 8; for i=3,
                        // ~0 is -1 and -1>>>31 is 1, giving 7.
                        int slotLimit = 8 - (~(i - lastGroup) >>> 31);
                        for (int j = 0; j < slotLimit; j++) {
                            // The low byte of the shifted control word describes slot j, and only
                            // values below 0x80 are read as full slots.
                            if ((control & 0xffL) < 0x80) {
                                // Each group covers eight consecutive slots, so group 2, slot 5
                                // reads index 2*8+5 = 21.
                                Object stateObj = slots[(i << 3) + j];
                                // only records that were marked as read are considered
                                if (!(stateObj instanceof MarkableRecord) || ((MarkableRecord) stateObj).hasFlag(2)) {
                                    // The guard keeps derived-state evaluation from nesting; a
                                    // reentrant call skips this block but still invalidates direct
                                    // readers.
                                    if (!dispatching && pendingRecords.contains(stateObj)) {
                                        dispatching = true;
                                        try {
                                            // the object is a dependency of derived states:
                                            // compare their values with the recorded ones
                                            Object subScopeObj = pendingRecords.get(stateObj);
                                            // The mapped value is either a single DerivedState or
                                            // an ObjectSet of them, and the two branches below
                                            // handle each shape.
                                            if (subScopeObj != null) {
                                                if (subScopeObj instanceof ObjectSet) {
                                                    ObjectSet nodeSet1 = (ObjectSet) subScopeObj;
                                                    Object[] slots1 = nodeSet1.slots;
                                                    long[] slotsControl1 = nodeSet1.control;
                                                    int lastGroup1 = slotsControl1.length - 2;
                                                    if (lastGroup1 >= 0) {
                                                        for (int i1 = 0; ; i1++) {
                                                            long control1 = slotsControl1[i1];
                                                            // skip groups without a full slot
                                                            if ((~control1 << 7 & control1 & 0x8080808080808080L) != 0x8080808080808080L) {
                                                                int slotLimit1 = 8 - (~(i1 - lastGroup1) >>> 31);
                                                                for (int j1 = 0; j1 < slotLimit1; j1++) {
                                                                    if ((control1 & 0xffL) < 0x80) {
                                                                        DerivedState derived = (DerivedState) slots1[(i1 << 3) + j1];
                                                                        // oldValue is null when no snapshot is stored for
                                                                        // the derived state.
                                                                        Object oldValue = valueSnapshots.get(derived);
                                                                        EqualityPolicy policy = derived.policy;
                                                                        if (policy == null) policy = defaultPolicy;
                                                                        // The freshly refreshed record's value is compared
                                                                        // against the snapshot taken when the state was last
                                                                        // recorded.
                                                                        Object newValue = derived.refreshRecord().value;
                                                                        // A changed value invalidates every scope that read
                                                                        // the derived state. An equivalent value leaves
                                                                        // those scopes alone and queues the state for
                                                                        // re-recording.
                                                                        if (!policy.equivalent(newValue, oldValue)) {
                                                                            // Looks up the readers of the derived state itself,
                                                                            // not of the changed object.
                                                                            Object cell = readRecords.get(derived);
                                                                            if (cell != null) {
                                                                                if (cell instanceof ObjectSet) {
                                                                                    ObjectSet nodeSet2 = (ObjectSet) cell;
                                                                                    Object[] slots2 = nodeSet2.slots;
                                                                                    long[] slotsControl2 = nodeSet2.control;
                                                                                    int lastGroup2 = slotsControl2.length - 2;
                                                                                    if (lastGroup2 >= 0) {
                                                                                        for (int i2 = 0; ; i2++) {
                                                                                            long control2 = slotsControl2[i2];
                                                                                            // skip groups without a full slot
                                                                                            if ((~control2 << 7 & control2 & 0x8080808080808080L) != 0x8080808080808080L) {
                                                                                                int slotLimit2 = 8 - (~(i2 - lastGroup2) >>> 31);
                                                                                                for (int j2 = 0; j2 < slotLimit2; j2++) {
                                                                                                    if ((control2 & 0xffL) < 0x80) {
                                                                                                        Object sub = slots2[(i2 << 3) + j2];
                                                                                                        // hasChanged becomes true even when the scope was
                                                                                                        // already in changedSet.
                                                                                                        changedSet.add(sub);
                                                                                                        hasChanged = true;
                                                                                                    }
                                                                                                    control2 >>= 8;
                                                                                                }
                                                                                                // A short limit means this was the last group, so
                                                                                                // scanning stops here.
                                                                                                if (slotLimit2 != 8) {
                                                                                                    break;
                                                                                                }
                                                                                            }
                                                                                            // Stops after the last group even when the emptiness
                                                                                            // test skipped that group entirely.
                                                                                            if (i2 == lastGroup2) {
                                                                                                break;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                } else {
                                                                                    changedSet.add(cell);
                                                                                    hasChanged = true;
                                                                                }
                                                                            }
                                                                        } else {
                                                                            // Queued so that its snapshot and dependency
                                                                            // registration are refreshed with a new stamp after
                                                                            // dispatch ends.
                                                                            pending.add(derived);
                                                                        }
                                                                    }
                                                                    control1 >>= 8;
                                                                }
                                                                if (slotLimit1 != 8) {
                                                                    break;
                                                                }
                                                            }
                                                            if (i1 == lastGroup1) {
                                                                break;
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    // Single-dependent case, handled the same way as
                                                    // each member of the set above.
                                                    DerivedState derived = (DerivedState) subScopeObj;
                                                    Object oldValue = valueSnapshots.get(derived);
                                                    EqualityPolicy policy = derived.policy;
                                                    if (policy == null) policy = defaultPolicy;
                                                    Object newValue = derived.refreshRecord().value;
                                                    if (!policy.equivalent(newValue, oldValue)) {
                                                        Object cell = readRecords.get(derived);
                                                        if (cell != null) {
                                                            if (cell instanceof ObjectSet) {
                                                                ObjectSet nodeSet1 = (ObjectSet) cell;
                                                                Object[] slots1 = nodeSet1.slots;
                                                                long[] slotsControl1 = nodeSet1.control;
                                                                int lastGroup1 = slotsControl1.length - 2;
                                                                if (lastGroup1 >= 0) {
                                                                    for (int i1 = 0; ; i1++) {
                                                                        long control1 = slotsControl1[i1];
                                                                        // skip groups without a full slot
                                                                        if ((~control1 << 7 & control1 & 0x8080808080808080L) != 0x8080808080808080L) {
                                                                            int slotLimit1 = 8 - (~(i1 - lastGroup1) >>> 31);
                                                                            for (int j1 = 0; j1 < slotLimit1; j1++) {
                                                                                if ((control1 & 0xffL) < 0x80) {
                                                                                    Object sub = slots1[(i1 << 3) + j1];
                                                                                    changedSet.add(sub);
                                                                                    hasChanged = true;
                                                                                }
                                                                                control1 >>= 8;
                                                                            }
                                                                            if (slotLimit1 != 8) {
                                                                                break;
                                                                            }
                                                                        }
                                                                        if (i1 == lastGroup1) {
                                                                            break;
                                                                        }
                                                                    }
                                                                }
                                                            } else {
                                                                changedSet.add(cell);
                                                                hasChanged = true;
                                                            }
                                                        }
                                                    } else {
                                                        pending.add(derived);
                                                    }
                                                }
                                            }
                                        } finally {
                                            // Resetting in finally means an exception from
                                            // refreshRecord or a policy does not leave later calls
                                            // skipping the derived-state check.
                                            dispatching = false;
                                        }
                                    }
                                    // dispatch updated stateObj to any scope that read it
                                    Object cell = readRecords.get(stateObj);
                                    // Direct readers are invalidated whether or not any
                                    // derived-state check ran, since the object itself changed.
                                    if (cell != null) {
                                        if (cell instanceof ObjectSet) {
                                            ObjectSet nodeSet1 = (ObjectSet) cell;
                                            Object[] slots1 = nodeSet1.slots;
                                            long[] slotsControl1 = nodeSet1.control;
                                            int lastGroup1 = slotsControl1.length - 2;
                                            if (lastGroup1 >= 0) {
                                                for (int i1 = 0; ; i1++) {
                                                    long control1 = slotsControl1[i1];
                                                    // skip groups without a full slot
                                                    if ((~control1 << 7 & control1 & 0x8080808080808080L) != 0x8080808080808080L) {
                                                        int slotLimit1 = 8 - (~(i1 - lastGroup1) >>> 31);
                                                        for (int j1 = 0; j1 < slotLimit1; j1++) {
                                                            if ((control1 & 0xffL) < 0x80) {
                                                                Object sub = slots1[(i1 << 3) + j1];
                                                                changedSet.add(sub);
                                                                hasChanged = true;
                                                            }
                                                            control1 >>= 8;
                                                        }
                                                        if (slotLimit1 != 8) {
                                                            break;
                                                        }
                                                    }
                                                    if (i1 == lastGroup1) {
                                                        break;
                                                    }
                                                }
                                            }
                                        } else {
                                            // A single reader is stored directly rather than in a
                                            // set.
                                            changedSet.add(cell);
                                            hasChanged = true;
                                        }
                                    }
                                }
                            }
                            // Moves the next slot's byte into the low position for the test above.
                            control >>= 8;
                        }
                        if (slotLimit != 8) {
                            break;
                        }
                    }
                    // Reached after a group is skipped, or after a full group, on the last index.
                    if (i == lastGroup) {
                        break;
                    }
                }
            }
        } else {
            // General path for other Set types; each object goes through the same filter,
            // derived-state comparison and direct-reader invalidation as the fast path.
            for (Object stateObj : updated) {
                // only records that were marked as read are considered
                if (!(stateObj instanceof MarkableRecord) || ((MarkableRecord) stateObj).hasFlag(2)) {
                    // Same reentrancy guard as the fast path.
                    if (!dispatching && pendingRecords.contains(stateObj)) {
                        dispatching = true;
                        try {
                            // the object is a dependency of derived states:
                            // compare their values with the recorded ones
                            Object subScopeObj = pendingRecords.get(stateObj);
                            if (subScopeObj != null) {
                                if (subScopeObj instanceof ObjectSet) {
                                    ObjectSet nodeSet1 = (ObjectSet) subScopeObj;
                                    Object[] slots1 = nodeSet1.slots;
                                    long[] slotsControl1 = nodeSet1.control;
                                    int lastGroup1 = slotsControl1.length - 2;
                                    if (lastGroup1 >= 0) {
                                        for (int i1 = 0; ; i1++) {
                                            long control1 = slotsControl1[i1];
                                            // skip groups without a full slot
                                            if ((~control1 << 7 & control1 & 0x8080808080808080L) != 0x8080808080808080L) {
                                                int slotLimit1 = 8 - (~(i1 - lastGroup1) >>> 31);
                                                for (int j1 = 0; j1 < slotLimit1; j1++) {
                                                    if ((control1 & 0xffL) < 0x80) {
                                                        DerivedState derived = (DerivedState) slots1[(i1 << 3) + j1];
                                                        Object oldValue = valueSnapshots.get(derived);
                                                        EqualityPolicy policy = derived.policy;
                                                        if (policy == null) policy = defaultPolicy;
                                                        Object newValue = derived.refreshRecord().value;
                                                        // An equivalent value queues the state in pending,
                                                        // while a changed one invalidates its readers.
                                                        if (!policy.equivalent(newValue, oldValue)) {
                                                            Object cell = readRecords.get(derived);
                                                            if (cell != null) {
                                                                if (cell instanceof ObjectSet) {
                                                                    ObjectSet nodeSet2 = (ObjectSet) cell;
                                                                    Object[] slots2 = nodeSet2.slots;
                                                                    long[] slotsControl2 = nodeSet2.control;
                                                                    int lastGroup2 = slotsControl2.length - 2;
                                                                    if (lastGroup2 >= 0) {
                                                                        for (int i2 = 0; ; i2++) {
                                                                            long control2 = slotsControl2[i2];
                                                                            // skip groups without a full slot
                                                                            if ((~control2 << 7 & control2 & 0x8080808080808080L) != 0x8080808080808080L) {
                                                                                int slotLimit2 = 8 - (~(i2 - lastGroup2) >>> 31);
                                                                                for (int j2 = 0; j2 < slotLimit2; j2++) {
                                                                                    if ((control2 & 0xffL) < 0x80) {
                                                                                        Object sub = slots2[(i2 << 3) + j2];
                                                                                        changedSet.add(sub);
                                                                                        hasChanged = true;
                                                                                    }
                                                                                    control2 >>= 8;
                                                                                }
                                                                                if (slotLimit2 != 8) {
                                                                                    break;
                                                                                }
                                                                            }
                                                                            if (i2 == lastGroup2) {
                                                                                break;
                                                                            }
                                                                        }
                                                                    }
                                                                } else {
                                                                    changedSet.add(cell);
                                                                    hasChanged = true;
                                                                }
                                                            }
                                                        } else {
                                                            pending.add(derived);
                                                        }
                                                    }
                                                    control1 >>= 8;
                                                }
                                                if (slotLimit1 != 8) {
                                                    break;
                                                }
                                            }
                                            if (i1 == lastGroup1) {
                                                break;
                                            }
                                        }
                                    }
                                } else {
                                    // Single-dependent case of the general path.
                                    DerivedState derived = (DerivedState) subScopeObj;
                                    Object oldValue = valueSnapshots.get(derived);
                                    EqualityPolicy policy = derived.policy;
                                    if (policy == null) policy = defaultPolicy;
                                    Object newValue = derived.refreshRecord().value;
                                    if (!policy.equivalent(newValue, oldValue)) {
                                        Object cell = readRecords.get(derived);
                                        if (cell != null) {
                                            if (cell instanceof ObjectSet) {
                                                ObjectSet nodeSet1 = (ObjectSet) cell;
                                                Object[] slots1 = nodeSet1.slots;
                                                long[] slotsControl1 = nodeSet1.control;
                                                int lastGroup1 = slotsControl1.length - 2;
                                                if (lastGroup1 >= 0) {
                                                    for (int i1 = 0; ; i1++) {
                                                        long control1 = slotsControl1[i1];
                                                        // skip groups without a full slot
                                                        if ((~control1 << 7 & control1 & 0x8080808080808080L) != 0x8080808080808080L) {
                                                            int slotLimit1 = 8 - (~(i1 - lastGroup1) >>> 31);
                                                            for (int j1 = 0; j1 < slotLimit1; j1++) {
                                                                if ((control1 & 0xffL) < 0x80) {
                                                                    Object sub = slots1[(i1 << 3) + j1];
                                                                    changedSet.add(sub);
                                                                    hasChanged = true;
                                                                }
                                                                control1 >>= 8;
                                                            }
                                                            if (slotLimit1 != 8) {
                                                                break;
                                                            }
                                                        }
                                                        if (i1 == lastGroup1) {
                                                            break;
                                                        }
                                                    }
                                                }
                                            } else {
                                                changedSet.add(cell);
                                                hasChanged = true;
                                            }
                                        }
                                    } else {
                                        pending.add(derived);
                                    }
                                }
                            }
                        } finally {
                            // Cleared in finally for the same reason as in the fast path.
                            dispatching = false;
                        }
                    }
                    // dispatch updated stateObj to any scope that read it
                    Object cell = readRecords.get(stateObj);
                    // Direct readers of the changed object are invalidated here in every case.
                    if (cell != null) {
                        if (cell instanceof ObjectSet) {
                            ObjectSet nodeSet1 = (ObjectSet) cell;
                            Object[] slots1 = nodeSet1.slots;
                            long[] slotsControl1 = nodeSet1.control;
                            int lastGroup1 = slotsControl1.length - 2;
                            if (lastGroup1 >= 0) {
                                for (int i1 = 0; ; i1++) {
                                    long control1 = slotsControl1[i1];
                                    // skip groups without a full slot
                                    if ((~control1 << 7 & control1 & 0x8080808080808080L) != 0x8080808080808080L) {
                                        int slotLimit1 = 8 - (~(i1 - lastGroup1) >>> 31);
                                        for (int j1 = 0; j1 < slotLimit1; j1++) {
                                            if ((control1 & 0xffL) < 0x80) {
                                                Object sub = slots1[(i1 << 3) + j1];
                                                changedSet.add(sub);
                                                hasChanged = true;
                                            }
                                            control1 >>= 8;
                                        }
                                        if (slotLimit1 != 8) {
                                            break;
                                        }
                                    }
                                    if (i1 == lastGroup1) {
                                        break;
                                    }
                                }
                            }
                        } else {
                            changedSet.add(cell);
                            hasChanged = true;
                        }
                    }
                }
            }
        }
        // Only the outermost call flushes the pending list; a call made during dispatch leaves it
        // for the outer call.
        if (!dispatching) {
            int pendingCount = pending.size;
            if (pendingCount != 0) {
                Object[] pendingItems = pending.elements;
                for (int i = 0; i < pendingCount; i++) {
                    DerivedState derived = (DerivedState) pendingItems[i];
                    // The stamp is the global snapshot's id folded into an int by Long.hashCode,
                    // so an id of 5 gives 5. It is taken per pending item, and a stamp that
                    // differs from the stored one makes recordRead refresh the snapshot.
                    int evalVisitor = Long.hashCode(GlobalSnapshot.current().id());
                    // Every scope that reads the derived state gets the derived state re-recorded
                    // under the new stamp.
                    Object cell = readRecords.get(derived);
                    if (cell != null) {
                        if (cell instanceof ObjectSet) {
                            ObjectSet nodeSet2 = (ObjectSet) cell;
                            Object[] slots2 = nodeSet2.slots;
                            long[] slotsControl2 = nodeSet2.control;
                            int lastGroup2 = slotsControl2.length - 2;
                            if (lastGroup2 >= 0) {
                                for (int i2 = 0; ; i2++) {
                                    long control2 = slotsControl2[i2];
                                    // skip groups without a full slot
                                    if ((~control2 << 7 & control2 & 0x8080808080808080L) != 0x8080808080808080L) {
                                        int slotLimit2 = 8 - (~(i2 - lastGroup2) >>> 31);
                                        for (int j2 = 0; j2 < slotLimit2; j2++) {
                                            if ((control2 & 0xffL) < 0x80) {
                                                Object sub = slots2[(i2 << 3) + j2];
                                                // A scope with no read map yet gets a new one stored
                                                // in scopeRecords before recording.
                                                CompactHashMap scopeReads = (CompactHashMap) scopeRecords.get(sub);
                                                if (scopeReads == null) {
                                                    scopeReads = new CompactHashMap();
                                                    scopeRecords.put(sub, scopeReads);
                                                }
                                                // The existing entry keeps its reader link, and
                                                // recordRead only updates the stamp and, when it
                                                // differs, the snapshot and dependencies.
                                                recordRead(derived, evalVisitor, sub, scopeReads);
                                            }
                                            control2 >>= 8;
                                        }
                                        if (slotLimit2 != 8) {
                                            break;
                                        }
                                    }
                                    if (i2 == lastGroup2) {
                                        break;
                                    }
                                }
                            }
                        } else {
                            // Single-reader case of the same get-or-create and record step.
                            CompactHashMap scopeReads = (CompactHashMap) scopeRecords.get(cell);
                            if (scopeReads == null) {
                                scopeReads = new CompactHashMap();
                                scopeRecords.put(cell, scopeReads);
                            }
                            recordRead(derived, evalVisitor, cell, scopeReads);
                        }
                    }
                }
                // Clearing prevents the next call from re-recording the same states again.
                pending.clear();
            }
        }
        return hasChanged;
    }

    /**
     * Records that the scope passed as stateObj read item under the stamp evalVisitor, using
     * scopeReads as that scope's read map. A first read links the scope into readRecords. A
     * derived state read under a different stamp than before has its value snapshotted and its
     * dependencies re-registered in pendingRecords.
     */
    public final void recordRead(Object item, int evalVisitor, Object stateObj, CompactHashMap scopeReads) {
        // While recording is suspended, the call has no effect.
        if (suspendDepth <= 0) {
            // findOrInsert returns a negative value for a newly inserted key, encoded as the
            // complement of its slot, so -4 means slot 3.
            int slotIdx = scopeReads.findOrInsert(item);
            int oldVisitor;
            if (slotIdx < 0) {
                slotIdx = ~slotIdx;
                // -1 marks a new entry for the checks below.
                oldVisitor = -1;
            } else {
                oldVisitor = scopeReads.slotValues[slotIdx];
            }
            // The item and its stamp are written for both new and existing entries.
            scopeReads.slots[slotIdx] = item;
            scopeReads.slotValues[slotIdx] = evalVisitor;

            // a derived state read with a new stamp: remember its value and re-register its dependencies
            if (item instanceof DerivedState && oldVisitor != evalVisitor) {
                // The refreshed record supplies both the value to snapshot and the current set of
                // dependencies.
                DerivedStateRecord record = ((DerivedState) item).refreshRecord();
                // collectChanged later compares against this value as oldValue.
                valueSnapshots.put(item, record.value);

                CompactHashMap dependencies = record.dependencies;
                ObjectMap dependents = pendingRecords;
                // The item's previous registration in pendingRecords is dropped before it is added
                // again under each dependency.
                AnimationUtils3.removeKey(dependents, item);
                // Walks the dependency set with the same group-by-group control scan used
                // throughout.
                Object[] slots1 = dependencies.slots;
                long[] slotsControl1 = dependencies.control;
                int lastGroup1 = slotsControl1.length - 2;
                if (lastGroup1 >= 0) {
                    for (int i1 = 0; ; i1++) {
                        long control1 = slotsControl1[i1];
                        // skip groups without a full slot
                        if ((~control1 << 7 & control1 & 0x8080808080808080L) != 0x8080808080808080L) {
                            int slotLimit1 = 8 - (~(i1 - lastGroup1) >>> 31);
                            for (int j1 = 0; j1 < slotLimit1; j1++) {
                                if ((control1 & 0xffL) < 0x80) {
                                    ValueSlot dependency = (ValueSlot) slots1[(i1 << 3) + j1];
                                    // Flag 2 lets collectChanged consider this dependency when it
                                    // appears among updated objects.
                                    if (dependency instanceof MarkableRecord) ((MarkableRecord) dependency).setFlag(2);
                                    // Maps the dependency to this derived state, so a change to
                                    // the dependency triggers the value comparison in
                                    // collectChanged.
                                    AnimationUtils3.addTo(dependents, dependency, item);
                                }
                                control1 >>= 8;
                            }
                            if (slotLimit1 != 8) {
                                break;
                            }
                        }
                        if (i1 == lastGroup1) {
                            break;
                        }
                    }
                }
            }

            // Only a first read links the scope into readRecords; repeated reads just update the
            // stamp.
            if (oldVisitor == -1) {
                if (item instanceof MarkableRecord) ((MarkableRecord) item).setFlag(2);
                // Flag 2 marks the item itself so collectChanged will not filter it out.
                AnimationUtils3.addTo(readRecords, item, stateObj);
            }
        }
    }

    /**
     * Removes the link saying scope stateObj reads item. When item is a derived state with no
     * readers left, its dependency registration and value snapshot are dropped too.
     */
    public final void removeRelation(Object stateObj, Object item) {
        ObjectMap reads = readRecords;
        // The removal runs before the contains check so that the check sees whether any other
        // reader remains.
        AnimationUtils3.removeFrom(reads, item, stateObj);
        if (item instanceof DerivedState) {
            // Other scopes still reading the derived state keep its registration and snapshot in
            // place.
            if (!reads.contains(item)) {
                ObjectMap dependents = pendingRecords;
                AnimationUtils3.removeKey(dependents, item);
                valueSnapshots.remove(item);
            }
        }
    }

    /**
     * Drops every scope for which the predicate returns true. Each read recorded for that scope is
     * unlinked through removeRelation before the scope's entry leaves scopeRecords.
     */
    public final void removeScopeIf(ScopePredicate predicate) {
        ObjectMap f = this.scopeRecords;
        long[] slotsControl = f.control;
        int lastGroup = slotsControl.length - 2;
        if (lastGroup >= 0) {
            for (int i = 0; ; i++) {
                long control = slotsControl[i];
                // skip groups without a full slot
                if ((~control << 7 & control & 0x8080808080808080L) != 0x8080808080808080L) {
                    int slotLimit = 8 - (~(i - lastGroup) >>> 31);
                    for (int j = 0; j < slotLimit; j++) {
                        if ((control & 0xffL) < 0x80) {
                            // Same slot index as the value arrays: group times eight plus slot.
                            int idx = (i << 3) + j;
                            Object key = f.keys[idx];
                            Object rawValue = f.values[idx];
                            CompactHashMap scopeReads = (CompactHashMap) rawValue;
                            // The result is cast to Boolean and unboxed, so a predicate returning
                            // null throws NullPointerException.
                            Boolean shouldRemove = (Boolean) predicate.test(key);
                            if (shouldRemove) {
                                // Walks the scope's read map so that each read object loses this
                                // scope as a reader.
                                Object[] stateKeys = scopeReads.slots;
                                int[] stateValues = scopeReads.slotValues;
                                long[] stateControl = scopeReads.control;
                                int stateLast = stateControl.length - 2;
                                if (stateLast >= 0) {
                                    for (int k = 0; ; k++) {
                                        long ctrl = stateControl[k];
                                        if ((~ctrl << 7 & ctrl & 0x8080808080808080L) != 0x8080808080808080L) {
                                            int limit = 8 - (~(k - stateLast) >>> 31);
                                            for (int m = 0; m < limit; m++) {
                                                if ((ctrl & 0xffL) < 0x80) {
                                                    int slotIndex = (k << 3) + m;
                                                    Object stateObj = stateKeys[slotIndex];
                                                    int evalVisitor = stateValues[slotIndex];
                                                    // The scope goes in as stateObj and the read object
                                                    // as item, matching removeRelation's parameter
                                                    // order.
                                                    removeRelation(key, stateObj);
                                                }
                                                ctrl >>= 8;
                                            }
                                            if (limit != 8) {
                                                break;
                                            }
                                        }
                                        if (k == stateLast) {
                                            break;
                                        }
                                    }
                                }
                            }
                            // The entry is removed only after its relations are undone; the loop
                            // keeps its copy of the control word, so scanning continues with the
                            // next slot.
                            if (shouldRemove) {
                                f.removeAt(idx);
                            }
                        }
                        control >>= 8;
                    }
                    if (slotLimit != 8) {
                        // Nothing follows the loop, so the method returns once the last group is
                        // done.
                        return;
                    }
                }
                if (i == lastGroup) {
                    return;
                }
            }
        }
    }
}
