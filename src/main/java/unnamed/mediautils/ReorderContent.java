/*
 * Draws the reorder screen's title, rows and dialog buttons by calling the Compose functions
 * directly with the composer and their defaults masks. The title and each row draw text with
 * TEXT_DEFAULTS minus bit 2, so the modifier they pass is used while every other text argument
 * keeps its default. list keys each lazy item by its entry's key and hands the same key and
 * reorderState to ReorderableItem, so the library can follow a row while it moves. The whole
 * padded, full-width row is the drag handle.
 */
package unnamed.mediautils;

import android.view.View;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import sh.calvin.reorderable.ReorderableCollectionItemScope;
import sh.calvin.reorderable.ReorderableLazyListKt;
import sh.calvin.reorderable.ReorderableLazyListState;
import unnamed.TextComposables;

/** The composable parts of the reorder screen (title, rows, dialog buttons), called with the composer. */
public final class ReorderContent {
    /** Text's defaults mask: everything but the text at its default. */
    private static final int TEXT_DEFAULTS = 0x3fffe;

    /**
     * Only static members; never instantiated.
     */
    private ReorderContent() {
    }

    /** The screen's title. */
    public static void title(String title, Composer composer) {
        TextComposables.text(title, PaddingKt.padding(Modifier.Companion, ReorderPadding.ROW), 0L, 0L, null, 0L, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, TEXT_DEFAULTS & ~2);
    }

    /** A text button of a string resource. */
    public static void textButton(Function0<?> onClick, int textRes, Composer composer) {
        // The cast only satisfies TextButton's Function0<Unit> parameter; generics are erased, so
        // the lambda runs unchanged.
        @SuppressWarnings("unchecked")
        Function0<Unit> click = (Function0<Unit>) onClick;
        // Mask 0x1fe sets bits 1 to 8, so every argument except onClick (bit 0) and the content
        // lambda takes TextButton's default.
        ButtonKt.TextButton(click, null, false, null, null, null, null, null, null,
                (row, rowComposer, changed) -> {
                    // The label is resolved inside the button's content, with that content's
                    // composer.
                    String text = StringResources_androidKt.stringResource(textRes, rowComposer, 0);
                    TextComposables.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, rowComposer, 0, 0,
                            TEXT_DEFAULTS);
                    return Unit.INSTANCE;
                }, composer, 0, 0x1fe);
    }

    /** The rows in a lazy column inside the scaffold's padding; a long press on a row starts dragging it. */
    public static void list(PaddingValues padding, LazyListState listState, List<ReorderEntry> items,
            ReorderableLazyListState reorderState, PaddingValues rowPadding, Composer composer) {
        LazyDslKt.LazyColumn(PaddingKt.padding(Modifier.Companion, padding), listState, null, false, null, null, null,
                true, null, (LazyListScope scope) -> {
                    // Item keys must be unique and must equal the key given to ReorderableItem
                    // below; the content type is null for every row.
                    scope.items(items.size(), index -> items.get(index).key, index -> null,
                            (LazyItemScope itemScope, Integer index, Composer itemComposer, Integer changed) -> {
                                // The entry is read by index at composition time, so a reordered
                                // list shows its new order on the next recomposition.
                                ReorderEntry entry = items.get(index);
                                ReorderableLazyListKt.ReorderableItem(itemScope, reorderState, entry.key, Modifier.Companion,
                                        true, Modifier.Companion,
                                        (ReorderableCollectionItemScope rowScope, Boolean dragging, Composer rowComposer,
                                                Integer rowChanged) -> {
                                            // Drag start and stop callbacks do nothing; the handle
                                            // spans the row's full width inside rowPadding.
                                            Modifier handle = rowScope.longPressDraggableHandle(
                                                    PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1f), rowPadding),
                                                    true, null, offset -> Unit.INSTANCE, () -> Unit.INSTANCE);
                                            TextComposables.text(entry.label, handle, 0L, 0L, null, 0L, null, 0L, 0, false,
                                                    0, 0, null, rowComposer, 0, 0, TEXT_DEFAULTS & ~2);
                                            return Unit.INSTANCE;
                                        }, itemComposer, 0, 0);
                                return Unit.INSTANCE;
                            });
                    return Unit.INSTANCE;
                }, composer, 0, 0x174);
    }
}
