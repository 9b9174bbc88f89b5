// Base of the settings screens' view models that take one option change at a time (SafeMarginsViewModel): the state
// under the name the screens read it by, and the Change each option callback (VideoSettingsCallback) sends, applied to
// the state and then handed to saved(). VideoSettingsViewModel takes the same Change.
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class OptionsViewModel extends BaseViewModel {
    /** The screen's state under the name the screen reads it by; the same flow as state. */
    public final MutableStateFlow uiState = this.state;

    protected OptionsViewModel(Context context) {
        super(context);
    }

    /** The state with the option that field names set to value; the state itself for an unknown field. */
    protected abstract Object applyTo(Object state, int field, Object value);

    /** After the state took the change: stores it where the options are kept. */
    protected Object saved(Change change, Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object handleAction(Object event, Continuation continuation) {
        if (event instanceof Change) {
            Change change = (Change) event;
            this.state.setValue(applyTo(this.state.getValue(), change.field, change.value));
            return saved(change, continuation);
        }
        return Unit.INSTANCE;
    }

    /** One option set to a new value; field is the kind of the callback that sent it (see the subclass). */
    public static final class Change {
        public final int field;
        public final Object value;

        public Change(int field, Object value) {
            this.field = field;
            this.value = value;
        }
    }
}
