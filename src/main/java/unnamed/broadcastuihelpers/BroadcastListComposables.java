// Served material3 composables that BroadcastUiHelpers.kt's list screen slots hand on to (SnackbarHost and
// FloatingActionButton), called as composables with the composer and flags, which only Java sees in their signatures.
package unnamed.broadcastuihelpers;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.FloatingActionButtonElevation;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import unnamed.ServedHandles;

public final class BroadcastListComposables {
    private static final MethodHandle FAB = ServedHandles.find(FloatingActionButtonKt.class,
            "FloatingActionButton-X-z6DiA", void.class, Function0.class, Modifier.class, Shape.class, long.class,
            long.class, FloatingActionButtonElevation.class, MutableInteractionSource.class, Function2.class,
            Composer.class, int.class, int.class);

    private BroadcastListComposables() {
    }

    /** SnackbarHost(hostState) with the default snackbar. */
    public static void snackbarHost(SnackbarHostState hostState, Composer composer) {
        SnackbarHostKt.SnackbarHost(hostState, null, null, composer, 0, 6);
    }

    /** FloatingActionButton(onClick, modifier) { content } with the default shape, colours and elevation. */
    public static void floatingActionButton(Function0<?> onClick, Modifier modifier, Function2<?, ?, ?> content, Composer composer) {
        try {
            FAB.invokeExact((Function0) onClick, modifier, (Shape) null, 0L, 0L, (FloatingActionButtonElevation) null,
                    (MutableInteractionSource) null, (Function2) content, composer, 0, 0x7c);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
