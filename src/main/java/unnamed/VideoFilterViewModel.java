/*
 * View model for the stored VideoFilterConfig entities. It opens an ObjectBox box for them, starts
 * a loader on IoDispatcher2, and turns each VideoFilterAction into box changes and new
 * VideoFilterState values. Every state change reads the current value, copies it and retries
 * compareAndSet until no concurrent update has come in between. Delete and Reset set a list of ids
 * with a label. Show, Hide and mark clicks set a second list. BooleanAction removes selectedIds
 * from the box and resets both.
 */
package unnamed;

import com.dorsara.streamer.entity.VideoFilterConfig;

import android.content.Context;
import androidx.lifecycle.SavedStateHandle;
import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.ArrayList;
import java.util.NoSuchElementException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class VideoFilterViewModel extends BaseViewModel {

    /**
     * The ObjectBox box of VideoFilterConfig; toggle, lookup and removal all go through it.
     */
    public final Box filterDao;

    public VideoFilterViewModel(SavedStateHandle handle, Context scopeProvider) {
        super(scopeProvider);
        final BoxStore boxStore = StreamerUtils.boxStore;
        // A null StreamerUtils.boxStore aborts construction through throwUninitialized before any
        // box is opened.
        if (boxStore == null) {
            ObjectEquality.throwUninitialized("boxStore");
            throw null;
        }
        this.filterDao = boxStore.boxFor(VideoFilterConfig.class);
        CoroutineScope viewModelScope = Painter.getViewModelScope(this);
        CoroutineDispatcher coroutineDispatcher = Dispatchers2.DEFAULT;
        // The loader, VideoFilterLoader kind 25, starts at construction in the view model scope on
        // IoDispatcher2.
        ButtonRenderer.launch(viewModelScope, IoDispatcher2.INSTANCE, null, new VideoFilterLoader(this, null, (byte) 25), 2);
    }

    @Override
    public final Object createInitialState() {
        // The initial state is three empty lists with EmptyFilter as the label.
        EmptyList emptyList = EmptyList.INSTANCE;
        return new VideoFilterState(emptyList, emptyList, emptyList, EmptyFilter.INSTANCE);
    }

    @Override
    public final Object handleAction(Object o, Continuation completion) {
        VideoFilterAction action = (VideoFilterAction) o;
        long id;
        // A toggle changes only the stored entity; this branch makes no state copy.
        if (action instanceof ToggleFilterAction) {
            AppUtils.toggleVideoFilter(this.filterDao, ((ToggleFilterAction) action).id);
        } else if (action instanceof DeleteRequest) {
            // An unknown askId gives null from the box, and the request is ignored.
            VideoFilterConfig videoFilterConfig = (VideoFilterConfig) this.filterDao.get(((DeleteRequest) action).askId);
            if (videoFilterConfig != null) {
                Object value;
                VideoFilterState videoFilterState;
                // Retries until compareAndSet succeeds. The copy holds a one-element list [id] and
                // a NameLabel of the normalized name.
                do {
                    value = this.state.getValue();
                    videoFilterState = (VideoFilterState) value;
                    id = videoFilterConfig.getId();
                } while (!this.state.compareAndSet(value, VideoFilterState.copy(videoFilterState, null, null, ListFactory.singletonList(new Long(id)), new NameLabel(NameUtils.normalizeName(videoFilterConfig.getName())), 3)));
            }
        } else {
            if (action instanceof ResetAction) {
                try {
                    ArrayList list = new ArrayList();
                    MutableStateFlow mutableStateFlow = this.state;
                    // Copies the state's ids into a new list for the next state.
                    list.addAll(((VideoFilterState) mutableStateFlow.getValue()).ids);
                    int size = ((VideoFilterState) mutableStateFlow.getValue()).ids.size();
                    // The label is the single filter's normalized name when exactly one id is
                    // present, else a CountLabel. For example, three ids give CountLabel(3) and no
                    // ids give CountLabel(0).
                    CodecProfileLabel it = size == 1 ? new NameLabel(NameUtils.normalizeName(((VideoFilterConfig) this.filterDao.get(((Number) CollectionsKt.single(((VideoFilterState) mutableStateFlow.getValue()).ids)).longValue())).getName())) : new CountLabel(size);
                    while (true) {
                        Object value2 = this.state.getValue();
                        if (this.state.compareAndSet(value2, VideoFilterState.copy((VideoFilterState) value2, null, null, list, it, 3))) {
                            break;
                        }
                    }
                } catch (NoSuchElementException ignored) {
                }
            } else if (action instanceof BooleanAction) {
                // When on, the entities in selectedIds are removed from the box and the list that
                // Hide clears is emptied. Either way, the following copy resets the list and label
                // that Delete and Reset set.
                if (((BooleanAction) action).on) {
                    this.filterDao.removeByIds(((VideoFilterState) this.state.getValue()).selectedIds);
                    while (true) {
                        Object value3 = this.state.getValue();
                        if (this.state.compareAndSet(value3, VideoFilterState.copy((VideoFilterState) value3, null, EmptyList.INSTANCE, null, null, 13))) {
                            break;
                        }
                    }
                }
                Object value4;
                do {
                    value4 = this.state.getValue();
                } while (!this.state.compareAndSet(value4, VideoFilterState.copy((VideoFilterState) value4, null, null, EmptyList.INSTANCE, EmptyFilter.INSTANCE, 3)));
            } else if (action instanceof MarkClickEvent) {
                // Toggles the id, using a list built from the state's ids. A present id is removed
                // and an absent one appended: ids [1, 2] with id 2 give [1], with id 3 give [1, 2,
                // 3].
                long id2 = ((MarkClickEvent) action).id;
                Object value5;
                VideoFilterState videoFilterState2;
                ArrayList list2;
                do {
                    value5 = this.state.getValue();
                    videoFilterState2 = (VideoFilterState) value5;
                    list2 = new ArrayList();
                    MutableStateFlow mutableStateFlow2 = this.state;
                    list2.addAll(((VideoFilterState) mutableStateFlow2.getValue()).ids);
                    if (((VideoFilterState) mutableStateFlow2.getValue()).ids.contains(new Long(id2))) {
                        // remove with a Long object removes by value, not by index.
                        list2.remove(new Long(id2));
                    } else {
                        list2.add(new Long(id2));
                    }
                } while (!this.state.compareAndSet(value5, VideoFilterState.copy(videoFilterState2, null, list2, null, null, 13)));
            } else if (action instanceof ShowAction) {
                Object value6;
                VideoFilterState videoFilterState3;
                ArrayList allIds;
                do {
                    value6 = this.state.getValue();
                    videoFilterState3 = (VideoFilterState) value6;
                    // Show collects the id of every loaded filter into the list that Hide empties.
                    Iterable filters = ((VideoFilterState) this.state.getValue()).filters;
                    // Sized from filters, falling back to 10 when filters is not a Collection.
                    allIds = new ArrayList(CollectionsUtils.collectionSizeOrDefault(filters, 10));
                    for (Object item : filters) {
                        VideoFilterConfig it2 = (VideoFilterConfig) item;
                        id = it2.getId();
                        allIds.add(new Long(id));
                    }
                } while (!this.state.compareAndSet(value6, VideoFilterState.copy(videoFilterState3, null, allIds, null, null, 13)));
            } else {
                // Any other action type is reported and returns null instead of Unit.
                if (!(action instanceof HideAction)) {
                    ErrorReporter2.reportUnknownAction();
                    return null;
                }
                // Hide empties the same list that Show fills.
                while (true) {
                    Object value7 = this.state.getValue();
                    if (this.state.compareAndSet(value7, VideoFilterState.copy((VideoFilterState) value7, null, EmptyList.INSTANCE, null, null, 13))) {
                        break;
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
