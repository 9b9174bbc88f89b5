// The dialog buttons of VideoSettingsContent: kind 7 opens the settings link typed in the URL field (the share
// screen's UriScannedEvent, as a scanned one) and clears the field's error; kind 19 hands the pending value to the
// callback and stores it in the value state; the (opener, link, context) form opens the link. Inferred from the callers.
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ButtonAction implements Action {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ButtonAction(StreamerControlViewModel viewModel, State url, MutableState error, byte kind) {
        this.kind = kind;
        this.first = viewModel;
        this.second = url;
        this.third = error;
    }

    public ButtonAction(Function1 callback, MutableState value, PendingValue pending, byte kind) {
        this.kind = kind;
        this.first = callback;
        this.second = value;
        this.third = pending;
    }

    public ButtonAction(UriOpener opener, String link, Context context) {
        this.kind = 20;
        this.first = opener;
        this.second = link;
        this.third = context;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 7:
                ((MutableState) third).setValue(Boolean.FALSE);
                ((StreamerControlViewModel) first).onEvent(new UriScannedEvent((String) ((State) second).getValue()));
                break;
            case 19:
                Object value = ((PendingValue) third).value;
                ((MutableState) second).setValue(value);
                ((Function1) first).invoke(value);
                break;
            default:
                ((UriOpener) first).open((Context) third, (String) second);
                break;
        }
        return Unit.INSTANCE;
    }
}
