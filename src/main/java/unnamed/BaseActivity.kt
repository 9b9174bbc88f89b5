// StreamerActivity's name for its base class, the streamer screen's shared UI (StreamerActivity2).
package unnamed

typealias BaseActivity = StreamerActivity2
