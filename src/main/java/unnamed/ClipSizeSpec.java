/*
 * Abstract subtype of ClipSizeUtils that declares no members of its own.
 */
package unnamed;

public abstract class ClipSizeSpec extends ClipSizeUtils {
}
