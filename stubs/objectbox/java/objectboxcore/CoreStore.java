// Stand-in for ObjectBox's native database core, which is served for x86-64 Linux only (objectbox-linux) and not for
// Arm. The served objectbox-java stays in use; under Robolectric the shadows beside this file answer its native calls
// (the README's Stand-ins; pom profile objectbox-standin). Objects are kept in memory per store directory, for the
// life of the JVM.
package objectboxcore;

import io.objectbox.config.FlatStoreOptions;
import io.objectbox.converter.PropertyConverter;
import io.objectbox.exception.DbException;
import io.objectbox.model.Model;
import io.objectbox.model.ModelEntity;
import io.objectbox.model.ModelProperty;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;
import io.objectbox.query.OrderFlags;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicLong;

/** The stores, transactions, cursors and queries, each under a handle as the native core hands them out. */
public final class CoreStore {
    private static final AtomicLong nextHandle = new AtomicLong(1);
    private static final Map<Long, Object> handles = new ConcurrentHashMap<>();
    /** The objects of each store directory: entity name -> id -> property id -> value. */
    private static final Map<String, Store> openedDirectories = new HashMap<>();

    private CoreStore() {
    }

    static long register(Object value) {
        long handle = nextHandle.getAndIncrement();
        handles.put(handle, value);
        return handle;
    }

    @SuppressWarnings("unchecked")
    static <T> T get(long handle) {
        Object value = handles.get(handle);
        if (value == null) {
            throw new DbException("Unknown native handle " + handle);
        }
        return (T) value;
    }

    static void release(long handle) {
        handles.remove(handle);
    }

    // ---- the model ----

    static final class PropertyModel {
        final int id;
        final String name;
        final int type;
        final boolean isId;
        Field field;
        PropertyConverter<Object, Object> converter;

        PropertyModel(ModelProperty property) {
            id = (int) property.id().id();
            name = property.name();
            type = property.type();
            isId = (property.flags() & PropertyFlags.ID) != 0;
        }

        boolean isString() {
            return type == PropertyType.String;
        }

        boolean isFloating() {
            return type == PropertyType.Float || type == PropertyType.Double;
        }
    }

    static final class EntityModel {
        final int id;
        final String name;
        final Map<Integer, PropertyModel> properties = new TreeMap<>();
        Class<?> entityClass;
        Constructor<?> constructor;

        EntityModel(ModelEntity entity) {
            id = (int) entity.id().id();
            name = entity.name();
            for (int i = 0; i < entity.propertiesLength(); i++) {
                PropertyModel property = new PropertyModel(entity.properties(i));
                properties.put(property.id, property);
            }
        }

        PropertyModel property(int propertyId) {
            PropertyModel property = properties.get(propertyId);
            if (property == null) {
                throw new DbException("Entity " + name + " has no property " + propertyId);
            }
            return property;
        }

        PropertyModel byName(String propertyName) {
            for (PropertyModel property : properties.values()) {
                if (property.name.equals(propertyName)) {
                    return property;
                }
            }
            throw new DbException("Entity " + name + " has no property " + propertyName);
        }

        void bind(Class<?> type) throws ReflectiveOperationException {
            entityClass = type;
            constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            for (PropertyModel property : properties.values()) {
                property.field = findField(type, property.name);
                property.field.setAccessible(true);
            }
        }

        private static Field findField(Class<?> type, String name) throws NoSuchFieldException {
            for (Class<?> c = type; c != null; c = c.getSuperclass()) {
                try {
                    return c.getDeclaredField(name);
                } catch (NoSuchFieldException e) {
                    // look in the superclass
                }
            }
            throw new NoSuchFieldException(type.getName() + "." + name);
        }

        /** A new entity object holding the stored values of the object [key]. */
        Object build(long key, Map<Integer, Object> values) {
            try {
                Object entity = constructor.newInstance();
                for (PropertyModel property : properties.values()) {
                    Object value = property.isId ? Long.valueOf(key) : values.get(property.id);
                    if (property.converter != null) {
                        property.field.set(entity, property.converter.convertToEntityProperty(value));
                    } else if (value != null || !property.field.getType().isPrimitive()) {
                        property.field.set(entity, toFieldType(property.field.getType(), value));
                    }
                }
                return entity;
            } catch (ReflectiveOperationException e) {
                throw new DbException("Could not build a " + name + ": " + e);
            }
        }

        private static Object toFieldType(Class<?> type, Object value) {
            if (value == null) {
                return null;
            }
            if (type == boolean.class || type == Boolean.class) {
                return ((Number) value).longValue() != 0;
            } else if (type == int.class || type == Integer.class) {
                return ((Number) value).intValue();
            } else if (type == long.class || type == Long.class) {
                return ((Number) value).longValue();
            } else if (type == short.class || type == Short.class) {
                return ((Number) value).shortValue();
            } else if (type == byte.class || type == Byte.class) {
                return ((Number) value).byteValue();
            } else if (type == char.class || type == Character.class) {
                return (char) ((Number) value).intValue();
            } else if (type == float.class || type == Float.class) {
                return ((Number) value).floatValue();
            } else if (type == double.class || type == Double.class) {
                return ((Number) value).doubleValue();
            } else if (type == Date.class) {
                return new Date(((Number) value).longValue());
            }
            return value;
        }
    }

    // ---- stores ----

    /** An entity's objects: id -> property id -> value (absent: null). */
    static final class Table {
        final TreeMap<Long, Map<Integer, Object>> rows;
        long lastId;

        Table() {
            rows = new TreeMap<>();
        }

        Table(Table other) {
            rows = new TreeMap<>(other.rows);
            lastId = other.lastId;
        }
    }

    static final class Store {
        final Map<String, EntityModel> entities = new HashMap<>();
        final Map<Integer, EntityModel> entitiesById = new HashMap<>();
        /** The committed state: replaced as a whole at each commit, never changed in place. */
        volatile Map<String, Table> committed = new HashMap<>();
        final Semaphore writer = new Semaphore(1);
        boolean open = true;

        EntityModel entity(String name) {
            EntityModel entity = entities.get(name);
            if (entity == null) {
                throw new DbException("Unknown entity " + name);
            }
            return entity;
        }
    }

    static long createStore(byte[] options, byte[] model) {
        String directory = FlatStoreOptions.getRootAsFlatStoreOptions(ByteBuffer.wrap(options)).directoryPath();
        synchronized (openedDirectories) {
            Store store = openedDirectories.get(directory);
            // A store reopened on the same directory keeps the entities parsed at its first open
            // and ignores the model passed now. ObjectBox's core instead brings the database's
            // schema up to the model given at each open.
            if (store == null) {
                store = new Store();
                Model parsed = Model.getRootAsModel(ByteBuffer.wrap(model));
                for (int i = 0; i < parsed.entitiesLength(); i++) {
                    EntityModel entity = new EntityModel(parsed.entities(i));
                    store.entities.put(entity.name, entity);
                    store.entitiesById.put(entity.id, entity);
                }
                openedDirectories.put(directory, store);
            }
            store.open = true;
            return register(store);
        }
    }

    static int registerEntityClass(long storeHandle, String entityName, Class<?> entityClass) {
        EntityModel entity = CoreStore.<Store>get(storeHandle).entity(entityName);
        try {
            entity.bind(entityClass);
        } catch (ReflectiveOperationException e) {
            throw new DbException("Entity " + entityName + " does not fit its class: " + e);
        }
        return entity.id;
    }

    @SuppressWarnings("unchecked")
    static void registerCustomType(long storeHandle, int entityId, String propertyName, Class<?> converterClass) {
        EntityModel entity = CoreStore.<Store>get(storeHandle).entitiesById.get(entityId);
        try {
            Constructor<?> constructor = converterClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            entity.byName(propertyName).converter = (PropertyConverter<Object, Object>) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new DbException("No converter " + converterClass.getName() + ": " + e);
        }
    }

    // ---- transactions ----

    static final class Tx {
        final Store store;
        final boolean write;
        final Thread owner = Thread.currentThread();
        Map<String, Table> data;
        final Set<Integer> affected = new LinkedHashSet<>();
        boolean active = true;
        boolean recycled;

        Tx(Store store, boolean write) {
            this.store = store;
            this.write = write;
            if (write) {
                store.writer.acquireUninterruptibly();
                data = new HashMap<>();
                for (Map.Entry<String, Table> entry : store.committed.entrySet()) {
                    data.put(entry.getKey(), new Table(entry.getValue()));
                }
            } else {
                data = store.committed;
            }
        }

        Table table(EntityModel entity) {
            Table table = data.get(entity.name);
            if (table == null) {
                table = new Table();
                if (write) {
                    data.put(entity.name, table);
                }
            }
            return table;
        }

        int[] commit() {
            checkWritable();
            store.committed = data;
            int[] changed = affected.stream().mapToInt(Integer::intValue).toArray();
            finish();
            return changed;
        }

        void finish() {
            if (active && write) {
                store.writer.release();
            }
            active = false;
        }

        void checkWritable() {
            if (!write || !active) {
                throw new IllegalStateException("Not an active write transaction");
            }
        }

        void recycle() {
            recycled = true;
            active = false;
        }

        void renew() {
            if (!write) {
                data = store.committed;
            }
            recycled = false;
            active = true;
        }
    }

    static long beginTx(long storeHandle, boolean write) {
        Store store = get(storeHandle);
        if (!store.open) {
            throw new DbException("The store is closed");
        }
        return register(new Tx(store, write));
    }

    // ---- cursors ----

    static final class CursorState {
        final Tx tx;
        final EntityModel entity;
        /** The object being put: its values so far, null outside a put. */
        Map<Integer, Object> pending;
        long position;

        CursorState(Tx tx, EntityModel entity) {
            this.tx = tx;
            this.entity = entity;
        }

        Table table() {
            return tx.table(entity);
        }

        Object get(long key) {
            Map<Integer, Object> values = table().rows.get(key);
            if (values == null) {
                return null;
            }
            position = key;
            return entity.build(key, values);
        }

        Object step(Long key) {
            return key == null ? null : get(key);
        }

        /** One collect call of a put: flag 1 starts the object, flag 2 completes and stores it. */
        long collect(long keyIfComplete, int flags, Object... idValuePairs) {
            if ((flags & 1) != 0 || pending == null) {
                pending = new HashMap<>();
            }
            for (int i = 0; i < idValuePairs.length; i += 2) {
                int propertyId = (Integer) idValuePairs[i];
                if (propertyId != 0 && idValuePairs[i + 1] != null) {
                    entity.property(propertyId);
                    pending.put(propertyId, idValuePairs[i + 1]);
                }
            }
            if ((flags & 2) == 0) {
                return 0;
            }
            tx.checkWritable();
            Table table = table();
            long key = keyIfComplete;
            if (key == 0) {
                key = table.lastId + 1;
            }
            table.lastId = Math.max(table.lastId, key);
            table.rows.put(key, pending);
            pending = null;
            tx.affected.add(entity.id);
            return key;
        }

        boolean delete(long key) {
            tx.checkWritable();
            boolean removed = table().rows.remove(key) != null;
            if (removed) {
                tx.affected.add(entity.id);
            }
            return removed;
        }

        void deleteAll() {
            tx.checkWritable();
            Table table = table();
            if (!table.rows.isEmpty()) {
                table.rows.clear();
                tx.affected.add(entity.id);
            }
        }
    }

    static long createCursor(long txHandle, String entityName) {
        Tx tx = get(txHandle);
        return register(new CursorState(tx, tx.store.entity(entityName)));
    }

    // ---- queries ----

    /** A condition on one stored object. */
    interface Condition {
        boolean matches(long key, Map<Integer, Object> values);
    }

    static final class Builder {
        final EntityModel entity;
        /** Conditions not yet combined into another; a query matches all of them. */
        final Map<Long, Condition> open = new LinkedHashMap<>();
        final Map<Long, Condition> all = new HashMap<>();
        final List<long[]> orders = new ArrayList<>();

        Builder(EntityModel entity) {
            this.entity = entity;
        }

        long add(Condition condition) {
            long handle = nextHandle.getAndIncrement();
            open.put(handle, condition);
            all.put(handle, condition);
            return handle;
        }

        long combine(long first, long second, boolean or) {
            Condition left = all.get(first);
            Condition right = all.get(second);
            open.remove(first);
            open.remove(second);
            return add(or ? (key, values) -> left.matches(key, values) || right.matches(key, values)
                    : (key, values) -> left.matches(key, values) && right.matches(key, values));
        }

        Object value(PropertyModel property, long key, Map<Integer, Object> values) {
            return property.isId ? Long.valueOf(key) : values.get(property.id);
        }

        /** The objects whose integer (or boolean, or date) property is [target]. */
        long equal(int propertyId, long target) {
            return in(propertyId, new long[]{target}, false);
        }

        /** The objects whose property holds no value. */
        long isNull(int propertyId) {
            PropertyModel property = entity.property(propertyId);
            return add((key, values) -> value(property, key, values) == null);
        }

        long text(int propertyId, boolean caseSensitive, TextTest test) {
            PropertyModel property = entity.property(propertyId);
            return add((key, values) -> {
                Object value = value(property, key, values);
                return value instanceof String && test.holds((String) value, caseSensitive);
            });
        }

        long in(int propertyId, long[] targets, boolean negate) {
            PropertyModel property = entity.property(propertyId);
            return add((key, values) -> {
                Object value = value(property, key, values);
                if (value == null) {
                    return false;
                }
                long number = ((Number) value).longValue();
                boolean found = Arrays.stream(targets).anyMatch(target -> target == number);
                return found != negate;
            });
        }
    }

    interface TextTest {
        boolean holds(String value, boolean caseSensitive);
    }

    static long createBuilder(long storeHandle, String entityName) {
        return register(new Builder(CoreStore.<Store>get(storeHandle).entity(entityName)));
    }

    static final class Query {
        final EntityModel entity;
        final List<Condition> conditions;
        final List<long[]> orders;

        Query(Builder builder) {
            entity = builder.entity;
            conditions = new ArrayList<>(builder.open.values());
            orders = new ArrayList<>(builder.orders);
        }

        /** The keys of the matching objects in [cursor]'s transaction, in the query's order. */
        List<Long> keys(CursorState cursor) {
            TreeMap<Long, Map<Integer, Object>> rows = cursor.tx.table(entity).rows;
            List<Long> keys = new ArrayList<>();
            for (Map.Entry<Long, Map<Integer, Object>> row : rows.entrySet()) {
                boolean matches = true;
                for (Condition condition : conditions) {
                    if (!condition.matches(row.getKey(), row.getValue())) {
                        matches = false;
                        break;
                    }
                }
                if (matches) {
                    keys.add(row.getKey());
                }
            }
            Comparator<Long> order = null;
            for (long[] propertyAndFlags : orders) {
                Comparator<Long> next = orderBy(rows, (int) propertyAndFlags[0], (int) propertyAndFlags[1]);
                order = order == null ? next : order.thenComparing(next);
            }
            if (order != null) {
                keys.sort(order);
            }
            return keys;
        }

        private Comparator<Long> orderBy(Map<Long, Map<Integer, Object>> rows, int propertyId, int flags) {
            PropertyModel property = entity.property(propertyId);
            boolean caseSensitive = (flags & OrderFlags.CASE_SENSITIVE) != 0;
            boolean nullsLast = (flags & OrderFlags.NULLS_LAST) != 0;
            boolean nullsZero = (flags & OrderFlags.NULLS_ZERO) != 0;
            Comparator<Long> comparator = (a, b) -> {
                Object first = property.isId ? a : rows.get(a).get(propertyId);
                Object second = property.isId ? b : rows.get(b).get(propertyId);
                if (nullsZero && !property.isString()) {
                    first = first == null ? 0L : first;
                    second = second == null ? 0L : second;
                }
                if (first == null || second == null) {
                    if (first == second) {
                        return 0;
                    }
                    return (first == null) != nullsLast ? -1 : 1;
                }
                if (first instanceof String) {
                    return caseSensitive ? ((String) first).compareTo((String) second)
                            : ((String) first).compareToIgnoreCase((String) second);
                }
                if (property.isFloating()) {
                    return Double.compare(((Number) first).doubleValue(), ((Number) second).doubleValue());
                }
                return Long.compare(((Number) first).longValue(), ((Number) second).longValue());
            };
            return (flags & OrderFlags.DESCENDING) != 0 ? comparator.reversed() : comparator;
        }

        List<Long> keys(CursorState cursor, long offset, long limit) {
            List<Long> keys = keys(cursor);
            int from = (int) Math.min(offset, keys.size());
            int to = limit > 0 ? (int) Math.min(from + limit, keys.size()) : keys.size();
            return keys.subList(from, to);
        }

        List<Object> find(CursorState cursor, long offset, long limit) {
            List<Object> found = new ArrayList<>();
            for (long key : keys(cursor, offset, limit)) {
                found.add(cursor.get(key));
            }
            return found;
        }

        String[] strings(CursorState cursor, int propertyId, boolean distinct, boolean distinctNoCase,
                         boolean enableNull, String nullValue) {
            List<String> found = new ArrayList<>();
            Set<String> seen = new HashSet<>();
            for (long key : keys(cursor)) {
                Object value = cursor.table().rows.get(key).get(propertyId);
                if (value == null) {
                    if (!enableNull) {
                        continue;
                    }
                    value = nullValue;
                }
                String text = (String) value;
                if (distinct && !seen.add(distinctNoCase ? text.toLowerCase() : text)) {
                    continue;
                }
                found.add(text);
            }
            return found.toArray(new String[0]);
        }
    }
}
