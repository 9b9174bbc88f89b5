/*
 * Writes and reads AppinfoScreen through kotlinx.serialization as five elements: type, order,
 * locale, platforms and path. The static descriptor fixes element indexes 0 to 4, and
 * childSerializers, deserialize and serialize all rely on them, so the three must keep the same
 * order. Decoding gathers each element into a local and records which ones arrived in a bit mask
 * that goes to the AppinfoScreen constructor. Encoding writes every element, except that locale is
 * skipped when it equals its default.
 */
package unnamed;

import java.util.List;
import kotlin.Lazy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class AppinfoScreenSerializer implements GeneratedSerializer {
   public static final AppinfoScreenSerializer INSTANCE = new AppinfoScreenSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // The serial name and the five addElement calls define the wire format. Only locale is
      // flagged as optional (true), so a payload without it decodes while the other four are
      // expected.
      PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.example.streamer.tuner.appinfo.AppinfoScreen", INSTANCE, 5);
      builder.addElement("type", false);
      builder.addElement("order", false);
      builder.addElement("locale", true);
      builder.addElement("platforms", false);
      builder.addElement("path", false);
      descriptor = builder;
   }

   @Override
   public final Codec3[] childSerializers() {
      Lazy[] serializers = AppinfoScreen.CHILD_SERIALIZERS;
      Object[] result = new Codec3[5];
      StringCodec stringCodec = StringCodec.INSTANCE;
      result[0] = stringCodec;
      result[1] = IntCodec.INSTANCE;
      result[2] = stringCodec;
      // Platforms is the only element whose serializer comes from AppinfoScreen's lazy table.
      // deserialize and serialize resolve it again from the same slot.
      result[3] = serializers[3].getValue();
      result[4] = stringCodec;
      return (Codec3[]) result;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = AppinfoScreenSerializer.descriptor;
      CompositeDecoder reader = decoder.beginStructure(descriptor);
      Lazy[] serializers = AppinfoScreen.CHILD_SERIALIZERS;
      // Bit n of mask is set when element n is read. For example, a payload with type, order,
      // platforms and path but no locale gives 1|2|8|0x10 = 27, which tells the constructor that
      // locale was absent.
      int mask = 0;
      int order = 0;
      String type = null;
      String locale = null;
      List platforms = null;
      String path = null;
      boolean reading = true;

      while (reading) {
         int index = reader.decodeElementIndex(descriptor);
         switch (index) {
         // -1 is CompositeDecoder.DECODE_DONE, ending the loop once the decoder has no more
         // elements.
         case -1:
            reading = false;
            break;
         case 0:
            type = reader.decodeStringElement(descriptor, 0);
            mask |= 1;
            break;
         case 1:
            order = reader.decodeIntElement(descriptor, 1);
            mask |= 2;
            break;
         case 2:
            locale = reader.decodeStringElement(descriptor, 2);
            mask |= 4;
            break;
         case 3:
            // The current platforms value is passed as previousValue, so a decoder that merges
            // repeated elements can combine it with the new one.
            platforms = (List) reader.decodeSerializableElement(descriptor, 3, (Codec3) serializers[3].getValue(), platforms);
            mask |= 8;
            break;
         case 4:
            path = reader.decodeStringElement(descriptor, 4);
            mask |= 0x10;
            break;
         default:
            // An index outside 0 to 4 does not belong to the descriptor, so decoding stops with
            // UnknownFieldException.
            throw new UnknownFieldException(index);
         }
      }

      reader.endStructure(descriptor);
      return new AppinfoScreen(mask, type, order, locale, platforms, path);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      AppinfoScreen screen = (AppinfoScreen) value;
      SerialDescriptor descriptor = AppinfoScreenSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      Lazy[] serializers = AppinfoScreen.CHILD_SERIALIZERS;
      String type = screen.type;
      String locale = screen.locale;
      output.encodeStringElement(descriptor, 0, type);
      output.encodeIntElement(descriptor, 1, screen.order);
      // The locale is written only when it differs from the default "en"
      if (output.shouldEncodeElementDefault(descriptor, 2) || !ObjectEquality.areEqual(locale, "en")) {
         // shouldEncodeElementDefault is checked first, so an encoder configured to encode
         // defaults still writes "en".
         output.encodeStringElement(descriptor, 2, locale);
      }

      output.encodeSerializableElement(descriptor, 3, (Codec3) serializers[3].getValue(), screen.platforms);
      output.encodeStringElement(descriptor, 4, screen.path);
      output.endStructure(descriptor);
   }
}
