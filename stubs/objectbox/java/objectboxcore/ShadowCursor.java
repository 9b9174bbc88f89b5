// Part of the stand-in for ObjectBox's native core (see CoreStore): a cursor's native calls, the puts among them.
package objectboxcore;

import io.objectbox.Cursor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Answers Cursor's native calls from CoreStore's in-JVM cursor state, looked up by handle, rather
 * than from ObjectBox's native library; each collect call passes its id/value pairs on, with int
 * values widened to long.
 */
@Implements(value = Cursor.class, isInAndroidSdk = false)
public class ShadowCursor {
    private static CoreStore.CursorState cursor(long handle) {
        return CoreStore.get(handle);
    }

    @Implementation
    protected void nativeDestroy(long cursor) {
        CoreStore.release(cursor);
    }

    @Implementation
    protected static boolean nativeDeleteEntity(long cursor, long key) {
        return cursor(cursor).delete(key);
    }

    @Implementation
    protected void nativeDeleteAll(long cursor) {
        cursor(cursor).deleteAll();
    }

    @Implementation
    protected static Object nativeGetEntity(long cursor, long key) {
        return cursor(cursor).get(key);
    }

    @Implementation
    protected static Object nativeNextEntity(long cursor) {
        CoreStore.CursorState state = cursor(cursor);
        return state.step(state.table().rows.higherKey(state.position));
    }

    @Implementation
    protected static Object nativeFirstEntity(long cursor) {
        CoreStore.CursorState state = cursor(cursor);
        return state.step(state.table().rows.isEmpty() ? null : state.table().rows.firstKey());
    }

    @Implementation
    protected long nativeCount(long cursor, long maxCountOrZero) {
        long count = cursor(cursor).table().rows.size();
        return maxCountOrZero > 0 ? Math.min(count, maxCountOrZero) : count;
    }

    @Implementation
    protected long nativeRenew(long cursor) {
        cursor(cursor).position = 0;
        return cursor;
    }

    @Implementation
    protected int nativePropertyId(long cursor, String propertyValue) {
        for (CoreStore.PropertyModel property : cursor(cursor).entity.properties.values()) {
            if (property.name.equals(propertyValue)) {
                return property.id;
            }
        }
        return 0;
    }

    /**
     * Empty here, so entities read through this cursor get no BoxStore attached, unlike
     * ObjectBox's native core, which sets it so that their relations can load.
     */
    @Implementation
    protected void nativeSetBoxStoreForEntities(long cursor, Object boxStore) {
    }

    @Implementation
    protected static long collect313311(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3,
                                        int idInt1, int valueInt1, int idInt2, int valueInt2, int idInt3, int valueInt3,
                                        int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        return cursor(cursor).collect(keyIfComplete, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3,
                idBA1, valueBA1, idLong1, valueLong1, idLong2, valueLong2, idLong3, valueLong3,
                idInt1, (long) valueInt1, idInt2, (long) valueInt2, idInt3, (long) valueInt3,
                idFloat1, valueFloat1, idDouble1, valueDouble1);
    }

    @Implementation
    protected static long collect400000(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idStr4, String valueStr4) {
        return cursor(cursor).collect(keyIfComplete, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3,
                idStr4, valueStr4);
    }

    @Implementation
    protected static long collect002033(long cursor, long keyIfComplete, int flags,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idFloat1, float valueFloat1, int idFloat2, float valueFloat2,
                                        int idFloat3, float valueFloat3,
                                        int idDouble1, double valueDouble1, int idDouble2, double valueDouble2,
                                        int idDouble3, double valueDouble3) {
        return cursor(cursor).collect(keyIfComplete, flags, idLong1, valueLong1, idLong2, valueLong2,
                idFloat1, valueFloat1, idFloat2, valueFloat2, idFloat3, valueFloat3,
                idDouble1, valueDouble1, idDouble2, valueDouble2, idDouble3, valueDouble3);
    }

    @Implementation
    protected static long collect004000(long cursor, long keyIfComplete, int flags,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idLong4, long valueLong4) {
        return cursor(cursor).collect(keyIfComplete, flags, idLong1, valueLong1, idLong2, valueLong2,
                idLong3, valueLong3, idLong4, valueLong4);
    }
}
