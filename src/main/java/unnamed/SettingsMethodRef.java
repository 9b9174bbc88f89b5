// The connection form's bound references to StreamViewModel's field setters (viewModel::onUriChange, ...); kind picks
// the setter, as in the merged decompiled class.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Turns one bound StreamViewModel setter into a one-argument function. The receiver kept by the
 * base class is the view model, and kind chooses which setter invoke calls with the value. Text
 * fields get the value cast to String. Mode, RIST profile, SRT mode, retransmit algorithm,
 * onPbkeylenChange and CDN get it unboxed from a Number.
 */
public final class SettingsMethodRef extends FunctionReferenceBase implements Function1<Object, Object> {
    /**
     * Fixed at construction. Kinds 6, 20, 21, negatives and anything above 22 have no setter, so
     * invoking such a reference throws IllegalStateException.
     */
    public final byte kind;

    public SettingsMethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // The receiver must be a StreamViewModel, or this cast throws ClassCastException before
        // kind is checked.
        StreamViewModel viewModel = (StreamViewModel) this.receiver;
        switch (this.kind) {
            case 0: viewModel.onNameChange((String) value); break;
            // intValue truncates, so 2.9 or 2L both arrive as 2, and a null value throws
            // NullPointerException.
            case 1: viewModel.onModeChange(((Number) value).intValue()); break;
            case 2: viewModel.onUsernameChange((String) value); break;
            case 3: viewModel.onPasswordChange((String) value); break;
            case 4: viewModel.onTokenChange((String) value); break;
            case 5: viewModel.onBufferingChange((String) value); break;
            case 7: viewModel.onUriChange((String) value); break;
            case 8: viewModel.onMachinenameChange((String) value); break;
            case 9: viewModel.onGroupChange((String) value); break;
            case 10: viewModel.onDiscoveryChange((String) value); break;
            case 11: viewModel.onMetadataChange((String) value); break;
            case 12: viewModel.onRistProfileChange(((Number) value).intValue()); break;
            case 13: viewModel.onSrtModeChange(((Number) value).intValue()); break;
            case 14: viewModel.onRetransmitalgoChange(((Number) value).intValue()); break;
            case 15: viewModel.onMaxbwChange((String) value); break;
            case 16: viewModel.onLatencyChange((String) value); break;
            case 17: viewModel.onPassphraseChange((String) value); break;
            case 18: viewModel.onPbkeylenChange(((Number) value).intValue()); break;
            case 19: viewModel.onStreamidChange((String) value); break;
            case 22: viewModel.onCdnChange(((Number) value).intValue()); break;
            default: throw new IllegalStateException("no connection form setter of kind " + this.kind);
        }
        // Each setter call is run only for its side effect, so the result is always Unit.
        return Unit.INSTANCE;
    }
}
