// Holder of the layers screens' permission check (TabListUtils.matches): whether the location access is granted.
package unnamed;

public final class TabListUtils {
    private TabListUtils() {
    }

    /** True once the permission is granted (the menu then drops its "allow location access" item). */
    public static boolean matches(TabList permission) {
        return permission.isGranted();
    }
}
