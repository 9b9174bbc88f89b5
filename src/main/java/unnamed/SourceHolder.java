/*
 * Holds one FragmentManager, set at construction and never reassigned.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

public final class SourceHolder {
    public final FragmentManager source;

    public SourceHolder(FragmentManager source) {
        this.source = source;
    }
}
