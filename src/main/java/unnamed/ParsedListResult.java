/*
 * A ParseResult that carries the parsed items as a list.
 */
package unnamed;

import java.util.List;

public final class ParsedListResult extends ParseResult {
    public final List<Object> items;

    public ParsedListResult(List<Object> list) {
        this.items = list;
    }
}
