// The values checked in a multi-select dialog while it is open (VideoSettingsContent kinds 14 and 16): a set whose
// changes recompose the rows that read it (a snapshot state holds its contents).
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps the checked values in a snapshot state as an unmodifiable, insertion-ordered copy with
 * structural equality. Reads go through current(). add and remove copy the set, change the copy
 * and store it as the new value, so the state changes only when membership does.
 */
public final class SelectionSet extends AbstractSet<Object> {
    private final MutableState contents;

    /**
     * The initial values are copied, so later changes to the caller's set don't reach this one,
     * and duplicates collapse into one entry.
     */
    public SelectionSet(Set initial) {
        this.contents = SnapshotStateKt.mutableStateOf(Collections.unmodifiableSet(new LinkedHashSet<Object>(initial)),
                SnapshotStateKt.structuralEqualityPolicy());
    }

    private Set<Object> current() {
        return (Set<Object>) contents.getValue();
    }

    @Override
    public boolean add(Object value) {
        // Returning before the copy keeps a repeated add from writing the state at all.
        if (current().contains(value)) {
            return false;
        }
        Set<Object> next = new LinkedHashSet<>(current());
        next.add(value);
        contents.setValue(Collections.unmodifiableSet(next));
        return true;
    }

    @Override
    public boolean remove(Object value) {
        if (!current().contains(value)) {
            return false;
        }
        Set<Object> next = new LinkedHashSet<>(current());
        next.remove(value);
        contents.setValue(Collections.unmodifiableSet(next));
        return true;
    }

    @Override
    public boolean contains(Object value) {
        return current().contains(value);
    }

    @Override
    public Iterator<Object> iterator() {
        // This walks the set held at call time, and a later add or remove doesn't change it; its
        // remove throws UnsupportedOperationException.
        return current().iterator();
    }

    @Override
    public int size() {
        return current().size();
    }
}
