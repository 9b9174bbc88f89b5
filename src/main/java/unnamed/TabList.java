// The location-access permission state the layers screens read (the overflow menu's "allow location access" item,
// the GPS layer toggle); inferred from its uses next to the location dialog flag.
package unnamed;

public interface TabList {
    /** Whether the permission is granted. */
    boolean isGranted();
}
