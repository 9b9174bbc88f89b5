// Part of the stand-in for ObjectBox's native core (see CoreStore): a query builder's native calls.
package objectboxcore;

import io.objectbox.query.QueryBuilder;

import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Builds conditions and orders on a CoreStore builder object, found by handle, rather than in
 * ObjectBox's native library; each text condition gives the builder a matcher that takes the
 * stored text and a flag choosing exact or case-ignoring comparison.
 */
@Implements(value = QueryBuilder.class, isInAndroidSdk = false)
public class ShadowQueryBuilder {
    private static CoreStore.Builder builder(long handle) {
        return CoreStore.get(handle);
    }

    @Implementation
    protected long nativeCreate(long storeHandle, String entityName) {
        return CoreStore.createBuilder(storeHandle, entityName);
    }

    @Implementation
    protected void nativeDestroy(long handle) {
        CoreStore.release(handle);
    }

    @Implementation
    protected long nativeBuild(long handle) {
        return CoreStore.register(new CoreStore.Query(builder(handle)));
    }

    @Implementation
    protected void nativeOrder(long handle, int propertyId, int flags) {
        builder(handle).orders.add(new long[]{propertyId, flags});
    }

    @Implementation
    protected long nativeCombine(long handle, long condition1, long condition2, boolean combineUsingOr) {
        return builder(handle).combine(condition1, condition2, combineUsingOr);
    }

    @Implementation
    protected long nativeEqual(long handle, int propertyId, long value) {
        return builder(handle).equal(propertyId, value);
    }

    @Implementation
    protected long nativeNull(long handle, int propertyId) {
        return builder(handle).isNull(propertyId);
    }

    @Implementation
    protected long nativeIn(long handle, int propertyId, long[] values, boolean negate) {
        return builder(handle).in(propertyId, values, negate);
    }

    @Implementation
    protected long nativeEqual(long handle, int propertyId, String value, boolean caseSensitive) {
        return builder(handle).text(propertyId, caseSensitive,
                (text, exact) -> exact ? text.equals(value) : text.equalsIgnoreCase(value));
    }

    @Implementation
    protected long nativeContains(long handle, int propertyId, String value, boolean caseSensitive) {
        return builder(handle).text(propertyId, caseSensitive,
                (text, exact) -> exact ? text.contains(value) : text.toLowerCase().contains(value.toLowerCase()));
    }

    @Implementation
    protected long nativeStartsWith(long handle, int propertyId, String value, boolean caseSensitive) {
        return builder(handle).text(propertyId, caseSensitive,
                (text, exact) -> exact ? text.startsWith(value) : text.toLowerCase().startsWith(value.toLowerCase()));
    }

    @Implementation
    protected long nativeIn(long handle, int propertyId, String[] values, boolean caseSensitive) {
        return builder(handle).text(propertyId, caseSensitive, (text, exact) -> Arrays.stream(values)
                .anyMatch(target -> exact ? target.equals(text) : target.equalsIgnoreCase(text)));
    }
}
