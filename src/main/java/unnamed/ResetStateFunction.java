/*
 * Function0 that returns its holder untouched for mode 0. For any other mode it resets the
 * holder's state and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateFunction extends q62 implements Function0 {
    public final byte mode;
    public final b84 holder;
    public ResetStateFunction(b84 holder, byte mode) {
        super(0);
        this.mode = mode;
        this.holder = holder;
    }


    @Override
    public final Object invoke() {

        b84 holder = this.holder;

        Object it = holder;

        switch (this.mode) {
            case 0: {

                break;
            }
            default: {

                // Resets in this order: b to false, c(false), the four MutableStates in c to
                // false, e to ka0.i, f and g to 1.0, the optional buffer, h to q15.b and i to 0.
                Boolean bool = Boolean.FALSE;
                holder.b.setValue(bool);
                holder.c(false);
                en2 flags = holder.c;
                ((MutableState) flags.a).setValue(bool);
                ((MutableState) flags.c).setValue(bool);
                ((MutableState) flags.e).setValue(bool);
                ((MutableState) flags.g).setValue(bool);
                holder.e = ka0.i;
                holder.f = 1.0F;
                holder.g = 1.0F;
                oc5 buffer = holder.j;
                // When j is null only the buffer step is skipped. Otherwise mp.l0 gets its d with
                // null and its e is set to 0.
                if (buffer != null) {
                    mp.l0(buffer.d, null);
                    buffer.e = 0;
                }
                holder.h = q15.b;
                holder.i = 0L;
                it = Unit.INSTANCE;
                break;
            }
        }

        return it;
    }
}
