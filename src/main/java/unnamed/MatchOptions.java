// Options a TextMatcher matches with; declares no members yet.
package unnamed;

public interface MatchOptions {
}
