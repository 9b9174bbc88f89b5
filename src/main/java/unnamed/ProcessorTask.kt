// The task ActionDispatcher starts with a new ActionProcessor (BaseViewModel.start): kind 0 runs the processor's
// search for the query it was given, on the caller's continuation (kotlin.coroutines via callSuspending).
package unnamed

import kotlin.coroutines.Continuation
import unnamed.actionprocessor.SearchEvent

class ProcessorTask(private val processor: ActionProcessor, completion: Any?, private val kind: Byte) :
    Function1<Any?, Any?> {

    /**
     * Inferred from ActionDispatcher's comment (the task reads the query set just before start): kind 0, the only
     * one built, handles a SearchEvent; an empty query leaves the state as it is.
     */
    override fun invoke(completion: Any?): Any? =
        callSuspending(completion as Continuation<*>) { processor.process(SearchEvent) }
}
