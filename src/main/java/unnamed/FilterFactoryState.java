// A navigation entry decorator (navigation3's NavEntryDecorator form): the composable that wraps each entry's content,
// called with the entry (FilterLambda kind 5). Inferred from the call: it holds only that composable.
package unnamed;

import kotlin.jvm.functions.Function3;

public final class FilterFactoryState {
    /** (NavEntry, Composer, changed) -> Unit. */
    public final Function3 content;

    public FilterFactoryState(Function3 content) {
        this.content = content;
    }
}
