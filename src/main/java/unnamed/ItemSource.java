// Owner of the suspend functions that collect, load and process items; each is re-entered with its continuation,
// whose label says where to go on.
package unnamed;

import kotlin.coroutines.Continuation;

public interface ItemSource {
    Object collectItems(Continuation continuation);

    Object load(Continuation continuation);

    Object continueWith(Continuation continuation);

    Object process(Object entry, Continuation continuation);
}
