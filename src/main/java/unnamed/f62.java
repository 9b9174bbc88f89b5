// The keyboard options a text field is given, built as the shrunk callers build them: (keyboardType, imeAction,
// defaults mask); options is the served foundation KeyboardOptions.
package unnamed;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.ui.text.input.PlatformImeOptions;
import androidx.compose.ui.text.intl.LocaleList;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class f62 {
    private static final MethodHandle NEW_OPTIONS;

    static {
        try {
            // The constructor taking the value-class ints is only public in its synthetic form, which javac hides.
            NEW_OPTIONS = MethodHandles.publicLookup().findConstructor(KeyboardOptions.class,
                    MethodType.methodType(void.class, new Class<?>[] {int.class, Boolean.class, int.class, int.class,
                            PlatformImeOptions.class, Boolean.class, LocaleList.class, DefaultConstructorMarker.class}));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public final KeyboardOptions options;

    /**
     * KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction); the defaults mask is the served
     * constructor's (bit 0 capitalization, 1 autoCorrectEnabled, 2 keyboardType, 3 imeAction, 4 to 6 the others).
     * A defaulted value is the served default: Unspecified (capitalization -1, keyboard type 0, ime action -1).
     */
    public f62(int keyboardType, int imeAction, int defaults) {
        try {
            this.options = (KeyboardOptions) NEW_OPTIONS.invokeExact(-1, (Boolean) null,
                    (defaults & 4) != 0 ? 0 : keyboardType, (defaults & 8) != 0 ? -1 : imeAction,
                    (PlatformImeOptions) null, (Boolean) null, (LocaleList) null, (DefaultConstructorMarker) null);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
