// Holders under which the settings code reaches the app's ObjectBox store; each hands on to StreamerUtils.boxStore.
package unnamed

import io.objectbox.BoxStore

object ObjectBoxHolder {
    @JvmStatic
    val boxStore: BoxStore get() = StreamerUtils.boxStore
}

object AppDatabase {
    @JvmStatic
    val boxStore: BoxStore get() = StreamerUtils.boxStore
}

object Database {
    @JvmStatic
    val boxStore: BoxStore get() = StreamerUtils.boxStore
}
