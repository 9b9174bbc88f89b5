/*
 * Abstract subclass of ClipSizeUtils that adds no members of its own.
 */
package unnamed;

public abstract class CompositeBase extends ClipSizeUtils {
}
