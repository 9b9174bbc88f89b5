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
    // ---- The editor's back, delete and dialog actions (FilterCallbackAction), as StreamViewModel handles its
    // NavigateBack, RequestDelete, ConfirmDelete and DismissDialog for the connection form (inferred from
    // UiAndUriUtils.TransformSection, which shows the dialogs and closes the screen from these flags). ----

    /** Sets the dialog and close flags from a copy of the current state; mask bits set keep the current value. */
    private void setFlags(boolean askForDelete, boolean askForDiscardChanges, int mask) {
        Object value;
        do {
            value = this.state.getValue();
        } while (!this.state.compareAndSet(value, LayerState.copy((LayerState) value, false, askForDelete, askForDiscardChanges,
                null, 0, 0, null, null, null, null, null, null, null, null, null, null, null, null, mask)));
    }

    /** Whether the form differs from the filter it was loaded from (or the new filter's defaults). */
    private boolean isChanged() {
        VideoFilterConfig filter = this.filter;
        if (filter == null) {
            return false;
        }
        LayerState form = (LayerState) this.state.getValue();
        return !(TextUtil.orEmpty(filter.getName()).equals(form.name) && filter.getType() == form.type
                && filter.getDrawOn() == form.drawOn
                && String.valueOf(filter.getRed()).equals(form.colorR) && String.valueOf(filter.getGreen()).equals(form.colorG)
                && String.valueOf(filter.getBlue()).equals(form.colorB)
                && String.valueOf(filter.getRedToRed()).equals(form.matrixRr) && String.valueOf(filter.getRedToGreen()).equals(form.matrixRg)
                && String.valueOf(filter.getRedToBlue()).equals(form.matrixRb)
                && String.valueOf(filter.getGreenToRed()).equals(form.matrixGr) && String.valueOf(filter.getGreenToGreen()).equals(form.matrixGg)
                && String.valueOf(filter.getGreenToBlue()).equals(form.matrixGb)
                && String.valueOf(filter.getBlueToRed()).equals(form.matrixBr) && String.valueOf(filter.getBlueToGreen()).equals(form.matrixBg)
                && String.valueOf(filter.getBlueToBlue()).equals(form.matrixBb));
    }

    /** Leaves the editor; unless discard is set, changed fields ask first (askForDiscardChanges) instead of closing. */
    public final void onBack(boolean discard) {
        if (!discard && isChanged()) {
            setFlags(false, true, KEEP_ALL & ~16);
            return;
        }
        // closeSelf has no copy parameter: clearing its bit sets it.
        setFlags(false, false, KEEP_ALL & ~4 & ~16);
    }

    /** Asks before the filter is deleted (askForDelete). */
    public final void onRequestDelete() {
        setFlags(true, false, KEEP_ALL & ~8);
    }

    /** Removes the stored filter (a new one was never stored) and closes the editor. */
    public final void onConfirmDelete() {
        VideoFilterConfig filter = this.filter;
        if (this.filterId > 0L && filter != null) {
            this.filterBox.remove(filter);
        }
        setFlags(false, false, KEEP_ALL & ~4 & ~8);
    }

    /** Closes the delete or discard-changes question. */
    public final void onDismissDialog() {
        setFlags(false, false, KEEP_ALL & ~8 & ~16);
    }
    /** The form's number, or fallback when the text is not a number. */
    private static float parse(String text, float fallback) {
        Float value = kotlin.text.StringsKt.toFloatOrNull(text == null ? "" : text.trim());
        return value != null ? value : fallback;
    }

    /**
     * Stores the form into the filter (a field whose text is not a number keeps its stored value) and closes the editor
     * (inferred from the editor's save button, enabled while the name is not empty, as SaveConnection does for the
     * connection form).
     */
    public final void onSave() {
        VideoFilterConfig filter = this.filter;
        if (filter == null) {
            return;
        }
        LayerState form = (LayerState) this.state.getValue();
        filter.setName(form.name);
        filter.setType(form.type);
        filter.setDrawOn(form.drawOn);
        filter.setRed(parse(form.colorR, filter.getRed()));
        filter.setGreen(parse(form.colorG, filter.getGreen()));
        filter.setBlue(parse(form.colorB, filter.getBlue()));
        filter.setRedToRed(parse(form.matrixRr, filter.getRedToRed()));
        filter.setRedToGreen(parse(form.matrixRg, filter.getRedToGreen()));
        filter.setRedToBlue(parse(form.matrixRb, filter.getRedToBlue()));
        filter.setGreenToRed(parse(form.matrixGr, filter.getGreenToRed()));
        filter.setGreenToGreen(parse(form.matrixGg, filter.getGreenToGreen()));
        filter.setGreenToBlue(parse(form.matrixGb, filter.getGreenToBlue()));
        filter.setBlueToRed(parse(form.matrixBr, filter.getBlueToRed()));
        filter.setBlueToGreen(parse(form.matrixBg, filter.getBlueToGreen()));
        filter.setBlueToBlue(parse(form.matrixBb, filter.getBlueToBlue()));
        this.filterBox.put(filter);
        setFlags(false, false, KEEP_ALL & ~4);
    }
}
