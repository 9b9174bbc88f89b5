// Coroutine bodies SettingsActivity.onCreate launches into its lifecycle scope (kind 1: the saved-connections signal, kind 2: the layers signal), run on the served SuspendLambda machinery.
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.dorsara.streamer.SettingsActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Inferred (no body in the tree): the only app-wide flows that the settings screens emit and that
 * nothing else collects are ConnectionSignals.connectionsChanged (set when the connection form
 * saved) and LayerSignals.layersChanged (set when a layer was saved, deleted or reordered). While the
 * settings activity is open it watches both; a change marks the activity's result RESULT_OK with
 * the store that changed, so the screen that opened settings knows to reload it. The signal itself
 * is left set: its reloading watcher (the streamer) clears it. SettingsFinisher's 202 on close
 * overrides this result, as before.
 */
public final class SettingsCollector extends OneStepLambda {
    public final SettingsActivity activity;

    public SettingsCollector(SettingsActivity activity, Continuation continuation, byte kind) {
        super(continuation, kind);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SettingsCollector(this.activity, completion, this.kind);
    }

    @Override
    protected Object step() {
        MutableStateFlow<Boolean> signal = this.kind == 1 ? ConnectionSignals.connectionsChanged : LayerSignals.layersChanged;
        // A StateFlow never completes: this runs until the activity's scope is cancelled.
        return signal.collect(new SignalWatcher(this.activity, this.kind == 1 ? "connectionsChanged" : "layersChanged"), this);
    }

    /** Marks the activity's result when the watched signal turns true. */
    static final class SignalWatcher implements FlowCollector<Boolean> {
        final SettingsActivity activity;
        final String extra;

        SignalWatcher(SettingsActivity activity, String extra) {
            this.activity = activity;
            this.extra = extra;
        }

        @Override
        public Object emit(Boolean changed, Continuation<? super Unit> continuation) {
            if (changed != null && changed) {
                Intent data = new Intent();
                data.putExtra(extra, true);
                activity.setResult(Activity.RESULT_OK, data);
            }
            return Unit.INSTANCE;
        }
    }
}
