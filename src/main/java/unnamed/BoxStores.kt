// The app's ObjectBox store, which App opens at start (StreamerUtils.boxStore).
package unnamed

import io.objectbox.BoxStore

val boxStore: BoxStore
    get() = StreamerUtils.boxStore
