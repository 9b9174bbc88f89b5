package unnamed;

import androidx.compose.ui.Modifier;

/**
 * The empty modifier, Compose's {@code Modifier} companion object, under the names the decompiled code
 * reads it by ({@code Modifier.then} returns the receiver unchanged when chained with it).
 */
public final class AlignmentCenter {
    public static final Modifier INSTANCE = Modifier.Companion;
    public static final Modifier instance = Modifier.Companion;
    public static final Modifier EMPTY = Modifier.Companion;
    public static final Modifier CENTER = Modifier.Companion;
    public static final Modifier a = Modifier.Companion;

    private AlignmentCenter() {
    }
}
