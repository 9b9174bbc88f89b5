// A page that ComposableBlock kind 0 keeps composed: its key and its content. The page's lifecycle runs (RESUMED)
// while its key is among the visible keys, and stays CREATED otherwise (inferred from that one caller, which matches
// the visible list's entries against the page and draws the page's content under the capped lifecycle owner).
package unnamed;

import kotlin.jvm.functions.Function2;

public final class es2 {
    /** The key the visible list names the page by. */
    public final Object key;
    /** The page's composable content (composer, changed). */
    public final Function2 content;

    public es2(Object key, Function2 content) {
        this.key = key;
        this.content = content;
    }
}
