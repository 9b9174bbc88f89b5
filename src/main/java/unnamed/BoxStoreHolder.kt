// The streamer screen's name for the app's ObjectBox store holder (StreamerUtils.boxStore, opened by App).
package unnamed

typealias BoxStoreHolder = StreamerUtils
