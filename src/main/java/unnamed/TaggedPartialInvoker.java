/*
 * A Function2 that keeps a payload and two ints and, when invoked with a Composer, forwards them
 * to one of three render calls chosen by tag. The second invoke argument is not read.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TaggedPartialInvoker implements Function2
{
    public final byte tag;
    public final Object payload;
    public final int firstIndex;
    public final int secondIndex;

    /**
     * Always sets tag 2 and ignores n. A tag other than 0 or 1 needs this List payload, because
     * the default branch casts payload to List.
     */
    public TaggedPartialInvoker(final List payload, final int firstIndex, final int secondIndex, final int n) {
        this.tag = 2;
        this.payload = payload;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
    }

    public TaggedPartialInvoker(final IndexedContent payload, final int firstIndex, final int secondIndex, final byte tag) {
        this.tag = tag;
        this.payload = payload;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final byte tag = this.tag;
		// the tag selects which content call this invoker forwards to
		return switch (tag) {
			case 0 -> {
				((IndexedContent) payload).render(firstIndex, (Composer) o, AmfWriter.updateChangedFlags(secondIndex | 0x1));
				yield Unit.INSTANCE;
			}
			case 1 -> {
				DurationFactory.renderContent((IndexedContent) payload, firstIndex, (Composer) o, AmfWriter.updateChangedFlags(secondIndex | 0x1));
				yield Unit.INSTANCE;
			}
			default -> {
				// The list branch passes both ints as arguments and builds its changed flags from
				// bit 0 alone.
				StreamUtilsKt.CameraSettingsScreen((List) payload, firstIndex, secondIndex, (Composer) o, AmfWriter.updateChangedFlags(0x1));
				yield Unit.INSTANCE;
			}
		};
    }
}
