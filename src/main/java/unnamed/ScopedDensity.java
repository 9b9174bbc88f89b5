/*
 * Positioning scope whose density, font scale, layout direction and maximum width come from an
 * owner chosen by variant. Variant 0 reads a LayoutPlaceable, and any other variant reads a
 * MultiContentViewHolder. The casts are unchecked, so the owner passed in must match its variant
 * or a ClassCastException follows. For variant 0, resolve first asks the ruler's own provider. It
 * then walks up the placeable chain, reading each level's stored ruler values; where a value is
 * absent, it runs that level's ruler block under snapshot observation and reads again.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ScopedDensity extends PositioningScope {
    /**
     * 0 selects the LayoutPlaceable owner, and any other value selects MultiContentViewHolder;
     * every method casts owner accordingly.
     */
    public final byte variant;
    public final Object owner;

    @Override
    public final float getDensity() {
        switch (this.variant) {
            case 0:
                LayoutPlaceable placeable = (LayoutPlaceable) this.owner;
                return placeable.getDensity();
            default:
                MultiContentViewHolder multiContentViewHolder = (MultiContentViewHolder) this.owner;
                return multiContentViewHolder.getDensity().getDensity();
        }
    }

    @Override
    public final Direction getLayoutDirection() {
        switch (this.variant) {
            case 0:
                return ((LayoutPlaceable) this.owner).getLayoutDirection();
            default:
                return ((MultiContentViewHolder) this.owner).getContentLayoutDirection();
        }
    }

    @Override
    public final int getMaxWidth() {
        switch (this.variant) {
            case 0:
                return ((LayoutPlaceable) this.owner).getMeasuredWidth();
            default:
                // Width comes from the root layout node's measured width rather than from the
                // holder itself.
                return ((MultiContentViewHolder) this.owner).getRoot().layoutDelegate.measureDelegate.width;
        }
    }

    @Override
    public final float getFontScale() {
        switch (this.variant) {
            case 0:
                return ((LayoutPlaceable) this.owner).getFontScale();
            default:
                return ((MultiContentViewHolder) this.owner).getDensity().getFontScale();
        }
    }

    public ScopedDensity(Object obj, byte b) {
        super();
        this.variant = b;
        this.owner = obj;
    }

    @Override
    public float resolve(MeasureRuler ruler) {
        switch (this.variant) {
            case 0: {
                // A ruler with its own valueProvider answers directly, receiving this scope and
                // NaN as the default, and the placeable chain is never consulted.
                Function2 valueProvider = ruler.valueProvider;
                float result = Float.NaN;
                if (valueProvider != null) {
                    result = ((Number) valueProvider.invoke(this, Float.NaN)).floatValue();
                } else {
                    LayoutPlaceable placeable = (LayoutPlaceable) this.owner;
                    // With skipRulers set, the method returns NaN without searching.
                    if (!placeable.skipRulers) {
                        // walk up the placeable chain until a value for the ruler is found
                        ObjectHolder current = new ObjectHolder();
                        // The current level is kept in a mutable holder because MultiLambda is
                        // given the holder itself rather than a fixed placeable.
                        current.value = placeable;
                        while (true) {
                            ArrayPair values = ((LayoutPlaceable) current.value).rulerValues;
                            int index;
                            float f;
                            // keys and values are parallel arrays: the ruler's index in keys
                            // selects its float in values. A missing ruler and a stored NaN both
                            // count as no value at this level.
                            if (values != null && (index = ArrayOf.indexOf((MeasureRuler[]) values.keys, ruler)) >= 0) {
                                f = ((float[]) values.values)[index];
                            } else {
                                f = Float.NaN;
                            }
                            // On a hit, the read is recorded against the requesting placeable's
                            // layout node. The value is then converted from the storing level's
                            // coordinates into the requester's; for example, 12 stored on the
                            // parent comes back expressed in the child's space.
                            if (!Float.isNaN(f)) {
                                ((LayoutPlaceable) current.value).trackRulerRead(placeable.getLayoutNode(), ruler);
                                return ruler.convert(f, ((LayoutPlaceable) current.value).getCoordinates(), placeable.getCoordinates());
                            }
                            LayoutPlaceable currentPlaceable = (LayoutPlaceable) current.value;
                            Function2 rulerBlock = currentPlaceable.rulerBlock;
                            // A level computes rulers through its rulerBlock only when rulerFilter
                            // exists and accepts this ruler; otherwise the search moves straight
                            // to the parent.
                            if (rulerBlock != null) {
                                OneArgFunction rulerFilter = currentPlaceable.rulerFilter;
                                if (rulerFilter != null && (Boolean) rulerFilter.invoke(ruler)) {
                                    LayoutPlaceable reader = (LayoutPlaceable) current.value;
                                    ScopeMap readers = reader.readers;
                                    // The readers map is created on first use and keeps one
                                    // RulerReadScope per ruler, reused on later calls, with its
                                    // target refreshed below on every call.
                                    if (readers == null) {
                                        long[] emptyMetadata = MapDefaults.emptyMetadata;
                                        readers = new ScopeMap();
                                        reader.readers = readers;
                                    }
                                    Object scope = readers.get(ruler);
                                    if (scope == null) {
                                        scope = new RulerReadScope(reader.getReaderTarget(), reader, ruler);
                                        readers.set(ruler, scope);
                                    }
                                    RulerReadScope readScope = (RulerReadScope) scope;
                                    readScope.target = reader.getReaderTarget();
                                    NodeOwner nodeOwner = placeable.getLayoutNode().owner;
                                    // The block is only handed to observeReads. A node without an
                                    // owner or snapshot observer therefore never runs it, and the
                                    // re-read below sees only values already stored.
                                    if (nodeOwner != null) {
                                        OwnerObserver snapshotObserver = ((MultiContentViewHolder) nodeOwner).getSnapshotObserver();
                                        if (snapshotObserver != null) {
                                            MultiLambda block = new MultiLambda(rulerBlock, current, ruler, (byte) 10);
                                            // Reads made by the block are tied to readScope, with
                                            // onRulerChanged as the callback when they change.
                                            snapshotObserver.observer.observeReads(readScope, LayoutPlaceable.onRulerChanged, block);
                                        }
                                    }
                                    ((LayoutPlaceable) current.value).trackRulerRead(placeable.getLayoutNode(), ruler);
                                    // Read again after the block, since running it may have stored
                                    // the ruler's value at this level.
                                    ArrayPair updatedValues = ((LayoutPlaceable) current.value).rulerValues;
                                    int updatedIndex;
                                    float updated;
                                    if (updatedValues != null && (updatedIndex = ArrayOf.indexOf((MeasureRuler[]) updatedValues.keys, ruler)) >= 0) {
                                        updated = ((float[]) updatedValues.values)[updatedIndex];
                                    } else {
                                        updated = Float.NaN;
                                    }
                                    if (!Float.isNaN(updated)) {
                                        return ruler.convert(updated, ((LayoutPlaceable) current.value).getCoordinates(), placeable.getCoordinates());
                                    }
                                }
                            }
                            // Nothing was found here, so the search climbs. At the root, the read
                            // is recorded on the topmost level and NaN is returned.
                            LayoutPlaceable parent = ((LayoutPlaceable) current.value).getParentPlaceable();
                            if (parent == null) {
                                ((LayoutPlaceable) current.value).trackRulerRead(placeable.getLayoutNode(), ruler);
                                return result;
                            }
                            current.value = parent;
                        }
                    }
                }
                return result;
            }
            default:
                // Non-zero variants use the base class resolution.
                return super.resolve(ruler);
        }
    }
}
