// The streamer screen's connection to the streamer service (StreamServiceConnection).
package unnamed

typealias StreamReceiver = StreamServiceConnection
