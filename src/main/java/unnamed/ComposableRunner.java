package unnamed;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function1;

/**
 * Shrunk Compose helpers the decompiled code calls under one name. The names that take a composer and a
 * modifier just before a layout node is made are all Compose's materializeModifier (it resolves composed
 * modifiers and injects the current composition locals).
 */
public final class ComposableRunner {
    /** Cache of the lazily built "add" icon (material icons' Icons.Filled.Add backing field). */
    public static ImageVector addIcon;

    private static final MethodHandle TO_ARGB = ServedHandles.find(ColorKt.class, "toArgb-8_81llA", int.class,
            long.class);

    private ComposableRunner() {
    }

    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return materializeModifier(composer, modifier);
    }

    public static Modifier resolveModifier(Composer composer, Modifier modifier) {
        return materializeModifier(composer, modifier);
    }

    public static Modifier measureBox(Composer composer, Modifier modifier) {
        return materializeModifier(composer, modifier);
    }

    public static Modifier applyLayoutModifier(Composer composer, Modifier modifier) {
        return materializeModifier(composer, modifier);
    }

    public static Modifier run(Composer composer, Modifier modifier) {
        return materializeModifier(composer, modifier);
    }

    /**
     * The first button of ComposableLambda's kind 1 row, shown only while that row is enabled (inferred plainest form,
     * its caller gives only the click action): a text button labelled OK that runs onClick.
     */
    public static void run(Action onClick, Composer composer, int changed) {
        unnamed.mediautils.MediaDialogContents.textButton(onClick, com.softvelum.larixbroadcaster.web.R.string.ok_action, composer);
    }

    /** Compose's Canvas: a layout of the modifier's size that runs onDraw in its draw scope. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void runBlock(Modifier modifier, Function1 onDraw, Composer composer, int changed) {
        CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }

    /** The packed Compose color as an sRGB ARGB int. */
    public static int toArgb(long color) {
        try {
            return (int) TO_ARGB.invokeExact(color);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    /** The host, login and password of a pasted link, and whether it names a port (CompatUtils.dispatchLinkText). */
    public static UriInfo parseUri(android.net.Uri uri) {
        return UriInfo.of(uri);
    }
}
