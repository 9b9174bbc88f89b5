package unnamed;

import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Map;

/**
 * Kind 0 reads a ZonedDateTime from a JSON object. Any other kind reads a Map, given either as an
 * array of pairs or as an object.
 */
public final class ZonedDateTimeAdapter extends ValueAdapter {
   public final byte kind;
   public final ValueAdapter primary;
   public final ValueAdapter secondary;
   public final Object extra;

   public ZonedDateTimeAdapter(ValueAdapter primary, ValueAdapter secondary, Object extra, byte kind) {
      super();
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
      this.extra = extra;
   }

   @Override
   public final Object read(JsonTokenReader reader) throws MalformedURLException, UnknownHostException, IOExceptionLike {
      byte kind = this.kind;
      LocalDateTime time = null;
      Object result = null;
      switch (kind) {
         case 0: {
            reader.beginObject();
            ZoneOffset offset = null;
            ZoneId zone = null;
            // Fields may arrive in any order and unknown names are skipped. If a name repeats, its
            // last value wins.
            while (reader.peek() != 4) {
               switch (reader.nextName()) {
                  case "offset":
                     offset = (ZoneOffset) this.secondary.read(reader);
                     continue;
                  case "zone":
                     zone = (ZoneId) ((ValueAdapter) this.extra).read(reader);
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
            // All three fields are required. They are checked only after endObject, so the whole
            // object has been consumed before a missing field is reported.
            AdapterNullCheck.requireField(time, "dateTime", reader);
            AdapterNullCheck.requireField(offset, "offset", reader);
            AdapterNullCheck.requireField(zone, "zone", reader);
            // The local time is taken at the offset and then expressed in zone, e.g. 10:00 at
            // +02:00 with zone UTC gives 08:00Z.
            return ZonedDateTime.ofInstant(time, offset, zone);
         }
         default: {
            int token = reader.peek();
            // When peek returns 9, the value is consumed with nextNull and null is returned
            // without creating a map.
            if (token == 9) {
               reader.nextNull();
            } else {
               Map map = (Map) ((MapSupplier) this.extra).create();
               result = map;
               // When peek returns 1, each entry is its own two-element array holding a key and
               // then a value. Otherwise the input is read as an object.
               if (token == 1) {
                  reader.beginArray();
                  while (reader.hasNext()) {
                     reader.beginArray();
                     Object key = ((ObjectAdapter) this.primary).delegate.read(reader);
                     Object value = ((ObjectAdapter) this.secondary).delegate.read(reader);
                     // A repeated key throws instead of overwriting. containsKey uses the map's
                     // own key equality.
                     if (map.containsKey(key)) {
                        throw new DuplicateKeyException("duplicate key: " + key);
                     }
                     map.put(key, value);
                     reader.endArray();
                  }
                  reader.endArray();
               } else {
                  reader.beginObject();
                  while (reader.hasNext()) {
                     // promote the pending name token so it can be read as a key value
                     int peeked = reader.peeked;
                     if (peeked == 0) {
                        peeked = reader.doPeek();
                     }
                     // The pending name token is swapped for a value token so the key adapter can
                     // read it like any value. Any other token is a syntax error.
                     if (peeked == 13) {
                        reader.peeked = 9;
                     } else if (peeked == 12) {
                        reader.peeked = 8;
                     } else {
                        if (peeked != 14) {
                           throw reader.syntaxError("a name");
                        }
                        reader.peeked = 10;
                     }
                     Object key = ((ObjectAdapter) this.primary).delegate.read(reader);
                     Object value = ((ObjectAdapter) this.secondary).delegate.read(reader);
                     if (map.containsKey(key)) {
                        throw new DuplicateKeyException("duplicate key: " + key);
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
}
