// The content ComposableBlock kind 0 draws under the page's lifecycle owner (kind 0): the page's own content.
package unnamed;

import androidx.compose.runtime.Composer;

public final class ScopedContent extends GroupContent {
    public final es2 page;
    public final byte kind;

    public ScopedContent(es2 page, byte kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    protected void content(Composer composer) {
        page.content.invoke(composer, 0);
    }
}
