package unnamed

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation

// kotlin.coroutines and kotlinx.coroutines types under the names the code gives them.

typealias Resumable = Continuation<Any?>

typealias CoroutineJob = Job

typealias StartMode = CoroutineStart

typealias JobName = CoroutineName

typealias LaunchScope = CoroutineScope

/** A suspend function of two values (three with its continuation), as the combining lambdas take it. */
typealias TripleArgFunction = suspend (Any?, Any?) -> Any?
