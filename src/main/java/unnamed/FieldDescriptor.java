package unnamed;

import io.objectbox.Property;
import io.objectbox.converter.PropertyConverter;

/**
 * One property of an entity: ObjectBox's Property built from what the descriptors give (id, type, name,
 * and for a converted property its database name, converter and entity-side type). The descriptors
 * don't pass the owning EntityInfo, so entity stays null (only Query.setParameter reads it); the
 * ordinal isn't read by ObjectBox.
 */
public class FieldDescriptor<T> extends Property<T> {

    /**
     * The id property: id 1, a long named "id".
     */
    public FieldDescriptor() {
        super(null, 0, 1, long.class, "id", true, "id");
    }

    public FieldDescriptor(int id, Class<?> type, String name) {
        super(null, id - 1, id, type, name);
    }

    public FieldDescriptor(int id, Class<?> type, String name, String dbName,
                           Class<? extends PropertyConverter> converterClass, Class<?> customType) {
        super(null, id - 1, id, type, name, false, dbName, converterClass, customType);
    }
}
