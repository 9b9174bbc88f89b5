/*
 * A contract for a matcher that tests a character range under given options and exposes a value.
 */
package unnamed;

public interface TextMatcher {
    Object getValue();

    boolean matches(CharSequence charSequence, int i, int i2, MatchOptions matchOptions);
}
