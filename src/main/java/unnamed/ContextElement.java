// Project name of the served Compose MotionDurationScale (a coroutine-context element with a scale factor) for the
// app's own copy (ModifierNodeElement), which names its members foldIn/wrap/getFraction/andThen/asNode: the served
// members hand on to them. Inferred: the only served coroutine-context element with one float value is
// MotionDurationScale, whose scaleFactor the copy gives as getFraction.
package unnamed;

import androidx.compose.ui.MotionDurationScale;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public interface ContextElement extends MotionDurationScale {
    Object foldIn(Function2 operation, Object initial);

    CoroutineContext wrap(CoroutineContext.Key key);

    float getFraction();

    CoroutineContext andThen(CoroutineContext other);

    CoroutineContext.Element asNode(CoroutineContext.Key key);

    @Override
    default float getScaleFactor() {
        return getFraction();
    }

    @Override
    @SuppressWarnings("unchecked")
    default <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return (R) foldIn(operation, initial);
    }

    @Override
    default CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return wrap(key);
    }

    @Override
    default CoroutineContext plus(CoroutineContext context) {
        return andThen(context);
    }

    @Override
    @SuppressWarnings("unchecked")
    default <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return (E) asNode(key);
    }
}
