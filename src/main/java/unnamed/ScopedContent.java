// The content ComposableBlock kind 0 draws under the page's lifecycle owner (kind 0): the page's own content.
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScopedContent implements Function2<Composer, Integer, Unit> {
    public final es2 page;
    public final byte kind;

    public ScopedContent(es2 page, byte kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            page.content.invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
