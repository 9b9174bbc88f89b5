/*
 * Gson type adapter with two behaviours chosen by kind. Kind 0 reads and writes a ZonedDateTime as
 * an object with dateTime, offset and zone fields, delegating these fields to primary, secondary
 * and extra in turn. Any other kind reads a Map built by the supplier in extra, from either an
 * array of key-value arrays or a JSON object, using the delegates inside primary and secondary for
 * keys and values. It writes a Map as a JSON object.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.JsonReaderInternalAccess;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Map;

public final class ZonedDateTimeAdapter extends TypeAdapter {
   public final byte kind;
   public final TypeAdapter primary;
   public final TypeAdapter secondary;
   /**
    * Holds the zone adapter for kind 0 and the map supplier for all other kinds.
    */
   public final Object extra;

   public ZonedDateTimeAdapter(TypeAdapter primary, TypeAdapter secondary, Object extra, byte kind) {
      super();
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
      this.extra = extra;
   }

   @Override
   public final Object read(JsonReader reader) throws MalformedURLException, UnknownHostException, IOException {
      byte kind = this.kind;
      LocalDateTime time = null;
      Object result = null;
      switch (kind) {
         case 0: {
            reader.beginObject();
            ZoneOffset offset = null;
            ZoneId zone = null;
            // Fields may come in any order; unknown names are skipped and a repeated name keeps
            // its last value.
            while (reader.peek() != JsonToken.END_OBJECT) {
               switch (reader.nextName()) {
                  case "offset":
                     offset = (ZoneOffset) this.secondary.read(reader);
                     continue;
                  case "zone":
                     zone = (ZoneId) ((TypeAdapter) this.extra).read(reader);
                     continue;
                  case "dateTime":
                     time = (LocalDateTime) ((DateTimeAdapter) this.primary).read(reader);
                     result = time;
                     continue;
                  default:
                     reader.skipValue();
                     continue;
               }
            }
            reader.endObject();
            // Each of the three values goes to AdapterNullCheck.requireField with its JSON name
            // before the date is built.
            AdapterNullCheck.requireField(time, "dateTime", reader);
            AdapterNullCheck.requireField(offset, "offset", reader);
            AdapterNullCheck.requireField(zone, "zone", reader);
            // The local time plus the offset fixes the instant, which is then shown in zone; for
            // example, 10:00 at +02:00 with zone UTC gives 08:00 UTC.
            return ZonedDateTime.ofInstant(time, offset, zone);
         }
         default: {
            JsonToken token = reader.peek();
            // A JSON null is consumed and null is returned without creating a map.
            if (token == JsonToken.NULL) {
               reader.nextNull();
            } else {
               Map map = (Map) ((MapSupplier) this.extra).create();
               result = map;
               // The array form is [[k1, v1], [k2, v2]], where each inner array holds one key and
               // then one value.
               if (token == JsonToken.BEGIN_ARRAY) {
                  reader.beginArray();
                  while (reader.hasNext()) {
                     reader.beginArray();
                     Object key = ((ObjectAdapter) this.primary).delegate.read(reader);
                     Object value = ((ObjectAdapter) this.secondary).delegate.read(reader);
                     // A repeated key is an error rather than an overwrite: [["a", 1], ["a", 2]]
                     // throws "duplicate key: a".
                     if (map.containsKey(key)) {
                        throw new JsonSyntaxException("duplicate key: " + key);
                     }
                     map.put(key, value);
                     reader.endArray();
                  }
                  reader.endArray();
               } else {
                  // The object form is {"k1": v1, ...}, where each name is the key.
                  reader.beginObject();
                  while (reader.hasNext()) {
                     // promote the pending name token so it can be read as a key value
                     // The pending name token is swapped for a value token so the key adapter can
                     // read it like any value. Any other token is a syntax error.
                     JsonReaderInternalAccess.INSTANCE.promoteNameToValue(reader);
                     Object key = ((ObjectAdapter) this.primary).delegate.read(reader);
                     Object value = ((ObjectAdapter) this.secondary).delegate.read(reader);
                     if (map.containsKey(key)) {
                        throw new JsonSyntaxException("duplicate key: " + key);
                     }
                     map.put(key, value);
                  }
                  reader.endObject();
               }
            }
            return result;
         }
      }
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      // The write half of read: kind 0 writes the three fields of a ZonedDateTime, any other
      // kind writes a Map as an object with each key's text as the name.
      if (value == null) {
         writer.nullValue();
         return;
      }
      switch (this.kind) {
         case 0: {
            ZonedDateTime dateTime = (ZonedDateTime) value;
            writer.beginObject();
            writer.name("dateTime");
            this.primary.write(writer, dateTime.toLocalDateTime());
            writer.name("offset");
            this.secondary.write(writer, dateTime.getOffset());
            writer.name("zone");
            ((TypeAdapter) this.extra).write(writer, dateTime.getZone());
            writer.endObject();
            return;
         }
         default: {
            writer.beginObject();
            for (Object entry : ((Map) value).entrySet()) {
               Map.Entry mapEntry = (Map.Entry) entry;
               // Keys become names through String.valueOf, so key 5 is written as "5"; values are
               // written by secondary itself rather than by its delegate.
               writer.name(String.valueOf(mapEntry.getKey()));
               this.secondary.write(writer, mapEntry.getValue());
            }
            writer.endObject();
         }
      }
   }
}
