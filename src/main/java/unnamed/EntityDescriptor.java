package unnamed;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox's EntityInfo as the entity descriptors implement it. Each descriptor gives its class,
 * name, properties and cursor factory; the rest follows from those and from the model
 * (StreamerUtils.buildDatabaseModel).
 */
public interface EntityDescriptor<T> extends EntityInfo<T> {

    /**
     * The name in the database is the entity's name.
     */
    @Override
    default String getDbName() {
        return getEntityName();
    }

    @Override
    default int getEntityId() {
        return StreamerUtils.entityId(getEntityName());
    }

    /**
     * Every descriptor lists its id property first.
     */
    @Override
    default Property<T> getIdProperty() {
        return getAllProperties()[0];
    }

    @Override
    default IdGetter<T> getIdGetter() {
        return (IdGetter<T>) StreamerUtils.idGetter(getEntityName());
    }
}
