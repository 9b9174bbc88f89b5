// Shrunk name of a flow collector: z(value, continuation) takes one emitted value.
package unnamed;

import kotlin.coroutines.Continuation;

public interface jc1 {
    Object z(Object value, Continuation continuation);
}
