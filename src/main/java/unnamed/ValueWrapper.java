package unnamed;

import com.dorsara.streamer.App;
import kotlin.jvm.functions.Function0;

/** Small factories of the app, told apart by kind. Kind 9 builds the application's component. */
public final class ValueWrapper implements Function0<Object> {
    public final Object owner;
    public final byte kind;

    public ValueWrapper(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 9:
                return new AppComponentImpl((App) this.owner);
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
