// The rows of the reorder screen's lazy column (ComposableBlock2 kind 6 hands it the screen state, the reorderable
// list state and the view; kind 15 here): one reorderable row per entry of ScreenUiState.items, keyed by the entry's
// key, showing its label; a long press on a row starts dragging it, with the view's drag-start haptic. Inferred from
// the same screen's rows in mediautils (ReorderContent.list) and the captured view.
package unnamed;

import android.view.View;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.core.view.HapticFeedbackConstantsCompat;
import androidx.core.view.ViewCompat;
import java.util.List;
import kotlin.Unit;
import sh.calvin.reorderable.ReorderableCollectionItemScope;
import sh.calvin.reorderable.ReorderableLazyListKt;
import sh.calvin.reorderable.ReorderableLazyListState;
import unnamed.mediautils.ReorderEntry;
import unnamed.mediautils.ReorderPadding;
import unnamed.mediautils.ScreenUiState;

public final class ListContentLambda implements ValueCallback {
    public final State uiState;
    public final ReorderableLazyListState reorderState;
    public final View view;
    public final byte kind;

    public ListContentLambda(State uiState, ReorderableLazyListState reorderState, View view, byte kind) {
        this.uiState = uiState;
        this.reorderState = reorderState;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scopeArg) {
        LazyListScope scope = (LazyListScope) scopeArg;
        List<ReorderEntry> items = ((ScreenUiState) uiState.getValue()).items;
        scope.items(items.size(), index -> items.get(index).key, index -> null,
                (LazyItemScope itemScope, Integer index, Composer itemComposer, Integer changed) -> {
                    ReorderEntry entry = items.get(index);
                    ReorderableLazyListKt.ReorderableItem(itemScope, reorderState, entry.key, Modifier.Companion, true,
                            Modifier.Companion,
                            (ReorderableCollectionItemScope rowScope, Boolean dragging, Composer rowComposer,
                                    Integer rowChanged) -> {
                                Modifier handle = rowScope.longPressDraggableHandle(
                                        PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1f), ReorderPadding.ROW),
                                        true, null, offset -> {
                                            ViewCompat.performHapticFeedback(view, HapticFeedbackConstantsCompat.GESTURE_START);
                                            return Unit.INSTANCE;
                                        }, () -> Unit.INSTANCE);
                                TextComposables.text(entry.label, handle, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                        rowComposer, 0, 0, 0x3fffc);
                                return Unit.INSTANCE;
                            }, itemComposer, 0, 0);
                    return Unit.INSTANCE;
                });
        return Unit.INSTANCE;
    }
}
