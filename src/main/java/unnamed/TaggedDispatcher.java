/*
 * A Function2 that forwards nine captured values and the incoming Composer to one of two
 * composable renderers chosen by tag. A tag of 0 selects TextStyler.renderStyled, and any other
 * value selects ByteKeyedAction.renderAction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TaggedDispatcher implements Function2
{
    public final byte tag;
    public final int index;
    public final String name;
    public final ValueCallback kind;
    public final boolean flag;
    public final Function2 delegate;
    public final byte byteArg;
    public final int count;
    public final byte byteArgTwo;

    public TaggedDispatcher(final int index, final String name, final ValueCallback kind, final boolean flag, final Function2 delegate, final int byteArg, final int count, final int byteArgTwo, final byte tag) {
        this.tag = tag;
        this.index = index;
        this.name = name;
        this.kind = kind;
        this.flag = flag;
        this.delegate = delegate;
        // The int arguments are narrowed to byte, which keeps only the low 8 bits, so 300 is
        // stored as 44.
        this.byteArg = (byte)byteArg;
        this.count = count;
        this.byteArgTwo = (byte)byteArgTwo;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final byte tag = this.tag;
		return switch (tag) {
			case 0 -> {
				final Composer composer = (Composer) o;
				// getClass() throws NullPointerException when the second argument is null, before
				// any rendering.
				o2.getClass();
				TextStyler.renderStyled(index, name, kind, flag, delegate, byteArg, composer,
					AmfWriter.updateChangedFlags(count | 0x1), byteArgTwo);
				yield Unit.INSTANCE;
			}
			default -> {
				final Composer composer2 = (Composer) o;
				o2.getClass();
				ByteKeyedAction.renderAction(index, name, kind, flag, delegate, byteArg, composer2,
					AmfWriter.updateChangedFlags(count | 0x1), byteArgTwo);
				yield Unit.INSTANCE;
			}
		};
    }
}
