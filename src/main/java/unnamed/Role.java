// The semantics role of a clickable or toggleable element as the screens build it (new Role(1)): the served
// androidx.compose.ui.semantics.Role value (0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image,
// 6 DropdownList), boxed through the served value class.
package unnamed;

import java.lang.invoke.MethodHandle;

public final class Role {
    private static final MethodHandle BOX = ServedHandles.find(androidx.compose.ui.semantics.Role.class, "box-impl",
            androidx.compose.ui.semantics.Role.class, int.class);

    public final int value;

    public Role(int value) {
        this.value = value;
    }

    /** The served Role of this value. */
    public androidx.compose.ui.semantics.Role served() {
        try {
            return (androidx.compose.ui.semantics.Role) BOX.invokeExact(value);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
