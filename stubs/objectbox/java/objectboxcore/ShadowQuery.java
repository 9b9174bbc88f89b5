// Part of the stand-in for ObjectBox's native core (see CoreStore): a built query's native calls.
package objectboxcore;

import io.objectbox.query.PropertyQuery;
import io.objectbox.query.Query;

import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Runs Query's native find and count calls over CoreStore's in-JVM query and cursor objects rather
 * than ObjectBox's native library; findFirst is a find with offset 0 and limit 1.
 */
@Implements(value = Query.class, isInAndroidSdk = false)
public class ShadowQuery {
    static CoreStore.Query query(long handle) {
        return CoreStore.get(handle);
    }

    static CoreStore.CursorState cursor(long handle) {
        return CoreStore.get(handle);
    }

    @Implementation
    protected void nativeDestroy(long handle) {
        CoreStore.release(handle);
    }

    @Implementation
    protected Object nativeFindFirst(long handle, long cursorHandle) {
        List<Object> found = query(handle).find(cursor(cursorHandle), 0, 1);
        return found.isEmpty() ? null : found.get(0);
    }

    @Implementation
    protected List<Object> nativeFind(long handle, long cursorHandle, long offset, long limit) {
        return query(handle).find(cursor(cursorHandle), offset, limit);
    }

    @Implementation
    protected long[] nativeFindIds(long handle, long cursorHandle, long offset, long limit) {
        return query(handle).keys(cursor(cursorHandle), offset, limit).stream().mapToLong(Long::longValue).toArray();
    }

    @Implementation
    protected long nativeCount(long handle, long cursorHandle) {
        return query(handle).keys(cursor(cursorHandle)).size();
    }

    /** A property's values over a query's results. */
    @Implements(value = PropertyQuery.class, isInAndroidSdk = false)
    public static class ShadowPropertyQuery {
        @Implementation
        protected String[] nativeFindStrings(long handle, long cursorHandle, int propertyId, boolean distinct,
                                             boolean distinctNoCase, boolean enableNull, String nullValue) {
            return query(handle).strings(cursor(cursorHandle), propertyId, distinct, distinctNoCase, enableNull, nullValue);
        }
    }
}
