// Two-way converter of an animated value (Compose's TwoWayConverter): forward turns a value into its VectorValue, backward turns one back.
package unnamed;

import kotlin.jvm.functions.Function1;

public class Converter {
    public final Function1 forward;
    public final Function1 backward;

    public Converter(Function1 forward, Function1 backward) {
        this.forward = forward;
        this.backward = backward;
    }
}
