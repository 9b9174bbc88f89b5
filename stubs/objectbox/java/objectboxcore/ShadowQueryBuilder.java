// Part of the stand-in for ObjectBox's native core (see CoreStore): a query builder's native calls.
package objectboxcore;

import io.objectbox.query.QueryBuilder;

import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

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
    protected void nativeSetParameterAlias(long conditionHandle, String alias) {
    }

    @Implementation
    protected long nativeNull(long handle, int propertyId) {
        CoreStore.Builder builder = builder(handle);
        CoreStore.PropertyModel property = builder.entity.property(propertyId);
        return builder.add((key, values) -> builder.value(property, key, values) == null);
    }

    @Implementation
    protected long nativeNotNull(long handle, int propertyId) {
        CoreStore.Builder builder = builder(handle);
        CoreStore.PropertyModel property = builder.entity.property(propertyId);
        return builder.add((key, values) -> builder.value(property, key, values) != null);
    }

    @Implementation
    protected long nativeEqual(long handle, int propertyId, long value) {
        return builder(handle).compare(propertyId, value, true, result -> result == 0);
    }

    @Implementation
    protected long nativeNotEqual(long handle, int propertyId, long value) {
        return builder(handle).compare(propertyId, value, true, result -> result != 0);
    }

    @Implementation
    protected long nativeLess(long handle, int propertyId, long value, boolean withEqual) {
        return builder(handle).compare(propertyId, value, true, result -> result < 0 || withEqual && result == 0);
    }

    @Implementation
    protected long nativeGreater(long handle, int propertyId, long value, boolean withEqual) {
        return builder(handle).compare(propertyId, value, true, result -> result > 0 || withEqual && result == 0);
    }

    @Implementation
    protected long nativeBetween(long handle, int propertyId, long value1, long value2) {
        CoreStore.Builder builder = builder(handle);
        return builder.add((key, values) -> {
            Integer low = builder.compare(propertyId, key, values, value1, true);
            Integer high = builder.compare(propertyId, key, values, value2, true);
            return low != null && low >= 0 && high <= 0;
        });
    }

    @Implementation
    protected long nativeIn(long handle, int propertyId, int[] values, boolean negate) {
        return builder(handle).in(propertyId, Arrays.stream(values).asLongStream().toArray(), negate);
    }

    @Implementation
    protected long nativeIn(long handle, int propertyId, long[] values, boolean negate) {
        return builder(handle).in(propertyId, values, negate);
    }

    @Implementation
    protected long nativeEqual(long handle, int propertyId, String value, boolean caseSensitive) {
        return builder(handle).text(propertyId, value, caseSensitive, String::equals);
    }

    @Implementation
    protected long nativeNotEqual(long handle, int propertyId, String value, boolean caseSensitive) {
        return builder(handle).text(propertyId, value, caseSensitive, (text, target) -> !text.equals(target));
    }

    @Implementation
    protected long nativeContains(long handle, int propertyId, String value, boolean caseSensitive) {
        return builder(handle).text(propertyId, value, caseSensitive, String::contains);
    }

    @Implementation
    protected long nativeStartsWith(long handle, int propertyId, String value, boolean caseSensitive) {
        return builder(handle).text(propertyId, value, caseSensitive, String::startsWith);
    }

    @Implementation
    protected long nativeEndsWith(long handle, int propertyId, String value, boolean caseSensitive) {
        return builder(handle).text(propertyId, value, caseSensitive, String::endsWith);
    }

    @Implementation
    protected long nativeLess(long handle, int propertyId, String value, boolean caseSensitive, boolean withEqual) {
        return builder(handle).compare(propertyId, value, caseSensitive, result -> result < 0 || withEqual && result == 0);
    }

    @Implementation
    protected long nativeGreater(long handle, int propertyId, String value, boolean caseSensitive, boolean withEqual) {
        return builder(handle).compare(propertyId, value, caseSensitive, result -> result > 0 || withEqual && result == 0);
    }

    @Implementation
    protected long nativeIn(long handle, int propertyId, String[] values, boolean caseSensitive) {
        return builder(handle).text(propertyId, "", caseSensitive, (text, ignored) -> Arrays.stream(values)
                .anyMatch(target -> caseSensitive ? target.equals(text) : target.equalsIgnoreCase(text)));
    }

    @Implementation
    protected long nativeLess(long handle, int propertyId, double value, boolean withEqual) {
        return builder(handle).compare(propertyId, value, true, result -> result < 0 || withEqual && result == 0);
    }

    @Implementation
    protected long nativeGreater(long handle, int propertyId, double value, boolean withEqual) {
        return builder(handle).compare(propertyId, value, true, result -> result > 0 || withEqual && result == 0);
    }
}
