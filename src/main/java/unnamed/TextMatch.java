// A match that a TextMatcherFactory creates over a span of text; declares no members yet.
package unnamed;

public interface TextMatch {
}
