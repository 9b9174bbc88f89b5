/*
 * Maps each emitted preferences snapshot to a Boolean for the wrapped collector, using
 * defaultValue when key is absent.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences as OverlayManager
import kotlinx.coroutines.flow.FlowCollector as Collector
import unnamed.BooleanKey as Key

public class BooleanDefaultFlow(
    val collector: Collector<Boolean>,
    val key: Key,
    val defaultValue: Boolean
) : Collector<OverlayManager> {
    override suspend fun emit(value: OverlayManager) {
        // A present value that is not a Boolean makes the cast throw.
        val mPreferences = when (val preference = value[key]) {
            null -> defaultValue
            else -> preference as Boolean
        }

        collector.emit(mPreferences)
    }
}
