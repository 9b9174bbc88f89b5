/*
 * Runs suspend delegates that edit preference snapshots: copyState gives the delegate a mutable
 * copy of its input and returns that copy, while updateStarted freezes whatever its delegate
 * returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences as ValueProvider2
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

// Suspend lambda bodies that run a delegate on a state value
object StateUpdateLambda {
    suspend fun updateStarted(delegate: suspend (ValueProvider2) -> Any?, input: ValueProvider2): ValueProvider2 {
        // The delegate must return a MutablePreferences for this cast to hold; freezing it blocks
        // further edits.
        val updated = delegate(input) as ValueProvider2
        (updated as MutablePreferences).freeze()
        return updated
    }

    suspend fun copyState(delegate: suspend (ValueProvider2) -> Any?, input: ValueProvider2): ValueProvider2 {
        val map = input.asMap()
        // Copying leaves the input untouched, and passing false creates the copy unfrozen so the
        // delegate can write to it.
        val copy = LinkedHashMap(map)
        val result = MutablePreferences(copy, false)
        delegate(result)
        return result
    }

    suspend fun notifyDone(delegate: suspend (CoroutineScope) -> Any?, scope: CoroutineScope) {
        delegate(scope)
    }
}
