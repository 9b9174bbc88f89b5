// A colour space's transfer function (a Compose Rgb's oetf or eotf) as the DoubleUnaryOperator android.graphics.ColorSpace.Rgb takes.
package unnamed;

import java.util.function.DoubleUnaryOperator;
import kotlin.jvm.functions.Function1;

/** kind 0 wraps an opto-electronic (oetf), 1 an electro-optical (eotf) transfer function; both apply it as is. */
public final class ColorFunction implements DoubleUnaryOperator {
    public final Function1 function;
    public final byte kind;

    public ColorFunction(Function1 function, byte kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public double applyAsDouble(double operand) {
        return ((Number) function.invoke(operand)).doubleValue();
    }
}
