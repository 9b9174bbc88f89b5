/*
 * Captures the arguments of one BroadcastUiHelpers.BottomSheetContent call and replays them when
 * invoked with a Composer and an Integer, returning Unit each time. The flags passed on come from
 * the stored changedState, not from the Integer argument.
 */
package unnamed;

import androidx.compose.material3.ListItemColors;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PanelContentLambda implements Function2 {
    public final Function2 contentPadding;
    public final Modifier footer;
    public final Function2 header;
    public final Function2 body;
    public final Function2 text;
    public final ListItemColors shape;
    public final int changedState;
    public final short translucent;

    public PanelContentLambda(Function2 contentPadding, Modifier footer, Function2 header, Function2 body, Function2 text, ListItemColors shape, int changedState, int translucent) {
        this.contentPadding = contentPadding;
        this.footer = footer;
        this.header = header;
        this.body = body;
        this.text = text;
        this.shape = shape;
        this.changedState = changedState;
        // Narrowing to short keeps only the low 16 bits, so 65537 becomes 1; values must fit in a
        // short to survive unchanged.
        this.translucent = (short)translucent;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        // Throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer)object0;
        ((Integer)object1).intValue();
        // Setting the lowest bit before updateChangedFlags forces that bit on in every replay, so
        // changedState 6 is sent in as 7.
        int updated = ComposeUtils.updateChangedFlags(this.changedState | 1);
        BroadcastUiHelpers.BottomSheetContent(this.contentPadding, this.footer, this.header, this.body, this.text, this.shape, composer, updated, this.translucent);
        return Unit.INSTANCE;
    }
}
