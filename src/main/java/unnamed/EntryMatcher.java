// The test ComposableBlock kind 0 runs over the visible entries (kind 11): whether an entry names the page, that is,
// equals the page's key.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class EntryMatcher implements Function1<Object, Boolean> {
    public final es2 page;
    public final byte kind;

    public EntryMatcher(es2 page, byte kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public final Boolean invoke(Object entry) {
        return ObjectEquality.areEqual(entry, page.key);
    }
}
