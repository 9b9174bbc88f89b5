// The scope an actor's block runs in (ActorJob is one): the served kotlinx.coroutines ActorScope (its channel and
// coroutine context), under the name the decompiled actor uses.
package unnamed;

import kotlinx.coroutines.channels.ActorScope;

public interface ActorScopeApi extends ActorScope {
}
