// Holder of the built-in adapters and factories the default registry lists (Gson's TypeAdapters): the app's own copies where
// the tree holds them (string, byte, character, long, lazy number, URI, locale, inet address, enum), Gson's served ones otherwise.
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.internal.bind.TypeAdapters;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URI;
import java.util.Locale;

/**
 * Holds only static fields, so nothing here keeps state between calls; each field is set once, in
 * textual order, when the class is first loaded.
 */
public final class BuiltinAdapters {
    /**
     * The private constructor stops anyone from creating an instance, so the fields are reached
     * only through the class name.
     */
    private BuiltinAdapters() {
    }

    public static final TypeAdapterFactory JSON_ELEMENT_FACTORY = TypeAdapters.JSON_ELEMENT_FACTORY;
    /**
     * The single-class form of newFactory matches the exact type String only. A request for any
     * other type gets no adapter from this factory.
     */
    public static final TypeAdapterFactory STRING_FACTORY = TypeAdapters.newFactory(String.class, new StringValueAdapter());
    public static final TypeAdapterFactory INTEGER_FACTORY = TypeAdapters.INTEGER_FACTORY;
    public static final TypeAdapterFactory BOOLEAN_FACTORY = TypeAdapters.BOOLEAN_FACTORY;
    /**
     * The two-class form of newFactory matches both the primitive byte and the boxed Byte with the
     * same adapter instance.
     */
    public static final TypeAdapterFactory BYTE_FACTORY = TypeAdapters.newFactory(byte.class, Byte.class, new ByteTypeAdapter());
    public static final TypeAdapterFactory SHORT_FACTORY = TypeAdapters.SHORT_FACTORY;
    /** Longs as JSON numbers (NumberTypeAdapter reads nextLong). */
    public static final TypeAdapter LONG_ADAPTER = new NumberTypeAdapter();
    /**
     * DOUBLE and FLOAT, like LONG_ADAPTER above, are bare adapters rather than factories. Whoever
     * builds the registry has to bind each one to its primitive and boxed types before it can be
     * found.
     */
    public static final TypeAdapter DOUBLE_ADAPTER = TypeAdapters.DOUBLE;
    public static final TypeAdapter FLOAT_ADAPTER = TypeAdapters.FLOAT;
    public static final TypeAdapterFactory ATOMIC_INTEGER_FACTORY = TypeAdapters.ATOMIC_INTEGER_FACTORY;
    public static final TypeAdapterFactory ATOMIC_BOOLEAN_FACTORY = TypeAdapters.ATOMIC_BOOLEAN_FACTORY;
    public static final TypeAdapterFactory ATOMIC_INTEGER_ARRAY_FACTORY = TypeAdapters.ATOMIC_INTEGER_ARRAY_FACTORY;
    public static final TypeAdapterFactory CHARACTER_FACTORY = TypeAdapters.newFactory(char.class, Character.class, new CharacterAdapter());
    public static final TypeAdapterFactory STRING_BUILDER_FACTORY = TypeAdapters.STRING_BUILDER_FACTORY;
    public static final TypeAdapterFactory STRING_BUFFER_FACTORY = TypeAdapters.STRING_BUFFER_FACTORY;
    /**
     * Gson's BigDecimal adapter is wrapped in an exact-type factory, so a subclass of BigDecimal
     * is not matched by it; the same holds for BigInteger on the next line.
     */
    public static final TypeAdapterFactory BIG_DECIMAL_FACTORY = TypeAdapters.newFactory(BigDecimal.class, TypeAdapters.BIG_DECIMAL);
    public static final TypeAdapterFactory BIG_INTEGER_FACTORY = TypeAdapters.newFactory(BigInteger.class, TypeAdapters.BIG_INTEGER);
    /**
     * The adapter is bound only to LazilyParsedNumber itself, not to Number or to any other Number
     * subclass.
     */
    public static final TypeAdapterFactory LAZY_NUMBER_FACTORY = TypeAdapters.newFactory(LazilyParsedNumber.class, new NullableNumberAdapter());
    public static final TypeAdapterFactory URL_FACTORY = TypeAdapters.URL_FACTORY;
    public static final TypeAdapterFactory URI_FACTORY = TypeAdapters.newFactory(URI.class, new UriTypeAdapter());
    public static final TypeAdapterFactory UUID_FACTORY = TypeAdapters.UUID_FACTORY;
    public static final TypeAdapterFactory CURRENCY_FACTORY = TypeAdapters.CURRENCY_FACTORY;
    public static final TypeAdapterFactory LOCALE_FACTORY = TypeAdapters.newFactory(Locale.class, new LocaleTypeAdapter());
    /** Also for the subclasses (Inet4Address, Inet6Address). */
    public static final TypeAdapterFactory INET_ADDRESS_FACTORY = TypeAdapters.newTypeHierarchyFactory(InetAddress.class, new InetAddressAdapter());
    public static final TypeAdapterFactory BIT_SET_FACTORY = TypeAdapters.BIT_SET_FACTORY;
    public static final TypeAdapterFactory CALENDAR_FACTORY = TypeAdapters.CALENDAR_FACTORY;
    public static final TypeAdapterFactory CLASS_FACTORY = TypeAdapters.CLASS_FACTORY;
    /**
     * Reading EnumTypeAdapter.FACTORY here first runs that class's static initialisation, so this
     * line depends on it having no cycle back into this class.
     */
    public static final TypeAdapterFactory ENUM_FACTORY = EnumTypeAdapter.FACTORY;
}
