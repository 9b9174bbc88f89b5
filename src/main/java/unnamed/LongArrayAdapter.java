/*
 * Serialises LongArrayValue wrappers through the base array serializer using LongElementCodec as
 * the element codec. During decoding, elements are appended one by one to a LongArrayBuilder.
 * During encoding, writeElements writes the first count longs from the wrapped storage array as
 * inline elements.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class LongArrayAdapter extends BooleanArraySerializer {
   public static final LongArrayAdapter INSTANCE = new LongArrayAdapter(LongElementCodec.INSTANCE);

   public LongArrayAdapter(Codec3 elementCodec) {
      super(elementCodec);
   }

   @Override
   public final int getSize(Object array) {
      return ((LongArrayValue)array).storage.length;
   }

   @Override
   public final Object toBuilder(Object array) {
      long[] storage = ((LongArrayValue)array).storage;
      LongArrayBuilder builder = new LongArrayBuilder();
      // The builder is given the storage array itself, and position is set to its length so new
      // elements append after the existing ones.
      builder.buffer = storage;
      builder.position = storage.length;
      // Capacity for at least 10 elements is requested before the builder is returned.
      builder.ensureCapacity(10);
      return (Object)builder;
   }

   @Override
   public final Object newEmptyArray() {
      return (Object)(new LongArrayValue(new long[0]));
   }

   @Override
   public final void readElement(CompositeDecoder decoder, int index, Object builder) {
      LongArrayBuilder longBuilder = (LongArrayBuilder)builder;
      long value = decoder.decodeInlineElement(this.descriptor, index).decodeLong();
      // Growing the buffer before the store keeps the write at position within bounds; at position
      // 3 the value goes into buffer[3] and position becomes 4.
      ArrayValueBuilder.ensureCapacityDefault(longBuilder);
      long[] buffer = longBuilder.buffer;
      int position = longBuilder.position;
      longBuilder.position = position + 1;
      buffer[position] = value;
   }

   @Override
   public final void writeElements(CompositeEncoder encoder, Object array, int count) {
      long[] storage = ((LongArrayValue)array).storage;

      // Only indices below count are written, so count must not exceed the storage length.
      for(int i = 0; i < count; ++i) {
         encoder.encodeInlineElement(this.descriptor, i).encodeLong(storage[i]);
      }

   }
}
