// Part of the stand-in for ObjectBox's native core (see CoreStore): the store's native calls.
package objectboxcore;

import io.objectbox.BoxStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Routes BoxStore's native calls to CoreStore's in-JVM objects, known by long handles, rather than
 * to ObjectBox's native library.
 */
@Implements(value = BoxStore.class, isInAndroidSdk = false)
public class ShadowBoxStore {
    @Implementation
    protected static long nativeCreateWithFlatOptions(byte[] options, byte[] model) {
        return CoreStore.createStore(options, model);
    }

    @Implementation
    protected static int nativeRegisterEntityClass(long store, String entityName, Class<?> entityClass) {
        return CoreStore.registerEntityClass(store, entityName, entityClass);
    }

    @Implementation
    protected static void nativeRegisterCustomType(long store, int entityId, int propertyId, String propertyName,
                                                   Class<?> converterClass, Class<?> customType) {
        CoreStore.registerCustomType(store, entityId, propertyName, converterClass);
    }

    @Implementation
    protected static long nativeBeginTx(long store) {
        return CoreStore.beginTx(store, true);
    }

    @Implementation
    protected static long nativeBeginReadTx(long store) {
        return CoreStore.beginTx(store, false);
    }

    @Implementation
    protected static void nativeDelete(long store) {
        CoreStore.<CoreStore.Store>get(store).open = false;
        CoreStore.release(store);
    }
}
