/*
 * Composable lambda that captures a set of arguments and, when the runtime invokes it with a
 * Composer and a changed-flags integer, forwards them to ByteKeyedAction.show. The Composer and
 * the captured fields are the only inputs; the integer argument is only checked for null. Every
 * kind value follows the same call, always with AlignmentCenter.INSTANCE and true as the first two
 * arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    public final byte kind;
    public final boolean enabled;
    public final Function2 leading;
    public final boolean animated;
    public final Function2 trailing;
    public final Object content;
    public final List items;
    public final List extras;
    public final ComposableFunction factory;
    public final ValueCallback callback;
    public final int count;
    public final byte mode;
    public final short id;

    /**
     * The last parameter, b, becomes the kind and is stored first. mode is narrowed to a byte and
     * id to a short, so values outside those ranges wrap. For example, a mode of 300 is stored as
     * 44, and an id of 70000 as 4464.
     */
    public ComposableWrapper(
        boolean enabled,
        Function2 leading,
        boolean animated,
        Function2 trailing,
        Object content,
        List items,
        List extras,
        ComposableFunction factory,
        ValueCallback callback,
        int count,
        int mode,
        int id,
        byte b
    ) {
        this.kind = b;
        this.enabled = enabled;
        this.leading = leading;
        this.animated = animated;
        this.trailing = trailing;
        this.content = content;
        this.items = items;
        this.extras = extras;
        this.factory = factory;
        this.callback = callback;
        this.count = count;
        this.mode = (byte) mode;
        this.id = (short) id;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The low bit is set in count before it is turned into changed flags. For example,
                // a count of 6 is passed as 7 to changedFlags.
                ByteKeyedAction.show(
                    AlignmentCenter.INSTANCE,
                    true,
                    this.enabled,
                    this.leading,
                    this.animated,
                    this.trailing,
                    this.content,
                    this.items,
                    this.extras,
                    this.factory,
                    this.callback,
                    composer,
                    AmfWriter.changedFlags(this.count | 0x1),
                    AmfWriter.changedFlags((int) this.mode),
                    id
                );
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ByteKeyedAction.show(
                    AlignmentCenter.INSTANCE,
                    true,
                    this.enabled,
                    this.leading,
                    this.animated,
                    this.trailing,
                    this.content,
                    this.items,
                    this.extras,
                    this.factory,
                    this.callback,
                    composer,
                    AmfWriter.changedFlags(this.count | 0x1),
                    AmfWriter.changedFlags((int) this.mode),
                    id
                );
                return unit;
            }
        }
    }
}
