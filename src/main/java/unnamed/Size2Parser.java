// Holder of the permission check the recorder settings screen calls (accompanist's PermissionStatus.isGranted), handing
// on to IntParser.toBoolean. Inferred from its caller: the row that opens the custom recorder page, which reads the
// cameras' sizes, is enabled when the camera permission is granted.
package unnamed;

public final class Size2Parser {
    private Size2Parser() {
    }

    public static boolean isValid(boolean status) {
        return IntParser.toBoolean(status);
    }
}
