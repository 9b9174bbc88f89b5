/*
 * Wraps one of three ObjectBox native query calls so it can run later as a Callable: kind 0 finds
 * the first match, kind 1 runs a find, and any other kind runs nativeFindStrings on a property
 * query. Each branch reads its handle through h.d().i at the moment call runs.
 */
package unnamed;

import io.objectbox.query.PropertyQuery;
import io.objectbox.query.Query;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {

    public final byte kind;
    public final Object target;

    public QueryCallable(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() {
        byte kind = this.kind;
        Object target = this.target;
        // The target must be a Query for kinds 0 and 1 and a PropertyQuery for every other kind,
        // or the cast throws ClassCastException.
        switch (kind) {
            case 0: {
                Query query = (Query) target;
                return query.nativeFindFirst(query.l, query.h.d().i);
            }
            case 1: {
                Query query = (Query) target;
                return query.nativeFind(query.l, query.h.d().i, 0L, 0L);
            }
            default: {
                PropertyQuery query = (PropertyQuery) target;
                long cursorHandle = query.a.h.d().i;
                return query.nativeFindStrings(query.b, cursorHandle, query.c, false, false, false, null);
            }
        }
    }
}
