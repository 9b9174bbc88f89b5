package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Every kind value, including ones outside 0 to 3, runs the same steps, so kind only picks a
 * branch and never changes the result.
 */
public final class ComposeLambdaAdapter implements Function2 {
    public final byte kind;
    public final ComposableLambda2 body;
    public final Object state;

    public ComposeLambdaAdapter(ComposableLambda2 body, Object state, byte kind) {
        this.kind = kind;
        this.body = body;
        this.state = state;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (kind) {
            case 0: {
                mi1 composer = (mi1) object;
                int n = ((Number) object2).intValue();
                // The first argument is the low bit of n. The second is false only when the low
                // two bits equal 2. For example, n = 2 gives (0, false) and n = 3 gives (1, true).
                if (composer.Q(n & 1, (n & 3) != 2)) {
                    // The state stored at construction is passed through with a fixed 0 as the
                    // last argument. The incoming n is not forwarded.
                    this.body.invoke(this.state, composer, 0);
                } else {
                    composer.T();
                }
                // l85.a is returned on both paths, so callers get the same value whether or not
                // body ran.
                return Unit.INSTANCE;
            }
            case 1: {
                mi1 composer = (mi1) object;
                int n = ((Number) object2).intValue();
                if (composer.Q(n & 1, (n & 3) != 2)) {
                    this.body.invoke(this.state, composer, 0);
                } else {
                    composer.T();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                mi1 composer = (mi1) object;
                int n = ((Number) object2).intValue();
                if (composer.Q(n & 1, (n & 3) != 2)) {
                    this.body.invoke(this.state, composer, 0);
                } else {
                    composer.T();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                mi1 composer = (mi1) object;
                int n = ((Number) object2).intValue();
                if (composer.Q(n & 1, (n & 3) != 2)) {
                    this.body.invoke(this.state, composer, 0);
                } else {
                    composer.T();
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            default: {
                mi1 composer = (mi1) object;
                int n = ((Number) object2).intValue();
                if (composer.Q(n & 1, (n & 3) != 2)) {
                    this.body.invoke(this.state, composer, 0);
                } else {
                    composer.T();
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            }
        }
    }
}
