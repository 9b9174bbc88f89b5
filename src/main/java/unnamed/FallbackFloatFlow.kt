/*
 * Adapts a collector of preference snapshots into a collector of one float, emitting the value
 * stored under key, or defaultValue when key is absent.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.Preferences as ValueProvider2
import kotlinx.coroutines.flow.FlowCollector

class FallbackFloatFlow(
    val upstream: FlowCollector<Float>,
    val key: Preferences.Key<Float>,
    val defaultValue: Float
) : FlowCollector<ValueProvider2> {
    override suspend fun emit(value: ValueProvider2) {
        val stored = value.get(key) as Float?
        upstream.emit(stored ?: defaultValue)
    }
}
