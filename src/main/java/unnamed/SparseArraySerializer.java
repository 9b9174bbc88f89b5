/*
 * Serializer whose mode picks one of two behaviours. Mode 1 converts an Android SparseArray to and
 * from a SparseArrayData of parallel key and value lists; mode 0 writes only the current value of
 * a MutableStateFlow. The constructor picks the inner serializer and descriptor once, and decode
 * and encode branch on the same mode.
 */
package unnamed;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class SparseArraySerializer implements Codec3 {
    public final byte mode;
    public final Codec3 valueSerializer;
    public final Descriptor descriptor;

    // mode 1 serializes a SparseArray as key/value lists, any other mode a MutableStateFlow's value
    public SparseArraySerializer(Codec3 serializer, byte mode) {
        this.mode = mode;
        // Fails fast with a NullPointerException on a null serializer.
        serializer.getClass();
        switch (mode) {
            case 1:
                Codec3 dataSerializer = SparseArrayData.Companion.serializer(serializer);
                this.valueSerializer = dataSerializer;
                this.descriptor = dataSerializer.getDescriptor();
                return;
            default:
                this.valueSerializer = serializer;
                ByteKeyedAction kind = serializer.getDescriptor().getKind();
                // A ClassDescriptor kind gets a primitive descriptor under the MutableStateFlow
                // name; any other kind wraps the inner descriptor.
                this.descriptor = kind instanceof ClassDescriptor
                        ? TextStyler.primitiveDescriptor("kotlinx.coroutines.flow.MutableStateFlow", (ClassDescriptor) kind)
                        : TextStyler.wrappedDescriptor("kotlinx.coroutines.flow.MutableStateFlow", serializer.getDescriptor());
                return;
        }
    }

    @Override
    public final Object decode(Decoder decoder) {
        byte mode = this.mode;
        Codec3 serializer = this.valueSerializer;
        switch (mode) {
            case 0:
                // Only the value is decoded; IconResources.wrap builds the returned object from
                // it.
                return IconResources.wrap((Object) decoder.decodeSerializableValue((Codec3) serializer));
            default:
                SparseArrayData data = (SparseArrayData) decoder.decodeSerializableValue((Codec3) serializer);
                List keys = data.keys;
                // Keys and values pair up by position, so differing lengths report an error and
                // yield null instead of an array.
                if (keys.size() != data.values.size()) {
                    ErrorReporter.reportError("Failed requirement.");
                    return null;
                }
                SparseArray array = new SparseArray(keys.size());
                int size = keys.size();
                // For example, keys [3, 7] and values [a, b] give 3 -> a and 7 -> b.
                for (int i = 0; i < size; i++) {
                    array.append(((Number) keys.get(i)).intValue(), data.values.get(i));
                }
                return array;
        }
    }

    @Override
    public final void encode(ComposableLambdaFactory encoder, Object value) {
        byte mode = this.mode;
        Codec3 serializer = this.valueSerializer;
        switch (mode) {
            case 0:
                StateFlow flow = (StateFlow) value;
                flow.getClass();
                // Only the flow's current value is written; nothing else about the flow is kept.
                encoder.encodeSerializableValue((Codec3) serializer, ((MutableStateFlow) flow).getValue());
                break;
            default:
                SparseArray array = (SparseArray) value;
                array.getClass();
                // keyAt and valueAt walk the array in ascending key order, so both lists share
                // that order and index i of each list belongs to the same entry.
                ArrayList arrayList = new ArrayList(array.size());
                int iSize = array.size();
                for (int i = 0; i < iSize; i++) {
                    arrayList.add(Integer.valueOf(array.keyAt(i)));
                }
                ArrayList arrayList2 = new ArrayList(array.size());
                int iSize2 = array.size();
                for (int i2 = 0; i2 < iSize2; i2++) {
                    arrayList2.add(array.valueAt(i2));
                }
                encoder.encodeSerializableValue((Codec3) serializer, new SparseArrayData(arrayList, arrayList2));
                break;
        }
    }

    @Override
    public final Descriptor getDescriptor() {
        byte mode = this.mode;
        return this.descriptor;
    }
}
