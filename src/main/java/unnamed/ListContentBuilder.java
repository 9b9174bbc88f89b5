/*
 * Compose callback with two behaviours, picked by which constructor built it. Mode 0 turns a
 * volume slider position into a SetVolume action on the view model. Mode 1 fills a LazyListScope
 * with two sections of items taken from the ListState inside stateRef. Both read the state holder
 * afresh on each use.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ListContentBuilder implements ValueCallback {
        /**
         * Chosen by the order of the constructor arguments: (viewModel, state) gives 0, and
         * (state, viewModel) gives 1.
         */
        public final byte mode;
        public final SourceListViewModel viewModel;
        public final State stateRef;

        public ListContentBuilder(SourceListViewModel viewModel, State stateRef) {
                this.mode = 0;
                this.viewModel = viewModel;
                this.stateRef = stateRef;
        }

        @Override
        public final Object invoke(Object obj) {
            byte mode = this.mode;
                Unit unit = Unit.INSTANCE;
                BaseViewModel settingsState = this.viewModel;
                State sourceList = this.stateRef;
                switch (mode) {
                    case 0:
                        // The Float position is truncated to an index into volumeLevels, and that
                        // entry divided by 100 is dispatched. Example: position 2.7 reads index 2,
                        // and an entry of 50 gives SetVolume(0.5).
                        float volume = ((Float) obj).floatValue();
                        settingsState.dispatch(new SetVolume(((Number) ((ListState) sourceList.getValue()).volumeLevels.get((int) volume)).floatValue() / 100.0F));
                        return unit;
                    default:
                        LazyListScope scope = (LazyListScope) obj;
                        scope.getClass();
                        // Section order: first header, shown only when primary items exist;
                        // primary rows; a divider only when both lists are non-empty; the second
                        // header when secondary items exist; secondary rows; then the footer,
                        // which is always present.
                        if (!((ListState) sourceList.getValue()).primaryItems.isEmpty()) {
                            ListScope.item(scope, CollectionArrays.firstSectionHeader, 3);
                        }
                        List items = ((ListState) sourceList.getValue()).primaryItems;
                        int size = items.size();
                        // Rows are keyed by ItemKeyFactory and drawn by ImageLayerComposable2. The
                        // primary list passes tags 8 and 0, and the secondary list passes 9 and 1.
                        ItemKeyFactory key = new ItemKeyFactory(items, (byte) 8);
                        ImageLayerComposable2 content = new ImageLayerComposable2(items, settingsState, sourceList, (byte) 0);
                        // The key-less first argument after size is null, so the LazyList gets no
                        // content-type hint.
                        scope.items(size, null, key, (Function4) new ComposableLambdaImpl(802480018, true, content));
                        if (!((ListState) sourceList.getValue()).secondaryItems.isEmpty()) {
                            if (!((ListState) sourceList.getValue()).primaryItems.isEmpty()) {
                                ListScope.item(scope, CollectionArrays.sectionDivider, 3);
                            }
                            ListScope.item(scope, CollectionArrays.secondSectionHeader, 3);
                        }
                        List items2 = ((ListState) sourceList.getValue()).secondaryItems;
                        int size2 = items2.size();
                        ItemKeyFactory key2 = new ItemKeyFactory(items2, (byte) 9);
                        ImageLayerComposable2 content2 = new ImageLayerComposable2(items2, settingsState, sourceList, (byte) 1);
                        scope.items(size2, null, key2, (Function4) new ComposableLambdaImpl(802480018, true, content2));
                        // The footer is added even when both lists are empty, so the list never
                        // ends up with zero items.
                        ListScope.item(scope, CollectionArrays.listFooter, 3);
                        return unit;
            }
        }

        public ListContentBuilder(State stateRef, SourceListViewModel viewModel) {
                this.mode = 1;
                this.stateRef = stateRef;
                this.viewModel = viewModel;
        }
}
