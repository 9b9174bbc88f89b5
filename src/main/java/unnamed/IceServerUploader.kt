/*
 * Wraps one preference key and its default set: fetchConfig reads the store's current value once,
 * and pushIceServers writes a new set, then calls runOnce on the store.
 */
package unnamed

class IceServerUploader(
    name: String,
    val defaultValue: Set<String>
) {
    val key = StringWrapper(name)

    suspend fun fetchConfig(store: PreferenceStore): Set<String> {
        val flow = store.observe(key, defaultValue)
        return FlowUtils.awaitFirst(flow)
    }

    suspend fun pushIceServers(store: PreferenceStore, set: Set<String>) {
        store.put(key, set)
        StreamUtilsKt.runOnce(store)
    }
}
