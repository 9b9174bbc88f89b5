/*
 * Value object for a navigation entry: a key, a content key, a metadata map and a
 * ComposableContent that renders it. Render calls the content with the key inside a Compose
 * restart group. Equality compares key, content key and metadata by value, but content by
 * identity.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import java.util.Map;

public final class NavEntry {
    public final Object key;
    public final Object contentKey;
    public final Map metadata;
    public final ComposableContent content;

    public NavEntry(Object key, Object contentKey, Map metadata, ComposableContent content) {
        this.key = key;
        this.contentKey = contentKey;
        this.metadata = metadata;
        this.content = content;
    }

    public final void Render(int changed, Composer composer) {
        composer.startRestartGroup(295512821);
        int dirty;
        // When the caller has left bits 1 and 2 clear, the composer is asked whether this entry
        // changed: 4 marks it changed, 2 unchanged.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(this) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The content runs unless the low two bits of dirty equal 2; in that case the rest of the
        // group is skipped.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Object key = this.key;
            Integer zero = 0;
            // The content receives the key, the composer and a changed mask of 0.
            content.invoke(key, composer, zero);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Registers a lambda that re-runs Render with the original changed mask when the scope
            // is invalidated.
            scope.updateScope(new RestartLambda(this, changed, (byte) 4));
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o != null) {
                Class otherClass = o.getClass();
                if (NavEntry.class == otherClass) {
                    NavEntry other = (NavEntry) o;
                    if (Checks.areEqual(key, other.key) && Checks.areEqual(contentKey, other.contentKey)
                            && Checks.areEqual(this.metadata, other.metadata) && content == other.content) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls each field's hashCode directly, so it needs all four fields non-null, unlike
        // equals, which tolerates null keys and metadata.
        int keyHash = key.hashCode() * 31;
        int contentKeyHash = contentKey.hashCode() * 31 + keyHash;
        int metadataHash = metadata.hashCode() * 31 + contentKeyHash;
        return content.hashCode() * 31 + metadataHash;
    }

    @Override
    public final String toString() {
        return "NavEntry(key=" + key + ", contentKey=" + contentKey + ", metadata=" + metadata + ", content=" + content + ")";
    }

    /**
     * Copies key, content key and metadata from another entry and replaces only its content.
     */
    public NavEntry(NavEntry entry, ComposableContent content) {
        this(entry.key, entry.contentKey, entry.metadata, content);
    }
}
