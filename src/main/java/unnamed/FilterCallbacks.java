// The video-filter editor's view model: the filter being edited (loaded from or stored in filterBox) and the editor
// form's state, a LayerState whose fields the editor's inputs change one at a time.
package unnamed;

import androidx.lifecycle.ViewModel;
import com.dorsara.streamer.entity.VideoFilterConfig;
import io.objectbox.Box;
import io.objectbox.BoxStore;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class FilterCallbacks extends ViewModel {
    /** Every field of LayerState.copy's mask: a copy that clears one of these bits takes that field's new value. */
    private static final int KEEP_ALL = 2097151;

    /** The stored filter's id; 0 edits a new filter. */
    public final long filterId;
    /** The type a new filter starts with. */
    public final int filterType;
    public final Box filterBox;
    /** The filter being edited, set once it is loaded or created. */
    public VideoFilterConfig filter;
    public final MutableStateFlow state;
    public final StateFlow stateFlow;

    /** StreamerUtils.boxStore must be set before construction. Loading the filter starts on IoDispatcher2. */
    public FilterCallbacks(long filterId, int filterType) {
        this.filterId = filterId;
        this.filterType = filterType;
        BoxStore boxStore = StreamerUtils.boxStore;
        if (boxStore == null) {
            ObjectEquality.throwUninitialized("boxStore");
            throw null;
        }
        this.filterBox = boxStore.boxFor(VideoFilterConfig.class);
        // The same empty form the editor screen shows until the filter is loaded.
        this.state = StateFlowKt.MutableStateFlow(new LayerState(false, true, false, false, false, "", 0, 0, "1.0", "1.0",
                "1.0", "1.0", "0.0", "0.0", "0.0", "1.0", "0.0", "0.0", "0.0", "1.0"));
        this.stateFlow = this.state;
        // The load is a suspend block of no arguments (it takes only its continuation); launch runs it as the
        // block of a scope.
        Function1 load = new ConnectionStateMachine(this, null, (byte) 4);
        Function2 block = (scope, continuation) -> load.invoke(continuation);
        BuildersKt.launch(Painter.scopeOf(this), IoDispatcher2.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    /** Sets the form's fields from a copy of the current state; mask bits set keep the current value. */
    private void update(String name, int type, int drawOn, String r, String g, String b, String rr, String rg, String rb,
            String gr, String gg, String gb, String br, String bg, String bb, int mask) {
        Object value;
        do {
            value = this.state.getValue();
        } while (!this.state.compareAndSet(value, LayerState.copy((LayerState) value, false, false, false, name, type, drawOn,
                r, g, b, rr, rg, rb, gr, gg, gb, br, bg, bb, mask)));
    }

    public final void onNameChange(String name) {
        update(name, 0, 0, null, null, null, null, null, null, null, null, null, null, null, null, KEEP_ALL & ~32);
    }

    public final void onTypeChange(int type) {
        update(null, type, 0, null, null, null, null, null, null, null, null, null, null, null, null, KEEP_ALL & ~64);
    }

    public final void onDrawOnChange(int drawOn) {
        update(null, 0, drawOn, null, null, null, null, null, null, null, null, null, null, null, null, KEEP_ALL & ~256);
    }

    public final void onRChange(String value) {
        update(null, 0, 0, value, null, null, null, null, null, null, null, null, null, null, null, KEEP_ALL & ~512);
    }

    public final void onGChange(String value) {
        update(null, 0, 0, null, value, null, null, null, null, null, null, null, null, null, null, KEEP_ALL & ~1024);
    }

    public final void onBChange(String value) {
        update(null, 0, 0, null, null, value, null, null, null, null, null, null, null, null, null, KEEP_ALL & ~2048);
    }

    public final void onRRChange(String value) {
        update(null, 0, 0, null, null, null, value, null, null, null, null, null, null, null, null, KEEP_ALL & ~4096);
    }

    public final void onRGChange(String value) {
        update(null, 0, 0, null, null, null, null, value, null, null, null, null, null, null, null, KEEP_ALL & ~8192);
    }

    public final void onRBChange(String value) {
        update(null, 0, 0, null, null, null, null, null, value, null, null, null, null, null, null, KEEP_ALL & ~16384);
    }

    public final void onGRChange(String value) {
        update(null, 0, 0, null, null, null, null, null, null, value, null, null, null, null, null, KEEP_ALL & ~32768);
    }

    public final void onGGChange(String value) {
        update(null, 0, 0, null, null, null, null, null, null, null, value, null, null, null, null, KEEP_ALL & ~65536);
    }

    public final void onGBChange(String value) {
        update(null, 0, 0, null, null, null, null, null, null, null, null, value, null, null, null, KEEP_ALL & ~131072);
    }

    public final void onBRChange(String value) {
        update(null, 0, 0, null, null, null, null, null, null, null, null, null, value, null, null, KEEP_ALL & ~262144);
    }

    public final void onBGChange(String value) {
        update(null, 0, 0, null, null, null, null, null, null, null, null, null, null, value, null, KEEP_ALL & ~524288);
    }

    public final void onBBChange(String value) {
        update(null, 0, 0, null, null, null, null, null, null, null, null, null, null, null, value, KEEP_ALL & ~1048576);
    }
}
