package unnamed;

import kotlin.jvm.functions.Function2;

/** A two-argument function. */
public interface BiValueCallback extends Function2<Object, Object, Object> {
}
