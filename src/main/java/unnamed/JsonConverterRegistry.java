/*
 * Builds a shared default instance and an immutable, ordered list of Gson type-adapter factories
 * once, when the class loads. The static block sets the default flags first. It then creates the
 * instance, whose field initializers read those flags. After that it appends factories in a fixed
 * order: JSON elements, objects, the excluder, any custom factories, primitives with their boxes,
 * numbers, atomics, text and common value types, dates, the optional and SQL adapters, arrays, two
 * CollectionAdapterFactory variants, annotation-driven adapters, enums, and finally the reflective
 * fallback. unmodifiableCopy turns a collection into a read-only list.
 */
package unnamed;

import com.google.gson.LongSerializationPolicy;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory;
import java.util.AbstractCollection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public final class JsonConverterRegistry {
    public static final int defaultFlagA;
    public static final int defaultFlagB;
    public static final int defaultFlagC;
    public static final ConstructorConstructor defaultFieldNamingPolicy;
    public static final JsonAdapterAnnotationTypeAdapterFactory defaultRegistry;
    public static final JsonConverterRegistry instance;
    public static final List list;
    public final Excluder excluder = Excluder.DEFAULT;
    public final int indent = JsonConverterRegistry.defaultFlagA;
    public final HashMap serializers = new HashMap<>();
    public final ArrayList deserializers = new ArrayList<>();
    public final ArrayList deserializers2 = new ArrayList<>();
    public final int serializeNulls = JsonConverterRegistry.defaultFlagB;
    public final int lenient = JsonConverterRegistry.defaultFlagC;
    /**
     * Frozen through unmodifiableCopy into the filter list of the reflective factory when the
     * class loads.
     */
    public final ArrayDeque builderFactories = new ArrayDeque<>();

    static {
        LongSerializationPolicy style = LongSerializationPolicy.DEFAULT;
        defaultFlagA = 1;
        defaultFlagB = 1;
        defaultFlagC = 2;
        defaultFieldNamingPolicy = new ConstructorConstructor(Collections.EMPTY_MAP, false, Collections.EMPTY_LIST);
        defaultRegistry = new JsonAdapterAnnotationTypeAdapterFactory(defaultFieldNamingPolicy);
        // Created only after the three flags are assigned. The instance field initializers copy
        // defaultFlagA, B and C, so creating it earlier would copy their default value of 0.
        instance = new JsonConverterRegistry();
        ArrayList factories = new ArrayList<>();
        factories.add(BuiltinAdapters.JSON_ELEMENT_FACTORY);
        int serializeNulls = instance.serializeNulls;
        // The default value 1 reuses the shared DEFAULT_OBJECT_FACTORY; any other value gets its
        // own ObjectAdapterFactory built with that value.
        factories.add(serializeNulls == 1 ? NumberStrategyAdapter.DEFAULT_OBJECT_FACTORY : new ObjectAdapterFactory(serializeNulls));
        factories.add(instance.excluder);
        ArrayList deserializers = instance.deserializers;
        // Custom factories are appended newest first: a list [a, b, c] goes in as c, b, a. Only a
        // copy is reversed, so the instance's own list keeps its order.
        if (!deserializers.isEmpty()) {
            ArrayList reversed = new ArrayList<>(deserializers);
            Collections.reverse(reversed);
            factories.addAll(reversed);
        }
        ArrayList deserializers2 = instance.deserializers2;
        // The second custom list is reversed the same way and follows the first.
        if (!deserializers2.isEmpty()) {
            ArrayList reversed = new ArrayList<>(deserializers2);
            Collections.reverse(reversed);
            factories.addAll(reversed);
        }
        List sqlAdapters = SqlTypeAdapters.adapters;
        factories.add(BuiltinAdapters.STRING_FACTORY);
        factories.add(BuiltinAdapters.INTEGER_FACTORY);
        factories.add(BuiltinAdapters.BOOLEAN_FACTORY);
        factories.add(BuiltinAdapters.BYTE_FACTORY);
        factories.add(BuiltinAdapters.SHORT_FACTORY);
        TypeAdapter longAdapter = BuiltinAdapters.LONG_ADAPTER;
        // Long, double and float each get one factory that serves both the primitive and the boxed
        // class with the same adapter.
        factories.add(new PrimitivePairFactory(long.class, Long.class, longAdapter));
        TypeAdapter doubleAdapter = BuiltinAdapters.DOUBLE_ADAPTER;
        factories.add(new PrimitivePairFactory(double.class, Double.class, doubleAdapter));
        TypeAdapter floatAdapter = BuiltinAdapters.FLOAT_ADAPTER;
        factories.add(new PrimitivePairFactory(float.class, Float.class, floatAdapter));
        int lenient = instance.lenient;
        NumberAdapterFactory numberFactory;
        // The default value 2 selects the shared number factory; any other value wraps a
        // NumberStrategyAdapter built with that value.
        if (lenient == 2) {
            numberFactory = NumberStrategyAdapter.DEFAULT_NUMBER_FACTORY;
        } else {
            NumberStrategyAdapter strategy = new NumberStrategyAdapter(lenient, (byte) 0);
            numberFactory = new NumberAdapterFactory(strategy, (byte) 0);
        }
        factories.add(numberFactory);
        factories.add(BuiltinAdapters.ATOMIC_INTEGER_FACTORY);
        factories.add(BuiltinAdapters.ATOMIC_BOOLEAN_FACTORY);
        // Stops class initialization with NullPointerException if the long adapter is missing,
        // since both atomic-long adapters below wrap it.
        Objects.requireNonNull(longAdapter);
        // One long adapter is wrapped in two modes, byte 2 for AtomicLong and byte 1 for
        // AtomicLongArray. Each wrapper is made null-safe, so a JSON null gives null without
        // reaching the wrapper.
        TypeAdapter atomicLongAdapter = new WrappedAdapter(longAdapter, (byte) 2).nullSafe();
        factories.add(new SingleTypeFactory(AtomicLong.class, atomicLongAdapter, (byte) 0));
        TypeAdapter atomicLongArrayAdapter = new WrappedAdapter(longAdapter, (byte) 1).nullSafe();
        factories.add(new SingleTypeFactory(AtomicLongArray.class, atomicLongArrayAdapter, (byte) 0));
        factories.add(BuiltinAdapters.ATOMIC_INTEGER_ARRAY_FACTORY);
        factories.add(BuiltinAdapters.CHARACTER_FACTORY);
        factories.add(BuiltinAdapters.STRING_BUILDER_FACTORY);
        factories.add(BuiltinAdapters.STRING_BUFFER_FACTORY);
        factories.add(BuiltinAdapters.BIG_DECIMAL_FACTORY);
        factories.add(BuiltinAdapters.BIG_INTEGER_FACTORY);
        factories.add(BuiltinAdapters.LAZY_NUMBER_FACTORY);
        factories.add(BuiltinAdapters.URL_FACTORY);
        factories.add(BuiltinAdapters.URI_FACTORY);
        factories.add(BuiltinAdapters.UUID_FACTORY);
        factories.add(BuiltinAdapters.CURRENCY_FACTORY);
        factories.add(BuiltinAdapters.LOCALE_FACTORY);
        factories.add(BuiltinAdapters.INET_ADDRESS_FACTORY);
        factories.add(BuiltinAdapters.BIT_SET_FACTORY);
        factories.add(DefaultDateTypeAdapter.FACTORY);
        factories.add(BuiltinAdapters.CALENDAR_FACTORY);
        TypeAdapterFactory optionalFactory = null;
        // Creating OptionalAdapters by reflection tests whether it can load on this runtime. A
        // ReflectiveOperationException or LinkageError leaves optionalFactory null, so the factory
        // is skipped and class initialization does not fail.
        try {
            TypeAdapter helper = OptionalAdapters.HELPER;
            ((OptionalAdapters) (AdapterSource) OptionalAdapters.class.getDeclaredConstructor().newInstance()).getClass();
            optionalFactory = OptionalAdapters.FACTORY;
        } catch (ReflectiveOperationException | LinkageError e) {
            // optional adapters are not available on this runtime
        }
        if (optionalFactory != null) {
            factories.add(optionalFactory);
        }
        factories.addAll(SqlTypeAdapters.adapters);
        factories.add(ArrayAdapters.FACTORY);
        factories.add(BuiltinAdapters.CLASS_FACTORY);
        factories.add(new CollectionAdapterFactory(defaultFieldNamingPolicy, (byte) 0));
        factories.add(new CollectionAdapterFactory(defaultFieldNamingPolicy, (byte) 1));
        factories.add(defaultRegistry);
        factories.add(BuiltinAdapters.ENUM_FACTORY);
        List filters = unmodifiableCopy(instance.builderFactories);
        int indent = instance.indent;
        Excluder excluder = instance.excluder;
        // The reflective fallback comes last. It shares the ConstructorConstructor and annotation
        // factory used above and takes the instance's indent, its excluder and the frozen filter
        // list.
        factories.add(new ReflectiveFactory(defaultFieldNamingPolicy, indent, excluder, defaultRegistry, filters));
        // The list is trimmed and then wrapped read-only, so any attempt to add to list throws
        // UnsupportedOperationException.
        factories.trimToSize();
        list = Collections.unmodifiableList(factories);
    }

    /**
     * Returns the elements in iteration order as a read-only list, using the shared empty list for
     * size 0 and a singleton for size 1. An ArrayDeque holding one element is read through its
     * iterator, because a deque is not a List.
     */
    public static List unmodifiableCopy(AbstractCollection collection) {
        if (collection.isEmpty()) {
            return Collections.EMPTY_LIST;
        }
        if (collection.size() == 1) {
            return Collections.singletonList(collection instanceof List ? ((List) collection).get(0)
                    : collection.iterator().next());
        }
        // Larger collections are first copied into an array, so later changes to the source do not
        // show in the result.
        return Collections.unmodifiableList(Arrays.asList(collection.toArray()));
    }
}
