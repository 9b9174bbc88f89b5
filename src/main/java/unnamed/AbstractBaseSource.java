/*
 * Abstract subclass of ClipSizeUtils that declares no members of its own.
 */
package unnamed;

public abstract class AbstractBaseSource extends ClipSizeUtils {
}
