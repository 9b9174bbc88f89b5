/*
 * A key made of a Float and a flaggable value. Two keys are equal when the Floats are equal by
 * Float.equals and CommonUtils.areEqual accepts the second values.
 */
package unnamed;

public final class PairKey {
    public final Float first;
    public Flaggable second;

    public PairKey(Float f, Flaggable flaggable) {
        this.first = f;
        this.second = flaggable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PairKey)) {
            return false;
        }
        PairKey pairKey = (PairKey) obj;
        // first is dereferenced on the other key, so it must not be null. Float.equals treats NaN
        // as equal to NaN, and 0.0 as unequal to -0.0.
        return pairKey.first.equals(this.first) && CommonUtils.areEqual(pairKey.second, this.second);
    }

    @Override
    public final int hashCode() {
        return this.second.hashCode() + HashUtils.mixHash(0, this.first.hashCode() * 31, 31);
    }
}
