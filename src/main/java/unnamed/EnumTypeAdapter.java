/*
 * A Gson adapter that maps the constants of one enum class to and from JSON strings. The
 * constructor reflects over the enum's constant fields and fills three maps: serialized names and
 * alternates to constants, toString values to constants, and constants to serialized names. read
 * tries the serialized-name map first and falls back to the toString map; write uses the
 * constant-to-name map.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;

public final class EnumTypeAdapter extends TypeAdapter {
    public static final EnumAdapterFactory FACTORY;
    public final HashMap nameToConstant;
    public final HashMap stringToConstant;
    public final HashMap constantToName;

    public EnumTypeAdapter(final Class clazz) {
        super();
        try {
            // Enum-constant fields are compacted to the front of the same array, and copyOf then
            // trims it to the n that matched.
            final Field[] declaredFields = clazz.getDeclaredFields();
            final int length = declaredFields.length;
            int n = 0;
            for (int i = 0; i < length; ++i) {
                final Field field = declaredFields[i];
                if (field.isEnumConstant()) {
                    declaredFields[n] = field;
                    ++n;
                }
            }
            final Field[] fields = Arrays.copyOf(declaredFields, n);
            // Sized so that n entries stay below the maps' default 0.75 load factor; with 3
            // constants the capacity is ceil(3 / 0.75) = 4.
            final int n2 = (int)Math.ceil(n / 0.75f);
            this.nameToConstant = new HashMap(n2);
            this.stringToConstant = new HashMap(n2);
            this.constantToName = new HashMap(n2);
            // Access is forced so that field.get can read each constant's value.
            AccessibleObject.setAccessible(fields, true);
            for (final Field field2 : fields) {
                // A null receiver works because enum constant fields are static.
                final Enum enum1 = (Enum)field2.get(null);
                final String name = enum1.name();
                final String string = enum1.toString();
                final SerializedName annotation = field2.getAnnotation(SerializedName.class);
                String name2 = name;
                // Without the annotation the serialized name is the constant's name(); with it,
                // every alternate is also mapped for reading, but only value() is recorded for
                // writing.
                if (annotation != null) {
                    name2 = annotation.value();
                    final String[] alternate = annotation.alternate();
                    for (int k = 0, length3 = alternate.length; k < length3; ++k) {
                        this.nameToConstant.put(alternate[k], enum1);
                    }
                }
                // Within one constant the primary name is put after its alternates, so it wins if
                // the two are equal.
                this.nameToConstant.put(name2, enum1);
                this.stringToConstant.put(string, enum1);
                this.constantToName.put(enum1, name2);
            }

        } catch (final IllegalAccessException cause) {
            // The fields were made accessible first, so an access failure is reported as an
            // AssertionError rather than a checked exception.
            throw new AssertionError((Object)cause);
        }
    }

    @Override
    public final Object read(final JsonReader jsonReader) throws IOException {
        // token 9 is a JSON null
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        final String value = jsonReader.nextString();
        final Enum enum1 = (Enum)this.nameToConstant.get(value);
        // A string that is neither a serialized name nor an alternate falls back to toString
        // matching, and read returns null when that fails too.
        if (enum1 == null) {
            return this.stringToConstant.get(value);
        }
        return enum1;
    }

    static {
        FACTORY = new EnumAdapterFactory();
    }

    @Override
    public final void write(final JsonWriter jsonWriter, final Object value) throws IOException {
        // A constant is written under its serialized name (the primary one, never an alternate).
        jsonWriter.value(value == null ? null : (String) this.constantToName.get(value));
    }
}
