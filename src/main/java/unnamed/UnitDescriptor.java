/*
 * Shared single instance of this StreamUtils subclass.
 */
package unnamed;

public final class UnitDescriptor extends StreamUtils {
    public static final UnitDescriptor INSTANCE = new UnitDescriptor();
}
