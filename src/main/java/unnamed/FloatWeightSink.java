/*
 * Records float values by key in the owner node's table and passes weight and scale reads through
 * to the owner. The table is created on the first put. It holds a key, a value and a state byte
 * for each entry in three parallel arrays that share one size and must grow together to stay
 * aligned.
 */
package unnamed;

import java.util.Arrays;

public final class FloatWeightSink implements ScaleProvider {
    public boolean attached;
    public final WeightedNode owner;
    public long packedSize;
    public long packedOffset;

    public FloatWeightSink(WeightedNode owner) {
        this.owner = owner;
        this.packedSize = 9223372034707292159L;
        this.packedOffset = 0L;
    }

    /**
     * A new key is appended with state 3, and all three arrays double when full, so 8 slots grow
     * to 16. Putting the same value again turns state 2 into 0 and leaves other states alone. A
     * changed value is stored with state 1.
     */
    public final void put(PropertyKey key, float value) {
        WeightedNode node = this.owner;
        KeyedFloatTable table = node.table;
        if (table == null) {
            table = new KeyedFloatTable();
            node.table = table;
        }
        int index = ArrayOf.indexOf((PropertyKey[]) table.keys, key);
        if (index < 0) {
            int size = table.size;
            PropertyKey[] keys = (PropertyKey[]) table.keys;
            if (size == keys.length) {
                int newLength = size * 2;
                table.keys = (PropertyKey[]) Arrays.copyOf(keys, newLength);
                table.values = Arrays.copyOf((float[]) table.values, newLength);
                table.states = Arrays.copyOf((byte[]) table.states, newLength);
            }
            ((PropertyKey[]) table.keys)[size] = key;
            ((byte[]) table.states)[size] = 3;
            ((float[]) table.values)[size] = value;
            table.size++;
            return;
        }
        float[] values = (float[]) table.values;
        if (values[index] == value) {
            byte[] states = (byte[]) table.states;
            if (states[index] == 2) {
                states[index] = 0;
            }
            return;
        }
        values[index] = value;
        ((byte[]) table.states)[index] = 1;
    }

    @Override
    public final float getWeight() {
        return this.owner.getWeight();
    }

    @Override
    public final float getScale() {
        return this.owner.getScale();
    }
}
